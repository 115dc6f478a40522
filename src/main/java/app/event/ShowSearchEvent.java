package app.event;

/**
 * The delete menu of the browse history: confirmed or cancelled.
 */
public class ShowSearchEvent {
    public boolean confirmed;

    public ShowSearchEvent(boolean confirmed) {
        this.confirmed = confirmed;
    }
}
