// Stand-in for Google Mobile Ads' InitializationStatus: the (empty) adapter status map of MobileAds.initialize.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public interface InitializationStatus {
    default Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
