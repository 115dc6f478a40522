package event;

/**
 * Asks for the gift status to be checked again.
 */
public class CheckGiftEvent {

    public CheckGiftEvent() {
    }
}
