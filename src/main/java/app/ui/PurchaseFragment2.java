/*
 * Builds the point-purchase list. It loads billing items from the systems API, labels each row
 * with the store price found through findSkuDetails, separates the rows that match the premium
 * login bonus items, and hands the rest to a ChapterListAdapter. While resumed, it is registered
 * on the EventBus for item selection, premium-login selection, purchase-check requests and
 * billing-item changes. Purchase records arrive in onPurchasesLoaded, which verifies or consumes
 * each one, reloads the list and sets needsRefresh so later resumes reload as well. The progress
 * dialog and the login-bonus dialog are each tracked in a field, and any existing one is dismissed
 * before it is replaced.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ChapterListAdapter;
import app.billing.ProductInfo;
import app.billing.PurchaseRecord;
import app.dialog.AlertDialogFragment;
import app.dialog.LoadingDialogFragment;
import app.dialog.MessageDialogFragment;
import app.dialog.NoticeDialog;
import app.calraro.support.DateFormatter;

import app.decoration.ListDividerDecoration;

import app.event.ObtainBillingItemEvent;
import app.event.PurchaseCheckEvent;
import app.event.SelectedPurchaseItemEvent;
import app.event.SelectedPurchasePremiumLoginEvent;
import event.UpdateUserEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import api.ApiClient;

import app.model.PremiumLoginBonus;

import io.swagger.client.model.BillingItem;
import io.swagger.client.model.BillingItems;
import io.swagger.client.model.NoticeWithPremiumLoginBonusResult;
import io.swagger.client.model.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.co.syvovan.calraro.R;

import org.greenrobot.eventbus.ThreadMode;

import purchase.PurchaseManager;

import app.helper.DialogHelper;

/**
 * ポイント購入
 */
public class PurchaseFragment2 extends PurchaseFragment {
    /**
     * Set before the notice request and cleared in both callbacks, so repeated premium-login
     * events while a request is in flight are ignored.
     */
    private boolean isNoticeLoading = false;


    private ChapterListAdapter adapter;

    /**
     * Set by checkPurchaseState when a purchase check is requested. onPurchasesLoaded reads it to
     * decide whether to show the completion alert, then clears it.
     */
    boolean purchasePending = false;
    /**
     * Set in onPurchasesLoaded to the value purchasePending had when a state-1 record was seen.
     */
    boolean hadPendingPurchase = false;
    /**
     * false until onPurchasesLoaded has run once. After that, every onResume reloads the billing
     * items.
     */
    boolean needsRefresh;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Rows shown in the list, rebuilt from empty on each successful load. bonusItems receives the
     * rows that match a premium bonus store id, and those rows are kept out of items.
     */
    private ArrayList items;
    private ArrayList bonusItems;
    private LoadingDialogFragment progressDialog;

