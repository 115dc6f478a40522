/*
 * Adapts Tapjoy rewarded video placements to the LorlevikRewardedVideoCustomEvent contract. load()
 * first rejects child-directed requests, then connects through the shared
 * LorlevikRewardedVideoTapjoyManager; on success it creates a limited placement and requests
 * content. Tapjoy's placement and video callbacks update mAdnetworkStatus at once on their own
 * thread and relay to mListener through an IMainRunner. In production that runner posts to the
 * main looper, and tests can inject their own logger and runner. show() plays only when the status
 * is LOADED and the placement reports content ready.
 */
package jp.lorlevik.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;

import java.util.Locale;
import java.util.Map;

import jp.lorlevik.fluctsdk.ChildDirectedConfigs;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikInternalLog;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoCustomEvent;
import jp.lorlevik.fluctsdk.shared.AdnetworkStatus;

public class LorlevikRewardedVideoTapjoy extends LorlevikRewardedVideoCustomEvent {
    private static final String TAG = "LorlevikRewardedVideoTapjoy";
    private static final String NAME = "Tapjoy";
    /**
     * Sent to Tapjoy as the mediation name on each placement this adapter creates.
     */
    private static final String TAPJOY_MEDIATION_NAME = "lorlevik";

    /**
     * Detail strings passed to mListener when Tapjoy supplies no error code of its own.
     */
    @VisibleForTesting
    enum TapjoyErrorExt {
        /**
         * 接続に失敗した
         */
        CONNECTION_FAILED("CONNECTION_FAILED"),
        /**
         * 広告在庫がない
         */
        NO_ADS("NO_ADS"),
        /**
         * 再生に失敗した
         */
        CANT_SHOW("CANT_SHOW");

        public final String adnetworkError;

        private TapjoyErrorExt(String adnetworkError) {
            this.adnetworkError = adnetworkError;
        }
    }

    /**
     * Its warn calls are made from tasks run by the runner, hence the UI thread annotation.
     */
    @VisibleForTesting
    interface ILogger {
        @UiThread
        void warn(String msg);
    }

    /**
     * Receives tasks from Tapjoy's worker-thread callbacks; the implementation decides which
     * thread runs them.
     */
    @VisibleForTesting
    interface IMainRunner {
        @WorkerThread
        void run(Runnable runnable);
    }

    private final String mSdkKey;
    private final String mPlacementName;
    private final ILogger mLogger;
    private final IMainRunner mRunner;

    /**
     * Null until a connection succeeds; load() treats a non-null value as a load already under
     * way.
     */
    @Nullable
    @VisibleForTesting
    TJPlacement mPlacement = null;

    /**
     * Video callbacks only forward to mListener through the runner; onVideoComplete is the one
     * that grants the reward.
     */
    @VisibleForTesting
    final TJPlacementVideoListener videoListener = new TJPlacementVideoListener() {
        @Override
        @WorkerThread
        public void onVideoStart(final TJPlacement placement) {
            mRunner.run(new Runnable() {
                @Override
                public void run() {
                    mListener.onStarted(LorlevikRewardedVideoTapjoy.this);
                }
            });
        }

        @Override
        @WorkerThread
        public void onVideoError(TJPlacement placement, final String s) {
            // The status changes at once on the callback thread, while the listener call runs only
            // when the runner gets to it.
            mAdnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;

            mRunner.run(new Runnable() {
                @Override
                public void run() {
                    mListener.onFailedToPlay(
                            LorlevikRewardedVideoTapjoy.this,
                            LorlevikErrorCode.VIDEO_PLAY_FAILED,
                            s);
                }
            });
        }

        @Override
        @WorkerThread
        public void onVideoComplete(TJPlacement placement) {
            mRunner.run(new Runnable() {
                @Override
                public void run() {
                    mListener.onShouledReward(LorlevikRewardedVideoTapjoy.this);
                }
            });
        }
    };

