package event;

/**
 * Asks for the terms screen.
 */
public class TermIntentEvent {

    public TermIntentEvent() {
    }
}
