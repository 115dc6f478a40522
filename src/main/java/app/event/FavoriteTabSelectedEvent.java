package app.event;

/**
 * The favorite tab of my page was selected or left.
 */
public class FavoriteTabSelectedEvent {
    public boolean selected;

    public FavoriteTabSelectedEvent(boolean selected) {
        this.selected = selected;
    }
}