    /**
     * Non-null while the bonus notice is open. handleActivityResult and onDialogResult use it to
     * route results and to dismiss it.
     */
    NoticeDialog loginBonusDialog;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            view.getId();
        }
    };

    public static PurchaseFragment2 newInstance() {
        return new PurchaseFragment2();
    }

    public PurchaseFragment2() {
    }

    /**
     * Returns without a request when no user is logged in. The force flag is passed to
     * getSystemsApi, and the request includes the device's current time zone id. On failure an
     * existing adapter is reattached with its pending flag refreshed. On success a new adapter
     * replaces the old one.
     */
    private void loadBillingItems(boolean force) {
        final User user = getCurrentUser();
        if (user == null)
            return;
        showProgress();

        ApiClient.getInstance(getContext())
                .getSystemsApi(force)

                .systemsBillingItemsGet(2, user.getUserId(), DateFormatter.currentTimeZoneId())
                .enqueue(new retrofit2.Callback<BillingItems>() {
                    @Override
                    public void onFailure(retrofit2.Call<BillingItems> call, Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);
                        showError(t);
                        dismissProgress();

                        if (adapter != null) {
                            adapter.hasMore = PurchaseManager.getInstance().hasPending();
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onResponse(retrofit2.Call<BillingItems> call, retrofit2.Response<BillingItems> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        dismissProgress();
                        if (response.isSuccessful()) {
                            // A detached fragment has no context, and the getString calls below
                            // would throw IllegalStateException, so the response is dropped.
                            if (getActivity() == null) {
                                return;
                            }
                            items.clear();
                            bonusItems.clear();
                            List<BillingItem> billingItems = response.body().getItems();
                            // Logged-in users get a welcome-bonus row first, with a count of 0, an
                            // empty link and a fixed button label.
                            if (isLoggedIn()) {
                                ChapterListAdapter.ChapterItem item = new ChapterListAdapter.ChapterItem();
                                item.setTitle(getString(R.string.app_generic_welcome_bonus));
                                item.setSubtitle("");
                                item.setCount(0);
                                item.setLink("");
                                item.setButtonText(getString(R.string.app_purchase_buttonText_start_purchase));
                                items.add(item);
                            }
                            PremiumLoginBonus premiumLoginBonus;
                            // The user's discount flag decides whether the bonus is built from the
                            // discount billing item or the regular one.
                            if (getCurrentUser().getDiscountPremiumLoginBonus()) {
                                premiumLoginBonus = new PremiumLoginBonus(response.body().getDiscountPremiumLoginBonusItem());
                                premiumLoginBonus.setDiscount(true);
                            } else {
                                premiumLoginBonus = new PremiumLoginBonus(response.body().getPremiumLoginBonusItem());
                                premiumLoginBonus.setDiscount(false);
                            }
                            // findSkuDetails returns null when no store product matches, and the
                            // price is then left unset. The same null check guards every later
                            // lookup.
                            ProductInfo pi = findSkuDetails(premiumLoginBonus.getBillingItem().getItemStoreId());
                            if (pi != null) {
                                premiumLoginBonus.setPrice(pi.getPrice());
                            }

                            if (getCurrentUser().getHasPremiumLoginBonus()) {
                                premiumLoginBonus.setHasPremiumLoginBonus(true);
                            } else {
                                premiumLoginBonus.setHasPremiumLoginBonus(false);
                            }
                            premiumLoginBonus.setItemVisible(true);
                            premiumLoginBonus.setDiscountVisible(true);


                            // The labeled block lets "break item" skip items.add for that entry,
                            // which works like continue. Example: with entries A, B and C where
                            // only B's store id equals the bonus id (ignoring case), items gets A
                            // and C, bonusItems gets B and the bonus item is marked not visible.
                            for (BillingItem item : billingItems) {
                                item:
                                {
                                    ChapterListAdapter.ChapterItem chapterItem = new ChapterListAdapter.ChapterItem();
                                    chapterItem.setTitle(item.getTitle());
                                    chapterItem.setSubtitle(item.getDescription());
                                    chapterItem.setCount(item.getTickets());
                                    chapterItem.setLink(item.getItemStoreId());
                                    chapterItem.setPublishedAt(item.getStartedAt());
                                    chapterItem.setUpdatedAt(item.getEndedAt());
                                    chapterItem.setNote(item.getImageUrl());
                                    ProductInfo info = findSkuDetails(item.getItemStoreId());
                                    if (info != null) {
                                        chapterItem.setButtonText(info.getPrice());
                                    }


                                    if (item.getItemStoreId().equalsIgnoreCase(premiumLoginBonus.getItemStoreId())) {
                                        premiumLoginBonus.setItemVisible(false);
                                        premiumLoginBonus.setItem(chapterItem);
                                        bonusItems.add(chapterItem);
                                        break item;
                                    }


                                    // The regular bonus id is checked first, so an entry that
                                    // matches both ids is used only as the regular bonus item.
                                    if (item.getItemStoreId().equalsIgnoreCase(premiumLoginBonus.getDiscountItemStoreId())) {
                                        premiumLoginBonus.setDiscountVisible(false);
                                        premiumLoginBonus.setDiscountItem(chapterItem);
                                        bonusItems.add(chapterItem);
                                        break item;
                                    }
                                    items.add(chapterItem);
                                }
                            }

                            Calendar calendar = Calendar.getInstance();
                            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                            // After the 7th of the month the discount is shown even if its item
                            // was found in the list. Example: on the 3rd, with the discount item
                            // present, it stays hidden; on the 10th it is visible.
                            if (currentDay > 7) {
                                premiumLoginBonus.setDiscountVisible(true);
                            }

                            ProductInfo realItem = findSkuDetails(premiumLoginBonus.getItemStoreId());
                            if (realItem != null) {
                                premiumLoginBonus.setItemPrice(realItem.getPrice());
                            }

                            ProductInfo discountItem = findSkuDetails(premiumLoginBonus.getDiscountItemStoreId());
                            if (discountItem != null) {
                                premiumLoginBonus.setDiscountItemPrice(discountItem.getPrice());
                            }

                            // The hidden flag is the inverse of the server's can-purchase flag.
                            if (response.body().getCanPurchaseLimitedTimeOnlyItem()) {
                                premiumLoginBonus.setLimitedTimeOnlyHidden(false);
                            } else {
                                premiumLoginBonus.setLimitedTimeOnlyHidden(true);
                            }

                            // The limited-time item is built like a list row but never added to
                            // items; it is only attached to the bonus. Its button text and limited
                            // price are set only when a store product matches.
                            BillingItem limitedTimeOnlyItem = response.body().getLimitedTimeOnlyItem();
                            if (limitedTimeOnlyItem != null) {
                                ProductInfo limitedTimeOnlyInfo = findSkuDetails(limitedTimeOnlyItem.getItemStoreId());
                                ChapterListAdapter.ChapterItem chapterItem = new ChapterListAdapter.ChapterItem();
                                chapterItem.setTitle(limitedTimeOnlyItem.getTitle());
                                chapterItem.setSubtitle(limitedTimeOnlyItem.getDescription());
                                chapterItem.setCount(limitedTimeOnlyItem.getTickets());
                                chapterItem.setLink(limitedTimeOnlyItem.getItemStoreId());
                                chapterItem.setPublishedAt(limitedTimeOnlyItem.getStartedAt());
                                chapterItem.setUpdatedAt(limitedTimeOnlyItem.getEndedAt());
                                chapterItem.setNote(limitedTimeOnlyItem.getImageUrl());
                                if (limitedTimeOnlyInfo != null) {
                                    chapterItem.setButtonText(limitedTimeOnlyInfo.getPrice());
                                    premiumLoginBonus.setLimitedTimeOnlyPrice(limitedTimeOnlyInfo.getPrice());
                                }
                                premiumLoginBonus.setLimitedTimeOnlyItem(chapterItem);
                            }

                            // A new adapter is made on every successful load. It takes whether
                            // PurchaseManager has pending purchases, the bonus data, the login
                            // state and the offer-wall image URL.
                            adapter = new ChapterListAdapter(getContext(), items, PurchaseManager.getInstance().hasPending(), premiumLoginBonus, isLoggedIn(), response.body().getOfferWallPurchaseImageUrl());
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            showResponseError(response.errorBody());
                        }
                    }
                });
    }

    /**
     * Shown with an empty title after a requested purchase check finds no state-1 records.
     */
    private void showAlertDialog() {
        MessageDialogFragment fragment = MessageDialogFragment.newInstance("", getString(R.string.point_purchase_checking_finished2));
        fragment.show(getFragmentManager());
    }

    /**
     * Any dialog already open is dismissed first, so only one bonus notice is ever tracked.
     * Request code 5001 is the one onDialogResult matches when it clears the field.
     */
    private void displayNotice(NoticeWithPremiumLoginBonusResult noticeWithPremiumLoginBonusResult) {
        if (loginBonusDialog != null) {
            loginBonusDialog.dismissAllowingStateLoss();
            loginBonusDialog = null;
        }
        loginBonusDialog = NoticeDialog.newInstanceOnlyBonus(noticeWithPremiumLoginBonusResult, true);
        loginBonusDialog.showForResult(getFragmentManager(), this, 5001, "Notification");
    }

    private void refreshUserState() {
        User user = getCurrentUser();
        if (user == null)
            return;
    }

    /**
     * Returns early while a notice request is running or when there is no user id. Otherwise it
     * shows the progress dialog until either callback runs.
     */
    public void loadLoginBonusNotice(boolean force) {
        if (isNoticeLoading || getCurrentUser() == null || getCurrentUser().getUserId() == null) {
            return;
        }
        isNoticeLoading = true;
        showProgress();
        ApiClient.getInstance(getActivity())
                .getSystemsApi(force)
                .systemsNoticeWithPremiumLoginBonusGet(getCurrentUser().getUserId())
                .enqueue(new retrofit2.Callback<NoticeWithPremiumLoginBonusResult>() {
                    @Override
                    public void onFailure(retrofit2.Call<NoticeWithPremiumLoginBonusResult> call, Throwable t) {
                        isNoticeLoading = false;
                        dismissProgress();
                        showError(t);
                    }

                    @Override
                    public void onResponse(retrofit2.Call<NoticeWithPremiumLoginBonusResult> call, retrofit2.Response<NoticeWithPremiumLoginBonusResult> response) {
                        isNoticeLoading = false;
                        dismissProgress();
                        if (response == null || response.isSuccessful()) {
                            // The notice is shown only when the body carries a user and the
                            // fragment still has a FragmentManager to show the dialog in.
                            if (response != null && response.body() != null && getFragmentManager() != null && response.body().getUser() != null) {
                                displayNotice(response.body());
                            }
                        } else {
                            showResponseError(response.errorBody());
                        }
                    }
                });
    }

    /**
     * A dialog that is not attached has no FragmentManager and is not dismissed. Dismissing with
     * state loss avoids an exception after the state has been saved. The field is cleared in both
     * cases.
     */
    void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.getFragmentManager() != null) {
                progressDialog.dismissAllowingStateLoss();
            }
            progressDialog = null;
        }
    }

    /**
     * While the bonus notice is open it receives activity results. Otherwise they go to this
     * fragment's own onActivityResult.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (loginBonusDialog != null) {
            loginBonusDialog.handleActivityResult(requestCode, resultCode, data);
        } else {
            onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Any dialog that is still showing is dismissed before the field is overwritten, so at most
     * one progress dialog is shown at a time.
     */
    void showProgress() {
        if (progressDialog != null) {
            if (progressDialog.getFragmentManager() != null) {
                progressDialog.dismissAllowingStateLoss();
            }
        }
        progressDialog = LoadingDialogFragment.newInstance();
        progressDialog.showDialog(getFragmentManager(), "progressDialog");
    }

    @Override
    public void onDialogResult(AlertDialogFragment fragment, int requestCode, int which) {
        // Code 5001 comes from displayNotice, and closing that dialog also clears the field. Other
        // codes are left to the superclass.
        if (requestCode == 5001) {
            if (loginBonusDialog != null) {
                loginBonusDialog.dismissAllowingStateLoss();
                loginBonusDialog = null;
            }
        } else {
            super.onDialogResult(fragment, requestCode, which);
        }
    }

    /**
     * With ThreadMode.BACKGROUND, an event posted from the main thread is delivered on EventBus's
     * background thread, so queryInventory runs off the UI thread. Its results come back through
     * onPurchasesLoaded.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void checkPurchaseState(PurchaseCheckEvent e) {
        purchasePending = true;
        queryInventory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are created once here, and because the instance is retained they survive view
        // rebuilds and configuration changes.
        setRetainInstance(true);
        items = new ArrayList();
        bonusItems = new ArrayList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.purchase_fragment2, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.purchaseRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext(), false));
        recyclerView.setNestedScrollingEnabled(false);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.purchaseSwipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBillingItems(true);
            }
        });
        // Runs at the end of onCreateView, after swipeRefreshLayout and its refresh listener have
        // been set up.
        refreshUserState();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter so it no longer refers to the view being destroyed.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onObtainBillingItem(ObtainBillingItemEvent event) {
        loadBillingItems(true);
    }


    @Override
    public void onPause() {
        // Unregistering in onPause pairs with registering in onResume. Events posted while the
        // fragment is paused are not delivered to it.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Until onPurchasesLoaded has run once, resuming does not load the list. Within this class
        // the first load comes from onPurchasesLoaded, an ObtainBillingItemEvent or a
        // pull-to-refresh.
        if (needsRefresh) {
            loadBillingItems(true);
        }

        // The terms-of-use note is shown on every resume.
        DialogHelper.showNote(getActivity(), getString(R.string.app_purchase_termsOfUse_note));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedPurchaseItemEvent(SelectedPurchaseItemEvent e) {
        handleSkuPurchase(e.sku);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedPurchasePremiumLogin(SelectedPurchasePremiumLoginEvent e) {


        // Selecting the premium login bonus fetches the bonus notice, bypassing the cache, rather
        // than starting a purchase here.
        loadLoginBonusNotice(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserEvent(UpdateUserEvent event) {
        refreshUserState();
    }

    /**
     * The pending list is cleared and rebuilt from this result. Records in state 1 are verified
     * and counted, records in state 2 are added to pending and consumed, and any other state is
     * skipped. Example: states [1, 2, 2] give uncomplete 1 and two pending records, so no alert is
     * shown even if a check was requested.
     */
    @Override
    public void onPurchasesLoaded(int response, List skuDetailsList, List purchaseList) {
        PurchaseManager.getInstance().clearPending();
        int uncomplete = 0;
        for (Object entry : purchaseList) {
            PurchaseRecord purchase = (PurchaseRecord) (entry);
            if (purchase.getState() == 1) {
                hadPendingPurchase = purchasePending;
                verifyPurchase(purchase, true);
                uncomplete++;
            } else if (purchase.getState() == 2) {
                PurchaseManager.getInstance().addPendingPurchase(purchase);
                consumePurchase(purchase);
            }
        }
        // The alert is shown only when this load was requested through checkPurchaseState and no
        // state-1 record was found, for example states [2] with purchasePending set.
        if (purchasePending && uncomplete == 0) {
            showAlertDialog();
        }

        // The list is reloaded so the adapter picks up the new pending state. Setting needsRefresh
        // makes later resumes reload too, and clearing purchasePending keeps the next load from
        // showing the alert.
        loadBillingItems(true);
        needsRefresh = true;
        purchasePending = false;
    }
}
