package app.event;

/**
 * The number of comments loaded.
 */
public class CommentCountEvent {
    public int count;

    public CommentCountEvent(int count) {
        this.count = count;
    }
}
