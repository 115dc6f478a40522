package app.event;

/**
 * The premium login bonus was picked.
 */
public class SelectedPurchasePremiumLoginEvent {

    public SelectedPurchasePremiumLoginEvent() {
    }
}
