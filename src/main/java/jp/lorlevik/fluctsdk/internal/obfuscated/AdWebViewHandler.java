/*
 * Shows one ad in a WebView inside a given FrameLayout and reports the outcome to an
 * AdWebViewListener. load builds the HTML through AdHtmlBuilder and the bridge, adds the WebView
 * as the container's only child, posts a timeout and starts viewability tracking. A load succeeds
 * only when both the page-finished callback and a lorlevik SUCCEEDED notification have arrived, in
 * either order; MRAID state scripts are then injected and onLoaded fires. The timeout, errors from
 * URLs in TRUSTED_URLS, bridge errors, FAILED notifications and renderer loss all lead to destroy,
 * while a global layout listener guards the container's children.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.ViewTreeObserver;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import jp.lorlevik.fluctsdk.LorlevikAdView;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikInternalLog;
import jp.lorlevik.fluctsdk.shared.LogWriter;
import jp.lorlevik.fluctsdk.shared.vast.Utils;

@SuppressWarnings({"WeakerAccess", "UnnecessaryInterfaceModifier"})
public class AdWebViewHandler {

    public interface AdWebViewListener {
        public void onLoaded();
        public void onFailedToLoad(@NonNull LorlevikErrorCode error);
        public void onOpenUrl(@NonNull final Uri url);
        public void onPlayVideo(@NonNull final String videoUrl);
        public void onDestroyed();
        public void onRenderProcessGone(boolean didCrash);
    }

    private static final String TAG = "LorlevikAdWebViewHandler";
    // Used when settings is null or its getLoadTimeoutMillis returns null.
    static final Long DEFAULT_TIMEOUT_MILLIS = 5000L;

    // Only errors from URLs in this set fail the load; errors from other resources are just
    // logged. Matching uses the exact full URL string.
    static final Set<String> TRUSTED_URLS = new HashSet<>();

    static {
        TRUSTED_URLS.add("https://cdn.ads.example/p.js");
    }

    // Passed to the HTML builder. Its sms, tel, calendar and storePicture flags feed the supports
    // script.
    private final @NonNull AdParams adParams;

    // ページ読み込み完了と広告読み込み成功の両方が揃ったかを管理する
    private static class LoadState {

        /**
         * Neither flag is ever cleared, so once both are set, isComplete stays true.
         */
        private boolean succeeded = false;
        private boolean pageLoaded = false;

        public LoadState() {}

        /**
         * completeLoad returns early until both the page-finished event and the success
         * notification have been recorded.
         */
        public boolean isComplete() {
            return succeeded && pageLoaded;
        }

        public boolean isPageLoaded() {
            return pageLoaded;
        }

        public void markPageLoaded() {
            this.pageLoaded = true;
        }

        public void markSucceeded() {
            this.succeeded = true;
        }
    }

    // load moves the state from INITIALIZED to STARTED, and destroy moves it to DESTROYED.
    // checkViewTree uses it to decide how many children the container should hold.
    enum LifecycleState {
        INITIALIZED,
        STARTED,
        DESTROYED
    }

    private final @NonNull AdWebViewListener listener;
    private final @NonNull LogWriter logger;
    private final @NonNull AdHtmlBuilder htmlBuilder;
    private final @NonNull WebView webView;
    private final @NonNull FrameLayout container;
    private final @NonNull ConnectionInfo connectionInfo;
    // Produces every JavaScript snippet sent to the page. It is built from the same
    // DimensionConverter used for the pixel sizes.
    final @NonNull ScriptGenerator scriptGenerator;
    private final @NonNull String groupId;
    private final @NonNull String unitId;
    // The dp sizes go into the MRAID size and position scripts and the HTML builder; widthPx and
    // heightPx size the WebView's layout params.
    private final @NonNull Integer widthDp;
    private final @NonNull Integer heightDp;
    private final @Nullable String customData;
    // Converted with dpToPixelsForLayout, while heightPx uses dpToPixelsForView. widthPx is also
    // passed to the HTML builder.
    private final @NonNull int widthPx;

    // Created in the constructor before the WebView factory, which installs it on the WebView.
    final @NonNull WebViewClient webViewClient;
    private final @NonNull UriParser uriParser;
    private final @NonNull Handler handler;
    private final @NonNull FrameLayout.LayoutParams layoutParams;
    private final @NonNull ViewabilityTracker viewabilityTracker;
    private final @NonNull AdWebViewController bridge;

    // A single instance, so cancelTimeout removes exactly the callback that load posted.
    final TimeoutTask timeoutTask = new TimeoutTask();

    class TimeoutTask implements Runnable {
        @Override
        public void run() {
            logger.warn(TAG, String.format(Locale.ROOT, "The timeout period of %d ms has been reached", timeoutMillis));
            // Reports CONNECTION_TIMEOUT and destroys the handler.
            notifyFailure(LorlevikErrorCode.CONNECTION_TIMEOUT);
        }
    }

    private final long timeoutMillis;

    private final @NonNull int heightPx;
    
    private final @NonNull LoadState loadState = new LoadState();

    // Fills the full constructor with a DimensionConverter from the container's context and a
    // UriParser backed by Uri.parse. It passes null for the WebView factory, viewability tracker
    // and connection info, so default instances are built.
    public AdWebViewHandler(@NonNull final FrameLayout container,
                            @NonNull final AdParams adParams,
                            @NonNull final String groupId,
                            @NonNull final String unitId,
                            @NonNull final Integer width,
                            @NonNull final Integer height,
                            @Nullable final String customData,
                            @NonNull final AdWebViewListener listener,
                            @NonNull final LogWriter logger,
                            @NonNull final AdHtmlBuilder htmlBuilder,
                            @NonNull Handler handler,
                            @Nullable final LorlevikAdView.Settings settings,
                            @NonNull final AdWebViewController bridge) {
        this(
                container,
                adParams,
                groupId,
                unitId,
                width,
                height,
                customData,
                listener,
                logger,
                htmlBuilder,
                new DimensionConverter(container.getContext()),
                new UriParser() {
                    @Override
                    public Uri parseUri(String url) {
                        return Uri.parse(url);
                    }
                },
                null,
                null,
                null,
                handler,
                settings,
                bridge
        );
    }

    // Instance field initializers such as chromeClient, layoutListener, viewabilityListener,
    // errorListener and timeoutTask run before this body. That is why they are non-null here even
    // though some are declared further down the class.
    @SuppressWarnings("deprecation")
    AdWebViewHandler(@NonNull final FrameLayout container,
                     @NonNull final AdParams adParams,
                     @NonNull final String groupId,
                     @NonNull final String unitId,
                     @NonNull final Integer width,
                     @NonNull final Integer height,
                     @Nullable final String customData,
                     @NonNull final AdWebViewListener listener,
                     @NonNull final LogWriter logger,
                     @NonNull final AdHtmlBuilder htmlBuilder,
                     @NonNull final DimensionConverter dimensionConverter,
                     @NonNull final UriParser uriParser,
                     @Nullable final WebViewFactory webViewFactory,
                     @Nullable final ViewabilityTracker viewabilityTracker,
                     @Nullable final ConnectionInfo connectionInfo,
                     @NonNull final Handler handler,
                     @Nullable final LorlevikAdView.Settings settings,
                     @NonNull final AdWebViewController bridge) {
        this.groupId = groupId;
        this.unitId = unitId;
        this.widthDp = width;
        this.heightDp = height;
        this.customData = customData;
        this.container = container;
        scriptGenerator = new ScriptGenerator(dimensionConverter);
        this.listener = listener;
        this.adParams = adParams;
        this.logger = logger;
        this.htmlBuilder = htmlBuilder;
        this.uriParser = uriParser;
        // Must be assigned before the default factory below receives it.
        webViewClient = createWebViewClient();
        this.handler = handler;
        // For example, settings with a load timeout of 3000 give 3000 ms. Null settings or a null
        // value give 5000 ms.
        timeoutMillis = settings != null && settings.getLoadTimeoutMillis() != null ? settings.getLoadTimeoutMillis() : DEFAULT_TIMEOUT_MILLIS;
        this.bridge = bridge;
        // Registered before load, so layout checks made while INITIALIZED expect an empty
        // container. destroy removes this listener.
        container.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        logger.verbose(TAG, "Start illegal webview changes watching...");
        final WebViewFactory factory = webViewFactory == null ? new WebViewFactory(
                container.getContext(),
                chromeClient,
                webViewClient,
                logger) : webViewFactory;

        if (connectionInfo == null) {
            this.connectionInfo = new ConnectionInfo(container.getContext());
        } else {
            this.connectionInfo = connectionInfo;
        }
        widthPx = dimensionConverter.dpToPixelsForLayout(width);
        heightPx = dimensionConverter.dpToPixelsForView(height);
        layoutParams = LayoutParamsFactory.create(widthPx, heightPx);
        // The WebView is created after both clients exist and before the viewability tracker that
        // is built around it.
        webView = factory.create();

        if (viewabilityTracker == null) {
            this.viewabilityTracker = new ViewabilityTracker(webView);
        } else {
            this.viewabilityTracker = viewabilityTracker;
        }
        // Callbacks are wired last, once every field they touch has been assigned.
        this.viewabilityTracker.setCallback(viewabilityListener);
        bridge.setErrorListener(errorListener);
    }

    // Sends console output to the logger and confirms every alert, confirm, prompt and
    // before-unload dialog on the page's behalf.
    @NonNull
    private final WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            logConsoleMessage(consoleMessage);
            // Returning false leaves the message to WebView's default handling as well.
            return false;
        }


        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return confirmDialog(result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return confirmDialog(result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return confirmDialog(result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return confirmDialog(result);
        }
    };

    // Maps the console message level to a LogWriter level, so page errors and warnings keep their
    // severity in the SDK log.
    void logConsoleMessage(@Nullable ConsoleMessage consoleMessage) {
        if (consoleMessage == null) return;
        final LogWriter.LogLevel logLevel = LogWriter.LogLevel.convertFromConsoleMessage(
                consoleMessage.messageLevel());
        logger.log(logLevel, TAG,
                String.format(Locale.ROOT, "WebView: %s", consoleMessage.message()));
    }


    // Written only by load (STARTED) and destroy (DESTROYED), and read by onPageLoaded and
    // checkViewTree.
    @NonNull LifecycleState state = LifecycleState.INITIALIZED;
    // Called after both the page-finished event and the success notification, but runs only once
    // both are recorded. It cancels the timeout and clears the listening flags, so viewability
    // scripts wait for new addEventListener requests. It then sends the max size, screen size,
    // default position, the "default" state and the supported features, plus the notice dialog
    // when the tracker has one.
    private void completeLoad() {
        if (!loadState.isComplete()) {
            return;
        }
        cancelTimeout();
        if (widthDp == null || heightDp == null) {
            throw new IllegalArgumentException("Anomaly pattern detected!");
        }
        resetFlags();

        final NoticeDialog dialogModel = viewabilityTracker.getNoticeDialog();

        evaluateScript(scriptGenerator.maxSizeScript(widthDp, heightDp));
        evaluateScript(scriptGenerator.screenSizeScript(widthDp, heightDp));
        evaluateScript(scriptGenerator.defaultPositionScript(widthDp, heightDp));
        evaluateScript(scriptGenerator.stateScript("default"));

        // The fifth supports flag is always passed as false.
        evaluateScript(scriptGenerator.supportsScript(adParams.sms, adParams.tel, adParams.calendar, adParams.storePicture, false));

        if (dialogModel != null) {
            evaluateScript(scriptGenerator.noticeDialogScript(dialogModel));
        }
        // The bridge is told before the listener, so the bridge's loaded state is set when
        // onLoaded runs.
        bridge.notifyLoaded();
        listener.onLoaded();
    }

    // Any bridge error ends the load with ILLEGAL_STATE through notifyFailure.
    @NonNull
    final AdWebViewController.ErrorCallback errorListener = new AdWebViewController.ErrorCallback() {
        @Override
        public void onError() {
            onIllegalState();
        }
    };

    private void onIllegalState() {
        notifyFailure(LorlevikErrorCode.ILLEGAL_STATE);
    }

    private void resetFlags() {
        exposureListening = false;
        viewableListening = false;
    }

    private void cancelTimeout() {
        handler.removeCallbacks(timeoutTask);
    }

    void onLayoutChanged() {
        checkViewTree();
    }

    // Set by MRAID addEventListener commands and cleared by completeLoad. While a flag is false,
    // viewability changes send no script for that event.
    boolean viewableListening = false;
    boolean exposureListening = false;

    @NonNull
    private final ViewabilityTracker.ViewabilityCallback viewabilityListener = new ViewabilityTracker.ViewabilityCallback() {
        @Override
        public void onChanged(float viewRate, boolean didEnterBackground, boolean onScreen, boolean viewHidden) {
            onViewabilityChanged(viewRate, didEnterBackground, onScreen, viewHidden);
        }
    };

    // Viewable means foreground, on screen, not hidden, and at least half visible. Exposure is the
    // percentage, rounded and clamped to 0..100, and it is 0 when backgrounded, off screen or
    // hidden. For example, 0.456 gives round(45.6) = 46, 0.49 is 49 but not viewable, and 1.2
    // gives 100.
    void onViewabilityChanged(final float viewRate, boolean didEnterBackground, boolean onScreen, boolean viewHidden) {
        final boolean inViewable = !didEnterBackground && onScreen && !viewHidden && viewRate >= 0.5f;

        if (viewableListening) {
            logger.debug(TAG, String.format(Locale.ROOT, "isViewable: %b", inViewable));
            evaluateScript(scriptGenerator.viewableChangeScript(inViewable));
        } else {
            logger.verbose(TAG, "isViewable has not listened yet.");
        }

        if (exposureListening) {
            final int exposureViewRate = didEnterBackground || !onScreen || viewHidden ? 0 : Math.min(Math.round(Math.max(viewRate * 100, 0)), 100);
            logger.debug(TAG, String.format(Locale.ROOT, "viewability: %d", exposureViewRate));
            evaluateScript(scriptGenerator.exposureChangeScript(exposureViewRate));
        } else {
            logger.verbose(TAG, "viewability has not listened yet.");
        }
    }

    // Any other code, including the -1 used when no code is available, maps to UNKNOWN.
    static LorlevikErrorCode fromWebViewErrorCode(int webViewClientErrorCode) {
        switch (webViewClientErrorCode) {
            case WebViewClient.ERROR_BAD_URL:
                return LorlevikErrorCode.BAD_REQUEST;
            case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
            case WebViewClient.ERROR_CONNECT:
            case WebViewClient.ERROR_HOST_LOOKUP:
            case WebViewClient.ERROR_IO:
                return LorlevikErrorCode.LOAD_FAILED;
            case WebViewClient.ERROR_TIMEOUT:
                return LorlevikErrorCode.CONNECTION_TIMEOUT;
            default:
                return LorlevikErrorCode.UNKNOWN;
        }
    }

    // Sends page-finished, error, navigation and renderer events into this handler's methods.
    @SuppressWarnings("deprecation")
    private WebViewClient createWebViewClient() {
        return new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                onPageLoaded();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                onTransmissionError(failingUrl, errorCode);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                onHttpError(request.getUrl().toString(), errorResponse.getStatusCode());
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                final Integer errorCode;
                // The code is read only when the installed WebView reports support. Otherwise null
                // goes through, which onTransmissionError turns into -1 and then UNKNOWN.
                if (androidx.webkit.WebViewFeature.isFeatureSupported("WEB_RESOURCE_ERROR_GET_CODE")) {
                    errorCode = error.getErrorCode();
                } else {
                    errorCode = null;
                }

                onTransmissionError(request.getUrl().toString(), errorCode);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    throw new IllegalStateException("Anomaly pattern detected!");
                } else {
                    handleUrl(request.getUrl());
                }
                // Returning true stops the WebView from navigating itself; handleUrl decides where
                // the URL goes.
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                handleUrl(Uri.parse(url));
                return true;
            }

            @TargetApi(Build.VERSION_CODES.O)
            @Override
            public boolean onRenderProcessGone(@NonNull WebView view, @NonNull RenderProcessGoneDetail detail) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    throw new IllegalStateException("Anomaly pattern detected!");
                } else {
                    return onRenderProcessGone2(detail);
                }
            }

            @Nullable
            @SuppressWarnings("deprecation")
            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView view,
                                                              final WebResourceRequest request) {
                // Only in debug builds, each request is logged in curl form with its User-Agent,
                // or N/A when the header is absent. The request itself is left to the default
                // implementation.
                if (SdkUtils.isDebug()) {
                    final String userAgent = request.getRequestHeaders().get("User-Agent");
                    LorlevikInternalLog.d(
                            TAG,
                            "WebView InterceptRequest as curl '%s' -H 'User-Agent: %s'",
                            request.getUrl().toString(),
                            userAgent == null ? "N/A" : userAgent
                    );
                }

                return super.shouldInterceptRequest(view, request);
            }
        };
    }

    void handleUrl(@NonNull Uri uri) {
        // The "lorlevik" scheme is matched case-sensitively and "mraid" case-insensitively. Any other
        // URL reaches the listener only if Utils.isValidUrl accepts it; otherwise it is dropped
        // without a log.
        logger.debug(TAG, String.format(Locale.ROOT, "onUrlCalled: %s", uri.toString()));
        final String scheme = uri.getScheme();
        if ("lorlevik".equals(scheme)) {
            handlePjsNotification(uri);
        } else if ("mraid".equalsIgnoreCase(scheme)) {
            handleMraidUrl(uri);
        } else {
            if (Utils.isValidUrl(uri.toString())) {
                listener.onOpenUrl(uri);
            }
        }
    }

    // Ignored unless STARTED. The bridge receives the WebView before the page is marked loaded and
    // completion is tried.
    @SuppressWarnings("deprecation")
    void onPageLoaded() {
        if (state != LifecycleState.STARTED) {
            logger.warn(TAG, "Unexpected `onPageFinished` event detected");
            return;
        }

        logger.debug(TAG, "onPageFinished");

        // onPageFinished can fire more than once. This check means only the first call attaches
        // the bridge and counts toward completion.
        if (loadState.isPageLoaded()) return;

        bridge.attachWebView(webView);

        loadState.markPageLoaded();

        completeLoad();
    }

    // Example: ERROR_HOST_LOOKUP from a URL in TRUSTED_URLS becomes LOAD_FAILED and destroys the
    // handler. The same error from any other resource is only logged.
    @SuppressWarnings("deprecation")
    void onTransmissionError(@NonNull String url, @Nullable Integer webViewClientErrorCode) {
        if (TRUSTED_URLS.contains(url)) {
            final int errorCode = webViewClientErrorCode != null ? webViewClientErrorCode : -1;
            final LorlevikErrorCode error = fromWebViewErrorCode(errorCode);
            if (error == LorlevikErrorCode.CONNECTION_TIMEOUT) {
                logger.warn(TAG, String.format(Locale.ROOT, "Timeout detected: %s", url));
            }
            notifyFailure(error);
        } else {
            logger.warn(TAG, String.format(Locale.ROOT, "Transmission error detected from %s. WebViewClientErrorCode: %d", url, webViewClientErrorCode));
        }
    }

    // Example: a listed URL returning 404 fails with SERVER_ERROR, and 400 fails with BAD_REQUEST.
    // 302 maps to null, so nothing happens.
    void onHttpError(@NonNull String url, int statusCode) {
        if (TRUSTED_URLS.contains(url)) {
            final LorlevikErrorCode error = fromHttpStatus(statusCode);
            if (error != null) {
                notifyFailure(error);
            }
        } else {
            logger.warn(TAG, String.format(Locale.ROOT, "Http error detected from %s. StatusCode: %d", url, statusCode));
        }
    }

    // Returning true tells WebView the app handled the lost renderer. The listener learns whether
    // it crashed, and then the handler is destroyed.
    boolean onRenderProcessGone2(@NonNull RenderProcessGoneDetail detail) {
        notifyRenderResult(detail.didCrash());
        return true;
    }

    void crashRenderer() {
        webView.loadUrl("chrome://crash");
    }

    // Statuses below 400 give null and exactly 400 gives BAD_REQUEST. Every status from 401
    // upward, other 4xx codes included, gives SERVER_ERROR.
    @Nullable
    static LorlevikErrorCode fromHttpStatus(int statusCode) {
        if (statusCode < 400) {
            return null;
        }
        return statusCode != 400 ? LorlevikErrorCode.SERVER_ERROR : LorlevikErrorCode.BAD_REQUEST;
    }

    // Confirms at once and returns true to claim the dialog, so WebView shows nothing.
    boolean confirmDialog(JsResult result) {
        logger.warn(TAG, "Dialog prevented and confirmed.");
        result.confirm();
        return true;
    }

    // checkViewTree first requires an empty container while INITIALIZED. The state becomes STARTED
    // before the page loads so onPageLoaded accepts the finish event. The bridge then wraps the
    // built HTML, the WebView is added at index 0, the timeout is posted and tracking starts.
    @SuppressWarnings({"deprecation", "RedundantSuppression"})
    public void load() {
        checkViewTree();
        state = LifecycleState.STARTED;
        final String html = bridge.wrapHtml(
                htmlBuilder.build(groupId, unitId, adParams, connectionInfo.getConnectionType(), widthPx, widthDp, heightDp, customData, logger)
        );
        webView.loadDataWithBaseURL("https://cdn.ads.example", html, "text/html", "utf-8", null);
        // Added right after the state change, so the next layout check finds exactly one child:
        // the WebView at index 0.
        container.addView(webView, 0, layoutParams);
        // Cancelled by completeLoad, by a FAILED notification or by destroy; otherwise it fires
        // after timeoutMillis.
        handler.postDelayed(timeoutTask, timeoutMillis);
        viewabilityTracker.start();
    }

    // While STARTED, the container must hold only the WebView; while INITIALIZED or DESTROYED, it
    // must be empty. Any other layout destroys the handler and throws IllegalStateException.
    // Because this runs from the global layout listener, a view that other code adds to or removes
    // from the container ends the ad.
    void checkViewTree() {
        switch (state) {
            case STARTED:
                if (container.getChildCount() == 1 && container.indexOfChild(webView) == 0) {
                    return;
                }
                break;
            case INITIALIZED:
            case DESTROYED:
                if (container.getChildCount() == 0 && container.indexOfChild(webView) == -1) {
                    return;
                }
                break;
            default:
                throw new IllegalStateException("Anomaly state detected!");
        }
        destroy();
        throw new IllegalStateException("ViewTree has modified from outside.");
    }

    @NonNull
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            onLayoutChanged();
        }
    };

    // onFailedToLoad is delivered first and destroy runs after it. If the handler is already
    // destroyed, only the failure callback fires.
    private void notifyFailure(@NonNull LorlevikErrorCode errorCode) {
        listener.onFailedToLoad(errorCode);
        destroy();
    }

    void notifyRenderResult(boolean didCrash) {
        listener.onRenderProcessGone(didCrash);
        destroy();
    }

    // Repeat calls return at once. The state is set to DESTROYED before the view is removed, so a
    // layout check sees the empty container as expected. The timeout, tracker, bridge, WebView and
    // layout listener are then released in turn, and onDestroyed comes last.
    public void destroy() {
        if (state == LifecycleState.DESTROYED) {
            return;
        }
        state = LifecycleState.DESTROYED;
        cancelTimeout();
        viewabilityTracker.stop();
        bridge.release();
        if (container.indexOfChild(webView) >= 0) {
            container.removeView(webView);
        }
        webView.destroy();

        container.getViewTreeObserver()
                .removeOnGlobalLayoutListener(layoutListener);
        logger.verbose(TAG, "Stop illegal webview changes watching.");
        listener.onDestroyed();
    }

    // An unrecognized command is logged and, when the URL has a host, gets a completion script for
    // that host. Recognized commands go to open, add-listener or play-video handling.
    private void handleMraidUrl(@NonNull Uri url) {
        final MraidCommand mraidCommand = MraidCommand.parse(url);
        if (mraidCommand == null) {
            logger.warn(TAG, "Unsupported ad event detected.");
            final String hostname = url.getHost();
            if (hostname != null) {
                evaluateScript(scriptGenerator.callCompleteScript(hostname));
            }
            return;
        }
        if (mraidCommand instanceof MraidCommand.OpenCommand) {
            handleOpen((MraidCommand.OpenCommand) mraidCommand);
        } else if (mraidCommand instanceof MraidCommand.AddListenerCommand) {
            handleEventListener((MraidCommand.AddListenerCommand) mraidCommand);
        } else if (mraidCommand instanceof MraidCommand.PlayVideoCommand) {
            handleVideo((MraidCommand.PlayVideoCommand) mraidCommand);
        } else {
            throw new IllegalArgumentException("Anomaly pattern detected!");
        }
    }

    // A null URL is logged and gets no completion script. Otherwise the listener receives the URL
    // before the completion is sent.
    private void handleVideo(@NonNull final MraidCommand.PlayVideoCommand playVideoCommand) {
        final String videoUrl = playVideoCommand.getUrl();
        if (videoUrl == null) {
            logger.warn(TAG, "Invalid video url detected.");
            return;
        }
        listener.onPlayVideo(videoUrl);
        evaluateScript(scriptGenerator.callCompleteScript(JsEventType.PLAY_VIDEO.value));
    }

    // The completion script is sent first, even for an unknown type. Exposure and viewable
    // subscriptions set their flag and then call viewabilityTracker.update. READY is answered with
    // the ready script.
    private void handleEventListener(@NonNull final MraidCommand.AddListenerCommand addListenerCommand) {
        final MraidCommand.AddListenerCommand.ListenerType type = addListenerCommand.getType();
        evaluateScript(scriptGenerator.callCompleteScript(JsEventType.ADD_EVENT_LISTENER.value));
        if (type == null) {
            logger.warn(TAG, "Unsupported event listener type detected.");
            return;
        }
        switch (type) {
            case EXPOSURE_CHANGE:
                exposureListening = true;
                viewabilityTracker.update();
                break;
            case VIEWABLE_CHANGE:
                viewableListening = true;
                viewabilityTracker.update();
                break;
            case READY:
                evaluateScript(scriptGenerator.readyScript());
                break;
        }
    }

    // The string goes through uriParser and then through the same routing in handleUrl as direct
    // navigation, so an open command may end up as onOpenUrl, an MRAID command or a lorlevik
    // notification. Completion is sent only when a URI was obtained.
    private void handleOpen(@NonNull final MraidCommand.OpenCommand openCommand) {
        final String urlString = openCommand.getUrl();

        Uri uri = null;
        if (urlString != null) {
            uri = uriParser.parseUri(urlString);
        }
        if (uri == null) {
            logger.warn(TAG, "Invalid URL detected.");
            return;
        }
        handleUrl(uri);
        evaluateScript(scriptGenerator.callCompleteScript(JsEventType.OPEN.value));
    }

    // The host selects the result. SUCCEEDED records success and tries completeLoad, FAILED ends
    // the load, and an unknown host is logged and ignored.
    private void handlePjsNotification(@NonNull Uri uri) {
        logger.debug(TAG, "onPjsNotification");

        final PjsResult pjsResult = PjsResult.fromHost(uri.getHost());

        if (pjsResult == null) {
            logger.warn(TAG, "Unsupported internal event detected.");
            return;
        }
        switch (pjsResult) {
            case SUCCEEDED:
                loadState.markSucceeded();
                completeLoad();
                break;
            case FAILED:
                handlePjsFailure(uri);
                break;
        }
    }

    private void handlePjsFailure(@NonNull final Uri uri) {
        cancelTimeout();
        // The error code comes from the "code" query parameter, parsed and mapped by
        // PjsErrorCodes.
        notifyFailure(PjsErrorCodes.toLorlevikErrorCode(PjsErrorCodes.parse(uri.getQueryParameter("code"))));
    }

    // Each script is logged at debug level before it runs. No result callback is passed, so return
    // values are discarded.
    @SuppressWarnings("deprecation")
    private void evaluateScript(@NonNull String script) {
        logger.debug(TAG, String.format(Locale.ROOT, "JS: `%s`", script));

        if (canEvaluateJavascript()) {
            webView.evaluateJavascript(script, null);
        } else {
            webView.loadUrl("javascript:" + script);
        }
    }

    // Used by handleOpen to turn command URLs into Uri objects; a null result is treated as an
    // invalid URL.
    interface UriParser {
        public Uri parseUri(final String urlString);
    }

    private boolean canEvaluateJavascript() {
        return true;
    }
}
