package util.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Reads a future's value without giving up on an interrupt.
 */
final class FutureValues {

    private FutureValues() {
    }

    /**
     * Waits for the value, retrying on interruption, and restores the thread's interrupt flag
     * afterwards. A failed computation throws its ExecutionException.
     */
    static <V> V get(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
