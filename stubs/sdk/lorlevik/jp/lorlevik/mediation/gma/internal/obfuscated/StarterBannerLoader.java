// Stand-in for the Lorlevik (fluct) SDK's StarterBannerLoader, the banner loader of LorlevikMediationAdapterStarter: no ad network is reached, every load ends with no fill.
package jp.lorlevik.mediation.gma.internal.obfuscated;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public final class StarterBannerLoader {

    private final MediationBannerAdConfiguration configuration;
    private final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback;

    public StarterBannerLoader(MediationBannerAdConfiguration configuration,
            MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        this.configuration = configuration;
        this.callback = callback;
    }

    public void load() {
        callback.onFailure(new AdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "jp.lorlevik"));
    }
}
