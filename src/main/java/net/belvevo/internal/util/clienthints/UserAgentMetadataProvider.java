/*
 * Reads User-Agent client hint metadata, the device model and platform version, from a WebView's
 * settings once at construction, when the AndroidX WebView library reports the feature as
 * supported. The getters return values from that snapshot, or null when the feature was
 * unavailable.
 */
package net.belvevo.internal.util.clienthints;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import androidx.webkit.UserAgentMetadata;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

public class UserAgentMetadataProvider implements IUserAgentMetadataProvider {

    private UserAgentMetadata userAgentMetadata;

    public UserAgentMetadataProvider(WebView webView) {
        final WebSettings webSettings = webView.getSettings();
        if (isUserAgentMetadataSupported()) {
            userAgentMetadata = WebSettingsCompat.getUserAgentMetadata(webSettings);
        } else {
            userAgentMetadata = null;
        }
    }

    private boolean isUserAgentMetadataSupported() {
        // Checked before calling getUserAgentMetadata, which depends on the installed WebView
        // supporting this feature.
        return WebViewFeature.isFeatureSupported("USER_AGENT_METADATA");
    }

    @Nullable
    @Override
    public String getModel() {
        return userAgentMetadata == null ? null : userAgentMetadata.getModel();
    }

    @Nullable
    @Override
    public String getPlatformVersion() {
        return userAgentMetadata == null ? null : userAgentMetadata.getPlatformVersion();
    }
}
