package event;

/**
 * The edit state of the browse history list changed.
 */
public class ReloadNotifyEvent {
    public boolean editing;
    public boolean show;

    public ReloadNotifyEvent(boolean editing, boolean show) {
        this.editing = editing;
        this.show = show;
    }
}
