// Stand-in for Google Mobile Ads' MediationExtrasReceiver: marks a mediation adapter that takes network extras from an AdRequest.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
