package app.events;

/**
 * The viewer moved to another page.
 */
public class PageChangedEvent {
    public int pageIndex;

    public PageChangedEvent(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
