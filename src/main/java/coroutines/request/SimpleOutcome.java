/*
 * Immutable ResolvedOutcome that holds a value and three Function3 slots. Each is set once in the
 * constructor and returned unchanged by its getter. No argument is checked, so any of the four may
 * be null.
 */
package coroutines.request;

import kotlin.jvm.functions.Function3;

public final class SimpleOutcome implements ResolvedOutcome {
    private final Object value;
    private final Function3 first;
    private final Function3 second;
    private final Function3 last;

    public SimpleOutcome(Object value, Function3 first, Function3 second, Function3 last) {
        this.value = value;
        this.first = first;
        this.second = second;
        this.last = last;
    }

    @Override
    public Function3 getFirst() {
        return this.first;
    }

    @Override
    public Function3 getLast() {
        return this.last;
    }

    @Override
    public Function3 getSecond() {
        return this.second;
    }

    @Override
    public Object getValue() {
        return this.value;
    }
}