    @VisibleForTesting
    final TJPlacementListener placementListener = new TJPlacementListener() {
        @Override
        @WorkerThread
        public void onRequestSuccess(TJPlacement placement) {
            // With content available, the load is reported later by onContentReady; with none, the
            // request counts as NO_ADS.
            if (placement.isContentAvailable()) {
                // Content is available, no need to call any methods.
                return;
            }

            mAdnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;

            // `NO_ADS`
            mRunner.run(new Runnable() {
                @Override
                public void run() {
                    TapjoyErrorExt errorExt = TapjoyErrorExt.NO_ADS;
                    mListener.onFailedToLoad(
                            LorlevikRewardedVideoTapjoy.this,
                            LorlevikErrorCode.NO_ADS,
                            errorExt.adnetworkError);
                }
            });
        }

        @Override
        @WorkerThread
        public void onRequestFailure(TJPlacement placement, final TJError tjError) {
            mAdnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;

            mRunner.run(new Runnable() {
                @Override
                public void run() {
                    // Tapjoy's numeric error code, as a string, becomes the ad network detail.
                    mListener.onFailedToLoad(
                            LorlevikRewardedVideoTapjoy.this,
                            LorlevikErrorCode.LOAD_FAILED,
                            String.valueOf(tjError.code));
                }
            });
        }

        @Override
        @WorkerThread
        public void onContentReady(TJPlacement placement) {
            // LOADED is the only status that lets show() play the placement.
            mAdnetworkStatus = AdnetworkStatus.LOADED;

            mRunner.run(new Runnable() {
                @Override
                public void run() {
                    mListener.onLoaded(LorlevikRewardedVideoTapjoy.this);
                }
            });
        }

        @Override
        @WorkerThread
        public void onContentShow(TJPlacement placement) {
            mRunner.run(new Runnable() {
                @Override
                public void run() {
                    mListener.onOpened(LorlevikRewardedVideoTapjoy.this);
                }
            });
        }

        @Override
        @WorkerThread
        public void onContentDismiss(TJPlacement placement) {
            mRunner.run(new Runnable() {
                @Override
                public void run() {
                    mListener.onClosed(LorlevikRewardedVideoTapjoy.this);
                }
            });
        }

        // Purchase and reward requests are not acted on; they are only logged as warnings through
        // the runner.
        @Override
        @WorkerThread
        public void onPurchaseRequest(TJPlacement placement, final TJActionRequest tjActionRequest, final String s) {
            final ILogger logger = mLogger;

            mRunner.run(new Runnable() {
                @Override
                public void run() {
                    logger.warn(String.format(Locale.ROOT,
                            "`onPurchaseRequest` was fired. Do nothing. reqId: `%s`, productId: `%s`.",
                            tjActionRequest.getRequestId(), s));
                }
            });
        }

        @Override
        @WorkerThread
        public void onRewardRequest(TJPlacement placement, final TJActionRequest tjActionRequest, final String s, final int i) {
            final ILogger logger = mLogger;

            mRunner.run(new Runnable() {
                @Override
                public void run() {
                    logger.warn(String.format(Locale.ROOT,
                            "`onRewardRequest` was fired. Do nothing. reqId: `%s`, itemId: `%s`, quantity: `%d`.",
                            tjActionRequest.getRequestId(), s, i));
                }
            });
        }

        @Override
        @WorkerThread
        public void onClick(TJPlacement placement) {
            mRunner.run(new Runnable() {
                @Override
                public void run() {
                    mListener.onClicked(LorlevikRewardedVideoTapjoy.this);
                }
            });
        }
    };

    @Override
    public String getName() {
        return NAME;
    }

    public LorlevikRewardedVideoTapjoy(
            Map<String, String> options, Activity activity, Boolean doTest, Boolean doVTest, Listener listener, @Nullable LorlevikAdRequestTargeting targeting) {
        // Production wiring: warnings go to LorlevikInternalLog and callbacks are posted to the main
        // looper.
        this(options, activity, doTest, doVTest, listener, targeting, new ILogger() {
            @Override
            public void warn(String msg) {
                LorlevikInternalLog.w(TAG, msg);
            }
        },
        new IMainRunner() {
            @WorkerThread
            @Override
            public void run(Runnable runnable) {
                new Handler(Looper.getMainLooper()).post(runnable);
            }
        });

    }

    /**
     * Reads sdk_key and placement_name from options, so a missing key leaves that field null;
     * tests call this directly to inject the logger and runner.
     */
    LorlevikRewardedVideoTapjoy(Map<String, String> options, Activity activity, Boolean doTest, Boolean doVTest, Listener listener, @Nullable LorlevikAdRequestTargeting targeting, ILogger logger, IMainRunner runner) {
        super(options, doTest, doVTest, listener, targeting);
        mAdnetworkStatus = AdnetworkStatus.NOT_LOADED;
        mSdkKey = options.get("sdk_key");
        mPlacementName = options.get("placement_name");
        mLogger = logger;
        mRunner = runner;
    }

