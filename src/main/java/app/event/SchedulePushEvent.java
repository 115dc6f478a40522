package app.event;

/**
 * The push schedule changed.
 */
public class SchedulePushEvent {

    public SchedulePushEvent() {
    }
}
