/*
 * Binds to the store's billing service, then answers inventory, purchase and consume requests
 * through the service's remote calls, reporting each outcome as a BillingResult posted to the
 * PurchaseEventListener through a main-thread Handler. Setup state is shared through setupStarted,
 * setupDone, disposed and the bound service, and inventory, purchase and consume requests made
 * while setupDone is false are answered with BILLING_UNAVAILABLE instead of being attempted. A
 * purchase spans two calls: onPurchaseResult records the product id and opens the store's purchase
 * screen, and onActivityResult, matched by requestCode, reads the signed result. Owned purchases
 * and product details are collected into an Inventory, which reaches the listener as its
 * ProductCatalog.
 */
package playbilling;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.billing.BillingActivityListener;
import app.billing.BillingResult;
import app.billing.ProductCatalog;
import app.billing.ProductInfo;
import app.billing.PurchaseEventListener;
import app.billing.PurchaseRecord;
import billing.Purchase;

/**
 * In-app billing through the Play Store's billing service (billing API 3).
 *
 * The BillingActivityListener calls map to the helper's steps:
 * onDisconnected = start setup (answered by onBillingStart), onSetupFinished = dispose,
 * onProductsLoaded(productIds) = query the inventory (answered by onPurchaseFound),
 * onPurchaseResult(productId, payload, subscription) = start the purchase flow (answered by
 * onPurchaseChecked with the purchase, or with none when the user cancels, or onPurchaseError),
 * onPurchasesRestored(purchases) = consume
 * them (each answered by onProductDetailsLoaded), onActivityResult = the purchase screen's result.
 *
 * Every purchase's signature is checked against the app's public key; a purchase that fails the
 * check is never reported as bought. Without the store's billing service on the device, setup
 * answers BILLING_UNAVAILABLE and nothing can be bought. Listener calls arrive on the main thread.
 */
public class BillingHelper implements BillingActivityListener {

    private static final String TAG = "BillingHelper";

    /**
     * Billing API version sent with every remote call; setup checks it with isBillingSupported.
     */
    private static final int API_VERSION = 3;

    // store response codes
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    /**
     * The helper also uses this code when the service cannot be found, bound or set up, so the
     * code alone does not say which of these failed.
     */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    // the helper's own error codes
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    /**
     * The helper's own codes are negative. IABHELPER_USER_CANCELLED is reported through
     * onPurchaseChecked, while the other codes are reported as errors.
     */
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int IABHELPER_MISSING_TOKEN = -1007;
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;

    /**
     * Setup and inventory query only ITEM_TYPE_INAPP. ITEM_TYPE_SUBS is used only when a
     * subscription purchase is requested.
     */
    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    /**
     * setPackage in onDisconnected limits both the service lookup and the bind to this package.
     */
    private static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    private static final String STORE_PACKAGE = "com.android.vending";

    /**
     * Keys of the Bundles and Intent extras the billing service answers with, plus ITEM_ID_LIST,
     * which is the key of the product-details query.
     */
    private static final String RESPONSE_CODE = "RESPONSE_CODE";
    private static final String RESPONSE_GET_SKU_DETAILS_LIST = "DETAILS_LIST";
    private static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    private static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    private static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
    private static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    private static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    private static final String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";
    private static final String GET_SKU_DETAILS_ITEM_LIST = "ITEM_ID_LIST";

    private final Activity activity;
    /**
     * Application context, used for the package manager, the package name and the service binding;
     * activity is used only to start the purchase screen.
     */
    private final Context context;
    private final String signatureBase64;
    /**
     * Request code of the purchase screen; onActivityResult ignores results that carry any other
     * code.
     */
    private final int requestCode;
    /**
     * Every listener notification is posted here, so listeners run on the main thread and only
     * after the method that posted has returned.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean debugLogging = false;
    private PurchaseEventListener eventListener;
    /**
     * Set when the service connects and cleared on disconnect or dispose; requests check it
     * together with setupDone.
     */
    private IInAppBillingService service;
    private ServiceConnection serviceConnection;
    /**
     * setupStarted limits setup to one run per helper. setupDone is true only between a successful
     * support check and a disconnect or dispose. disposed turns a late connection callback into a
     * no-op.
     */
    private boolean setupStarted = false;
    private boolean setupDone = false;
    private boolean disposed = false;
    /**
     * Product id of the purchase screen in progress; onActivityResult reads and clears it to label
     * its errors.
     */
    private String purchasingProductId;

