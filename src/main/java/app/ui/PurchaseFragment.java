/*
 * Adds the purchase flow on top of BillingBaseFragment: confirm a sale in a dialog, start the buy,
 * then have the app server credit each completed purchase before it is consumed. Purchases in
 * state 1, whether from a new buy, an owned-item result or an inventory load, are sent to
 * verifyPurchase. That method marks the purchase in PurchaseManager to block a second submission
 * and posts its signed data. On success it updates the user, shows the tickets received, logs the
 * sale, consumes it and posts an ObtainBillingItemEvent. Pending purchases and failed submissions
 * go into PurchaseManager's pending list. While the fragment exists, PurchaseManager's shared
 * dialogs are bound to its activity.
 */
package app.ui;

import android.os.Bundle;
import android.util.Base64;

import app.adapter.ChapterListAdapter;
import api.ApiClient;
import app.billing.BillingResult;
import app.billing.ProductInfo;
import app.billing.PurchaseRecord;
import app.dialog.AlertDialogFragment;
import app.dialog.MessageDialog;
import app.dialog.MessageDialogFragment;
import app.event.ObtainBillingItemEvent;
import app.helper.DialogHelper;
import logging.Logger;

import analytics.appsflyer.AppsFlyerLogger;

import purchase.PurchaseManager;
import purchase.PurchaseDialogs;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.ObtainBillingItemResult;
import io.swagger.client.model.User;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;

