package app.event;

/**
 * The browse history tab of my page was selected or left.
 */
public class HistoryTabSelectedEvent {
    public boolean selected;

    public HistoryTabSelectedEvent(boolean selected) {
        this.selected = selected;
    }
}
