/*
 * Holds the shared state of one ad spot, keyed by publisher, media and spot IDs, and drives it
 * through an AdState lifecycle. load starts a background LoadTask, watched by a TimeoutTask, only
 * from NONE or STOP, and resumes PAUSE to START. setState fires onStart on each queued callback
 * when entering START. refreshStatuses and findNextDisplayable scan adList to restart stale items
 * and pick the next one to show. Listener notices are posted through a Handler built on the
 * constructing thread's Looper, and subclasses supply show, pause and resume.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

abstract class AdBase {

    protected AdCallback listener;
    protected AdCallback secondaryListener;
    protected String imageUrl;
    protected String contentUrl;
    protected int timeOut;

    /**
     * Volatile so a state set on one thread is seen by others; it starts at NONE so the first load
     * call begins loading.
     */
    volatile AdState state = AdState.NONE;

    protected final Handler handler = new Handler();

    protected Date showTime;
    /**
     * Stays null until the first transition to ERROR.
     */
    private Date errorTime = null;

    private AdListener2 callback = null;

    protected String publisherId = "";
    protected String mediaId = "";
    protected String spotId = "";

    protected int rotationCount = 0;
    protected int pollCount = 0;
    protected int viewCount = 0;
    protected int refreshTime = 0;

    protected int loadCount = 0;
    protected int errorCount = 0;
    protected Date lastUpdate;
    protected int maxAds = 0;
    protected int requestCount = 0;
    protected String title = "";
    protected String description = "";
    protected Date expireTime = null;

    protected AtomicBoolean loading = new AtomicBoolean();
    protected AtomicBoolean paused = new AtomicBoolean(false);

    /**
     * Callbacks waiting for START; copy-on-write iteration works on a snapshot, so adds from other
     * threads do not disturb setState's loop.
     */
    protected CopyOnWriteArrayList pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Holds BaseAdView2 items; resetIfExpired empties it.
     */
    protected ArrayList adList = new ArrayList<>();

    protected AdCallback defaultListener = new DefaultAdCallback(this);

    final AdState getState() {
        return state;
    }

    /**
     * Fills the "result" object of the AdResponse.create envelope with IDs, test flag, optional
     * params and refresh time, sets status to succeed and returns the JSON text; any
     * JSONException, such as a missing "result" object, becomes an AdException of type RESPONSE.
     */
    final String createSpotJson(IconParams iconParams, NativeAdParams nativeParam, Boolean isFixSpot) throws AdException {
        JSONObject root = AdResponse.create();
        JSONObject result;
        try {
            result = root.getJSONObject("result");
            result.put("pid", this.publisherId);
            result.put("mid", this.mediaId);
            result.put("sid", this.spotId);
            result.put("test", NativeAdLoader.getTestMode().toString());
            if(iconParams != null) {
                result.put("iconParams", iconParams.toJson());
            }

            if(nativeParam != null) {
                result.put("nativeAdParams", nativeParam.toJson());
            }

            // With refreshTime 300, a fixed spot sends 0 while any other spot sends 300.
            if (isFixSpot) {
                result.put("refreshTime", 0);
            } else {
                result.put("refreshTime", this.refreshTime);
            }
            result.put("showType", this.callback);
            root.put("status", "succeed");
        } catch (JSONException e) {
            AdLog.logDebug("Spot data to ad view data create.", "parse");
            throw new AdException(AdErrorType.RESPONSE);
        }
        return root.toString();
    }

    public final void setCallback(AdListener2 callback){
        this.callback = callback;
    }

    /**
     * Delivery runs later on the handler's thread, not the caller's; a null listener is ignored.
     */
    final void notifyListener(AdCallback listener, List list) {
        if (listener != null) {
            handler.post(new NotifyListenerTask(this, listener, list));
        }
    }

    final void setState(AdState newState) {
        AdLog.logException(null);
        // The error time is stamped before the state changes, so it is already set once ERROR can
        // be observed.
        if (newState == AdState.ERROR) {
            this.errorTime = new Date();
        }
        this.state = newState;
        // Only entering START drains the queue, and onStart runs synchronously on the calling
        // thread; in any other state, added callbacks keep waiting.
        if (AdState.START == newState && this.pendingCallbacks.size() > 0) {
            Iterator iterator = this.pendingCallbacks.iterator();
            while (iterator.hasNext()) {
                AdCallback listener = (AdCallback) iterator.next();
                listener.onStart();
            }
            this.pendingCallbacks.clear();
        }

        AdLog.logException(null);
    }

    /**
     * IDs are stored first because the preference key is built from them; a missing key yields 0,
     * and a null context leaves timeOut unchanged.
     */
    final void initialize(Context context, String publisherId, String mediaId, String spotId) {
        this.publisherId = publisherId;
        this.mediaId = mediaId;
        this.spotId = spotId;

        if (context != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            this.timeOut = preferences.getInt("ImobileSdkAdsShowTimeOut" + this.publisherId + this.mediaId + this.spotId, 0);
            AdLog.logException(null);
        }
    }

    final void setShowTime(Date time) {
        this.showTime = time;
    }

    final Date getErrorTime() {
        return this.errorTime;
    }

    final void addListener(AdCallback listener) {
        // Passing null removes every pending listener instead of adding one.
        if (listener == null) {
            this.pendingCallbacks.clear();
        } else {
            this.pendingCallbacks.add(listener);
        }
    }

    public final AdListener2 getCallback() {
        return callback;
    }

    final void postListener(AdCallback listener) {
        if (listener != null) {
            this.handler.post(new PostListenerTask(this, listener));
        }
    }

    final String getPublisherId() {
        return this.publisherId;
    }

    final String getMediaId() {
        return this.mediaId;
    }

    final String getSpotId() {
        return this.spotId;
    }

    final String getContentUrl() {
        return this.contentUrl;
    }

    final String getImageUrl() {
        return this.imageUrl;
    }

    final int getTimeOut() {
        return this.timeOut;
    }

    /**
     * LODING is set before the tasks are submitted, so a repeated call while loading falls to
     * default and does nothing; the TimeoutTask receives the load task's Future.
     */
    final void load() {
        switch (this.state) {
            case NONE:
            case STOP:
                setState(AdState.LODING);
                LoadTask task = new LoadTask(this, this);
                Future future = Executors.newCachedThreadPool().submit(task);
                Executors.newCachedThreadPool().submit(new TimeoutTask(this, future, this));
                return;
            case PAUSE:
                // Going to START also fires any queued onStart callbacks.
                setState(AdState.START);
                return;
            default:
                return;
        }
    }

    // Reloads items that are idle, expired, or stuck in loading/error for more than 60 seconds.
    final void refreshStatuses() {
        // Nothing is refreshed when maxAds is 0 or the spot is stopped or in error.
        if ((this.maxAds == 0) || (state == AdState.STOP) || (state == AdState.ERROR)) {
            return;
        }

        // One Calendar is reused for every item, since setTime resets it before each 60-second
        // addition.
        Calendar lastModified = Calendar.getInstance();
        Iterator iterator = this.adList.iterator();

        while (iterator.hasNext()) {
            boolean load = false;
            BaseAdView2 adView = (BaseAdView2) iterator.next();
            AdLog.logException(null);
            // NONE, EXPIRED and DISPLAYED reload at once; DISPLAYABLE reloads only after its
            // expire time has passed.
            switch (adView.getStatus()) {
                case NONE:
                case EXPIRED:
                case DISPLAYED:
                    load = true;
                    break;
                case DISPLAYABLE:
                    if (new Date().compareTo(adView.getExpireTime()) > 0) {
                        load = true;
                    }
                    break;
                case ERROR:
                case SCRIPT_ERROR:
                    // An item whose status time is t is retried only on a pass made after t plus
                    // 60 seconds; earlier passes skip it.
                    lastModified.setTime(adView.getStatusTime());
                    lastModified.add(Calendar.SECOND, 60);
                    if (new Date().compareTo(lastModified.getTime()) > 0) {
                        load = true;
                    } else {
                        AdLog.logException(null);
                    }
                    break;
                // A load running longer than 60 seconds is treated as stalled and restarted.
                case LODING:
                    lastModified.setTime(adView.getStatusTime());
                    lastModified.add(Calendar.SECOND, 60);
                    if (new Date().compareTo(lastModified.getTime()) > 0) {
                        load = true;
                    }
                    break;
                default:
                    break;
            }
            if (load) {
                adView.startLoad(this);
            }
        }
        AdLog.logException(null);
    }

    /**
     * Returns the DISPLAYABLE item with the earliest expire time, or null if there is none, and
     * marks any expired DISPLAYABLE item EXPIRED along the way. Example: items expiring in 5 and 2
     * minutes yield the 2-minute one, and because after is strict, a tie keeps the earlier list
     * entry.
     */
    final BaseAdView2 findNextDisplayable() {
        BaseAdView2 displayableAd = null;
        Iterator iterator = this.adList.iterator();
        while (iterator.hasNext()) {
            BaseAdView2 adView = (BaseAdView2) iterator.next();
            if (adView.getStatus() == AdItemStatus.DISPLAYABLE) {
                if (new Date().compareTo(adView.getExpireTime()) > 0) {
                    adView.setStatus(AdItemStatus.EXPIRED);
                } else if (displayableAd == null || displayableAd.getExpireTime().after(adView.getExpireTime())) {
                    displayableAd = adView;
                }
            }
        }
        return displayableAd;
    }

    protected final void resetIfExpired() {
        // expireTime must be set first, because Date.compareTo throws NullPointerException on
        // null. Setting NONE before load makes load take its fresh-load branch.
        if (new Date().compareTo(this.expireTime) > 0) {
            AdLog.logException(null);
            setState(AdState.NONE);
            this.adList.clear();
            load();
        }
    }

    /**
     * Subclasses display the ad; the parameters carry placement, container and format options.
     */
    abstract void show(Activity activity, AdCallback listener, Point point, boolean autoShow, ViewGroup groupView, IconParams iconParam, NativeAdParams nativeParam, boolean isFixSpot, boolean useMediaView, boolean useAdChoices);

    abstract void pause();

    abstract void resume();
}
