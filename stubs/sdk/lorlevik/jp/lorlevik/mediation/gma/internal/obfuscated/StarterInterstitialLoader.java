// Stand-in for the Lorlevik (fluct) SDK's StarterInterstitialLoader, the interstitial loader of LorlevikMediationAdapterStarter: no ad network is reached, every load ends with no fill.
package jp.lorlevik.mediation.gma.internal.obfuscated;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

public final class StarterInterstitialLoader {

    private final MediationInterstitialAdConfiguration configuration;
    private final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback;

    public StarterInterstitialLoader(MediationInterstitialAdConfiguration configuration,
            MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        this.configuration = configuration;
        this.callback = callback;
    }

    public void load() {
        callback.onFailure(new AdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "jp.lorlevik"));
    }
}
