package app.event;

/**
 * Asks for the purchase state to be checked.
 */
public class PurchaseCheckEvent {

    public PurchaseCheckEvent() {
    }
}
