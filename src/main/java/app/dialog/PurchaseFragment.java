/*
 * Adds purchase handling to BillingBaseFragment. Completed purchases are sent to the server, whose
 * reply carries the updated user and ticket count, and are consumed through the helper only after
 * a successful reply. Pending purchases are recorded in PurchaseManager and announced with a
 * single warning dialog. A ticket dialog offers a subscription for a chapter item within its sale
 * window, and the answer goes through onDialogResult to startSubscription. PurchaseManager's
 * consumed marks keep one purchase from being submitted twice at once, and its pending list blocks
 * new purchases. While the fragment lives, its own PurchaseDialogs replaces the shared one, and
 * onDestroy restores the previous one.
 */
package app.dialog;

import android.os.Bundle;
import android.util.Base64;

import app.adapter.ChapterListAdapter;
import app.billing.BillingResult;
import app.billing.ProductInfo;
import app.billing.PurchaseRecord;

import analytics.appsflyer.AppsFlyerLogger;

import io.swagger.client.model.ObtainBillingItemResult;
import io.swagger.client.model.User;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import jp.co.syvovan.calraro.BaseActivity;
import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.common.ApiError;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import purchase.PurchaseManager;
import purchase.PurchaseDialogs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.Logger;
import app.helper.DialogHelper;
import app.event.ObtainBillingItemEvent;
import api.ApiClient;

public abstract class PurchaseFragment extends BillingBaseFragment implements AlertDialogFragment.AlertDialogListener {
    /**
     * Static, so it is shared by every instance: at most one pending-purchase warning is open at a
     * time, and the flag is cleared only when that dialog reports back under request 101.
     */
    private static boolean dialogShown = false;

    /** The messages this screen replaced in PurchaseManager, handed back when it goes. */
    private PurchaseDialogs replacedDialogs;

    private void showMessageDialog() {
        if (dialogShown) return;

        dialogShown = true;
        String message = getString(R.string.message_hasPendingPurchase);
        MessageDialogFragment dialog = MessageDialogFragment.newInstance("", message);
        // Request 101 routes the dialog's answer to onDialogResult, which resets the flag.
        dialog.showForResult(getFragmentManager(), PurchaseFragment.this, 101);
    }

