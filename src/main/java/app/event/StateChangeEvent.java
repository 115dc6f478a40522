package app.event;

/**
 * The screen state changed.
 */
public class StateChangeEvent {
    public boolean state;

    public StateChangeEvent(boolean state) {
        this.state = state;
    }
}
