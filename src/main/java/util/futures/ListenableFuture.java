package util.futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A Future that runs listeners on an executor once it completes.
 */
public interface ListenableFuture<V> extends Future<V> {
    /** Runs the listener on the executor when the future is done, or at once if it already is. */
    void addListener(Runnable listener, Executor executor);
}
