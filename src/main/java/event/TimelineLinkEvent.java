package event;

/**
 * A link in the timeline was tapped.
 */
public class TimelineLinkEvent {

    public TimelineLinkEvent() {
    }
}
