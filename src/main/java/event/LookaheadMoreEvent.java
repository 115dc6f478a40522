package event;

/**
 * The "more" link of the home look-ahead section was tapped.
 */
public class LookaheadMoreEvent {

    public LookaheadMoreEvent() {
    }
}
