package coroutines.request;

import kotlin.jvm.functions.Function3;

/**
 * A value plus three Function3 slots named first, second and last.
 */
public interface Outcome {
    Function3 getFirst();

    Function3 getLast();

    Function3 getSecond();

    Object getValue();
}
