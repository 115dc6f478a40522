package event;

/**
 * The edit state of the favorite list changed.
 */
public class ReloadEvent {
    public boolean editing;
    public boolean show;

    public ReloadEvent(boolean editing, boolean show) {
        this.editing = editing;
        this.show = show;
    }
}
