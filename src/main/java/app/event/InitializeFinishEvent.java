package app.event;

/**
 * The start-up sync finished. state: 0 success, 1 failure, 2 no sync required, 3 error
 * with message.
 */
public class InitializeFinishEvent {
    public int state;
    public String message;

    public InitializeFinishEvent(int state, String message) {
        this.state = state;
        this.message = message;
    }
}
