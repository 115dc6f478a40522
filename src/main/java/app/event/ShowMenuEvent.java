package app.event;

/**
 * The delete menu of the favorite list: confirmed or cancelled.
 */
public class ShowMenuEvent {
    public boolean confirmed;

    public ShowMenuEvent(boolean confirmed) {
        this.confirmed = confirmed;
    }
}
