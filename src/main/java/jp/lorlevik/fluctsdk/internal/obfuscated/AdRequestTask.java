/*
 * Sends one ad-server HTTP request off the main thread and reports the outcome to an optional
 * listener. The constructor stores a template request, the advertising-ID lookup result and a
 * user-agent source. doInBackground rebuilds the request with a User-Agent header, and adds ifa
 * and lmt query parameters when a context is still reachable and the lookup succeeded. It then
 * executes the request and catches any exception into the result in place of a response.
 * onPostExecute calls onSuccess only for a non-null response with status 200, calls onError
 * otherwise, and does nothing when no listener is set.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import jp.lorlevik.fluctsdk.LorlevikInternalLog;
import jp.lorlevik.fluctsdk.shared.AdvertisingInfo;
import jp.lorlevik.fluctsdk.shared.adid.AdIdClient;
import jp.lorlevik.fluctsdk.shared.logevent.LorlevikAsyncTask;

/**
 * Runs under the AD_SERVER_REQUEST feature of the base task, passed in the injectable constructor.
 */
public class AdRequestTask extends LorlevikAsyncTask<Void, Void, AdRequestTask.AdRequestResult> {

    /**
     * Result handed from the background step to onPostExecute: the success path sets only the
     * response, the catch path sets only the exception, and both carry the advertising info
     * derived from the same lookup.
     */
    static class AdRequestResult {

        @Nullable
        private final HttpResponse response;

        @Nullable
        private final Exception exception;

        @NonNull
        private final AdvertisingInfoHolder info;

        AdRequestResult(@Nullable HttpResponse response, @Nullable Exception exception, @NonNull AdvertisingInfoHolder info) {
            this.response = response;
            this.exception = exception;
            this.info = info;
        }

        @Nullable
        AdvertisingInfoHolder getInfo() {
            return info;
        }

        @Nullable
        HttpResponse getResponse() {
            return response;
        }

        @Nullable
        Exception getException() {
            return exception;
        }
    }

    public interface AdRequestCallback {

        void onSuccess(@NonNull HttpResponse response, @NonNull AdvertisingInfoHolder info);

        void onError(@Nullable HttpResponse response, @Nullable Exception exception, @NonNull AdvertisingInfoHolder info);

    }

    /**
     * Wraps the advertising info so callbacks always receive a non-null holder, even when the
     * lookup produced no info and the wrapped value is null.
     */
    public static class AdvertisingInfoHolder {
        @Nullable
        private final AdvertisingInfo advertisingInfo;

        AdvertisingInfoHolder(@Nullable AdvertisingInfo advertisingInfo) {
            this.advertisingInfo = advertisingInfo;
        }

        @Nullable
        public AdvertisingInfo getAdvertisingInfo() {
            return advertisingInfo;
        }
    }

    private static final String logTag = "c";

    /**
     * Weak, so a pending task does not keep the context reachable; a cleared reference only drops
     * the ifa and lmt parameters.
     */
    private final WeakReference<Context> contextRef;

    final HttpRequest request;

    @NonNull
    private final AdIdClient.Result adIdResult;

    @Nullable
    private AdRequestCallback listener;

    /**
     * Compared against 17 in doInBackground to decide whether the user-agent cache is initialised
     * before it is read.
     */
    private final int apiLevel;

    @NonNull
    private final UserAgentProvider userAgentProvider;

    public AdRequestTask(@Nullable final Context context, HttpRequest request, @NonNull AdIdClient.Result adIdResult) {
        // Delegates to the injectable constructor with the running SDK level and a provider backed
        // by the SdkUtils user-agent cache.
        this(context, request, adIdResult, Build.VERSION.SDK_INT, newUserAgentProvider(context));
    }

    @NonNull
    private static UserAgentProvider newUserAgentProvider(@Nullable Context context) {
        // The provider holds the context only weakly, so initUserAgent passes whatever the
        // reference yields at call time, possibly null.
        final WeakReference<Context> ref = new WeakReference<>(context);
        return new UserAgentProvider() {
            @NonNull
            @Override
            public String getUserAgent() {
                return SdkUtils.getUserAgent();
            }

            @Override
            public void initUserAgent() {
                SdkUtils.initUserAgent(ref.get());
            }
        };
    }

    public void setListener(@Nullable AdRequestCallback listener) {
        this.listener = listener;
    }

    AdRequestTask(@Nullable Context context, HttpRequest request, @NonNull AdIdClient.Result adIdResult, int apiLevel, @NonNull UserAgentProvider userAgentProvider) {
        super(LorlevikAsyncTask.Feature.AD_SERVER_REQUEST);
        this.contextRef = new WeakReference<>(context);
        this.request = request;
        this.adIdResult = adIdResult;
        this.apiLevel = apiLevel;
        this.userAgentProvider = userAgentProvider;
    }

    @Override
    protected AdRequestResult doInBackground(Void... params) {
        HttpResponse response;
        try {
            Context context = contextRef.get();

            // On levels above 17 the cache is filled first; otherwise getUserAgent returns
            // whatever is already cached or the SDK default string.
            if (apiLevel > 17) {
                userAgentProvider.initUserAgent();
            }
            final String userAgent = userAgentProvider.getUserAgent();

            HttpRequest.HttpRequestBuilder requestBuilder = new HttpRequest.HttpRequestBuilder(request);
            requestBuilder.addHeader("User-Agent", userAgent);

            // Both conditions must hold: a failed lookup or a collected context sends the request
            // without ifa and lmt, and lmt is "1" only when limit-ad-tracking is set.
            if (null != context && adIdResult instanceof AdIdClient.Succeed) {
                AdIdClient.Succeed adIDSucceed = (AdIdClient.Succeed) adIdResult;
                requestBuilder.addQueryParameter("ifa", adIDSucceed.adId)
                        .addQueryParameter("lmt", adIDSucceed.isLmt ? "1" : "0");
            }

            HttpClient2 client = new HttpClient2();
            HttpRequest httpRequest = requestBuilder.build();

            // isDebug in SdkUtils returns false, so this curl-style log line is skipped.
            if (SdkUtils.isDebug()) {
                LorlevikInternalLog.d(logTag, "curl -A '" + userAgent + "' '" + httpRequest.getUrl() + "'");
            }

            response = client.execute(httpRequest);
            LorlevikInternalLog.dLarge(logTag, response.getBody());

        } catch (Exception e) {
            // Any exception lands here, including one from building the request or from logging
            // the body, giving a null response while advertising info is still derived for
            // onError.
            return new AdRequestResult(
                    null,
                    e,
                    new AdvertisingInfoHolder(AdIdClient.Result.toAdvertisingInfo(adIdResult))
            );
        }

        return new AdRequestResult(
                response,
                null,
                new AdvertisingInfoHolder(AdIdClient.Result.toAdvertisingInfo(adIdResult))
        );
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected void onPostExecute(AdRequestResult result) {
        if (listener == null) {
            return;
        }

        // A response with any other status, for example 204 or 500, goes to onError together with
        // a null exception.
        if (result.response != null && result.response.getStatusCode() == 200) {
            listener.onSuccess(result.getResponse(), result.getInfo());
        } else {
            listener.onError(result.getResponse(), result.getException(), result.getInfo());
        }

    }

    @Override
    protected void onCancelled() {

    }

    /**
     * Seam over the user-agent cache so the task can run with a substitute in place of the
     * SdkUtils-backed provider.
     */
    interface UserAgentProvider {

        @NonNull
        String getUserAgent();

        void initUserAgent();

    }

}
