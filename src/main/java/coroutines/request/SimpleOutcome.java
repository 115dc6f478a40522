package coroutines.request;

import G6.n_2;

/**
 * All fields are final and set once. Arguments are stored unchecked, so any of them may be null.
 */
public final class SimpleOutcome implements ResolvedOutcome {
    private final Object value;
    private final n_2 first;
    private final n_2 second;
    private final n_2 last;

    public SimpleOutcome(Object value, n_2 first, n_2 second, n_2 last) {
        this.value = value;
        this.first = first;
        this.second = second;
        this.last = last;
    }

    @Override
    public n_2 getFirst() {
        return this.first;
    }

    @Override
    public n_2 getLast() {
        return this.last;
    }

    @Override
    public n_2 getSecond() {
        return this.second;
    }

    @Override
    public Object getValue() {
        return this.value;
    }
}