import jp.co.syvovan.calraro.BaseActivity;
import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.common.ApiError;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class PurchaseFragment extends BillingBaseFragment implements AlertDialogFragment.AlertDialogListener {

    /**
     * Static, so shared by every instance: while one unknown-state dialog is up, no instance shows
     * another; it resets only when that dialog, request 101, reports a result.
     */
    private static boolean dialogShown = false;

    /** The messages this screen replaced in PurchaseManager, handed back when it goes. */
    private PurchaseDialogs replacedDialogs;

    /**
     * Request 100 is the confirmation built in handleSkuPurchase and 101 the dialog from
     * showErrorDialog. For 100, only result code 152 goes on, and any pending purchase shows the
     * default message instead of buying. The stored dates are checked again because the user may
     * confirm after the sale closed. For example, a dialog opened a minute before the end and
     * confirmed two minutes later gets the expired message.
     */
    @Override
    public void onDialogResult(AlertDialogFragment dialog, int requestCode, int resultCode) {
        if (requestCode == 100) {
            if (resultCode == 152) {
                if (PurchaseManager.getInstance().hasPending()) {
                    if (null != PurchaseManager.getInstance().dialogs) {
                        PurchaseManager.getInstance().dialogs.showDefaultMessage();
                    }
                } else {
                    Bundle extras = dialog.getExtras();
                    if (null != extras) {
                        String sku = extras.getString("sku");
                        String title = extras.getString("title");
                        String userId = extras.getString("userId");

                        // Stored as Serializable by handleSkuPurchase; the window is open only
                        // strictly after the start and strictly before the end.
                        org.joda.time.DateTime datStartedAt = (org.joda.time.DateTime)extras.getSerializable("datStartedAt");
                        org.joda.time.DateTime datEndedAt = (org.joda.time.DateTime)extras.getSerializable("datEndedAt");
                        org.joda.time.DateTime now = new DateTime(Calendar.getInstance());

                        if (now.isAfter(datStartedAt) && now.isBefore(datEndedAt)) {
                            startPurchase(sku, userId);
                        } else {
                            if (null != PurchaseManager.getInstance().dialogs) {
                                PurchaseManager.getInstance().dialogs.showSaleExpired(sku, title);
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 101) {
            dialogShown = false;
        }
    }

    @Override
    public void onDialogDismissed(AlertDialogFragment dialog, int requestCode) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // While this screen lives, the billing results show as its activity's messages.
        replacedDialogs = PurchaseManager.getInstance().dialogs;
        // The cast requires the host activity to be a BaseActivity.
        PurchaseManager.getInstance().dialogs = new PurchaseDialogs((BaseActivity) getActivity());
    }

    @Override
    public void onDestroy() {
        // The earlier value, possibly null, is put back; with two such screens alive at once, this
        // restores correctly only when they are destroyed in reverse order of creation.
        PurchaseManager.getInstance().dialogs = replacedDialogs;
        super.onDestroy();
    }

    @Override
    public void onPurchaseResult(BillingResult result, PurchaseRecord purchase) {
        Logger.debug("onPurchaseFinished result:" + result);

        if (null == billingHelper) {
            return;
        }

        // Without a purchase record there is nothing to credit, whatever the result says.
        if (null == purchase) {
            return;
        }

        BillingResult r = result;
        if (!r.isSuccess()) {
            if (7 == r.getResponseCode()) {

                // 既に購入済み
                handlePurchase(purchase.getOrderId(), true, purchase);
                return;
            }
            // Every other failure goes through the shared error mapping, which shows nothing for
            // codes 0, 1 and -1005.
            showBillingError(result);
            return;
        }

        handlePurchase(purchase.getOrderId(), false, purchase);
    }

    /**
     * purchases receives the product details and discPurchases the purchase records, in the order
     * onPurchasesLoaded2 passes them. The pending list is rebuilt from scratch: state 1 records
     * are verified as restores, state 2 records are queued, and other states are skipped.
     */
    @Override
    public void onPurchasesLoaded(int loadResult, List purchases, final List discPurchases) {

        PurchaseManager.getInstance().clearPending();

        for (Object obj :discPurchases) {

            PurchaseRecord purchase = (PurchaseRecord) obj;

            // state 1: purchased, state 2: pending
            if (purchase.getState() == 1) {

                verifyPurchase(purchase, true);

            } else if (purchase.getState() == 2) {

                PurchaseManager.getInstance().addPendingPurchase(purchase);
            }
        }
    }

    /**
     * In state 1 with no dialogs available, the purchase is unmarked and queued rather than
     * verified. Otherwise it is verified and counts as a restore only if it was already pending.
     * State 2 is queued and reported through showErrorDialog, which shows at most one dialog at a
     * time.
     */
    public void handlePurchase(String orderId, boolean restored, PurchaseRecord purchase) {

        // state 1: purchased, state 2: pending
        if (purchase.getState() == 1) {

            if (null == PurchaseManager.getInstance().dialogs) {
                PurchaseManager.getInstance().unmarkConsumed(purchase);
                PurchaseManager.getInstance().addPendingPurchase(purchase);
                return;
            }

            verifyPurchase(purchase, PurchaseManager.getInstance().isPending(purchase));
        } else if (purchase.getState() == 2) {

            PurchaseManager.getInstance().addPendingPurchase(purchase);
            showErrorDialog();
        }
    }

    private void showErrorDialog() {
        if (dialogShown) {
            return;
        }

        dialogShown = true;
        MessageDialogFragment.newInstance("", getString(R.string.msg_unknown_purchase_state))
                .showForResult(getFragmentManager(), this, 101);
    }

    public void verifyPurchase(final PurchaseRecord purchase, final boolean restored) {

        // The consumed mark works as an in-flight flag here: it is set before the request and
        // cleared in both callbacks, so a second call for the same purchase during the request
        // returns at once.
        if (PurchaseManager.getInstance().isConsumed(purchase)) {
            return;
        }

        PurchaseManager.getInstance().markConsumed(purchase);

        User currentUser = getCurrentUser();
        if (null == currentUser) {
            return;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("json", purchase.getOriginalJson());
            json.put("signature", purchase.getSignature());
            // The body is a JSON object holding the original purchase JSON and its signature,
            // UTF-8 encoded, then Base64 with NO_WRAP so the string has no line breaks.
            String data = Base64.encodeToString(json.toString().getBytes("UTF-8"), Base64.NO_WRAP);
            Call<ObtainBillingItemResult> call = ApiClient.getInstance(getContext()).getUsersApi()
                    .usersUserIdObtainBillingItemPost(currentUser.getUserId(), 2, data);
            call.enqueue(new Callback<ObtainBillingItemResult>() {

                @Override
                public void onFailure(Call<ObtainBillingItemResult> call, Throwable t) {

                    // A network failure leaves the purchase unconsumed and back in the pending
                    // list, and subscribers get an event with a null result.
                    PurchaseManager.getInstance().unmarkConsumed(purchase);
                    PurchaseManager.getInstance().addPendingPurchase(purchase);
                    EventBus.getDefault().post(new ObtainBillingItemEvent(null, purchase));

                    if (null != PurchaseManager.getInstance().dialogs) {
                        PurchaseManager.getInstance().dialogs.showThrowable(t);
                    }
                }

                @Override
                public void onResponse(Call<ObtainBillingItemResult> call, Response<ObtainBillingItemResult> response) {

                    // Cleared before any branch, so after either outcome the purchase can be
                    // submitted again.
                    PurchaseManager.getInstance().unmarkConsumed(purchase);

                    if (!response.isSuccessful()) {
                        Logger.debugWithTag("purchase", "Purchase fail");

                        // Retrofit leaves the body null for an unsuccessful response, so the event
                        // normally carries a null result.
                        EventBus.getDefault().post(new ObtainBillingItemEvent(response.body(), purchase));

                        ApiError apiError = ApiError.parseApiError(response.errorBody());

                        if (null != apiError) {
                            // Error -3002 consumes the purchase silently and does not add it to
                            // the pending list.
                            if (apiError.code == -3002) {
                                consumePurchase(purchase);
                                return;
                            }
                        }

                        // With the body null for an unsuccessful response, this test passes and
                        // the error body is shown whenever dialogs exist.
                        if (response.body() == null || response.body().getTickets().intValue() > 0) {

                            if (null != PurchaseManager.getInstance().dialogs) {
                                PurchaseManager.getInstance().dialogs.showResponseBody(response.errorBody());
                            }
                        }

                        return;
                    }

                    Logger.debugWithTag("purchase", "Purchase Success");

                    // Removed from pending before any UI work, so a detached fragment still
                    // records the credit.
                    PurchaseManager.getInstance().removePending(purchase);

                    ObtainBillingItemResult result = response.body();

                    // The user is stored before the attachment check so the new state is kept; a
                    // detached fragment then skips the dialog, logging, consuming and event below.
                    setCurrentUser(result.getUser());

                    if (!isAdded() || getActivity() == null) {
                        return;
                    }

                    DialogHelper.showTicketsReceived(getContext(), getString(R.string.title_purchase_successful), result.getTickets().intValue());

                    logPurchase(purchase);
                    consumePurchase(purchase);
                    EventBus.getDefault().post(new ObtainBillingItemEvent(result, purchase));

                    // A restore shows the restored message instead of the purchase result.
                    if (restored) {
                        if (null != PurchaseManager.getInstance().dialogs) {
                            PurchaseManager.getInstance().dialogs.showRestored();
                        }
                        return;
                    }

                    if (null != PurchaseManager.getInstance().dialogs) {
                        PurchaseManager.getInstance().dialogs.showPurchaseResult(purchase, result);
                    }
                }
            });
        } catch (final JSONException | UnsupportedEncodingException e) {

            Logger.exception(e);
        }
    }

    /**
     * Does nothing without a user or with an empty link, which serves as the SKU. The sale window
     * runs from getPublishedAt to getUpdatedAt with both ends excluded; for example, at exactly
     * the start time isAfter is false and the expired message shows. Inside the window a
     * confirmation opens for request 100, carrying the SKU, title, user id and both dates so
     * onDialogResult can recheck and buy.
     */
    protected void handleSkuPurchase(final ChapterListAdapter.ChapterItem chapterItem){
        User user = getCurrentUser();
        if (null == user) {
            return;
        }

        final String sku = chapterItem.getLink();
        if (0 == sku.length()){
            return;
        }

        org.joda.time.DateTime now = new DateTime(Calendar.getInstance());
        org.joda.time.DateTime datStartedAt = chapterItem.getPublishedAt();
        org.joda.time.DateTime datEndedAt = chapterItem.getUpdatedAt();

        if (now.isAfter(datStartedAt) && now.isBefore(datEndedAt)) {

            AlertDialogFragment alertDialogFragment = MessageDialog.newInstanceWithoutCancel(getString(R.string.title_v_purchase_fee), getString(R.string.confirm_purchase), String.format(getString(R.string.msg_purchase_summary), chapterItem.getButtonText()), chapterItem.getTitle(), chapterItem.getSubtitle());
            Bundle args = new Bundle();
            args.putString("sku", chapterItem.getLink());
            args.putString("title", chapterItem.getTitle());
            args.putString("userId", user.getUserId());
            args.putSerializable("datStartedAt", datStartedAt);
            args.putSerializable("datEndedAt", datEndedAt);
            alertDialogFragment.setExtras(args);
            alertDialogFragment.showForResult(getFragmentManager(), this, 100);
        }
        else {
            if (null != PurchaseManager.getInstance().dialogs) {
                PurchaseManager.getInstance().dialogs.showSaleExpired(sku, chapterItem.getTitle());
            }
        }
    }

    protected void logPurchase(PurchaseRecord purchase) {
        // Each product id in the purchase is matched against the cached details, so ids missing
        // from the last inventory load are not logged.
        for (Object item : purchase.getProductIds()) {
            String sku = (String) item;
            ProductInfo skuDetails = findSkuDetails(sku);
            if (null != skuDetails) {
                // price is given in micro-units
                double amount = skuDetails.getAmount() / 1000000.0;
                String currency = skuDetails.getCurrency();

                AppsFlyerLogger.logPurchase(getContext(), skuDetails.getProductId(), amount, currency);
            }
        }
    }
}