    public BillingHelper(Activity activity, String base64PublicKey, int requestCode) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.signatureBase64 = base64PublicKey;
        this.requestCode = requestCode;
    }

    public void setDebugLogging(boolean enable) {
        this.debugLogging = enable;
    }

    @Override
    public void setEventListener(PurchaseEventListener listener) {
        this.eventListener = listener;
    }

    // ---------------------------------------------------------------- setup / dispose

    @Override
    public void onDisconnected() {
        // setupStarted is never cleared, so a repeated call does nothing, even after a failed
        // setup; after onSetupFinished, disposed blocks the call as well.
        if (disposed || setupStarted) {
            return;
        }
        setupStarted = true;
        logDebug("Starting in-app billing setup.");

        Intent serviceIntent = new Intent(BIND_ACTION);
        serviceIntent.setPackage(STORE_PACKAGE);
        // The package manager is asked first, so a device without the billing service gets
        // BILLING_UNAVAILABLE without any bind being attempted.
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(serviceIntent, 0);
        if (services == null || services.isEmpty()) {
            notifyBillingStart(new BillingResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
            return;
        }

        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // The connection can arrive after onSetupFinished, and disposed makes it a no-op.
                if (disposed) {
                    return;
                }
                logDebug("Billing service connected.");
                service = IInAppBillingService.Stub.asInterface(binder);
                if (service == null) {
                    notifyBillingStart(new BillingResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                            "Billing service unavailable on device."));
                    return;
                }
                try {
                    // Only in-app support is checked. A non-OK store code is passed to the
                    // listener unchanged, and setupDone stays false.
                    int response = service.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP);
                    if (response != BILLING_RESPONSE_RESULT_OK) {
                        notifyBillingStart(new BillingResult(response, "Error checking for billing v3 support."));
                        return;
                    }
                } catch (RemoteException e) {
                    notifyBillingStart(new BillingResult(IABHELPER_REMOTE_EXCEPTION,
                            "RemoteException while setting up in-app billing."));
                    return;
                }
                // setupDone is set before the success notice is posted, so a listener that reacts
                // to onBillingStart finds billing ready.
                setupDone = true;
                notifyBillingStart(new BillingResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                logDebug("Billing service disconnected.");
                // Clearing service and setupDone makes later requests answer BILLING_UNAVAILABLE
                // until onServiceConnected runs and passes the check again.
                service = null;
                setupDone = false;
            }
        };

        // A false return means no binding was made, so serviceConnection is cleared and
        // onSetupFinished does not try to unbind it.
        if (!context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            serviceConnection = null;
            notifyBillingStart(new BillingResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    @Override
    public void onSetupFinished() {
        logDebug("Disposing.");
        setupDone = false;
        if (serviceConnection != null) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                // the service was never bound
            }
        }
        // disposed is checked by onDisconnected and by the connection callback, so a disposed
        // helper cannot be set up again.
        disposed = true;
        serviceConnection = null;
        service = null;
    }

    // ---------------------------------------------------------------- inventory

    @Override
    public void onProductsLoaded(List productIds) {
        // The Inventory is created up front so every answer carries one; after a failed product
        // query, it still holds the owned purchases already read.
        Inventory inventory = new Inventory();
        if (!setupDone || service == null) {
            notifyPurchaseFound(new BillingResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing is not set up."), inventory);
            return;
        }
        try {
            // Owned purchases are read before product details, and only for in-app items.
            int response = queryPurchases(inventory, ITEM_TYPE_INAPP);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                notifyPurchaseFound(new BillingResult(response, "Error refreshing inventory (querying owned items)."), inventory);
                return;
            }
            response = querySkuDetails(inventory, ITEM_TYPE_INAPP, productIds);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                notifyPurchaseFound(new BillingResult(response, "Error refreshing inventory (querying prices of items)."), inventory);
                return;
            }
        } catch (RemoteException e) {
            // A remote or JSON failure in either step is reported with the helper's own code,
            // together with whatever the inventory holds so far.
            notifyPurchaseFound(new BillingResult(IABHELPER_REMOTE_EXCEPTION,
                    "Remote exception while refreshing inventory."), inventory);
            return;
        } catch (JSONException e) {
            notifyPurchaseFound(new BillingResult(IABHELPER_BAD_RESPONSE,
                    "Error parsing JSON response while refreshing inventory."), inventory);
            return;
        }
        notifyPurchaseFound(new BillingResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
    }

    /** Adds the owned purchases whose signature is valid; the others are left out. */
    private int queryPurchases(Inventory inventory, String itemType) throws RemoteException, JSONException {
        // getPurchases answers in pages: each Bundle may carry a continuation token, which is sent
        // back on the next request until it comes back null or empty.
        String continueToken = null;
        do {
            Bundle owned = service.getPurchases(API_VERSION, context.getPackageName(), itemType, continueToken);
            int response = getResponseCode(owned);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                return response;
            }
            ArrayList<String> dataList = owned.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
            ArrayList<String> signatureList = owned.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
            // Data and signatures are paired by index, so lists of different lengths make the
            // whole query fail with IABHELPER_BAD_RESPONSE.
            if (dataList == null || signatureList == null || dataList.size() != signatureList.size()) {
                return IABHELPER_BAD_RESPONSE;
            }
            for (int i = 0; i < dataList.size(); i++) {
                String data = dataList.get(i);
                String signature = signatureList.get(i);
                // The raw data is verified before it is parsed; a parse failure throws
                // JSONException out to onProductsLoaded, which reports IABHELPER_BAD_RESPONSE.
                if (verifyPurchase(data, signature)) {
                    Purchase purchase = Purchase.fromJson(data, signature);
                    if (TextUtils.isEmpty(purchase.getToken())) {
                        logDebug("Purchase without a token left out: " + data);
                        continue;
                    }
                    // Purchases are keyed by product id, so a later purchase of the same id
                    // replaces an earlier one.
                    inventory.purchases.put(purchase.getProductId(), purchase);
                } else {
                    logDebug("Purchase signature verification failed, left out: " + data);
                }
            }
            continueToken = owned.getString(INAPP_CONTINUATION_TOKEN);
        } while (!TextUtils.isEmpty(continueToken));
        return BILLING_RESPONSE_RESULT_OK;
    }

    /** Asks the store for the products, 20 ids per request. */
    private int querySkuDetails(Inventory inventory, String itemType, List productIds) throws RemoteException, JSONException {
        // ids keeps the first occurrence of each non-null id's string form, in order; a null or
        // empty list skips the requests and returns OK with no products.
        ArrayList<String> ids = new ArrayList<String>();
        if (productIds != null) {
            for (Object id : productIds) {
                if (id != null && !ids.contains(id.toString())) {
                    ids.add(id.toString());
                }
            }
        }
        // For 45 ids, start takes the values 0, 20 and 40, which sends ids 0-19, then 20-39, then
        // 40-44, because Math.min(45, 60) = 45.
        for (int start = 0; start < ids.size(); start += 20) {
            Bundle query = new Bundle();
            query.putStringArrayList(GET_SKU_DETAILS_ITEM_LIST,
                    new ArrayList<String>(ids.subList(start, Math.min(ids.size(), start + 20))));
            Bundle details = service.getSkuDetails(API_VERSION, context.getPackageName(), itemType, query);
            // A batch answer without DETAILS_LIST means failure: a non-OK code is returned as it
            // is, and an OK or missing code becomes IABHELPER_BAD_RESPONSE. Batches already read
            // stay in the inventory.
            if (!details.containsKey(RESPONSE_GET_SKU_DETAILS_LIST)) {
                int response = getResponseCode(details);
                return response != BILLING_RESPONSE_RESULT_OK ? response : IABHELPER_BAD_RESPONSE;
            }
            ArrayList<String> list = details.getStringArrayList(RESPONSE_GET_SKU_DETAILS_LIST);
            if (list != null) {
                for (String json : list) {
                    SkuDetails d = new SkuDetails(json);
                    // Details are keyed by the productId in the JSON, so an entry for an id
                    // already present replaces the earlier one.
                    inventory.products.put(d.getProductId(), d);
                }
            }
        }
        return BILLING_RESPONSE_RESULT_OK;
    }

    // ---------------------------------------------------------------- purchase

    @Override
    public void onPurchaseResult(String productId, String payload, boolean subscription) {
        if (!setupDone || service == null) {
            notifyPurchaseError(new BillingResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing is not set up."), productId);
            return;
        }
        // The subscription flag only chooses the item type sent to getBuyIntent; payload is passed
        // to the store unchanged.
        String itemType = subscription ? ITEM_TYPE_SUBS : ITEM_TYPE_INAPP;
        try {
            Bundle buyIntentBundle = service.getBuyIntent(API_VERSION, context.getPackageName(), productId, itemType, payload);
            int response = getResponseCode(buyIntentBundle);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                notifyPurchaseError(new BillingResult(response, "Unable to buy item"), productId);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
            if (pendingIntent == null) {
                notifyPurchaseError(new BillingResult(IABHELPER_BAD_RESPONSE, "No purchase screen returned."), productId);
                return;
            }
            // The id is stored before the screen starts so onActivityResult can label its errors;
            // the catch blocks clear it when the screen did not start.
            purchasingProductId = productId;
            // The screen's result arrives in the activity's onActivityResult with this
            // requestCode, and this helper's onActivityResult is the method that reads it.
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            purchasingProductId = null;
            notifyPurchaseError(new BillingResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), productId);
        } catch (RemoteException e) {
            purchasingProductId = null;
            notifyPurchaseError(new BillingResult(IABHELPER_REMOTE_EXCEPTION,
                    "Remote exception while starting purchase flow"), productId);
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns false so that results with other request codes are left to the caller.
        if (requestCode != this.requestCode) {
            return false;
        }
        // The pending id is taken and cleared first, so each result uses it only once, whichever
        // branch follows.
        String productId = purchasingProductId;
        purchasingProductId = null;

        if (data == null) {
            notifyPurchaseError(new BillingResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), productId);
            return true;
        }
        // Missing extras or a missing RESPONSE_CODE count as OK (see getResponseCode).
        int responseCode = getResponseCode(data.getExtras());

        if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
            String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
            String dataSignature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
            if (purchaseData == null || dataSignature == null) {
                notifyPurchaseError(new BillingResult(IABHELPER_UNKNOWN_ERROR,
                        "IAB returned null purchaseData or dataSignature"), productId);
                return true;
            }
            Purchase purchase;
            // The data is parsed before it is verified, so the verification error can name the
            // purchase's own product id.
            try {
                purchase = Purchase.fromJson(purchaseData, dataSignature);
            } catch (JSONException e) {
                notifyPurchaseError(new BillingResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), productId);
                return true;
            }
            // A missing or unreadable public key also fails here, because verifyPurchase returns
            // false on any error.
            if (!verifyPurchase(purchaseData, dataSignature)) {
                notifyPurchaseError(new BillingResult(IABHELPER_VERIFICATION_FAILED,
                        "Signature verification failed for sku " + purchase.getProductId()), purchase.getProductId());
                return true;
            }
            // Success reports the parsed purchase, whose product id comes from the signed data and
            // not from purchasingProductId.
            notifyPurchaseChecked(new BillingResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        } else if (resultCode == Activity.RESULT_OK) {
            // The screen ended with RESULT_OK but the store answered with an error, and that store
            // code is passed on unchanged.
            notifyPurchaseError(new BillingResult(responseCode, "Problem purchasing item."), productId);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // no error: the purchase flow ends without a purchase
            notifyPurchaseChecked(new BillingResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else {
            // Covers any activity result code other than RESULT_OK and RESULT_CANCELED.
            notifyPurchaseError(new BillingResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response."), productId);
        }
        return true;
    }

    // ---------------------------------------------------------------- consume

    @Override
    public void onPurchasesRestored(List purchases) {
        // Each element is cast to PurchaseRecord, so the list has to hold only such records; a
        // null list produces no notifications.
        if (purchases == null) {
            return;
        }
        for (Object o : purchases) {
            PurchaseRecord purchase = (PurchaseRecord) o;
            String productId = firstProductId(purchase);
            // The setup check sits inside the loop, so each purchase gets its own
            // BILLING_UNAVAILABLE answer; every branch gives each purchase exactly one consume
            // notification.
            if (!setupDone || service == null) {
                notifyConsumeFinished(new BillingResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                        "Billing is not set up."), productId);
                continue;
            }
            String token = purchase.getToken();
            if (TextUtils.isEmpty(token)) {
                notifyConsumeFinished(new BillingResult(IABHELPER_MISSING_TOKEN,
                        "PurchaseInfo is missing token for sku: " + productId), productId);
                continue;
            }
            try {
                // Consumes run one after another, and the failure of one does not stop the rest.
                int response = service.consumePurchase(API_VERSION, context.getPackageName(), token);
                if (response == BILLING_RESPONSE_RESULT_OK) {
                    notifyConsumeFinished(new BillingResult(response, "Successful consume of sku " + productId), productId);
                } else {
                    notifyConsumeFinished(new BillingResult(response, "Error consuming sku " + productId), productId);
                }
            } catch (RemoteException e) {
                notifyConsumeFinished(new BillingResult(IABHELPER_REMOTE_EXCEPTION,
                        "Remote exception while consuming. PurchaseInfo: " + purchase), productId);
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    private static String firstProductId(PurchaseRecord purchase) {
        List ids = purchase.getProductIds();
        // The first of the record's product ids labels its consume results; the result is null
        // when the record has no ids.
        return ids == null || ids.isEmpty() ? null : String.valueOf(ids.get(0));
    }

    /** A response code of an answer Bundle; a missing code means OK. */
    private static int getResponseCode(Bundle b) {
        // A null Bundle also counts as OK. Integer and Long codes are both read (a Long of 7L
        // gives 7), and a code of any other type gives IABHELPER_BAD_RESPONSE.
        Object o = b == null ? null : b.get(RESPONSE_CODE);
        if (o == null) {
            return BILLING_RESPONSE_RESULT_OK;
        } else if (o instanceof Integer) {
            return (Integer) o;
        } else if (o instanceof Long) {
            return (int) ((Long) o).longValue();
        }
        return IABHELPER_BAD_RESPONSE;
    }

    /** True only when the data carries a valid SHA1withRSA signature of the app's public key. */
    private boolean verifyPurchase(String signedData, String signature) {
        // Empty data, an empty key or an empty signature fail at once, so with no public key no
        // purchase is ever reported as bought.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signatureBase64) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            // The key is decoded and built again on every call; any decoding or crypto error is
            // caught below and counts as a failed check.
            byte[] keyBytes = Base64.decode(signatureBase64, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // The signature is checked over the UTF-8 bytes of the data string exactly as the
            // store sent it.
            sig.update(signedData.getBytes("UTF-8"));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            logDebug("Signature verification error: " + e);
            return false;
        }
    }

    private void logDebug(String msg) {
        // Writes output only after setDebugLogging(true); the messages can include raw purchase
        // data.
        if (debugLogging) {
            Log.d(TAG, msg);
        }
    }

    private void notifyBillingStart(final BillingResult result) {
        logDebug("setup: " + result);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the Runnable runs, not when it was posted, so setting
                // or clearing it in between changes who is told; with no listener, the result is
                // dropped.
                PurchaseEventListener l = eventListener;
                if (l != null) {
                    l.onBillingStart(result);
                }
            }
        });
    }

    private void notifyPurchaseFound(final BillingResult result, final ProductCatalog catalog) {
        logDebug("inventory: " + result);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PurchaseEventListener l = eventListener;
                if (l != null) {
                    l.onPurchaseFound(result, catalog);
                }
            }
        });
    }

    private void notifyPurchaseChecked(final BillingResult result, final PurchaseRecord purchase) {
        logDebug("purchase: " + result);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PurchaseEventListener l = eventListener;
                if (l != null) {
                    l.onPurchaseChecked(result, purchase);
                }
            }
        });
    }

    private void notifyPurchaseError(final BillingResult result, final String productId) {
        logDebug("purchase error: " + result);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PurchaseEventListener l = eventListener;
                if (l != null) {
                    l.onPurchaseError(result, productId);
                }
            }
        });
    }

    private void notifyConsumeFinished(final BillingResult result, final String productId) {
        logDebug("consume: " + result);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PurchaseEventListener l = eventListener;
                if (l != null) {
                    l.onProductDetailsLoaded(result, productId);
                }
            }
        });
    }

    /** Owned purchases and product details from the store, by product id. */
    static class Inventory implements ProductCatalog {
        /**
         * findPurchase and findProduct look up these maps and return null for an id that is not
         * present.
         */
        final Map<String, PurchaseRecord> purchases = new HashMap<String, PurchaseRecord>();
        final Map<String, ProductInfo> products = new HashMap<String, ProductInfo>();

        @Override
        public PurchaseRecord findPurchase(String productId) {
            return purchases.get(productId);
        }

        @Override
        public ProductInfo findProduct(String productId) {
            return products.get(productId);
        }
    }

    /** One product as the store describes it (a DETAILS_LIST entry). */
    static class SkuDetails implements ProductInfo {
        private final String productId;
        private final String price;
        private final double amount;
        private final String currency;
        private final String title;
        private final String description;

        /**
         * Throws JSONException for text that is not a JSON object, which ends the inventory query
         * with IABHELPER_BAD_RESPONSE.
         */
        SkuDetails(String json) throws JSONException {
            JSONObject o = new JSONObject(json);
            // optString gives an empty string for a missing field, so these getters return ""
            // instead of null.
            productId = o.optString("productId");
            price = o.optString("price");
            // Converts micros to units: a price_amount_micros of 1990000 gives 1.99, and a missing
            // field gives 0.0 because optLong defaults to 0.
            amount = o.optLong("price_amount_micros") / 1000000.0;
            currency = o.optString("price_currency_code");
            title = o.optString("title");
            description = o.optString("description");
        }

        @Override
        public String getProductId() {
            return productId;
        }

        @Override
        public String getCurrency() {
            return currency;
        }

        @Override
        public double getAmount() {
            return amount;
        }

        @Override
        public String getDescription() {
            return description;
        }

        @Override
        public String getPrice() {
            return price;
        }

        @Override
        public String getTitle() {
            return title;
        }
    }
}
