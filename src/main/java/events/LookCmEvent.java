package events;

/**
 * Asks for a commercial to be watched.
 */
public class LookCmEvent {
    public int cm;

    public LookCmEvent(int cm) {
        this.cm = cm;
    }
}
