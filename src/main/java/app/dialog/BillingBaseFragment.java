/*
 * Base for dialog fragments that run an in-app billing flow: onCreate gets a billing helper from
 * the PurchaseManager singleton and registers an anonymous event listener on it, and onDestroy
 * detaches that listener and clears the field. The listener turns helper callbacks into calls on
 * this fragment. Inventory results go through onInventoryQueried, which shows a status message,
 * caches the product list and passes everything to the abstract onPurchasesRestored. Purchase
 * results go to the abstract onPurchaseFinished. Subclasses then consume purchases, start
 * subscriptions and look up cached products through the same helper, and each message to the user
 * goes through the shared PurchaseManager.dialogs object after a null check.
 */
package app.dialog;

import android.content.Intent;
import android.os.Bundle;

import app.billing.BillingActivityListener;
import app.billing.BillingResult;
import app.billing.ProductCatalog;
import app.billing.ProductInfo;
import app.billing.PurchaseEventListener;
import app.billing.PurchaseRecord;

import io.swagger.client.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.syvovan.calraro.BaseActivity;
import jp.co.syvovan.calraro.MangaApplication;
import jp.co.syvovan.calraro.R;

import okhttp3.ResponseBody;

import purchase.PurchaseManager;

import logging.Logger;

public abstract class BillingBaseFragment extends AlertDialogFragment {
    /**
     * Set in onCreate and nulled in onDestroy. The inventory, setup and error callbacks and the
     * consume and subscription actions return early when it is null, so work arriving after
     * onDestroy is dropped.
     */
    protected BillingActivityListener billingHelper = null;
    /**
     * Product list from the last inventory query, read by findSkuDetails. It is null until the
     * first query and an empty list after a failed one.
     */
    private List skuDetails = null;
    /**
     * Single listener instance, registered on the helper in onCreate and detached in onDestroy,
     * that forwards helper results to this fragment's methods.
     */
    private PurchaseEventListener billingListener = new PurchaseEventListener() {

        @Override
        public void onProductDetailsLoaded(BillingResult result, String sku) {
            Logger.debug("onConsumeFinished result:" + result);
        }

        @Override
        public void onPurchaseFound(BillingResult result, ProductCatalog parceInventory) {
            Logger.debug("onQueryInventoryFinished result:" + result);

            if (billingHelper == null) return;

            // On success PurchaseManager converts the raw catalog into product and purchase lists.
            // On failure empty lists are passed, so onInventoryQueried always gets non-null lists
            // and the subclass finds nothing to restore.
            if (result.isSuccess()) {
                PurchaseManager.PurchaseResult ir = PurchaseManager.getInstance().queryInventory(parceInventory);
                onInventoryQueried(result.getCode(), ir.getProducts(), ir.getPurchases());
            } else {
                onInventoryQueried(result.getCode(), new ArrayList(), new ArrayList());
            }
        }

        @Override
        public void onBillingStart(BillingResult result) {

            if (billingHelper == null) return;

            // Successful setup hands the manager's product ID list to helper.onProductsLoaded. A
            // failed setup shows status 1, the same status the failed-inventory branch of
            // onInventoryQueried shows.
            if (result.isSuccess()) {
                BillingActivityListener helper = billingHelper;
                if (helper != null) {
                    helper.onProductsLoaded(PurchaseManager.getInstance().getProductIds());   /* 初期化完了 */
                }
            } else {
                if (PurchaseManager.getInstance().dialogs != null) {
                    PurchaseManager.getInstance().dialogs.showStatusMessage(1);
                }
            }
        }

        @Override
        public void onPurchaseError(BillingResult result, String itemInfo) {
            Logger.debug("onError result:" + result);
            if (billingHelper == null) return;

            // Only failing results reach showBillingError, which chooses the text by result code.
            if (!result.isSuccess()) {
                showBillingError(result);
            }
        }

        @Override
        public void onPurchaseChecked(BillingResult result, PurchaseRecord purchase) {
            Logger.debug("onPurchaseFinished result:" + result);
            // Forwarded without the null-helper check; PurchaseFragment's implementation does that
            // check itself.
            onPurchaseFinished(result, purchase);
        }

    };

    public abstract void onPurchaseFinished(BillingResult result, PurchaseRecord purchase);

    /**
     * Receives every inventory result after onInventoryQueried has shown its status and cached the
     * products; onInventoryQueried treats code 0 as success.
     */
    public abstract void onPurchasesRestored(int result, List skuDetails, List purchases);

    /**
     * Picks a status from the code and the product count. Code 0 with at least one product shows
     * status 0, code 0 with none shows status 2, and any other code shows status 1. The list is
     * cached even after a failure, so findSkuDetails then searches an empty list and returns null.
     */
    public void onInventoryQueried(int result, List skuDetails, List purchases) {
        if (result == 0) {
            if (skuDetails.size() > 0) {
                //購入可能な商品がある
                if (PurchaseManager.getInstance().dialogs != null) {
                    PurchaseManager.getInstance().dialogs.showStatusMessage(0);
                }
            } else {
                //購入可能な商品なし
                if (PurchaseManager.getInstance().dialogs != null) {
                    PurchaseManager.getInstance().dialogs.showStatusMessage(2);
                }
            }

        } else {
            //初期化失敗
            if (PurchaseManager.getInstance().dialogs != null) {
                PurchaseManager.getInstance().dialogs.showStatusMessage(1);
            }
        }
        this.skuDetails = skuDetails;

        onPurchasesRestored(result, skuDetails, purchases);
    }

