package event;

/**
 * A story browse finished and listeners should refresh.
 */
public class RefreshEvent {

    public RefreshEvent() {
    }
}
