// Stand-in for the Lorlevik (fluct) SDK's Google Mobile Ads rewarded-video mediation adapter: no ad network is reached, every rewarded load ends with no fill.
package jp.lorlevik.mediation.gma;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.List;

import jp.lorlevik.fluctsdk.LorlevikRewardedVideoSettings;

/**
 * Rewarded-video adapter; its network extras bundle carries a {@link LorlevikRewardedVideoSettings}
 * under the key "settings".
 */
public class LorlevikMediationRewardedVideoAdAdapter extends Adapter {

    private static final String TAG = "LorlevikMediation";

    /** Public and without arguments: the mediation SDK instantiates the adapter by class name. */
    public LorlevikMediationRewardedVideoAdAdapter() {
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback,
                           List<MediationConfiguration> list) {
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration configuration,
                               MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        Bundle extras = configuration.getMediationExtras();
        LorlevikRewardedVideoSettings settings = extras != null ? (LorlevikRewardedVideoSettings) extras.getParcelable("settings") : null;
        if (settings != null && settings.isDebugMode()) {
            Log.d(TAG, "rewarded load: no fill");
        }
        callback.onFailure(new AdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "jp.lorlevik"));
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(9, 13, 7);
    }

    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(9, 13, 7);
    }
}
