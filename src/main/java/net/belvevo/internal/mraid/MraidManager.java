package net.belvevo.internal.mraid;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import net.belvevo.internal.util.SystemInfoUtil;
import net.belvevo.util.BelvevoLog;

public class MraidManager {

    private final static BelvevoLog BELVEVO_LOG = new BelvevoLog(MraidManager.class);
    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onCompleteCommand(String command);
    }

    /**
     * Loads a javascript: URL into the WebView; the window.mraidbridge guard makes it do nothing
     * when the page has no bridge. Command and message are escaped so they can sit inside
     * single-quoted JS literals. success is a boxed Boolean, so a null value would throw on
     * toString.
     */
    private void bridgeCallback(WebView webView, String command, Boolean success, String message) {
        final String callback = "javascript:if(window.mraidbridge)"
                + "{window.mraidbridge.nativeCallback('" + escapeJsString(command) + "', " + success.toString()
                + ", '" + escapeJsString(message) + "');}";
        webView.loadUrl(callback);
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ' ' || c == '.' || c == ',' || c == '_' || c == '-' || c == ':' || c == '/') {
                builder.append(c);
            } else {
                builder.append(String.format("\\u%04x", (int) c));
            }
        }
        return builder.toString();
    }

    private void mraidOpen(WebView webView, String url) {
        if (url == null) {
            String message = "Invalid Parameter. url is necessary for MRAID Open.";
            bridgeCallback(webView, "open", false, message);
            BELVEVO_LOG.d(message);

            return;
        }

        try {
            // A raw '+' in the input decodes to a space, while a '+' left after decoding came from
            // %2B and is rewritten as %20. Example: "a%2Bb" becomes "a+b", then "a%20b". A
            // malformed % escape throws IllegalArgumentException, handled below.
            String decodedUrl = URLDecoder.decode(url, "UTF-8")
                    .replace("+", "%20");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(decodedUrl));
            // NEW_TASK lets startActivity work even when the WebView's context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (SystemInfoUtil.isIntentAvailable(webView.getContext(), intent)) {
                // The page and the Callback are told of success before startActivity runs.
                bridgeCallback(webView, "open", true, null);

                if (mCallback != null) {
                    mCallback.onCompleteCommand("open");
                }

                BELVEVO_LOG.d("MRAID Open. url:" + decodedUrl);
                webView.getContext().startActivity(intent);
            } else {
                String message = "This intent is not available. URL=" + url;
                bridgeCallback(webView, "open", false, message);
                BELVEVO_LOG.d(message);
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            String message = e.getMessage() + " URL=" + url;
            bridgeCallback(webView, "open", false, message);
            BELVEVO_LOG.d(message);
        }
    }

    public void executeMraidCommand(WebView webView, @NonNull String command) {
        Uri uri = Uri.parse(command);

        // getHost() is null for a command without an authority, and a String switch on null throws
        // NullPointerException.
        switch (uri.getHost()) {
            case "open":
                String url = uri.getQueryParameter("openUrl");
                mraidOpen(webView, url);
                break;

            default:
                String host = uri.getHost();
                String message = "Unsupported MRAID Command Called. Commmand:" + host;
                bridgeCallback(webView, host, false, message);
                BELVEVO_LOG.d(message);
                break;
        }
    }

    public boolean isMraidCommand(String url) {
        return url.startsWith("mraid://open");
    }
}
