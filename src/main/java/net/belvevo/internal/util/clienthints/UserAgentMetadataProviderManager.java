/*
 * Holds one process-wide IUserAgentMetadataProvider, created lazily from the first WebView passed
 * to getInstance; later WebView arguments are ignored until resetToDefault clears it. setInstance
 * can inject a replacement, even null, and a null makes the next getInstance build a new default.
 * All three methods synchronize on the class.
 */
package net.belvevo.internal.util.clienthints;

import android.webkit.WebView;

public class UserAgentMetadataProviderManager {

    private static IUserAgentMetadataProvider instance = null;

    private UserAgentMetadataProviderManager() {}

    public static synchronized IUserAgentMetadataProvider getInstance(WebView webView) {
        if (instance == null) {
            instance = new UserAgentMetadataProvider(webView);
        }
        return instance;
    }

    public static synchronized void resetToDefault() {
        instance = null;
    }

    public static synchronized void setInstance(IUserAgentMetadataProvider other) {
        instance = other;
    }
}
