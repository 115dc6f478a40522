/*
 * Holds a WebView weakly, without keeping it alive; get() returns an Object needing a cast, or
 * null after collection.
 */
package app.ref;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

//=========================================================
// Viewへの弱参照
//---------------------------------------------------------
public class WebViewReference extends WeakReference
{
    public WebViewReference(WebView rWebView)
    {
        super(rWebView);
    }
}
