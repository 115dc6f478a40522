/*
 * Shows an offer page in a WebView whose URL carries the signed-in user's id and, when ad tracking
 * is not limited, the device advertising id. When the view is built, a worker thread reads the
 * advertising id and posts an AdIdResult on the default EventBus. The fragment's subscriber stores
 * the id and posts a page load to the main thread. That load needs both a current user and a live
 * view; it then builds the URL, sets up the WebView and shows a loading dialog. An inner
 * WebViewClient hands links with a configured prefix to another app instead of loading them in
 * place.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import app.helper.DialogHelper;
import app.strings.AppConstants;
import logging.Logger;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.swagger.client.model.User;

import jp.co.syvovan.calraro.R;

/**
 * Offer wall page shown in a WebView.
 */
public class AdOfferFragment extends BaseFragment {

    /**
     * Event carried from the worker thread to onGetAdvertisingId; EventBus matches it to the
     * subscriber by this type.
     */
    private class AdIdResult {

        public Boolean enabled;
        public String advertisingId;

        public AdIdResult(Boolean enabled, String advertisingId) {
            this.enabled = enabled;
            this.advertisingId = advertisingId;
        }

    }


    private WebView webView;
    /**
     * Stays empty until a result with enabled true arrives; while it is empty, buildAdUrl leaves
     * the advertising id parameter out.
     */
    private String advertisingId = "";

    public static AdOfferFragment newInstance() {
        AdOfferFragment fragment = new AdOfferFragment();
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        // Registration happens both here and in onCreateView behind isRegistered checks, because
        // EventBus throws when the same subscriber registers twice; onDestroyView unregisters, so
        // a rebuilt view registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ad_offer, container, false);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The lookup answers asynchronously through onGetAdvertisingId, and that is what loads the
        // page; nothing loads before the event arrives.
        fetchAdvertisingId();
        return v;
    }

    @Override
    public void onDestroyView() {
        // A result posted after this point finds no subscriber and is dropped, so no page load
        // targets the torn-down view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }


    /**
     * With the default thread mode this runs on the posting worker thread, so the load is posted
     * to the main looper because WebView calls belong on the main thread. A disabled result keeps
     * the previous id, which starts empty. For example, with limit ad tracking on, enabled is
     * false, the id stays empty and the URL omits it.
     */
    @Subscribe
    public void onGetAdvertisingId(AdIdResult adIdResult) {
        if (adIdResult.enabled) {
            advertisingId = adIdResult.advertisingId;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshAdPage(AdOfferFragment.this);
            }
        });

    }

    private void fetchAdvertisingId() {
        // getAdvertisingIdInfo blocks and must not run on the main thread, hence the worker
        // thread. Each path ends in a post: the id with enabled set to the inverse of the
        // limit-tracking flag, or (false, "") when the activity is gone or the lookup throws, so
        // the page is still requested without an id.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (getActivity() != null) {
                        final AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(getActivity());
                        final String androidAdId = idInfo.getId();
                        final boolean optoutFlag = idInfo.isLimitAdTrackingEnabled();
                        Logger.debugWithTag("DEBUG", "AndroidAdID : " + androidAdId);
                        Logger.debugWithTag("DEBUG", "OptoutFlag : " + optoutFlag);
                        EventBus.getDefault().post(new AdIdResult(!optoutFlag, androidAdId));
                    } else {
                        EventBus.getDefault().post(new AdIdResult(false, ""));
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    EventBus.getDefault().post(new AdIdResult(false, ""));
                }

            }
        });

        t.start();

    }

    /**
     * Static entry the posted Runnable uses to reach the private loader.
     */
    static void refreshAdPage(AdOfferFragment fragment) {
        fragment.loadAdPage();
    }

    private void loadAdPage() {
        // Does nothing when no user is signed in or the view is gone, for example when the event
        // arrives after the view was torn down.
        User currentUser = getCurrentUser();
        View view = getView();
        if (null != currentUser && null != view) {
            String url = buildAdUrl(currentUser.getUserId(), advertisingId);

            final AdWebViewClient client = new AdWebViewClient();
            // The WebView is looked up again on each load, so a rebuilt view gets its own client
            // and settings.
            webView = (WebView) view.findViewById(R.id.raw_webview);
            webView.setWebViewClient(client);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.loadUrl(url);

            DialogHelper.showLoading(getActivity(), getString(R.string.msg_loading));
        }
    }

    private String buildAdUrl(String userId, String advertisingId) {
        FragmentActivity activity = getActivity();
        final Uri.Builder builder = new Uri.Builder();
        builder.scheme("https")
                .authority(AppConstants.getTitle(activity))
                .appendPath("ad")
                .appendPath("p")
                .appendPath("ow")
                .appendPath("index")
                .appendQueryParameter("_owp", AppConstants.getDescription(activity))
                .appendQueryParameter("suid", userId);

        if (!advertisingId.isEmpty()) {
            builder.appendQueryParameter("sad", advertisingId);
        }

        return builder.build().toString();
    }

    /**
     * Keeps ordinary navigation inside the WebView and sends links with the configured prefix to
     * another app.
     */
    private class AdWebViewClient extends WebViewClient {

        /**
         * Returning true tells the WebView not to load the URL itself. That happens for URLs
         * starting with the prefix from AppConstants.getButtonLabel, which are opened with
         * ACTION_VIEW instead; a failure to start an activity, such as no app handling the link,
         * is only logged. Any other URL returns false and loads in place.
         */
        private boolean openExternalLink(WebView view, String strUrl) {
            if (strUrl.startsWith(AppConstants.getButtonLabel(getActivity()))) {

                // It's an external URL, will go to the browser for handling
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl));
                try {
                    view.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return openExternalLink(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return openExternalLink(view, request.getUrl().toString());
        }
    }

}
