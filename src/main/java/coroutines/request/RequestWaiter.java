package coroutines.request;

import kotlinx.coroutines.DisposableHandle;

import kotlin.coroutines.CoroutineContext;

/**
 * Callers resume with a value or fail with DisposableHandle; compareAndSet returns a boolean.
 */
public interface RequestWaiter {
    void resume(Object value);

    void fail(DisposableHandle exception);

    boolean compareAndSet(Object expect, Object updated);

    CoroutineContext getContext();
}
