/*
 * Pairs the server's answer to a purchase with the purchase record it belongs to, so a subscriber
 * can match each reply to its request.
 */
package app.event;

import app.billing.PurchaseRecord;
import io.swagger.client.model.ObtainBillingItemResult;

/**
 * The server answered a purchase; result is null when the call failed.
 */
public class ObtainBillingItemEvent {
    public ObtainBillingItemResult result;
    public PurchaseRecord purchase;

    public ObtainBillingItemEvent(ObtainBillingItemResult result, PurchaseRecord purchase) {
        this.result = result;
        this.purchase = purchase;
    }

    public ObtainBillingItemResult getResult() {
        return result;
    }

    public PurchaseRecord getPurchase() {
        return purchase;
    }

    /**
     * Returns the same object as getPurchase, under another name.
     */
    public PurchaseRecord getRequest() {
        return purchase;
    }
}
