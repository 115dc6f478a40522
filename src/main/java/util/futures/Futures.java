/*
 * Attaches a FutureCallback to a ListenableFuture. addCallback wraps the pair in a
 * CallbackRunnable and registers it as the future's listener on the given executor. When that
 * listener runs, it reads the value through getDone and routes it to onSuccess, or routes the
 * failure to onFailure, unwrapping an ExecutionException to its cause. getDone requires the future
 * to be complete before it is called.
 */
package util.futures;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class Futures extends FutureBase {
    public static <V> void addCallback(
            ListenableFuture<V> future,
            FutureCallback<? super V> callback,
            Executor executor
    ) {
        // The callback goes through Preconditions.checkNotNull before any listener is registered.
        Preconditions.checkNotNull(callback);
        Runnable callbackListener = new CallbackRunnable<>(future, callback);
        future.addListener(callbackListener, executor);
    }

    private static final class CallbackRunnable<V>
            implements Runnable {
        final Future<V> future;
        final FutureCallback<? super V> callback;

        CallbackRunnable(Future<V> future, FutureCallback<? super V> callback) {
            this.future = future;
            this.callback = callback;
        }

        public void run() {
            Future<V> localFuture = this.future;
            FutureCallback callback;
            Object value;
            // Only the read of the value sits inside the try. onSuccess is called after it, so an
            // exception thrown by onSuccess propagates instead of being routed to onFailure.
            try {
                value = getDone(localFuture);
                callback = this.callback;
            } catch (ExecutionException execEx) {
                callback = this.callback;
                callback.onFailure(execEx.getCause());
                return;
            } catch (Throwable unhandled) {
                callback = this.callback;
                callback.onFailure(unhandled);
                return;
            }

            callback.onSuccess(value);
        }

        /**
         * The string names only the callback, not the future.
         */
        public String toString() {
            return MoreObjects.toStringHelper(this).addValue(this.callback).toString();
        }
    }


    public static <V> V getDone(Future<V> future) throws ExecutionException {
        // The future must already be done. Preconditions.checkState gets isDone and the message with
        // the future.
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return (V) FutureValues.get(future);
    }
}
