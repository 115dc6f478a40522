/*
 * Holds one store purchase as immutable values and turns the store's purchase JSON into that form.
 * fromJson parses the JSON and maps the store state to this class's own state codes. It keeps the
 * raw JSON and signature as given, so the PurchaseRecord getters can hand both back together. All
 * fields are final and set once by the constructor.
 */
package billing;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.billing.PurchaseRecord;

/**
 * One purchase as the store reports it, with the original JSON and its signature. State 1 is
 * purchased and 2 is pending; 0 is anything else (canceled, refunded). Serializable so it can
 * travel as an Intent extra.
 */
public class Purchase implements PurchaseRecord, Serializable {

    private final String packageName;
    private final String orderId;
    private final String applicationPackageName;
    private final String productId;
    private final long purchaseTimeMillis;
    /**
     * Holds this class's own code (1, 2 or 0), not the store's purchaseState value.
     */
    private final int purchaseState;
    private final String developerPayload;
    private final String purchaseToken;
    /**
     * The unparsed text given to fromJson, returned as is by getOriginalJson alongside signature.
     */
    private final String originalJson;
    private final String signature;

    public Purchase(String packageName, String orderId, String applicationPackageName, String productId,
                    long purchaseTimeMillis, int purchaseState, String developerPayload, String purchaseToken,
                    String originalJson, String signature) {
        this.packageName = packageName;
        this.orderId = orderId;
        this.applicationPackageName = applicationPackageName;
        this.productId = productId;
        this.purchaseTimeMillis = purchaseTimeMillis;
        this.purchaseState = purchaseState;
        this.developerPayload = developerPayload;
        this.purchaseToken = purchaseToken;
        this.originalJson = originalJson;
        this.signature = signature;
    }

    /**
     * Reads the store's purchase JSON (INAPP_PURCHASE_DATA). Its purchaseState 0 (purchased) becomes
     * state 1 and 4 (pending) becomes state 2.
     */
    public static Purchase fromJson(String json, String signature) throws JSONException {
        JSONObject o = new JSONObject(json);
        // A missing purchaseState reads as 0, so the purchase maps to state 1 (purchased). Any
        // value other than 0 or 4, such as 1, ends as state 0.
        int storeState = o.optInt("purchaseState", 0);
        int state = storeState == 0 ? 1 : (storeState == 4 ? 2 : 0);
        // Read once and used for both packageName and applicationPackageName, so the two getters
        // return the same value for parsed purchases.
        String packageName = o.optString("packageName");
        // The token comes from the "token" key, falling back to "purchaseToken" when that key is
        // absent.
        return new Purchase(
                packageName,
                o.optString("orderId"),
                packageName,
                o.optString("productId"),
                o.optLong("purchaseTime"),
                state,
                o.optString("developerPayload"),
                o.optString("token", o.optString("purchaseToken")),
                json,
                signature);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getApplicationPackageName() {
        return applicationPackageName;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public List<String> getProductIds() {
        // Wraps the single product id in a new list on each call, so a caller can change the list
        // without touching this purchase.
        List<String> ids = new ArrayList<String>();
        ids.add(productId);
        return ids;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    public long getPurchaseTime() {
        return purchaseTimeMillis;
    }

    @Override
    public int getState() {
        return purchaseState;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String getToken() {
        return purchaseToken;
    }

    @Override
    public String getOriginalJson() {
        return originalJson;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "Purchase(" + productId + ", order " + orderId + ", state " + purchaseState + ")";
    }
}
