package event;

/**
 * The gift notice was tapped.
 */
public class GiftSelectedEvent {

    public GiftSelectedEvent() {
    }
}
