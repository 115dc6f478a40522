package app.event;

/**
 * The header text for the shown screen with its display flags, in the order the screens pass
 * them.
 */
public class ShowMessageEvent {
    public String message;
    public boolean[] flags;
    public boolean resumed;

    public ShowMessageEvent(String message, boolean... flags) {
        this.message = message;
        this.flags = flags;
    }

    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }
}
