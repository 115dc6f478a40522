// Stand-in for the PubMatic OpenWrap SDK's POBApplicationInfo: the app's store URL sent with ad requests.
package com.pubmatic.sdk.common.models;

import java.net.URL;

public class POBApplicationInfo {

    private URL storeURL;

    public POBApplicationInfo() {
    }

    public void setStoreURL(URL storeURL) {
        this.storeURL = storeURL;
    }

    public URL getStoreURL() {
        return storeURL;
    }
}
