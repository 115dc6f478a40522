/*
 * Holds a replaceable process-wide IWebViewFactory that starts as a WebViewFactory. setInstance
 * ignores null, so getInstance never returns null, and resetToDefault installs a fresh
 * WebViewFactory.
 */
package net.belvevo.internal.util.webview;

public class WebViewFactoryManager {

    private static IWebViewFactory instance = new WebViewFactory();

    private WebViewFactoryManager() {}

    public static IWebViewFactory getInstance() {
        return instance;
    }

    public static void resetToDefault() {
        instance = new WebViewFactory();
    }

    public static void setInstance(IWebViewFactory other) {
        if (other != null) {
            instance = other;
        }
    }
}
