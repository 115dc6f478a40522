/*
 * Google Mobile Ads mediation adapter that hands banner, interstitial and rewarded requests to the
 * Starter loaders. Initialization does no setup and reports success straight away, so loads never
 * wait on anything in this class. Each load builds a new loader from the request configuration and
 * the callback, then calls load on it. The adapter keeps no state between requests and never uses
 * the load callback itself.
 */
package jp.lorlevik.mediation.gma;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.List;

import jp.lorlevik.mediation.gma.internal.obfuscated.StarterBannerLoader;
import jp.lorlevik.mediation.gma.internal.obfuscated.StarterInterstitialLoader;
import jp.lorlevik.mediation.gma.internal.obfuscated.StarterRewardedLoader;

public class LorlevikMediationAdapterStarter extends Adapter {
    /**
     * Google Mobile Ads creates adapters by class name, which needs this public no-argument
     * constructor.
     */
    public LorlevikMediationAdapterStarter() {}

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // The configuration list is ignored and success is reported synchronously.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    /**
     * Load Banner Ad.
     */
    @Override
    public void loadBannerAd(@NonNull MediationBannerAdConfiguration mediationBannerAdConfiguration,
                             @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        // A new loader is made for each request and is not kept, so any later notice must come
        // through the callback it was given.
        new StarterBannerLoader(mediationBannerAdConfiguration, mediationAdLoadCallback).load();
    }

    /**
     * Load Interstitial Ad.
     */
    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration,
                                   MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        // Same per-request pattern as the banner path, using the interstitial loader.
        new StarterInterstitialLoader(mediationInterstitialAdConfiguration, mediationAdLoadCallback).load();
    }

    /**
     * Load Rewarded Ad.
     */
    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
                               @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        // Same per-request pattern, using the rewarded loader.
        new StarterRewardedLoader(mediationRewardedAdConfiguration, mediationAdLoadCallback).load();
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        // The SDK version and the adapter version return the same fixed triple.
        return new VersionInfo(9, 13, 7);
    }

    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(9, 13, 7);
    }
}
