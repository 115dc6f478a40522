/*
 * Shows a full-screen dialog on a transparent background with three tabs: a looping pager of
 * notices, a minigame entry with its remaining play count, and a premium login bonus offer with a
 * 14-day checklist. The first data comes from the NoticeWithPremiumLoginBonusResult passed in the
 * arguments. The bonus tab then loads billing items. If the user already has the bonus, it
 * rechecks the app version, refreshes the user and reloads the notice result; otherwise it shows
 * price and ticket details for the item that can be bought. Purchases run through the
 * PurchaseFragment parent, and EventBus events, received only between onStart and onStop, update
 * the user and trigger reloads.
 */
package app.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ChapterListAdapter;
import app.adapter.ItemAdapter;
import api.ApiClient;
import app.billing.BillingResult;
import app.billing.ProductInfo;
import app.billing.PurchaseRecord;
import event.MiniGameItemSelectedEvent;
import event.NoticeSelectedEvent;
import app.event.ObtainBillingItemEvent;
import app.helper.DialogHelper;
import app.calraro.support.AppPreferences;
import app.calraro.support.AsyncImageItem;
import app.calraro.support.DateFormatter;
import app.calraro.support.DeviceUtil;
import app.model.BonusDayItem;
import purchase.PurchaseManager;

import com.google.android.material.tabs.TabLayout;

import io.swagger.client.model.BillingItemPremiumLoginBonus;
import io.swagger.client.model.BillingItems;
import io.swagger.client.model.CheckVersionResult;
import io.swagger.client.model.NoticeWithPremiumLoginBonusResult;
import io.swagger.client.model.ObtainBillingItemResult;
import io.swagger.client.model.User;

import java.util.ArrayList;
import java.util.List;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;
import jp.co.syvovan.calraro.view.ViewIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * お知らせ・ミニゲーム・プレミアムログインボーナスのタブを持つダイアログ
 */
public class NoticeDialog extends PurchaseFragment implements View.OnClickListener {
    private ImageView closeButton;

    private ViewPager noticePager;
    private ViewIndicator pageIndicator;
    private NoticePagerAdapter noticeAdapter;


    private AsyncImageView minigameImage;

    private TextView minigameButton;
    private TextView messageText;
    private ProgressBar progressBar;
    private TextView loadingText;
    private TextView priceText;
    private TextView discountDescriptionText;
    private TextView discountText;
    private TextView totalTicketsText;
    private TextView ticketsPerDayText;
    private AsyncImageView premiumImageView;
    private ViewGroup purchaseContainer;


    /**
     * Filled by loadBillingItems and read by showPremiumBonusDetails to pick the normal or the
     * discounted bonus item.
     */
    private BillingItems billingItems;
    /**
     * Store details for the chosen bonus item. It stays null until findSkuDetails finds the store
     * id, and while it is null, clicks on the purchase area are ignored.
     */
    private ProductInfo storeItem;
    /**
     * Set only by startPurchase; handlePurchaseResult ignores results while it is null.
     */
    private ChapterListAdapter.ChapterItem purchaseRequest;


    /**
     * Set once a billing item is obtained; it makes the close button send 153 instead of 151.
     */
    boolean hasPurchased;
    /**
     * Set once purchases are restored; selecting the bonus tab loads billing items only after
     * this.
     */
    boolean noticeLoaded;
    /**
     * Set once bonus details are shown, so selecting the bonus tab again does not reload billing
     * items.
     */
    boolean premiumBonusShown;

    private User user;
    private NoticeWithPremiumLoginBonusResult noticeResult;
    private BillingItemPremiumLoginBonus premiumLoginBonusItem;
    private boolean onlyPremiumBonusShow;
    private TabLayout tabLayout;
    private ViewGroup tab1Container;
    private ViewGroup tab2Container;
    private ViewGroup tab3Container;
    private RecyclerView dayList;
    private ItemAdapter bonusDayAdapter;
    /**
     * Set when a purchase result arrives for a request started here, and cleared when an
     * obtained-item event arrives. If it is still set on resume, the user and billing items are
     * reloaded.
     */
    boolean refreshOnResume;
    /**
     * Records that the bonus tab has been shown, so that a later purchase restore can start the
     * billing item load.
     */
    boolean tab3Selected;

    public NoticeDialog() {

    }

