/*
 * Bridges Unity Ads rewarded video into the lorlevik rewarded custom-event contract. load reads
 * the game and placement ids from the server parameters, then checks a shared initialization
 * status. The first instance starts SDK initialization and joins a static subscriber queue, later
 * instances join the queue while initialization runs, and once initialization is done load goes
 * straight to Unity Ads. The instance whose initialize call is answered drains the queue, and each
 * queued subscriber then loads or reports failure. Unity Ads load and show callbacks reach the
 * lorlevik listener through the CallbackRunner and update adnetworkStatus on the way.
 */
package jp.lorlevik.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoCustomEvent;
import jp.lorlevik.fluctsdk.shared.AdnetworkStatus;
import jp.lorlevik.fluctsdk.shared.fullscreenads.FullscreenVideoSettings;
import jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder;

/**
 * Custom event bridging the Unity Ads SDK into lorlevik rewarded video. One instance serves one
 * placement, and the same object is the init, load and show listener.
 */
public class LorlevikRewardedVideoUnityAds extends LorlevikRewardedVideoCustomEvent implements IUnityAdsInitializationListener, IUnityAdsLoadListener, IUnityAdsShowListener {
    /**
     * Value returned by getName to identify this network.
     */
    private static final String NAME = "UnityAds";
    /**
     * Keys that load reads from serverParameter; a missing key leaves the id null, and that null
     * is passed on to Unity Ads.
     */
    private static final String GAME_ID_KEY = "game_id";
    private static final String PLACEMENT_ID_KEY = "placement_id";

    /**
     * Static, so one queue serves every instance in the process: subscribers enqueued by any
     * instance during initialization are drained by whichever instance receives the initialization
     * callback.
     */
    @NonNull
    private static final Queue<UnityAdsInitializationSubscriber> initializationSubscribers = new ArrayDeque<>();

    @Nullable
    private String gameId;

    @Nullable
    private String placementId;

    @NonNull
    private final UnityAdsInitializationStatusManager initializationStatusManager;

    @NonNull
    private final IUnityAds unityAds;

    @NonNull
    private final CallbackRunner callbackRunner;

