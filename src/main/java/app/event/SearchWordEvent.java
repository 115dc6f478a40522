package app.event;

/**
 * A search word was picked.
 */
public class SearchWordEvent {
    public String query;

    public SearchWordEvent(String query) {
        this.query = query;
    }
}
