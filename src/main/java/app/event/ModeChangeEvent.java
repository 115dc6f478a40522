package app.event;

/**
 * The edit mode changed.
 */
public class ModeChangeEvent {
    public boolean mode;

    public ModeChangeEvent(boolean mode) {
        this.mode = mode;
    }
}
