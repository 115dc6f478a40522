package app.event;

/**
 * The closing button of the tutorial menu was tapped.
 */
public class CloseActivityEvent {

    public CloseActivityEvent() {
    }
}