    /**
     * Sends the purchase JSON and its signature to the server to claim the item. The purchase is
     * marked consumed first, so a second call for the same purchase returns at once while the
     * request is in flight; both callbacks clear the mark. On success, finishAfter picks the
     * restored message instead of the per-purchase result.
     */
    protected void submitPurchase(final PurchaseRecord purchase, final boolean finishAfter) {
        if (PurchaseManager.getInstance().isConsumed(purchase)) return;

        PurchaseManager.getInstance().markConsumed(purchase);

        User user = getCurrentUser();
        if (user == null) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("json", purchase.getOriginalJson());
            obj.put("signature", purchase.getSignature());
            String objJson = obj.toString();
            byte[] objBytes = objJson.getBytes("UTF-8");
            // The two fields are wrapped in one JSON object and sent as a single Base64 string
            // without line breaks.
            String objBase64 = Base64.encodeToString(objBytes, Base64.NO_WRAP);

            Call<ObtainBillingItemResult> call = ApiClient.getInstance(getContext())
                    .getUsersApi()
                    .usersUserIdObtainBillingItemPost(user.getUserId(), 2, objBase64);
            call.enqueue(new Callback<ObtainBillingItemResult>() {
                @Override
                public void onResponse(Call<ObtainBillingItemResult> call_, Response<ObtainBillingItemResult> response) {
                    PurchaseManager.getInstance().unmarkConsumed(purchase);

                    if (response.isSuccessful()) {
                        Logger.info("purchase", "Purchase Success");
                        // Only a successful response takes the purchase off the pending list.
                        PurchaseManager.getInstance().removePending(purchase);

                        ObtainBillingItemResult obtainBillingItemResult = response.body();
                        // The user is stored even if the fragment has detached meanwhile. The
                        // dialog, tracking and consumption below run only while it is attached.
                        PurchaseFragment.this.updateUser(obtainBillingItemResult.getUser());
                        if (PurchaseFragment.this.isAdded() && PurchaseFragment.this.getActivity() != null) {

                            String title = getContext().getString(R.string.ticketAcquired);
                            DialogHelper.showTicketAcquired(getContext(), title, obtainBillingItemResult.getTickets());

                            PurchaseFragment.this.trackPurchase(purchase);
                            // Consumption follows the server's grant, so a failed request leaves
                            // the purchase unconsumed.
                            PurchaseFragment.this.consumePurchase(purchase);

                            org.greenrobot.eventbus.EventBus.getDefault().post(new ObtainBillingItemEvent(obtainBillingItemResult, purchase));

                            if (finishAfter) {
                                if (PurchaseManager.getInstance().dialogs != null) {
                                    PurchaseManager.getInstance().dialogs.showRestored();
                                }
                            } else {
                                if (PurchaseManager.getInstance().dialogs != null) {
                                    PurchaseManager.getInstance().dialogs.showPurchaseResult(purchase, obtainBillingItemResult);
                                }
                            }
                        }

                    } else {
                        Logger.info("purchase", "Purchase fail");
                        // The event is posted on failure too, with a possibly null body, so
                        // subscribers learn the request ended.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ObtainBillingItemEvent(response.body(), purchase));
                        ApiError errorResponse = ApiError.parseApiError(response.errorBody());
                        // With server error -3002 the purchase is consumed and no message is
                        // shown. Otherwise the error body is shown when the body is null or its
                        // ticket count is above zero.
                        if (errorResponse != null && errorResponse.code == -3002) {
                            PurchaseFragment.this.consumePurchase(purchase);
                        } else {
                            if (response.body() == null || response.body().getTickets() > 0) {
                                if (PurchaseManager.getInstance().dialogs != null) {
                                    PurchaseManager.getInstance().dialogs.showResponseBody(response.errorBody());
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ObtainBillingItemResult> call_, Throwable t) {
                    // A network failure puts the purchase back on the pending list. This blocks
                    // new purchases, and a later handlePurchaseResult submits it with finishAfter
                    // set.
                    PurchaseManager.getInstance().unmarkConsumed(purchase);
                    PurchaseManager.getInstance().addPendingPurchase(purchase);

                    org.greenrobot.eventbus.EventBus.getDefault().post(new ObtainBillingItemEvent(null, purchase));
                    if (PurchaseManager.getInstance().dialogs != null) {
                        PurchaseManager.getInstance().dialogs.showThrowable(t);
                    }
                }
            });

        } catch (JSONException | UnsupportedEncodingException e) {
            Logger.error(e);
        }
    }

    /**
     * State 1 purchases are submitted and state 2 purchases are recorded as pending with a
     * warning; other states are ignored. With no message sink installed, a state 1 purchase is
     * parked as pending instead of submitted. finishAfter is true when the purchase was already
     * pending, so a retried purchase ends with the restored message.
     */
    public void handlePurchaseResult(String orderId, boolean attened, PurchaseRecord purchase) {
        if (purchase.getState() == 1) {
            if (PurchaseManager.getInstance().dialogs == null) {
                PurchaseManager.getInstance().unmarkConsumed(purchase);
                PurchaseManager.getInstance().addPendingPurchase(purchase);
                return;
            }
            submitPurchase(purchase, PurchaseManager.getInstance().isPending(purchase));
        } else if (purchase.getState() == 2) {
            PurchaseManager.getInstance().addPendingPurchase(purchase);
            showMessageDialog();
        }
    }

    protected void showTicketDialog(ChapterListAdapter.ChapterItem chapterItem) {
        User user = getCurrentUser();
        if (user == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }

        // The item's link holds the product ID; an empty link does nothing.
        String sku = chapterItem.getLink();
        if (sku.length() > 0) {
            DateTime dtime = new DateTime(Calendar.getInstance());
            DateTime datStartedAt = chapterItem.getPublishedAt();
            DateTime datEndedAt = chapterItem.getUpdatedAt();
            // Both bounds are exclusive, so at exactly the published time the sale counts as
            // expired.
            if (dtime.isAfter(datStartedAt) && dtime.isBefore(datEndedAt)) {
                String btnYes = String.format(getString(R.string.price_subscr), chapterItem.getButtonText());
                AlertDialogFragment dialog = MessageDialog.newInstanceWithoutCancel(getString(R.string.title_subscrion), getString(R.string.ok), btnYes, chapterItem.getTitle(), chapterItem.getSubtitle());
                // The window is saved with the dialog so onDialogResult can check it again when
                // the user answers.
                Bundle args = new Bundle();
                args.putString("sku", chapterItem.getLink());
                args.putString("title", chapterItem.getTitle());
                args.putString("userId", user.getUserId());
                args.putSerializable("datStartedAt", datStartedAt);
                args.putSerializable("datEndedAt", datEndedAt);
                dialog.setExtras(args);
                dialog.showForResult(getFragmentManager(), PurchaseFragment.this, 100);
            } else {
                if (PurchaseManager.getInstance().dialogs != null) {
                    PurchaseManager.getInstance().dialogs.showSaleExpired(sku, chapterItem.getTitle());
                }
            }

        }
    }

    /**
     * Logs one revenue event for each product ID in the purchase that has cached details; IDs
     * missing from the cache are skipped. The amount is divided by 1,000,000, so 1200000000 is
     * logged as 1200.0.
     */
    protected void trackPurchase(PurchaseRecord purchase) {
        for (String productId : purchase.getProductIds()) {
            ProductInfo sd = findSkuDetails(productId);
            if (sd != null) {
                AppsFlyerLogger.logPurchase(getContext(), sd.getProductId(), sd.getAmount() / 1000000.0, sd.getCurrency());
            }
        }
    }

    @Override
    public void onDialogResult(AlertDialogFragment dialog, int id, int result) {
        switch (id) {
            case 100:
                // The offer dialog closes whatever the answer. Only result 152, the code
                // MessageDialogFragment's button also sends, goes on.
                dismissAllowingStateLoss();
                if (result != 152) return;

                //Yes,購入画面に遷移
                if (PurchaseManager.getInstance().hasPending()) {
                    //購入途中のものがある場合は警告
                    if (PurchaseManager.getInstance().dialogs != null) {
                        PurchaseManager.getInstance().dialogs.showDefaultMessage();
                    }
                } else {
                    Bundle args = dialog.getExtras();
                    if (args == null) return;

                    String productId = args.getString("sku");
                    String mContext = args.getString("title");
                    String userId = args.getString("userId");
                    DateTime datStartedAt = (DateTime) args.getSerializable("datStartedAt");
                    DateTime datEndedAt = (DateTime) args.getSerializable("datEndedAt");

                    DateTime dtime = new DateTime(Calendar.getInstance());
                    // Checked again at answer time, so an offer left open past its end shows the
                    // expired message instead of starting the purchase.
                    if (dtime.isAfter(datStartedAt) && dtime.isBefore(datEndedAt)) {
                        // userId is passed as the purchase tag.
                        startSubscription(productId, userId);
                    } else {
                        if (PurchaseManager.getInstance().dialogs != null) {
                            PurchaseManager.getInstance().dialogs.showSaleExpired(productId, mContext);
                        }
                    }
                }

                break;
            case 101:
                // Closing the pending warning allows it to be shown again.
                dialogShown = false;
                break;
        }
    }

    @Override
    public void onDialogDismissed(AlertDialogFragment dialog, int id) {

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
        // Puts back whatever was installed before, which may be null.
        PurchaseManager.getInstance().dialogs = replacedDialogs;
        super.onDestroy();
    }

    @Override
    public void onPurchaseFinished(BillingResult result, PurchaseRecord purchase) {
        Logger.debug("onPurchaseFinished result:" + result);
        if (billingHelper == null) return;
        if (purchase == null) return;

        if (result.isSuccess()) {
            handlePurchaseResult(purchase.getOrderId(), false, purchase);
        } else {
            if (7 == result.getCode()) {
                handlePurchaseResult(purchase.getOrderId(), true, purchase);
            } else {
                showBillingError(result);
            }
        }
    }

    @Override
    public void onPurchasesRestored(int result, List skuDetails, List purchases) {
        PurchaseManager.getInstance().clearPending();

        Iterator it = purchases.iterator();
        while (it.hasNext()) {
            PurchaseRecord submitPurchase = (PurchaseRecord) it.next();
            if (submitPurchase.getState() == 1) {
                submitPurchase(submitPurchase, true);

            } else if (submitPurchase.getState() == 2) {
                PurchaseManager.getInstance().addPendingPurchase(submitPurchase);
            }
        }

    }
}
