/*
 * Drives a Tapjoy offerwall through static state. connect must run first: it reads the placement
 * name and SDK key through AppConstants and, on success, registers an earned-currency listener.
 * requestContent then shows a loading dialog and builds a placement whose listener runs the rest
 * of the flow. Content ready leads to showContent; content shown closes the dialog and shows a
 * message; dismissal fetches the currency balance; request failure closes the dialog. The dialog,
 * the placement and both connect values are static fields shared by every call.
 */
package app.calraro.support;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJEntryPoint;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;
import com.tapjoy.TapjoyLog;

import app.dialog.LoadingDialogFragment;
import app.strings.AppConstants;
import app.helper.DialogHelper;

import java.util.Hashtable;

import jp.co.syvovan.calraro.R;

/**
 * Abstract with only static members, so it is used as a namespace and never instantiated.
 */
public abstract class TapjoyManager {

    private static String logPrefix = "TapJoyManager - ";

    static String getLogPrefix() {
        return logPrefix;
    }

    static void hideProgress() {
        dismissProgressDialog();
    }

    /**
     * Holds at most one loading dialog. showProgress replaces it, and dismissProgressDialog closes
     * it and clears the field.
     */
    private static LoadingDialogFragment progressDialog;
    private static String placementName;
    private static String sdkKey;

    private static void dismissProgressDialog() {
        if (progressDialog != null) {
            // dismissAllowingStateLoss closes the dialog even after the activity has saved its
            // state, where a plain dismiss would throw.
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    public static void connect(final Context context, Hashtable<String, Object> flags) {
        // Both values are read on every connect call, and requestContent checks placementName
        // later. If connect never ran, requestContent returns at once.
        placementName = AppConstants.getErrorMessage(context);
        sdkKey = AppConstants.getHintText(context);

        // Without an SDK key there is nothing to connect with, so the method returns before
        // calling the SDK.
        if (sdkKey == null) return;

        Tapjoy.connect(context, sdkKey, flags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();

                TapjoyLog.i(
                        getLogPrefix() + "Tapjoy connect"
                );

                // The earned-currency listener is registered only after a successful connect.
                registerCurrencyListener();
            }

            @Override
            public void onConnectFailure(int code, String msg) {
                super.onConnectFailure(code, msg);

                TapjoyLog.i(
                        getLogPrefix() + "Tapjoy connect failed: " + msg + " Error code: " + code
                );
            }
        });
    }

    /**
     * Asks the SDK for the current balance and only logs the result or the error; no state here is
     * changed.
     */
    public static void fetchCurrencyBalance() {
        Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
            @Override
            public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
                TapjoyLog.i(
                        getLogPrefix() + "getCurrencyBalance returned " + currencyName + ":" + balance
                );
            }

            @Override
            public void onGetCurrencyBalanceResponseFailure(String error) {
                TapjoyLog.i(
                        getLogPrefix() + "getCurrencyBalance error: " + error
                );
            }
        });
    }


    /**
     * Replaced on every requestContent call, even when the SDK is not yet connected.
     */
    private static TJPlacement placement;

    /**
     * Order matters: the dialog is shown and the activity set before the placement exists, and
     * every early return after the dialog appears calls hideProgress so the dialog never stays
     * open.
     */
    public static void requestContent(final FragmentActivity activity, TJEntryPoint entryPoint) {
        if (placementName == null) return;

        showProgress(activity.getSupportFragmentManager());

        // The SDK needs the current activity to present placement content over it.
        Tapjoy.setActivity(activity);

        placement = Tapjoy.getPlacement(placementName, new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement placement) {
                TapjoyLog.i(
                        getLogPrefix() + "onRequestSuccess for placement " + placement.getName()
                );
            }

            @Override
            public void onRequestFailure(TJPlacement placement, TJError error) {
                TapjoyLog.i(
                        getLogPrefix() + "onRequestFailure for placement " + placement.getName()
                );

                // A failed request never reaches onContentShow, so the dialog must be closed here.
                hideProgress();
            }


            @Override
            public void onContentReady(TJPlacement placement) {
                TapjoyLog.i(
                        getLogPrefix() + "onContentReady for placement " + placement.getName()
                );

                // The callback's own placement argument is shown here, not the static field.
                placement.showContent();
            }

            @Override
            public void onContentShow(TJPlacement placement) {
                TapjoyLog.i(
                        getLogPrefix() + "onContentShow for placement " + placement.getName()
                );

                // The dialog stays up through request and ready, and closes only once content is
                // actually on screen.
                hideProgress();

                DialogHelper.showMessage(activity, activity.getString(R.string.offerwall_shown_message));
            }

            @Override
            public void onContentDismiss(TJPlacement placement) {
                TapjoyLog.i(
                        getLogPrefix() + "onContentDismiss for placement " + placement.getName()
                );

                // Closing the offerwall refreshes the balance, so currency earned inside it is
                // logged.
                fetchCurrencyBalance();

            }


            @Override
            public void onPurchaseRequest(
                    TJPlacement placement, TJActionRequest request, String productId
            ) {
                TapjoyLog.i(
                        getLogPrefix() + "onPurchaseRequest for placement " + placement.getName()
                );
            }


            @Override
            public void onRewardRequest(
                    TJPlacement placement, TJActionRequest request, String itemId, int quantity
            ) {
                TapjoyLog.i(
                        getLogPrefix() + "onRewardRequest for placement " + placement.getName()
                );

            }

            @Override
            public void onClick(TJPlacement placement) {
                TapjoyLog.i(
                        getLogPrefix() + "onClick for placement " + placement.getName()
                );
            }
        });

        // The placement is created first, but content is only requested when connected; otherwise
        // the dialog is closed and nothing is sent.
        if (!Tapjoy.isConnected()) {
            TapjoyLog.d("ExampleApp - Tapjoy SDK must finish connecting before requesting content.");
            hideProgress();
            return;
        }

        // The entry point must be set before requestContent sends the request.
        placement.setEntryPoint(entryPoint);
        placement.requestContent();
    }

    /**
     * Replaces any earlier earned-currency listener with one that only logs the currency name and
     * amount.
     */
    public static void registerCurrencyListener() {
        Tapjoy.setEarnedCurrencyListener(new TJEarnedCurrencyListener() {
            @Override
            public void onEarnedCurrency(String currencyName, int amount) {
                TapjoyLog.i("Tapjoy - You've just earned " + amount + " " + currencyName);
            }
        });
    }

    /**
     * Only one loading dialog is shown at a time: the old one is dismissed, then a new one is
     * shown under the "progressDialog" tag.
     */
    private static void showProgress(FragmentManager fm) {
        //dismiss a progress dialog that is still showing
        if (progressDialog != null) progressDialog.dismissAllowingStateLoss();

        //create progress dialog
        progressDialog = LoadingDialogFragment.newInstance();
        progressDialog.show(fm, "progressDialog");
    }

}
