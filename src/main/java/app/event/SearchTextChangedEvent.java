package app.event;

/**
 * The input box became empty (false) or not (true).
 */
public class SearchTextChangedEvent {
    public boolean enabled;

    public SearchTextChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
