/*
 * Base for screens that buy in-app products. It owns one billing helper per fragment instance,
 * created and wired to an internal listener in onCreate and detached in onDestroy. The listener
 * turns helper callbacks into work on this fragment: a successful start requests the product ids
 * from PurchaseManager. A found inventory goes through onPurchasesLoaded2, which shows a status
 * message, caches the product details and calls the subclass hook. Failures map to user messages
 * in showBillingError. Status and error text go through PurchaseManager's shared dialogs, which
 * may be null, so each use here checks first.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import app.billing.BillingActivityListener;
import app.billing.BillingResult;
import app.billing.ProductCatalog;
import app.billing.ProductInfo;
import app.billing.PurchaseEventListener;
import app.billing.PurchaseRecord;
import logging.Logger;

import purchase.PurchaseManager;

import java.util.ArrayList;
import java.util.List;

import jp.co.syvovan.calraro.R;

public abstract class BillingBaseFragment extends BaseFragment {

    /**
     * Null before onCreate and after onDestroy; queryInventory and consumePurchase use it
     * unchecked, so call them only between those two.
     */
    protected BillingActivityListener billingHelper = null;
    /**
     * Raw list of ProductInfo from the last inventory load, replaced on every load, including by
     * an empty list when the load fails.
     */
    private List skuDetails = null;

    public abstract void onPurchasesLoaded(int responseCode, List skuDetails, List purchases);

    public abstract void onPurchaseResult(BillingResult result, PurchaseRecord purchase);

    /**
     * Wraps the single purchase in a one-element list for the helper's onPurchasesRestored;
     * PurchaseFragment calls this after the server credits a purchase or answers with error -3002.
     */
    public void consumePurchase(PurchaseRecord purchase){
        List purchases = new ArrayList();
        purchases.add(purchase);
        billingHelper.onPurchasesRestored(purchases);
    }

    public BillingActivityListener createBillingHelper() {
        // Request code 1001 must match the check in onActivityResult, or the purchase flow's
        // result never reaches the helper.
        return PurchaseManager.getInstance().createBillingHelper(getActivity(), 1001);
    }

    private PurchaseEventListener billingListener = new PurchaseEventListener() {
        @Override
        public void onBillingStart(BillingResult result) {

            // A callback that arrives after onDestroy finds the helper null and is ignored.
            if (null != billingHelper) {
                // A failed start shows status message 1, the same one onPurchasesLoaded2 uses for
                // a failed load, and requests nothing.
                if (!result.isSuccess()) {

                    if (null != PurchaseManager.getInstance().dialogs) {
                        PurchaseManager.getInstance().dialogs.showStatusMessage(1);
                    }

                    return;
                }

                BillingActivityListener h = billingHelper;

                if (null != h) {
                    h.onProductsLoaded(PurchaseManager.getInstance().getProductIds());
                }
            }
        }

        @Override
        public void onProductDetailsLoaded(BillingResult result, String skuDetails) {
            Logger.debug("onConsumeFinished result:" + result);

        }

        @Override
        public void onPurchaseFound(BillingResult result, ProductCatalog skuDetails) {
            Logger.debug("onQueryInventoryFinished result:" + result);

            if (null == billingHelper) {
                return;
            }

            // A failed query still goes through onPurchasesLoaded2 with two empty lists, so
            // subclasses are told and the cached details are cleared. A successful one hands the
            // catalog to PurchaseManager.queryInventory, which returns products and purchases
            // separately.
            if (!result.isSuccess()) {

                onPurchasesLoaded2(result.getResponseCode(), new ArrayList(), new ArrayList());

                return;
            }

            PurchaseManager.PurchaseResult purchaseResult = PurchaseManager.getInstance().queryInventory(skuDetails);

            onPurchasesLoaded2(result.getResponseCode(), purchaseResult.getProducts(), purchaseResult.getPurchases());
        }

        @Override
        public void onPurchaseChecked(BillingResult result, PurchaseRecord purchase) {
            Logger.debug("onPurchaseFinished result:" + result);

            // Passed on even after onDestroy; PurchaseFragment checks for a null helper itself.
            onPurchaseResult(result, purchase);
        }

        @Override
        public void onPurchaseError(BillingResult result, String sku) {
            Logger.debug("onError result:" + result);

            if (null != billingHelper) {

                // Only failing results become a message, and only while a helper exists.
                if (!result.isSuccess()) {
                    showBillingError(result);
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the billing request code is handled here; when the helper reports it did not
        // consume the result, the default handling runs.
        if (requestCode == 1001) {
            BillingActivityListener h = billingHelper;
            if (null == h) {
                return;
            }
            if (!h.onActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                Logger.debug("onActivityResult handled by IABUtil.");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        billingHelper = createBillingHelper();

        // The listener is attached before onDisconnected is called on the new helper, so any
        // callback that call makes reaches billingListener.
        billingHelper.setEventListener(billingListener);
        billingHelper.onDisconnected();

    }

    @Override
    public void onDestroy() {

        if (null != billingHelper) {
            // onSetupFinished runs and the listener is detached before the field is cleared, so
            // later helper callbacks no longer reach this fragment.
            billingHelper.onSetupFinished();
            billingHelper.setEventListener(null);
        }

        billingHelper = null;

        super.onDestroy();
    }

    /**
     * Ignored without a helper; PurchaseFragment passes the user id as id.
     */
    public void startPurchase(String sku, String id) {

        if (null == billingHelper) {
            return;
        }

        BillingActivityListener bh = billingHelper;
        bh.onPurchaseResult(sku, id, false);
    }

    /**
     * Linear search of the cached details that returns the first entry whose product id equals
     * sku. Returns null before any load, after a failed load (empty cache) or when nothing
     * matches; sku must not be null.
     */
    public ProductInfo findSkuDetails(String sku) {
        if (null == skuDetails) {
            return null;
        }

        ProductInfo skuDetail = null;
        for (Object obj : skuDetails){

            ProductInfo sd = (ProductInfo) obj;

            if (sku.equals(sd.getProductId())) {
                skuDetail = sd;
                break;
            }
        }

        return skuDetail;
    }

    protected void queryInventory() {

        billingHelper.onProductsLoaded(PurchaseManager.getInstance().getProductIds());
    }

    /**
     * Result 0 with at least one product shows status 0, result 0 with an empty product list shows
     * 2, and any other result shows 1. For example, a failed query arrives with its code and empty
     * lists, shows 1 and empties the cache. The cache is stored before the subclass hook so that
     * the hook can already use findSkuDetails.
     */
    public void onPurchasesLoaded2(int loadResult, List br, List newPurchases)  {
        if (loadResult == 0) {

            if (br.size() > 0) {

                if (null != PurchaseManager.getInstance().dialogs){
                    PurchaseManager.getInstance().dialogs.showStatusMessage(0);
                }
            } else {

                if (null != PurchaseManager.getInstance().dialogs){
                    PurchaseManager.getInstance().dialogs.showStatusMessage(2);
                }
            }

        } else {

            if (null != PurchaseManager.getInstance().dialogs){
                PurchaseManager.getInstance().dialogs.showStatusMessage(1);
            }
        }

        skuDetails = br;

        onPurchasesLoaded(loadResult, br, newPurchases);
    }

    /**
     * Codes 0, 1 and -1005 map to empty text and show nothing. The other codes from -1009 to -1000
     * show the connection error with the code appended; for example, -1002 gives the connection
     * text followed by "-1002". Codes 4 and 5 share one message, and unlisted codes get the
     * general purchase error.
     */
    public void showBillingError(BillingResult br) {

        String errMsg;
        switch (br.getResponseCode()) {
            case 0:
            case 1:
                errMsg = "";
                break;
            case -1009:
            case -1008:
            case -1007:
            case -1006:
            case -1004:
            case -1003:
            case -1002:
            case -1001:
            case -1000:
                errMsg = getString(R.string.billing_connection_error) + br.getResponseCode();
                break;
            case -1005:
                errMsg = "";
                break;
            case 3:
                errMsg = getString(R.string.billing_unavailable_error);
                break;
            case 4:
                errMsg = getString(R.string.billing_item_unavailable_error);
                break;
            case 5:
                errMsg = getString(R.string.billing_item_unavailable_error);
                break;
            case 6:
                errMsg = getString(R.string.billing_fatal_error);
                break;
            case 7:
                errMsg = getString(R.string.billing_item_already_owned_error);
                break;
            case 8:
                errMsg = getString(R.string.billing_item_not_owned_error);
                break;

            default:
                errMsg = getString(R.string.general_purchase_error);
        }

        if (errMsg.length() == 0){
            return;
        }

        // Code 7 has text yet is not shown here; PurchaseFragment treats that code as an owned
        // purchase and verifies it instead.
        if (7 == br.getResponseCode()) {
            return;
        }

        if (null != PurchaseManager.getInstance().dialogs){
            PurchaseManager.getInstance().dialogs.showMessage(errMsg);
        }
    }
}
