package app.event;

/**
 * A report reason was picked and submitted.
 */
public class CheerSubmitEvent {
    public int reason;

    public CheerSubmitEvent(int reason) {
        this.reason = reason;
    }
}
