package app.event;

/**
 * Asks for a URL to be opened.
 */
public class OpenUrlEvent {
    public String url;

    public OpenUrlEvent(String url) {
        this.url = url;
    }
}