    public LorlevikRewardedVideoUnityAds(
            Map<String, String> serverParameter,
            Activity activity,
            Boolean testMode,
            Boolean gdpr,
            Listener listener,
            @Nullable LorlevikAdRequestTargeting targeting,
            @NonNull FullscreenVideoSettings fullscreenVideoSettings
            ) {
        // Production wiring: the singleton status manager, an IUnityAds that forwards to the
        // static UnityAds methods, and a runner that posts to the main looper.
        this(
                serverParameter,
                activity,
                testMode,
                gdpr,
                listener,
                targeting,
                fullscreenVideoSettings,
                UnityAdsInitializationStatusManager.getInstance(),
                new IUnityAds() {
                    @Override
                    public void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
                        UnityAds.initialize(context, gameId, testMode, listener);
                    }

                    @Override
                    public void load(String placementId, IUnityAdsLoadListener loadListener) {
                        UnityAds.load(placementId, loadListener);
                    }

                    @Override
                    public void show(Activity activity, String placementId, IUnityAdsShowListener showListener) {
                        UnityAds.show(activity, placementId, showListener);
                    }
                },
                new CallbackRunner() {
                    @Override
                    public void run(@NonNull Runnable runnable) {
                        // Posting rather than running inline means listener callbacks reach the
                        // main thread only after the current Unity Ads callback returns.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(runnable);
                    }
                });
    }

    public LorlevikRewardedVideoUnityAds(
            Map<String, String> serverParameter,
            Activity activity,
            Boolean testMode,
            Boolean gdpr,
            Listener listener,
            @Nullable LorlevikAdRequestTargeting targeting,
            @NonNull FullscreenVideoSettings fullscreenVideoSettings,
            UnityAdsInitializationStatusManager initializationStatusManager,
            IUnityAds unityAds,
            CallbackRunner callbackRunner
    ) {
        // The activity is not stored; load and show each receive their own.
        super(serverParameter, testMode, gdpr, listener, targeting, fullscreenVideoSettings);

        this.initializationStatusManager = initializationStatusManager;
        this.unityAds = unityAds;
        this.callbackRunner = callbackRunner;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getSdkVersion() {
        // Read from the Unity Ads SDK at call time rather than from a constant.
        return UnityAds.getVersion();
    }

    @Override
    public void load(Map<String, String> serverParameter, Activity activity) {
        this.gameId = serverParameter.get(GAME_ID_KEY);
        this.placementId = serverParameter.get(PLACEMENT_ID_KEY);

        // Set before branching so loadStatus reports LOADING while waiting for initialization or
        // for the Unity Ads load.
        adnetworkStatus = AdnetworkStatus.LOADING;

        // Example: two instances load one after the other in a fresh process; the first sees
        // NOT_INITIALIZED, calls initialize and enqueues, the second sees INITIALIZING and only
        // enqueues, and on completion both are loaded from the drained queue.
        if (initializationStatusManager.getStatus() == UnityAdsInitializationStatusManager.Status.NOT_INITIALIZED) {
            unityAds.initialize(activity, gameId, testMode, this);
            initializationStatusManager.setStatus(UnityAdsInitializationStatusManager.Status.INITIALIZING);
            // The initiating instance also enqueues itself, so its own load starts from the drain
            // like any other subscriber.
            initializationSubscribers.add(createSubscriber());
        } else if (initializationStatusManager.getStatus() == UnityAdsInitializationStatusManager.Status.INITIALIZING) {
            initializationSubscribers.add(createSubscriber());
        } else if (initializationStatusManager.getStatus() == UnityAdsInitializationStatusManager.Status.INITIALIZED) {
            // Initialization already done: load directly without the queue.
            unityAds.load(placementId, this);
        } else if (initializationStatusManager.getStatus() == UnityAdsInitializationStatusManager.Status.FAILED) {
            // An earlier initialization failed; this path reports the stored error string at once
            // and does not call initialize again.
            adnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;
            listener.onFailedToLoad(
                    this,
                    LorlevikErrorCode.LOAD_FAILED,
                    initializationStatusManager.getErrorString(),
                    new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
        }
    }

    @Override
    public void show(Activity activity) {
        unityAds.show(activity, placementId, this);
    }

    @Override
    public void destroy() {
    }

    @Override
    public AdnetworkStatus loadStatus() {
        return adnetworkStatus;
    }

    @Override
    public void onInitializationComplete() {
        // Set before draining so any load arriving afterwards takes the INITIALIZED branch instead
        // of enqueueing.
        initializationStatusManager.setStatus(UnityAdsInitializationStatusManager.Status.INITIALIZED);

        while (!initializationSubscribers.isEmpty()) {
            // Removing each subscriber as it is handed to the runner empties the queue; with the
            // default runner each queued load then runs on the main thread.
            final UnityAdsInitializationSubscriber subscriber = initializationSubscribers.remove();

            callbackRunner.run(new Runnable() {
                @Override
                public void run() {
                    subscriber.onInitializationComplete();
                }
            });
        }
    }

    @Override
    public void onInitializationFailed(final UnityAds.UnityAdsInitializationError error, final String message) {
        initializationStatusManager.setStatus(UnityAdsInitializationStatusManager.Status.FAILED);
        // Stored so later loads can fail immediately through the FAILED branch with
        // getErrorString.
        initializationStatusManager.setError(error);
        // Set directly for the receiving instance; each queued subscriber, this one included, sets
        // its own status again when run.
        adnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;

        while (!initializationSubscribers.isEmpty()) {
            final UnityAdsInitializationSubscriber subscriber = initializationSubscribers.remove();

            callbackRunner.run(new Runnable() {
                @Override
                public void run() {
                    subscriber.onInitializationFailed(error, message);
                }
            });
        }
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        callbackRunner.run(new Runnable() {
            @Override
            public void run() {
                // Status is updated inside the runnable, just before onLoaded, so both happen on
                // the runner's thread.
                adnetworkStatus = AdnetworkStatus.LOADED;
                listener.onLoaded(LorlevikRewardedVideoUnityAds.this);
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, final UnityAds.UnityAdsLoadError error, String message) {
        callbackRunner.run(new Runnable() {
            @Override
            public void run() {
                adnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;
                // The error's toString value becomes the failure description.
                listener.onFailedToLoad(
                        LorlevikRewardedVideoUnityAds.this,
                        LorlevikErrorCode.LOAD_FAILED,
                        error.toString(),
                        new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
            }
        });
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        callbackRunner.run(new Runnable() {
            @Override
            public void run() {
                listener.onClicked(LorlevikRewardedVideoUnityAds.this);
            }
        });
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, final UnityAds.UnityAdsShowCompletionState state) {
        callbackRunner.run(new Runnable() {
            @Override
            public void run() {
                // Reward only on the COMPLETED state; any other completion state, such as SKIPPED,
                // closes without a reward.
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    listener.onShouledReward(LorlevikRewardedVideoUnityAds.this);
                }

                // onClosed follows every completion state and comes after any reward notification.
                listener.onClosed(LorlevikRewardedVideoUnityAds.this);
            }
        });
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, final UnityAds.UnityAdsShowError error, String message) {
        callbackRunner.run(new Runnable() {
            @Override
            public void run() {
                adnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;

                // Show failures are reported as VIDEO_PLAY_FAILED, after the status has been set
                // to NOT_DISPLAYABLE.
                listener.onFailedToPlay(
                        LorlevikRewardedVideoUnityAds.this,
                        LorlevikErrorCode.VIDEO_PLAY_FAILED,
                        error.toString(),
                        new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
            }
        });
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        callbackRunner.run(new Runnable() {
            @Override
            public void run() {
                // Unity Ads sends a single start event, so it is mapped to both opened and
                // started, in that order.
                listener.onOpened(LorlevikRewardedVideoUnityAds.this);
                listener.onStarted(LorlevikRewardedVideoUnityAds.this);
            }
        });
    }

    /**
     * Deferred per-instance action held in the static queue until initialization resolves.
     */
    private interface UnityAdsInitializationSubscriber {
        void onInitializationComplete();

        void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
    }

    @NonNull
    private UnityAdsInitializationSubscriber createSubscriber() {
        // Captures this instance; placementId is read when the subscriber runs, so it holds the
        // value from the latest load.
        return new UnityAdsInitializationSubscriber() {
            @Override
            public void onInitializationComplete() {
                LorlevikRewardedVideoUnityAds.this.unityAds.load(placementId, LorlevikRewardedVideoUnityAds.this);
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                // Fails only this instance's load, using the initialization error's toString value
                // as the description.
                adnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;
                listener.onFailedToLoad(
                        LorlevikRewardedVideoUnityAds.this,
                        LorlevikErrorCode.LOAD_FAILED,
                        error.toString(),
                        new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
            }
        };
    }

    /**
     * Wrapper for calling UnityAds static methods from non-static methods.
     */
    interface IUnityAds {
        /**
         * Signatures match the static UnityAds calls that the production constructor forwards to.
         */
        void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener);
        void load(String placementId, IUnityAdsLoadListener loadListener);
        void show(Activity activity, String placementId, IUnityAdsShowListener showListener);
    }

    /**
     * Runs UnityAds callbacks; the default implementation posts them to the main thread.
     */
    interface CallbackRunner {
        void run(@NonNull Runnable runnable);
    }
}
