package coroutines.request;

import O6.e0_2;

import kotlin.coroutines.CoroutineContext;

/**
 * Callers resume with a value or fail with e0_2; compareAndSet returns a boolean.
 */
public interface RequestWaiter {
    void resume(Object value);

    void fail(e0_2 exception);

    boolean compareAndSet(Object expect, Object updated);

    CoroutineContext getContext();
}
