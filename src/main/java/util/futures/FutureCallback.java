package util.futures;

/**
 * A listener for the result of a {@link java.util.concurrent.Future} computation.
 */
public interface FutureCallback<V> {
    void onSuccess(V result);

    /**
     * Futures passes the cause of an ExecutionException here, not the wrapper.
     */
    void onFailure(Throwable t);
}
