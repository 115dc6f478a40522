// Stand-in for Google Mobile Ads' InitializationCompleteCallback: an adapter reports its initialization with it.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