    /**
     * Maps a billing result code to a message and shows it through PurchaseManager.dialogs. Codes
     * 0, 1 and -1005 map to an empty string and show nothing. The other codes from -1000 to -1009
     * get a fixed string with the code appended, so -1003 shows that string followed by "-1003".
     * Unlisted codes get a generic string.
     */
    public void showBillingError(BillingResult result) {
        String message;
        switch (result.getCode()) {
            case 0:
            case 1:
                message = "";
                break;
            case -1000:
            case -1001:
            case -1002:
            case -1003:
            case -1004:
            case -1006:
            case -1007:
            case -1008:
            case -1009:
                message = getString(2131951620) + result.getCode();
                break;
            case -1005:
                message = "";
                break;
            case 3:
                message = getString(R.string.billing_unavailable);
                break;
            case 4:
                message = getString(R.string.item_unavailable);
                break;
            case 5:
                message = getString(R.string.item_unavailable);
                break;
            case 6:
                message = getString(R.string.error);
                break;
            case 7:
                message = getString(R.string.item_already_owned);
                break;
            case 8:
                message = getString(R.string.item_not_owned);
                break;
            default:
                message = getString(2131951619);
                break;

        }
        if (message.length() != 0) {
            // Code 7 has its own text but is never shown from here;
            // PurchaseFragment.onPurchaseFinished handles code 7 as a purchase to process rather
            // than as an error.
            if (7 != result.getCode()) {
                if (PurchaseManager.getInstance().dialogs != null) {
                    PurchaseManager.getInstance().dialogs.showMessage(message);
                }
            }
        }
    }

    /**
     * Lets the hosting activity show a communication error.
     */
    public void reportError(Throwable t) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showCommunicationError(t);
        }
    }

    /**
     * Hands an unsuccessful API response body to the activity. It does nothing while detached or
     * when the host is not a BaseActivity.
     */
    public void reportResponse(ResponseBody response) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showApiError(response);
        }
    }

    /**
     * Skipped while detached, because the application object is reached through the activity.
     */
    public void updateUser(User user) {
        if (getActivity() == null) {
            return;
        }
        ((MangaApplication) getActivity().getApplication()).setUser(user);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1011, the code given to createBillingHelper, is offered to the billing
        // helper. super is called only when the helper declines the result.
        if (requestCode == 1011) {
            BillingActivityListener helper = billingHelper;
            if (helper != null) {
                if (!helper.onActivityResult(requestCode, resultCode, data)) {
                    super.onActivityResult(requestCode, resultCode, data);
                    return;
                }
                // handled by the billing library
                Logger.debug("onActivityResult handled by IABUtil.");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createBillingHelper reads getActivity(), so the fragment must be attached by this point.
        // The listener is registered before onDisconnected is called, so events the helper reports
        // from then on reach this fragment.
        billingHelper = createBillingHelper();
        billingHelper.setEventListener(billingListener);
        billingHelper.onDisconnected();
    }

    @Override
    public void onDestroy() {
        // Once the listener is detached and the field is nulled, remaining public calls hit their
        // null checks instead of driving a released helper.
        if (billingHelper != null) {
            billingHelper.onSetupFinished();
            billingHelper.setEventListener(null);
        }
        billingHelper = null;
        super.onDestroy();
    }

    /**
     * Wraps the single record in a list because the helper's onPurchasesRestored takes a list.
     * Does nothing after onDestroy.
     */
    public void consumePurchase(PurchaseRecord record) {
        if (billingHelper == null) return;

        ArrayList tmp = new ArrayList();
        tmp.add(record);
        billingHelper.onPurchasesRestored(tmp);
    }

    /**
     * Overridable factory. The helper is bound to the current activity and to request code 1011,
     * which onActivityResult matches.
     */
    public BillingActivityListener createBillingHelper() {

        return PurchaseManager.getInstance().createBillingHelper(getActivity(), 1011);
    }

    /**
     * Starts the purchase flow for productId. The tag travels with the request (PurchaseFragment
     * passes the user ID), and false is passed as the third argument.
     */
    public void startSubscription(String productId, String tag) {
        if (billingHelper == null) return;

        billingHelper.onPurchaseResult(productId, tag, false);
    }

    /**
     * Linear search of the cached list by exact product ID. Returns null before the first
     * inventory query or when nothing matches; productId must not be null because equals is called
     * on it.
     */
    public ProductInfo findSkuDetails(String productId) {
        if (skuDetails == null) return null;

        Iterator it = skuDetails.iterator();
        while (it.hasNext()) {
            ProductInfo obj = (ProductInfo) it.next();
            if (productId.equals(obj.getProductId())) return obj;
        }

        return null;
    }


    /**
     * Returns null while detached, so callers such as submitPurchase and showTicketDialog stop
     * early.
     */
    public User getCurrentUser() {
        if (getActivity() == null) {
            return null;
        }
        MangaApplication app = (MangaApplication) getActivity().getApplication();
        return app.getCurrentUser();
    }

    /**
     * Whether the offer wall (Tapjoy) can be offered; false once detached.
     */
    public boolean isOfferAvailable() {
        if (getActivity() == null) {
            return false;
        }
        MangaApplication app = (MangaApplication) getActivity().getApplication();
        return app.isOfferwallAvailable();
    }

}
