package event;

/**
 * Asks the host screen to start a purchase.
 */
public class PurchaseEvent {

    public PurchaseEvent() {
    }
}
