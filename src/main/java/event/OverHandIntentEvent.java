package event;

/**
 * Asks for the hand-over screen.
 */
public class OverHandIntentEvent {

    public OverHandIntentEvent() {
    }
}