    @Override
    public String getSdkVersion() { return Tapjoy.getVersion(); }

    @Override
    @UiThread
    public void load(Map<String, String> options, final Activity activity) {

        // Child-directed treatment fails the load at once, before any connection, and also skips
        // Tapjoy.setActivity.
        if (mTargeting != null && ChildDirectedConfigs.isChildDirectedTreatmentRequired(mTargeting.getChildDirectedConfigs())) {
            mAdnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;

            mListener.onFailedToLoad(
                    LorlevikRewardedVideoTapjoy.this,
                    LorlevikErrorCode.NOT_CERTIFIED_ADNETWORK_BY_GOOGLE_PLAY,
                    null);
            return;
        }

        // A second load, whether still loading, loaded or failed, only logs; nothing here sets the
        // status back to NOT_LOADED.
        if (loadStatus() != AdnetworkStatus.NOT_LOADED || mPlacement != null) {
            mLogger.warn("`LorlevikRewardedVideoTapjoy#load` was already fired. Do nothing.");
        } else {
            mAdnetworkStatus = AdnetworkStatus.LOADING;

            // The manager decides whether a new connection is needed; its callbacks arrive off the
            // UI thread and are routed through the runner to onConnectSuccess or onConnectFailure.
            LorlevikRewardedVideoTapjoyManager.getInstance().connectIfNeeded(
                    activity.getApplicationContext(),
                    mSdkKey,
                    mDebugMode,
                    new LorlevikRewardedVideoTapjoyManager.IConnectionListener() {
                        @Override
                        @WorkerThread
                        public void onConnectSuccess(boolean newlyConnected) {
                            mRunner.run(new Runnable() {
                                @Override
                                @UiThread
                                public void run() {
                                    LorlevikRewardedVideoTapjoy.this.onConnectSuccess();
                                }
                            });
                        }

                        @Override
                        @WorkerThread
                        public void onConnectFailure() {
                            mRunner.run(new Runnable() {
                                @Override
                                @UiThread
                                public void run() {
                                    LorlevikRewardedVideoTapjoy.this.onConnectFailure();
                                }
                            });
                        }
                    });
        }

        // Runs on every load that passes the child-directed check, including repeated ones.
        Tapjoy.setActivity(activity);
    }

    @Override
    public AdnetworkStatus loadStatus() {
        return mAdnetworkStatus;
    }

    /**
     * A connection failure reports LOAD_FAILED with CONNECTION_FAILED as the detail and marks the
     * adapter not displayable.
     */
    @UiThread
    @VisibleForTesting
    void onConnectFailure() {
        mAdnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;

        mListener.onFailedToLoad(
                LorlevikRewardedVideoTapjoy.this,
                LorlevikErrorCode.LOAD_FAILED,
                TapjoyErrorExt.CONNECTION_FAILED.adnetworkError);
    }

    @UiThread
    @VisibleForTesting
    void onConnectSuccess() {
        // Assigning mPlacement here also makes any later load() see a load under way.
        mPlacement = Tapjoy.getLimitedPlacement(mPlacementName, placementListener);

        // Tags requests with the mediation name "lorlevik" and this adapter's version string.
        mPlacement.setMediationName(TAPJOY_MEDIATION_NAME);
        mPlacement.setAdapterVersion("8.9.2");
        // The video listener is attached before content is requested, so start, error and
        // completion of that content are reported.
        mPlacement.setVideoListener(videoListener);

        // Start loading content for the placement.
        mPlacement.requestContent();
    }

    @Override
    @UiThread
    public void show(Activity activity) {
        // Both the status and Tapjoy's own readiness must hold; for example, LOADED without ready
        // content fails with CANT_SHOW.
        boolean contentReady = (mPlacement != null && mPlacement.isContentReady());

        if (mAdnetworkStatus == AdnetworkStatus.LOADED && contentReady) {
            mPlacement.showContent();
        } else {
            // A failed show marks the adapter NOT_DISPLAYABLE, and load() will not start over from
            // that status.
            mAdnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;

            mListener.onFailedToPlay(
                    LorlevikRewardedVideoTapjoy.this,
                    LorlevikErrorCode.VIDEO_PLAY_FAILED,
                    TapjoyErrorExt.CANT_SHOW.adnetworkError);
        }
    }
}
