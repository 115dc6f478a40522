// Stand-in for the Lorlevik (fluct) SDK's OptimizerRewardedLoader, the rewarded loader of LorlevikMediationAdapterOptimizer: no ad network is reached, every load ends with no fill.
package jp.lorlevik.mediation.gma.internal.obfuscated;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

public final class OptimizerRewardedLoader {

    private final MediationRewardedAdConfiguration configuration;
    private final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback;

    public OptimizerRewardedLoader(MediationRewardedAdConfiguration configuration,
            MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        this.configuration = configuration;
        this.callback = callback;
    }

    public void load() {
        callback.onFailure(new AdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "jp.lorlevik"));
    }
}
