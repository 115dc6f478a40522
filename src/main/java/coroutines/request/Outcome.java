package coroutines.request;

import G6.n_2;

/**
 * A value plus three n_2 slots named first, second and last.
 */
public interface Outcome {
    n_2 getFirst();

    n_2 getLast();

    n_2 getSecond();

    Object getValue();
}
