package event;

/**
 * Presents were received, so the login bonus list is rebuilt.
 */
public class PresentsObtainedEvent {

    public PresentsObtainedEvent() {
    }
}
