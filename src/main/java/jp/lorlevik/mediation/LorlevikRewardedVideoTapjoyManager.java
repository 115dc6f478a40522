package jp.lorlevik.mediation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;

import jp.lorlevik.fluctsdk.LorlevikInternalLog;

/**
 * Manager class to connect Tapjoy.
 */
public class LorlevikRewardedVideoTapjoyManager {
    private static final String TAG = "LorlevikRewardedVideoTapjoyManager";
    private static final LorlevikRewardedVideoTapjoyManager sInstance = new LorlevikRewardedVideoTapjoyManager();

    private LorlevikRewardedVideoTapjoyManager() {
    }

    @NonNull
    public static LorlevikRewardedVideoTapjoyManager getInstance() {
        return sInstance;
    }

    /**
     * Connect to tapjoy if not connected.
     *
     * @param context   Context.
     * @param sdkKey    Tapjoy sdkKey.
     * @param debugMode Whether Tapjoy enables debug mode.
     * @param listener  Connection result listener.
     */
    public void connectIfNeeded(@NonNull final Context context,
                                @NonNull final String sdkKey,
                                final boolean debugMode,
                                @NonNull final IConnectionListener listener) {
        connectIfNeeded(context, sdkKey, debugMode, listener, new TJConnectListener() {
            @WorkerThread
            public void onConnectSuccess() {
                // False because this callback follows a fresh connect.
                listener.onConnectSuccess(false);
            }

            @WorkerThread
            public void onConnectFailure() {
                listener.onConnectFailure();
            }
        });
    }

    void logWarn(String message) {
        LorlevikInternalLog.w(TAG, message);
    }

    /**
     * Lets tests pass their own Tapjoy listener.
     */
    @VisibleForTesting
    void connectIfNeeded(@NonNull final Context context,
                         @NonNull final String sdkKey,
                         final boolean debugMode,
                         @NonNull final IConnectionListener listener,
                         @NonNull final TJConnectListener tapjoyListener) {
        // Debug mode is only ever switched on here, never off.
        if (debugMode) {
            Tapjoy.setDebugEnabled(true);
        }

        // When Tapjoy is already connected, success is reported with alreadyConnected true on the
        // calling thread, before this method returns, and no second connect is started.
        if (Tapjoy.isLimitedConnected()) {
            logWarn("Connection skipped. Tapjoy is already connected.");
            listener.onConnectSuccess(true);
            return;
        }

        // A false return means no connect attempt is under way, so failure is reported right away
        // on the calling thread. Otherwise the result arrives later through tapjoyListener.
        if (!Tapjoy.limitedConnect(context, sdkKey, tapjoyListener)) {
            listener.onConnectFailure();
        }
    }

    /**
     * Listener for connect function .
     *
     * It will call back on the worker thread.
     * If you want to a process on the main thread from this callback,
     * Please call the Handler#post function of the View included in an Activity objects to call it.
     */
    public interface IConnectionListener {
        @WorkerThread
        void onConnectSuccess(boolean alreadyConnected);

        @WorkerThread
        void onConnectFailure();
    }
}