    /**
     * Forces a billing item reload, hides the purchase area and shows the loading text, which the
     * delayed runnable hides again after 5000 ms.
     */
    private void showLoadingMessage() {
        loadBillingItems(true);
        loadingText.setVisibility(View.VISIBLE);
        purchaseContainer.setVisibility(View.GONE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingText != null) {
                    loadingText.setVisibility(View.GONE);
                }
            }
        }, 5000);
    }

    /**
     * Sends a fixed 2, the three numeric parts of the version name, the user id, a device id, the
     * reading mode (2 for vertical, 1 otherwise), the time zone id and whether the app country is
     * not JP. A version name such as 3.4.1 gives 3, 4 and 1. The dot is escaped because split
     * takes a regex, and a bare dot would match every character.
     */
    private void checkVersion() {
        boolean isVerticalReadingMode = AppPreferences.getVerticalReadingMode(getContext(), false);
        int readingMode = isVerticalReadingMode ? 2 : 1;
        String version = DeviceUtil.getVersionName(getActivity());
        String[] versions = version.split("\\.");
        ApiClient.getInstance(getActivity()).getSystemsApi().systemsCheckVersionPost(
                2,
                Integer.valueOf(versions[0], 10),
                Integer.valueOf(versions[1], 10),
                Integer.valueOf(versions[2], 10),
                getCurrentUser().getUserId(),
                DeviceUtil.getWidevineId(),
                readingMode,
                DateFormatter.currentTimeZoneId(),
                !getString(R.string.app_country).equals("JP")
        )
                .enqueue(new Callback<CheckVersionResult>() {
                    @Override
                    public void onFailure(Call<CheckVersionResult> call, Throwable t) {
                        // Callbacks can arrive after the fragment is detached; with no activity
                        // there is nothing to update.
                        if (getActivity() == null) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<CheckVersionResult> call, Response<CheckVersionResult> response) {
                        // 描画可能な状態になっていなければ抜ける
                        if (!response.isSuccessful() || !response.body().getResult() || getActivity() == null) {
                            return;
                        }
                        // On success the refreshed user is stored, and the notice data is
                        // reloaded, which redraws the bonus tab.
                        updateUser(response.body().getUser());
                        loadNoticeWithBonus();
                    }
                });
    }

    /**
     * The user comes from the passed notice result when it carries one, otherwise from the current
     * user. If both are missing, onViewCreated dismisses the dialog.
     */
    private void readArguments() {
        if (getArguments().containsKey("isOnlyPremiumBonusShow")) {
            onlyPremiumBonusShow = getArguments().getBoolean("isOnlyPremiumBonusShow");
        }
        if (getArguments().containsKey("keyPremiumLogin")) {
            noticeResult = getArguments().getParcelable("keyPremiumLogin");
            if (noticeResult != null && noticeResult.getUser() != null) {
                user = noticeResult.getUser();
            }
        }
        if(user == null && getCurrentUser() != null) {
            user = getCurrentUser();
        }
    }

    /**
     * All four clickable views share onClick, which dispatches on the view id.
     */
    private void bindListeners() {
        tabLayout.addOnTabSelectedListener(tabSelectionListener);
        closeButton.setOnClickListener(this);
        minigameButton.setOnClickListener(this);
        purchaseContainer.setOnClickListener(this);
        minigameImage.setOnClickListener(this);


    }


    /**
     * Requires noticeResult to be set. Builds 14 fixed day entries and checks the first N, where N
     * is the bonus day count from noticeResult. With N = 3, entries 0 to 2 are checked; a count
     * above 14 stops at the end of the list because of the size check. Each call replaces the
     * adapter, and it runs both on view creation and after the notice reload.
     */
    private void setupDayList() {
        ArrayList<BonusDayItem> list = new ArrayList<BonusDayItem>();
        list.add(new BonusDayItem("購入当日\u3000チケット35枚", false));
        list.add(new BonusDayItem("2日目\u3000チケット5枚", false));
        list.add(new BonusDayItem("3日目\u3000チケット5枚", false));
        list.add(new BonusDayItem("4日目\u3000チケット5枚", false));
        list.add(new BonusDayItem("5日目\u3000チケット5枚", false));
        list.add(new BonusDayItem("6日目\u3000チケット5枚", false));
        list.add(new BonusDayItem("7日目\u3000チケット5枚", false));
        list.add(new BonusDayItem("8日目\u3000チケット5枚", false));
        list.add(new BonusDayItem("9日目\u3000チケット5枚", false));
        list.add(new BonusDayItem("10日目\u3000チケット5枚", false));
        list.add(new BonusDayItem("11日目\u3000チケット5枚", false));
        list.add(new BonusDayItem("12日目\u3000チケット5枚", false));
        list.add(new BonusDayItem("13日目\u3000チケット5枚", false));
        list.add(new BonusDayItem("14日目\u3000チケット5枚", false));
        for (int i =0; i < noticeResult.getDaysPremiumLoginBonus(); i++) {
            if(i < list.size()) {
                list.get(i).setChecked(true);
            }
        }
        bonusDayAdapter = new ItemAdapter(list);
        dayList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        dayList.setAdapter(bonusDayAdapter);
    }


    /**
     * Tags attached to the tabs in bindViews; the selection listener matches them
     * case-insensitively to find each tab's container.
     */
    final String tab1Key = "tab1";
    final String tab2Key = "tab2";
    final String tab3Key = "tab3";
    /**
     * True from startPurchase until onPurchaseFinished; while it is true, further purchase clicks
     * are ignored.
     */
    boolean purchasing = false;
    /**
     * Switching tabs toggles the containers between VISIBLE and INVISIBLE rather than GONE, so a
     * hidden container still keeps its layout space.
     */
    TabLayout.OnTabSelectedListener tabSelectionListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getTag().toString().equalsIgnoreCase(tab1Key)) {
                if(tab1Container.getVisibility() != View.VISIBLE) {
                    tab1Container.setVisibility(View.VISIBLE);
                }
            }
            else if (tab.getTag().toString().equalsIgnoreCase(tab2Key)) {
                if(tab2Container.getVisibility() != View.VISIBLE) {
                    tab2Container.setVisibility(View.VISIBLE);
                }
            }
            else if (tab.getTag().toString().equalsIgnoreCase(tab3Key)) {
                if(tab3Container.getVisibility() != View.VISIBLE) {
                    tab3Container.setVisibility(View.VISIBLE);
                }
                // Selecting the bonus tab loads billing items only after purchases are restored
                // and before details are shown. If purchases are not yet restored, setting
                // tab3Selected lets onPurchasesRestored start the load later.
                tab3Selected = true;
                if(noticeLoaded && !premiumBonusShown) {
                    loadBillingItems(true);
                }
            }

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getTag().toString().equalsIgnoreCase(tab1Key)) {
                if(tab1Container.getVisibility() != View.INVISIBLE) {
                    tab1Container.setVisibility(View.INVISIBLE);
                }
            }
            else if (tab.getTag().toString().equalsIgnoreCase(tab2Key)) {
                if(tab2Container.getVisibility() != View.INVISIBLE) {
                    tab2Container.setVisibility(View.INVISIBLE);
                }
            }
            else if (tab.getTag().toString().equalsIgnoreCase(tab3Key)) {
                if(tab3Container.getVisibility() != View.INVISIBLE) {
                    tab3Container.setVisibility(View.INVISIBLE);
                }
            }

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * In bonus-only mode the tab bar is hidden and only the bonus container shows. Otherwise the
     * minigame image, the play count button and the notice pager are filled from noticeResult.
     */
    private void showMinigameOrNotice() {
        if(onlyPremiumBonusShow) {
            tabLayout.setVisibility(View.INVISIBLE);
            tab3Container.setVisibility(View.VISIBLE);
            tab1Container.setVisibility(View.GONE);
            tab2Container.setVisibility(View.GONE);
        }else {
            minigameImage.setSource(new AsyncImageItem(getActivity(), noticeResult.getMinigameImageUrl(), null));
            // With zero plays left, both the button and the image are disabled and the button is
            // drawn at half opacity.
            if(noticeResult.getMinigameRemainingPlayCount() == 0){
                minigameButton.setEnabled(false);
                minigameImage.setEnabled(false);
                minigameButton.setAlpha(0.5f);
            }else {
                minigameButton.setEnabled(true);
                minigameImage.setEnabled(true);
            }
            minigameButton.setText(getString(R.string.notice_minigame_button_label, noticeResult.getMinigameRemainingPlayCount()));
            loadingText.setVisibility(View.GONE);
            noticeAdapter = new NoticePagerAdapter(getChildFragmentManager(), noticeResult.getNoticeList());
            noticePager.setAdapter(noticeAdapter);
            // 両方向にループできるよう100から始める
            noticePager.setCurrentItem(100);
            noticePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Maps the pager position back to a real notice. For example, with 3 notices,
                    // position 104 gives (104 - 100) % 3 = 1.
                    if (noticeAdapter != null) {
                        pageIndicator.setPosition(noticeAdapter.getNoticeIndex(position));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // One indicator dot per real notice, not one per pager page.
            pageIndicator.setPageCount(noticeAdapter.getNoticeCount());
            pageIndicator.setPosition(0);
            noticePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            });
        }
        // Both branches hide the progress bar and the purchase area; the purchase area appears
        // again only in showPremiumBonusDetails.
        progressBar.setVisibility(View.GONE);
        purchaseContainer.setVisibility(View.GONE);
        DeviceUtil.setHtmlText(messageText, getString(R.string.premium_login_bonus_message));
    }

    /**
     * Tabs are added here before bindListeners attaches the selection listener, so the starting
     * visibility is set directly: the first container is visible and the other two are invisible.
     */
    private void bindViews(View view) {
        closeButton = (ImageView) view.findViewById(R.id.close_button);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        tab1Container = (ViewGroup) view.findViewById(R.id.tab1Container);
        tab2Container = (ViewGroup) view.findViewById(R.id.tab2Container);
        tab3Container = (ViewGroup) view.findViewById(R.id.tab3Container);
        dayList = (RecyclerView) view.findViewById(R.id.day_list);
        tab1Container.setVisibility(View.VISIBLE);
        tab2Container.setVisibility(View.INVISIBLE);
        tab3Container.setVisibility(View.INVISIBLE);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.top).setTag(tab1Key));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.minigame_panel).setTag(tab2Key));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.premium_login_bonus_panel).setTag(tab3Key));
        minigameImage = (AsyncImageView) view.findViewById(R.id.minigame_image);
        minigameButton = (TextView) view.findViewById(R.id.minigame_button);
        priceText = (TextView) view.findViewById(R.id.premium_bonus_price_text);
        loadingText = (TextView) view.findViewById(R.id.loading_text);
        discountDescriptionText = (TextView) view.findViewById(R.id.discount_description);
        discountText = (TextView) view.findViewById(R.id.discount_text);
        totalTicketsText = (TextView) view.findViewById(R.id.total_tickets);
        ticketsPerDayText = (TextView) view.findViewById(R.id.tickets_per_day);
        messageText = (TextView) view.findViewById(R.id.message);
        premiumImageView = (AsyncImageView) view.findViewById(R.id.premium_image);
        purchaseContainer = (ViewGroup) view.findViewById(R.id.purchase_container);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        pageIndicator = (ViewIndicator) view.findViewById(R.id.page_indicator);
        noticePager = (ViewPager) view.findViewById(R.id.notice_list);

        // 8 dp converted to pixels for the screen density, for example 16 px at density 2.0.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        noticePager.setClipToPadding(false);
        noticePager.setPageMargin(pageMargin);
        pageIndicator.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.OpaqueRed));
        pageIndicator.setIndicatorActiveColor(ContextCompat.getColor(getContext(), R.color.UtradarkGray));
        noticePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Does nothing without a user, and force is passed straight to getSystemsApi. On a response
     * the body is stored. A user who already has the bonus goes through checkVersion and the
     * notice reload, while any other user is shown the purchase details.
     */
    private void loadBillingItems(boolean force) {
        if (user == null) {
            return;
        }

        if (progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }

        ApiClient.getInstance(getContext()).getSystemsApi(force).systemsBillingItemsGet(2, user.getUserId(), DateFormatter.currentTimeZoneId())
                .enqueue(new Callback<BillingItems>() {
                    @Override
                    public void onFailure(Call<BillingItems> call, Throwable t) {
                        if (getActivity() == null) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<BillingItems> call, Response<BillingItems> response) {
                        if (getActivity() == null) {
                            return;
                        }
                        billingItems = response.body();
                        if(user.getHasPremiumLoginBonus()) {
                            checkVersion();
                        }else {
                            showPremiumBonusDetails();
                        }
                    }
                });
    }

    /**
     * The notice result travels as a Parcelable argument, so readArguments can restore it after
     * the fragment is recreated.
     */
    public static NoticeDialog newInstance(NoticeWithPremiumLoginBonusResult noticeWithPremiumLoginBonusResult) {
        // ダイアログのように扱う
        NoticeDialog fragment = new NoticeDialog();
        Bundle args = new Bundle();
        args.putParcelable("keyPremiumLogin", noticeWithPremiumLoginBonusResult);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance, plus the flag that hides the tabs and shows only the bonus panel.
     */
    public static NoticeDialog newInstanceOnlyBonus(NoticeWithPremiumLoginBonusResult noticeWithPremiumLoginBonusResult, boolean isOnlyPremiumBonusShow) {
        // ダイアログのように扱う
        NoticeDialog fragment = new NoticeDialog();
        Bundle args = new Bundle();
        args.putParcelable("keyPremiumLogin", noticeWithPremiumLoginBonusResult);
        args.putBoolean("isOnlyPremiumBonusShow", isOnlyPremiumBonusShow);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * If another purchase is pending, the purchase manager's default message is shown (when it has
     * dialogs) and nothing starts. Otherwise a request record gets the store id as its link, now
     * as its start, now plus 14 days as its end and the store price as its button text. purchasing
     * is then set and the subscription starts for the user. onClick only calls this once storeItem
     * is set.
     */
    private void startPurchase() {
        try {
            if (PurchaseManager.getInstance().hasPending()) {
                if (PurchaseManager.getInstance().dialogs != null) {
                    PurchaseManager.getInstance().dialogs.showDefaultMessage();
                }
                return;
            }
            purchaseRequest = new ChapterListAdapter.ChapterItem();
            purchaseRequest.setPublishedAt(new DateTime());
            purchaseRequest.setLink(premiumLoginBonusItem.getItemStoreId());
            DateTime endAt = new DateTime().plusDays(14);
            purchaseRequest.setUpdatedAt(endAt);
            purchaseRequest.setButtonText(storeItem.getPrice());
            purchasing = true;
            progressBar.setVisibility(View.VISIBLE);
            startSubscription(premiumLoginBonusItem.getItemStoreId(), user.getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Users who already own the bonus keep the purchase area hidden. For others, the discounted
     * item is chosen when the user has the discount flag, and its image, descriptions and ticket
     * counts are shown. The price appears only when the store details for its store id are found.
     */
    private void showPremiumBonusDetails() {
        if(user.getHasPremiumLoginBonus()){
            purchaseContainer.setVisibility(View.GONE);
            return;
        }
        premiumBonusShown = true;
        progressBar.setVisibility(View.GONE);
        purchaseContainer.setVisibility(View.VISIBLE);
        if(user.getDiscountPremiumLoginBonus()){
            premiumLoginBonusItem = billingItems.getDiscountPremiumLoginBonusItem();
        }else {
            premiumLoginBonusItem = billingItems.getPremiumLoginBonusItem();
        }
        premiumImageView.setSource(new AsyncImageItem(getActivity(), premiumLoginBonusItem.getImageUrl(), null));
        discountDescriptionText.setText(premiumLoginBonusItem.getDiscountDescription1() + "\n" + premiumLoginBonusItem.getDiscountDescription2());
        DeviceUtil.setHtmlText(totalTicketsText, getActivity().getString(R.string.premium_login_bonus_total_tickets, premiumLoginBonusItem.getTotalNumberOfTickets()));
        DeviceUtil.setHtmlText(ticketsPerDayText, getActivity().getString(R.string.premium_login_bonus_tickets_per_day, premiumLoginBonusItem.getTicketsOfStartDay(),  premiumLoginBonusItem.getTicketsOfDay()));
        storeItem = findSkuDetails(premiumLoginBonusItem.getItemStoreId());
        if(storeItem != null) {
            priceText.setText(storeItem.getPrice());
        }
    }

    /**
     * Results for purchases not started from this dialog are ignored; otherwise the next onResume
     * reloads the user and billing items.
     */
    @Override
    public void handlePurchaseResult(String sku, boolean result, PurchaseRecord purchaseRecord) {
        super.handlePurchaseResult(sku, result, purchaseRecord);
        if (purchaseRequest == null) {
            return;
        }
        refreshOnResume = true;
    }

    /**
     * Selecting any notice closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSelectedNoticeEvent(NoticeSelectedEvent event) {
        dismiss();
    }

    /**
     * Uses the forced API. When the activity is still attached, it replaces noticeResult and the
     * user with the response, passes the user to updateUser, redraws the bonus details and the day
     * list, and makes the dialog cancelable, which the close button requires.
     */
    public void loadNoticeWithBonus() {
        ApiClient.getInstance(getActivity()).getSystemsApi(true).systemsNoticeWithPremiumLoginBonusGet(getCurrentUser().getUserId()).enqueue(new Callback<NoticeWithPremiumLoginBonusResult>() {
            @Override
            public void onFailure(Call<NoticeWithPremiumLoginBonusResult> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<NoticeWithPremiumLoginBonusResult> call, Response<NoticeWithPremiumLoginBonusResult> response) {
                // ここにくれば何かしらのデータは取れたと考える
                if (getActivity() == null) {
                    return;
                }
                noticeResult = response.body();
                user = response.body().getUser();
                updateUser(user);
                progressBar.setVisibility(View.GONE);
                premiumBonusShown = true;
                showPremiumBonusDetails();
                setupDayList();
                setCancelable(true);
            }
        });
    }

    public String getDialogTag() {
        return getClass().getName();
    }

    /**
     * Lets a host forward activity results to this fragment's onActivityResult.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The isRegistered checks make repeated calls harmless, since EventBus rejects registering the
     * same subscriber twice.
     */
    public void toggleEventBus(boolean activate) {
        if (activate) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.minigame_button:
            case R.id.minigame_image:
                EventBus.getDefault().post(new MiniGameItemSelectedEvent(noticeResult.getMinigameId()));
                dismiss();
                break;
            // Purchase clicks are ignored until the store price is known, and while a purchase is
            // running.
            case R.id.purchase_container:
                if (storeItem == null) {
                    break;
                }
                if(purchasing) {
                    break;
                }
                startPurchase();
                break;
            case R.id.close_button:
                // While the dialog is not cancelable, the close button does nothing.
                if (!isCancelable()) {
                    return;
                }
                if (hasPurchased) {
                    sendResult(153);
                } else {
                    sendResult(151);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen style with no title.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyleFullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            getDialog().setCanceledOnTouchOutside(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A transparent window background, so only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_notice,
                container, false);
    }

    /**
     * Events without a result or a user are ignored. Otherwise it stores the user, marks
     * hasPurchased, and clears refreshOnResume so that onResume does not reload as well. The
     * reload through showLoadingMessage runs only when every purchased product id is one of the
     * two listed ids; a single other id returns early, and an empty id list passes the loop and
     * reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onObtainBillingItem(ObtainBillingItemEvent event) {
        ObtainBillingItemResult result = event.getResult();
        if (result == null) {
            return;
        }
        User user = result.getUser();
        if (user == null) {
            return;
        }
        this.user = user;
        hasPurchased = true;
        refreshOnResume = false;
        // 購入したのが対象アイテムだけのときのみ再読み込みする
        for (String productId : event.getRequest().getProductIds()) {
            if (!productId.equals("jp.calraro.app.item016") && !productId.equals("jp.calraro.app.item017")) {
                return;
            }
        }
        showLoadingMessage();
    }

    @Override
    public void onResume() {
        // Reloads the current user and billing items when a purchase result arrived and no
        // obtained-item event cleared the flag. The message is shown on every resume.
        if (refreshOnResume) {
            this.user = getCurrentUser();
            loadBillingItems(true);
        }
        super.onResume();
        DialogHelper.showMessage(getActivity(), getString(R.string.ad_view_return_source_purchase_and_unlock));
    }

    @Override
    public void onStart() {
        super.onStart();
        toggleEventBus(true);
    }

    @Override
    public void onStop() {
        toggleEventBus(false);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        readArguments();
        if(user == null) {
            dismiss();
            return;
        }
        bindListeners();
        showMinigameOrNotice();
        setupDayList();
        progressBar.setVisibility(View.VISIBLE);
        if (onlyPremiumBonusShow){
            tab3Selected = true;
            if (noticeLoaded) {
                loadBillingItems(true);
            }
        }
    }
    @Override
    public void onPurchaseFinished(BillingResult result, PurchaseRecord record) {
        // Re-enables purchase clicks and hides the progress bar, whatever the result.
        purchasing = false;
        progressBar.setVisibility(View.GONE);
    }
    @Override
    public void onPurchasesRestored(int purchaseCount, List skuDetails, List purchases) {
        super.onPurchasesRestored(purchaseCount, skuDetails, purchases);
        // Marks purchases as restored. Billing items load now if the bonus tab has already been
        // shown; otherwise they load when that tab is first selected.
        noticeLoaded = true;
        if(tab3Selected) {
            loadBillingItems(true);
        }
    }
}
