// Stand-in for the AMoAd SDK's internal AdLoadState: a zone's loaded entries, its config and params key, and the last reload request.
package com.amoad;

import java.util.ArrayList;
import java.util.List;

final class AdLoadState {

    final List<Object> entries = new ArrayList<>();
    final AdConfig config;
    final String key;
    int requestedCount;
    int option;

    AdLoadState(AdConfig config, String key) {
        this.config = config;
        this.key = key;
    }

    /** Records a reload for count ads with the given option; the entries fill as ads arrive. */
    void reload(int count, int option) {
        this.requestedCount = count;
        this.option = option;
    }
}
