// Stand-in for the AMoAd SDK's internal AdConfig: a zone's configuration source and the per-source stores of LoadParams.
package com.amoad;

import java.util.HashMap;
import java.util.Map;

final class AdConfig {

    private static final Map<String, Store> stores = new HashMap<>();

    /** Names the store that holds this configuration's LoadParams. */
    final String source;

    AdConfig(String source) {
        this.source = source;
    }

    static synchronized Store storeOf(String source) {
        Store store = stores.get(source);
        if (store == null) {
            store = new Store();
            stores.put(source, store);
        }
        return store;
    }

    /** LoadParams by key; a key with none set gets one fixed ad with option 0. */
    static final class Store {
        private final Map<String, LoadParams> params = new HashMap<>();

        synchronized LoadParams find(String key) {
            LoadParams found = params.get(key);
            return found != null ? found : new LoadParams(0, 0, 1, 0);
        }
    }
}
