package net.belvevo.internal.util.clienthints;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import p1.e_2;
import p1.i_2;
import p1.k_2;

public class UserAgentMetadataProvider implements IUserAgentMetadataProvider {

    private e_2 userAgentMetadata;

    /**
     * Metadata is read once here. When the "USER_AGENT_METADATA" check fails it stays null, and
     * both getters then return null.
     */
    public UserAgentMetadataProvider(WebView webView) {
        final WebSettings webSettings = webView.getSettings();
        if (isUserAgentMetadataSupported()) {
            userAgentMetadata = i_2.b(webSettings);
        } else {
            userAgentMetadata = null;
        }
    }

    private boolean isUserAgentMetadataSupported() {
        return k_2.a("USER_AGENT_METADATA");
    }

    @Nullable
    @Override
    public String getModel() {
        return userAgentMetadata == null ? null : userAgentMetadata.a();
    }

    @Nullable
    @Override
    public String getPlatformVersion() {
        return userAgentMetadata == null ? null : userAgentMetadata.b();
    }
}
