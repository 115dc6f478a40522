package event;

/**
 * The tutorial dialog was closed.
 */
public class TutorialClosedEvent {

    public TutorialClosedEvent() {
    }
}
