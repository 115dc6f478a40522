/*
 * Delivers an ad-id result without querying anything: requestAdId hands a Runnable to a
 * Dispatcher, and that Runnable reports a fixed AdIdClient.Succeed to the stored callback. The
 * public constructor supplies a dispatcher that posts onto the context's main looper, so with it
 * the callback arrives later on the main thread; the package-private constructor lets another
 * Dispatcher be injected.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import jp.lorlevik.fluctsdk.shared.adid.AdIdClient;

public class AdIdFallback {
    /**
     * Decides when and on which thread the result is delivered; the callback fires only if the
     * implementation actually runs the given Runnable.
     */
    public interface Dispatcher {
        void dispatch(@NonNull Context context, @NonNull Runnable callback);
    }

    @NonNull
    private final Context context;
    @NonNull
    private final AdIdClient.Callback callback;
    @NonNull
    private final Dispatcher dispatcher;

    public AdIdFallback(@NonNull Context context, @NonNull AdIdClient.Callback callback) {
        this(context, callback, new Dispatcher() {
            @Override
            public void dispatch(@NonNull Context context, @NonNull Runnable callback) {
                final Handler handler = new Handler(context.getMainLooper());
                // A zero delay still queues the Runnable behind pending main-thread messages, so
                // onResult never runs inside the requestAdId call itself.
                handler.postDelayed(callback, 0);
            }
        });
    }

    AdIdFallback(@NonNull Context context, @NonNull AdIdClient.Callback callback, @NonNull Dispatcher dispatcher) {
        this.context = context;
        this.callback = callback;
        this.dispatcher = dispatcher;
    }

    /**
     * Each call posts a new Runnable, so repeated calls deliver the same result once per call.
     */
    public void requestAdId() {
        dispatcher.dispatch(context, new Runnable() {
            @Override
            public void run() {
                callback.onResult(new AdIdClient.Succeed(
                        "00000000-0000-0000-0000-000000000000",
                        true));
            }
        });
    }
}
