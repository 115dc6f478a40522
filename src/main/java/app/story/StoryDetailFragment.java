/*
 * Shows the end-of-story panel in the comic viewer: favorite, cheer and comment counts, the
 * next-story tile, recommended works, a premium login bonus entry, a bookshelf push toggle, a paid
 * ad-removal offer and one rectangle ad. A BrowseStoryResult passed in the arguments bundle is the
 * shared state. Nearly every view update reads it, and cheer events and ad-removal purchases write
 * into it. Taps either open confirm dialogs, whose outcome returns through onDialogResult, or post
 * EventBus events for the host. EventBus subscriptions are live only between onResume and onPause,
 * so cheer-count and billing events are handled only while the fragment is resumed.
 */
package app.story;

import app.adapter.ChapterListAdapter;

import app.ui.workitems.WorkListAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import app.billing.ProductInfo;

import app.dialog.AlertDialogFragment;
import app.dialog.BrowseStoryDialog;
import app.dialog.ConfirmDialog2;
import app.dialog.LoadingDialogFragment;
import app.dialog.MessageDialogFragment;
import app.dialog.NoticeDialog;

import event.CheerClickedEvent;
import event.CheerCountEvent;
import app.event.NextStoryEvent;
import app.event.ObtainBillingItemEvent;
import app.event.SchedulePushEvent;
import app.event.StoryUnlockEvent;
import app.event.WorkInfoEvent;

import app.helper.DialogHelper;

import app.calraro.support.AppPreferences;
import app.calraro.support.ScheduleAlarmHelper;

import app.theme.ColorScheme;

import app.ui.PurchaseFragment;

import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdCustomLayoutEventListener;
import com.five_corp.ad.FiveAdErrorCode;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdLoadListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import io.swagger.client.model.BrowseStoryResult;
import io.swagger.client.model.NoticeWithPremiumLoginBonusResult;
import io.swagger.client.model.StoryItem;
import io.swagger.client.model.WorkDetailItem;

import java.util.ArrayList;
import java.util.List;

import jp.co.syvovan.calraro.BaseActivity;
import jp.co.syvovan.calraro.BrowseController;
import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.viewer.ComicViewerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import purchase.PurchaseManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * The purchase helpers and dialog callbacks used here come from PurchaseFragment: findSkuDetails,
 * startPurchase, getCurrentUser, onPurchasesLoaded and onDialogResult. The fragment itself is the
 * click listener only for the remove-ads tile. The other tiles use the two listener fields.
 */
public class StoryDetailFragment extends PurchaseFragment implements View.OnClickListener {

    /**
     * Request codes passed to showForResult. onDialogResult tells the dialogs apart by these
     * codes, so each must stay distinct.
     */
    private static final int REQUEST_NOTICE_DIALOG = 102;
    private static final int REQUEST_ADD_TO_BOOKSHELF = 201;
    private static final int REQUEST_POST_CHEER = 202;
    private static final int REQUEST_REMOVE_ADS = 203;

    private LinearLayout recommendLayout;
    private TextView recommendTitle;
    private TextView recommendHint;
    private RecyclerView recommendList;
    private ConstraintLayout favoriteLayout;
    private ImageView favoriteIcon;
    private ConstraintLayout cheerLayout;
    private ConstraintLayout removeAdsLayout;
    private ConstraintLayout ticketLayout;
    private ConstraintLayout bookshelfLayout;

    private WorkListAdapter recommendAdapter;

    /**
     * Bundle keys written in newInstance and read back in onCreate. Both sides must use the same
     * constants.
     */
    private static final String ARG_BROWSE_STORY_RESULT = "ARG_BROWSE_STORY_RESULT";
    private static final String IS_END_FLAG = "IS_END_FLAG";
    private static final String IS_PUSH_NOTIFICATION_FLAG = "IS_PUSH_NOTIFICATION_FLAG";
    private static final String ARG_IS_VERTICAL = "ARG_IS_VERTICAL";

    private LoadingDialogFragment progressDialog;
    /**
     * True while a premium login bonus request is in flight, so repeated taps start no second call
     * or loading dialog. Both network callbacks clear it.
     */
    private boolean isRequestingNotice = false;

    /**
     * Story data from the arguments. onChangeCheerCountEvent and applyAdRemoval change it in
     * place, so later redraws and onSaveInstanceState see the new values.
     */
    private BrowseStoryResult storyResult;

    /**
     * Flags from the arguments. isVertical picks the layout in onCreateView, and
     * fromPushNotification picks the first bookshelf label.
     */
    private boolean isEnded;
    private boolean fromPushNotification;
    private boolean isVertical;

    private ColorScheme colorScheme;

    private TextView favoriteCountText;
    private TextView cheerCountText;
    private TextView commentCountText;
    private TextView nextStoryTitleView;
    private TextView nextStoryBadge;
    private TextView noNextStoryText;

    private ConstraintLayout shareLayout;

    private TextView removeAdsExpiryText;
    private TextView removeAdsLabel;
    private TextView bookshelfLabel;
    /**
     * The Google banner last created by loadGoogleAd. It is kept so onResume, onPause and
     * onDestroy can drive its lifecycle and a reload can destroy the older one.
     */
    private AdView adView;
    private LinearLayout nextStoryLayout;
    private FrameLayout adContainer;
    /**
     * adContainer holds the Google banner and fiveAdContainer the Five ad. adDivider is shown
     * together with whichever ad loads.
     */
    private FrameLayout fiveAdContainer;

    private View adDivider;


    private LinearLayout premiumBonusLayout;
    private TextView premiumBonusTitle;
    private TextView premiumBonusHint;

    private TextView removeAdsPriceText;
    private LinearLayout freeLayout;

    public StoryDetailFragment() {
    }

    /**
     * Stores every input in the arguments bundle rather than in fields, so the framework can
     * rebuild the fragment with the same values after recreation.
     */
    public static StoryDetailFragment newInstance(BrowseStoryResult result, boolean isEnded,
                                                  boolean isFromPushNotification, boolean isVertical) {
        StoryDetailFragment f = new StoryDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BROWSE_STORY_RESULT, result);
        args.putBoolean(IS_END_FLAG, isEnded);
        args.putBoolean(IS_PUSH_NOTIFICATION_FLAG, isFromPushNotification);
        args.putBoolean(ARG_IS_VERTICAL, isVertical);
        f.setArguments(args);
        return f;
    }

    /**
     * Product ids of the two ad-removal offers. isLongPeriodRemoveAds decides which one applies.
     */
    final String shortPeriodProductId = "jp.calraro.app.item014";

    final String longPeriodProductId = "jp.calraro.app.item015";
    /**
     * isLongPeriodRemoveAds is copied from storyResult in updateRemoveAdsView and read by the
     * price lookup, the confirm dialog and the purchase. removeAdsProduct caches the billing
     * details once found and stays null until they load.
     */
    boolean isLongPeriodRemoveAds;
    ProductInfo removeAdsProduct;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, storyResult stays null. updateStoryViews, showAdByKind and the event
        // handler check for that case.
        if (getArguments() != null) {
            storyResult = getArguments().getParcelable(ARG_BROWSE_STORY_RESULT);
            isEnded = getArguments().getBoolean(IS_END_FLAG);
            fromPushNotification = getArguments().getBoolean(IS_PUSH_NOTIFICATION_FLAG);
            isVertical = getArguments().getBoolean(ARG_IS_VERTICAL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // isVertical selects between the vertical and the standard layout. Both must define every
        // view id looked up below.
        View v = inflater.inflate(isVertical ? R.layout.fragment_browse_detail_vertical : R.layout.fragment_browse_detail,
                container,
                false);

        recommendLayout = v.findViewById(R.id.layout_story_recommend);
        recommendTitle = v.findViewById(R.id.textRecommendTitle);
        recommendHint = v.findViewById(R.id.textRecommendHint);
        recommendList = v.findViewById(R.id.listRecommends);

        favoriteLayout = v.findViewById(R.id.layoutFavorite);
        favoriteIcon = v.findViewById(R.id.imageFavorite);
        favoriteCountText = v.findViewById(R.id.textFavoriteCount);

        favoriteLabel = v.findViewById(R.id.textFavoriteLabel);

        cheerLayout = v.findViewById(R.id.layoutCheer);
        cheerCountText = v.findViewById(R.id.textCheerCount);
        removeAdsLayout = v.findViewById(R.id.layoutRemoveAds);
        freeLayout = v.findViewById(R.id.layoutFree);
        removeAdsLabel = v.findViewById(R.id.textRemoveAdsLabel);
        removeAdsExpiryText = v.findViewById(R.id.textRemoveAdsExpiry);
        ticketLayout = v.findViewById(R.id.layoutTicket);
        commentCountText = v.findViewById(R.id.textCommentCount);

        shareLayout = v.findViewById(R.id.layoutShare);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) removeAdsLayout.getLayoutParams();

        removeAdsPriceText = v.findViewById(R.id.textRemoveAdsPrice);

        nextStoryLayout = v.findViewById(R.id.layoutNextStory);
        nextStoryBadge = v.findViewById(R.id.textNextStoryBadge);
        nextStoryTitleView = v.findViewById(R.id.textNextStoryTitle);
        noNextStoryText = v.findViewById(R.id.textNoNextStory);

        premiumBonusLayout = v.findViewById(R.id.layoutPremiumLoginBonus);
        premiumBonusTitle = v.findViewById(R.id.textPremiumLoginBonusTitle);
        premiumBonusHint = v.findViewById(R.id.textPremiumLoginBonusHint);

        bookshelfLayout = v.findViewById(R.id.layoutBookshelf);
        bookshelfLabel = v.findViewById(R.id.textBookshelf);
        // The label starts as register unless the story was opened from a push notification, which
        // shows unregister. addToBookshelf and onDialogResult change it later.
        if (!fromPushNotification) {
            bookshelfLabel.setText(getString(R.string.bookshelf_register_label_text));
        } else {
            bookshelfLabel.setText(getString(R.string.bookshelf_unregister_label_text));
        }

        // Tiles sent to actionClickListener share its switch on view id. The remove-ads tile goes
        // to this fragment's onClick, and the favorite tile has its own listener.
        ticketLayout.setOnClickListener(actionClickListener);
        shareLayout.setOnClickListener(actionClickListener);
        removeAdsLayout.setOnClickListener(this);
        favoriteLayout.setOnClickListener(favoriteClickListener);
        cheerLayout.setOnClickListener(actionClickListener);
        premiumBonusLayout.setOnClickListener(actionClickListener);
        bookshelfLayout.setOnClickListener(actionClickListener);

        adDivider = v.findViewById(R.id.ad_divider_2);
        fiveAdContainer = v.findViewById(R.id.layoutFiveAdContainer);
        adContainer = v.findViewById(R.id.adContainer);

        // After recreation, the saved ad state overrides what the arguments hold. applyAdRemoval
        // sets ad kind 0 and turns off the offer flag; restoring those values here keeps the ad
        // hidden after a purchase.
        if (savedInstanceState != null && savedInstanceState.containsKey("BILLING_ADS")) {
            Bundle billingAds = savedInstanceState.getBundle("BILLING_ADS");

            Boolean beforeOffAd = billingAds.getBoolean(
                    "SHOW_BILLING_REMOVEADS");

            storyResult.setShowBillingRemoveAds(beforeOffAd);

            int beforeAdKind = billingAds.getInt("RECTANGLE_AD_KIND");

            storyResult.setAdKindRectangle(beforeAdKind);
        }

        // The three counters come straight from the result. Cheers are redrawn again in
        // updateStoryViews, but comments and favorites only change through setCommentCount or
        // here.
        if (storyResult != null) {
            commentCountText.setText(String.valueOf(storyResult.getNumberOfComments()));
            favoriteCountText.setText(String.valueOf(storyResult.getWorkInfo().getNumberOfFavorites()));
            cheerCountText.setText(String.valueOf(storyResult.getWorkInfo().getNumberOfCheers()));
            applyColorScheme();
        }

        // The hosting ComicViewerActivity owns the favorite state. With any other host the icon
        // keeps its layout default.
        FragmentActivity a = getActivity();
        if (a instanceof ComicViewerActivity) {
            ComicViewerActivity ca = (ComicViewerActivity) a;
            setFavorite(ca.isFavorite());
        }
        // These run after all views are bound, because each one writes into the fields set above.
        // updateRemoveAdsView comes last and picks the ad-removal product and price.
        setupRecommendations();
        updateStoryViews();
        showAdByKind();
        updatePremiumLoginBonusView();

        updateRemoveAdsView();

        return v;
    }

    /**
     * Shows either the offer (label and price) or, once storyResult carries an expiry, only the
     * expiry time. Both offer branches set the same label text; only the product id differs. When
     * billing details are not loaded yet, removeAdsProduct stays null and the price is filled
     * later by loadRemoveAdsPrice.
     */
    private void updateRemoveAdsView() {
        if (storyResult.getRemoveAdsExpiredAt() == null) {
            removeAdsLabel.setVisibility(View.VISIBLE);
            removeAdsPriceText.setVisibility(View.VISIBLE);
            removeAdsExpiryText.setVisibility(View.GONE);
            // The flag is read from the result on every call, so it follows the latest story
            // result.
            isLongPeriodRemoveAds = storyResult.getLongPeriodRemoveAds();
            if (isLongPeriodRemoveAds) {
                removeAdsLabel.setText(getString(R.string.story_dialog_remove_ads_label));
                removeAdsProduct = findSkuDetails(longPeriodProductId);
            } else {
                removeAdsLabel.setText(getString(R.string.story_dialog_remove_ads_label));
                removeAdsProduct = findSkuDetails(shortPeriodProductId);
            }
            if (removeAdsProduct != null) {
                removeAdsPriceText.setText(removeAdsProduct.getPrice());
            }
        } else {
            removeAdsLabel.setVisibility(View.GONE);
            removeAdsPriceText.setVisibility(View.GONE);
            removeAdsExpiryText.setVisibility(View.VISIBLE);
            // Example: an expiry at 5 March 14:07 is formatted as 03/05 14:07 and inserted into
            // the expiry string.
            CharSequence display = DateFormat.format("MM/dd HH:mm", storyResult.getRemoveAdsExpiredAt().toDate().getTime());

            removeAdsExpiryText.setText(String.format(getString(R.string.story_dialog_remove_ads_label_expiry), display));
        }
    }


    /**
     * Called when the billing layer finishes loading. This is the second chance to show the price
     * if the product details were not ready during onCreateView.
     */
    @Override
    public void onPurchasesLoaded(int responseCode, List purchases, List skus) {
        super.onPurchasesLoaded(responseCode, purchases, skus);
        loadRemoveAdsPrice();
    }

    /**
     * Acts only while no product is cached yet. The price is written only while no expiry is set,
     * that is, while the offer is on screen.
     */
    private void loadRemoveAdsPrice() {
        if (removeAdsProduct == null) {
            removeAdsProduct = findSkuDetails(isLongPeriodRemoveAds ? longPeriodProductId : shortPeriodProductId);
            if (removeAdsProduct != null && storyResult.getRemoveAdsExpiredAt() == null) {
                removeAdsPriceText.setText(removeAdsProduct.getPrice());
            }

        }
    }

    /**
     * Hides every ad container first, so a missing or unknown ad kind shows no ad. Each loader
     * makes its container visible only from its own load-success callback. applyAdRemoval calls
     * this again with kind 0 to clear the ad.
     */
    private void showAdByKind() {
        adDivider.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);
        fiveAdContainer.setVisibility(View.GONE);

        if (storyResult == null || storyResult.getAdKindRectangle() == null) {
            return;
        }

        int kind = storyResult.getAdKindRectangle();
        // 201: Google ad, 203: Five ad
        if (kind == 201) {
            loadGoogleAd();
        } else if (kind == 203) {
            loadFiveAd();
        }
    }

    /**
     * Destroys any previous banner before creating a new one, so repeated calls keep one live
     * AdView. The new view stays hidden and is added to the container only in onAdLoaded, so a
     * failed load leaves the area collapsed.
     */
    private void loadGoogleAd() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }

        // Inline adaptive size with width 320 and a maximum height of 250, for the rectangle slot.
        AdSize adSize = AdSize.getInlineAdaptiveBannerAdSize(320, 250);

        AdView adView = new AdView(adContainer.getContext());
        adView.setAdUnitId(adContainer.getContext().getString(R.string.admob_story_id));
        adView.setAdSize(adSize);
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Removing all views first means a reload never stacks two banners in the
                // container.
                adContainer.removeAllViews();
                adContainer.addView(adView);
                adContainer.setVisibility(View.VISIBLE);
                adView.setVisibility(View.VISIBLE);
                adDivider.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The field is assigned after loadAd starts. The local variable shadows it, so the
        // listener above always refers to this particular view.
        this.adView = adView;
    }

    /**
     * The Five ad is sized to the full physical screen width from getRealSize, which includes
     * system bars. As with the Google path, the container is shown only once the ad loads, and
     * load errors leave it hidden.
     */
    private void loadFiveAd() {
        if (getActivity() == null) {
            return;
        }
        // The string "window" is the value of Context.WINDOW_SERVICE.
        WindowManager windowmanager = (WindowManager) getActivity().getSystemService("window");
        Display display = windowmanager.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);

        int width = point.x;
        try {
            // The layout is final so the load callback can add it to the container.
            final FiveAdCustomLayout layout = new FiveAdCustomLayout(getContext(), getString(R.string.five_ads_story_slotid), width);


            FiveAdLoadListener loadListener = new FiveAdLoadListener() {
                @Override
                public void onFiveAdLoadError(FiveAdInterface fiveAdInterface, FiveAdErrorCode fiveAdErrorCode) {

                }

                @Override
                public void onFiveAdLoad(FiveAdInterface fiveAdInterface) {
                    fiveAdContainer.setVisibility(View.VISIBLE);
                    adDivider.setVisibility(View.VISIBLE);

                    fiveAdContainer.removeAllViews();
                    fiveAdContainer.addView(layout);

                }
            };
            layout.setLoadListener(loadListener);

            FiveAdCustomLayoutEventListener eventListener = new FiveAdCustomLayoutEventListener() {

                @Override
                public void onClick(FiveAdCustomLayout adLayout) {
                }

                @Override
                public void onImpression(FiveAdCustomLayout adLayout) {
                }

                @Override
                public void onPause(FiveAdCustomLayout adLayout) {
                }

                @Override
                public void onPlay(FiveAdCustomLayout adLayout) {
                }

                @Override
                public void onViewError(FiveAdCustomLayout adLayout, FiveAdErrorCode errorCode) {
                }

                @Override
                public void onViewThrough(FiveAdCustomLayout adLayout) {
                }

                @Override
                public void onRemove(FiveAdCustomLayout adLayout) {
                }
            };
            layout.setEventListener(eventListener);

            layout.loadAdAsync();
        } catch (Exception e) {

        }
    }

    /**
     * Registration is checked first because EventBus throws when one subscriber registers twice. A
     * DialogHelper message is shown on every resume, and the banner is resumed to match onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        DialogHelper.show(getActivity(), getString(R.string.profile_update_tap));

        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Pauses the banner and unregisters before super.onPause, mirroring onResume, so events posted
     * while paused reach no handler here.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    /**
     * The listener is cleared before destroy, and errors are printed rather than thrown so the
     * container is still emptied and super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {

            try {
                adView.setAdListener(null);
                adView.destroy();
                adView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        adContainer.removeAllViews();

        super.onDestroy();
    }

    /**
     * Saves the two ad values that applyAdRemoval may have changed, so onCreateView can put them
     * back over the arguments after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Bundle billingAds = new Bundle();
        billingAds.putBoolean("SHOW_BILLING_REMOVEADS", storyResult.getShowBillingRemoveAds());
        billingAds.putInt("RECTANGLE_AD_KIND", storyResult.getAdKindRectangle());
        outState.putBundle("BILLING_ADS", billingAds);

    }

    /**
     * Hidden entirely when the result has no recommendation block. Otherwise it fills the title
     * with the work name, enlarges and colors three phrases in the hint, and lists the recommended
     * works in a one-column grid.
     */
    private void setupRecommendations() {
        if (storyResult.getCompletedRecommendWorks() == null) {
            recommendLayout.setVisibility(View.GONE);
            return;
        } else {
            recommendLayout.setVisibility(View.VISIBLE);
        }

        recommendTitle.setText(String.format(getString(R.string.story_recommend_title), storyResult.getWorkInfo().getWorkName()));

        String fullHint = getString(R.string.story_recommendation_hint);
        SpannableString hintWithChangedColor = new SpannableString(fullHint);
        String[] changedStrs = new String[]{
                getString(R.string.story_recommendation_hint_character_strong),
                getString(R.string.story_recommendation_hint_quest_strong),
                getString(R.string.story_recommendation_hint_animation_strong)
        };
        // The span for each phrase starts at its first occurrence, found as the length of the text
        // before it. Example: hint "abc XY def" and phrase "XY": split gives "abc ", so the start
        // is 4 and the end 6, and XY is drawn 1.6 times larger in red. split treats the phrase as
        // a regular expression.
        for (String str : changedStrs) {
            final String hintSubstring = fullHint.split(str)[0];
            int spanStart = hintSubstring.length();
            int spanEnd = spanStart + str.length();
            hintWithChangedColor.setSpan(new RelativeSizeSpan(1.6f), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hintWithChangedColor.setSpan(new ForegroundColorSpan(Color.RED), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        recommendHint.setText(hintWithChangedColor);

        // An empty list stands in when the block has no items, so the adapter never receives null.
        final List emptyList = new ArrayList<>();
        List workItems = (storyResult.getCompletedRecommendWorks() == null
                || storyResult.getCompletedRecommendWorks().getWorkItems() == null
                || storyResult.getCompletedRecommendWorks().getWorkItems().size() <= 0) ? emptyList : storyResult.getCompletedRecommendWorks().getWorkItems();
        recommendAdapter = new WorkListAdapter(workItems);

        recommendList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recommendList.setLayoutManager(layoutManager);

        recommendList.setAdapter(recommendAdapter);
        recommendList.setNestedScrollingEnabled(false);

    }

    /**
     * Does nothing without a current user, leaving the layout's own visibility. Users who lack the
     * premium login bonus see the entry. The discount flag only swaps the title; the hint is the
     * same in both cases.
     */
    private void updatePremiumLoginBonusView() {
        if (getCurrentUser() == null) {
            return;
        }

        if (!getCurrentUser().getHasPremiumLoginBonus()) {
            premiumBonusLayout.setVisibility(View.VISIBLE);
            premiumBonusTitle.setText(R.string.bonus_premium_login_to8_mode);
            premiumBonusHint.setText(R.string.bonus_premium_login_to8_hint);
            if (getCurrentUser().getDiscountPremiumLoginBonus()) {
                premiumBonusTitle.setText(R.string.bonus_premium_login_90_mode);
                premiumBonusHint.setText(R.string.bonus_premium_login_to8_hint);
            }
        } else {
            premiumBonusLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the icon locally, then passes the new state to the host viewer through
     * setViewerMode. The favorite count text is not changed here.
     */
    View.OnClickListener favoriteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            boolean selected = !favoriteIcon.isSelected();
            setFavorite(selected);
            setViewerMode(selected);


        }
    };

    /**
     * Reacts only to the remove-ads tile, and only while no removal is active. The product lookup
     * is retried because billing may finish after the view was built.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.layoutRemoveAds && storyResult.getRemoveAdsExpiredAt() == null) {
            if (removeAdsProduct == null) {
                removeAdsProduct = findSkuDetails(isLongPeriodRemoveAds ? longPeriodProductId : shortPeriodProductId);
            }
            ProductInfo product = removeAdsProduct;
            // fallback price while the product details are not loaded
            String price = product != null ? product.getPrice() : "\u00a5120";
            ConfirmDialog2.createWithOkLabel(
                    getString(R.string.ad_remove_title),
                    getString(isLongPeriodRemoveAds ? R.string.ad_remove_message_long : R.string.ad_remove_message_short),
                    getString(R.string.ad_remove_price, price)
            ).showForResult(getFragmentManager(), this, REQUEST_REMOVE_ADS);
        }
    }

    /**
     * Confirmed results (code 152) are dispatched by request code. The notice-dialog branch runs
     * for any result code. super is called last, unless a branch returned early.
     */
    @Override
    public void onDialogResult(AlertDialogFragment dialog, int requestCode, int resultCode) {

        // 152: the dialog was confirmed
        if (resultCode == 152) {
            if (requestCode == REQUEST_ADD_TO_BOOKSHELF) {
                // The same guard as addToBookshelf, checked again because this result arrives
                // after the dialog closes.
                if (storyResult == null || storyResult.getWorkInfo() == null || storyResult.getWorkInfo().getWorkId() == 0) {
                    return;
                }

                // Stores the work id for push scheduling, switches the label to unregister, then
                // posts SchedulePushEvent to announce the change.
                AppPreferences.addPushWorkId(getContext(), storyResult.getWorkInfo().getWorkId());
                bookshelfLabel.setText(getString(R.string.bookshelf_unregister_label_text));

                EventBus.getDefault().post(new SchedulePushEvent());
            } else if (requestCode == REQUEST_POST_CHEER) {
                postShareEvent();
            } else if (requestCode == REQUEST_REMOVE_ADS) {

                // A pending purchase blocks a new one, and the purchase manager's standard message
                // is shown instead.
                if (PurchaseManager.getInstance().hasPending()) {
                    PurchaseManager.getInstance().dialogs.showDefaultMessage();
                    return;
                }

                // purchaseRequest carries the chosen product id to startPurchase. removeAdsExpiry
                // is set now, before the purchase completes; applyAdRemoval and the success dialog
                // use it later. Example: confirmed at 10:00 on day 1, the short offer gives day 31
                // at 10:01, and the long offer day 46 at 10:01.
                purchaseRequest = new ChapterListAdapter.ChapterItem();
                purchaseRequest.setPublishedAt(new DateTime());
                purchaseRequest.setLink(isLongPeriodRemoveAds ? longPeriodProductId : shortPeriodProductId);

                removeAdsExpiry = new DateTime();
                removeAdsExpiry = removeAdsExpiry.plusDays(isLongPeriodRemoveAds ? 45 : 30);
                removeAdsExpiry = removeAdsExpiry.plusMinutes(1);
                purchaseRequest.setLink(isLongPeriodRemoveAds ? longPeriodProductId : shortPeriodProductId);

                startPurchase(purchaseRequest.getLink(), getCurrentUser().getUserId());

            }
        }

        // Result 153 from the notice dialog shows the bonus entry again. In every case the stored
        // notice dialog is dismissed and cleared, so the next request starts fresh.
        if (requestCode == REQUEST_NOTICE_DIALOG) {
            if (resultCode == 153) {
                premiumBonusLayout.setVisibility(View.VISIBLE);

            }

            if (noticeDialog != null) {
                noticeDialog.dismissAllowingStateLoss();
                noticeDialog = null;
            }
        }

        super.onDialogResult(dialog, requestCode, resultCode);
    }


    /**
     * Set when an ad-removal purchase starts. Its link holds the chosen product id.
     */
    private ChapterListAdapter.ChapterItem purchaseRequest;

    /**
     * Builds a WorkDetailItem copy of the work info on every tap, then branches on the tapped
     * tile's id. Only the next-story and share branches read that copy; the others use storyResult
     * or helper methods directly.
     */
    private final View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {

            WorkDetailItem workDetailItem = new WorkDetailItem();
            workDetailItem.setWorkName(storyResult.getWorkInfo().getWorkName());
            workDetailItem.setWorkId(storyResult.getWorkInfo().getWorkId());
            workDetailItem.setWorkCode(storyResult.getWorkInfo().getWorkCode());
            workDetailItem.setHasEnded(storyResult.getWorkInfo().getHasEnded());
            workDetailItem.setLookaheadCount(storyResult.getWorkInfo().getLookaheadCount());
            workDetailItem.setTicketCommercialCount(storyResult.getWorkInfo().getTicketCommercialCount());
            workDetailItem.setLifeCommercialCount(storyResult.getWorkInfo().getLifeCommercialCount());
            workDetailItem.setBannerLargeImageUrl(storyResult.getWorkInfo().getBannerLargeImageUrl());


            switch (view.getId()) {
                case R.id.layoutNextStory:
                    // With no next story, a WorkInfoEvent is posted instead, so the tile still
                    // posts an event on the last story.
                    if (storyResult.getNextStoryItem() != null) {
                        EventBus.getDefault().post(new NextStoryEvent(workDetailItem, storyResult.getNextStoryItem()));
                    } else {
                        EventBus.getDefault().post(new WorkInfoEvent(storyResult.getWorkInfo()));
                    }
                    break;
                case R.id.layoutTicket:
                    EventBus.getDefault().post(new StoryUnlockEvent(
                            storyResult.getWorkInfo().getWorkId(),
                            storyResult.getWorkInfo().getWorkName(),
                            storyResult.getStoryItem()));
                    break;
                case R.id.layoutShare:
                    // The cast requires the host to be a BaseActivity. A null activity or a
                    // missing BrowseController ends the tap without sharing.
                    BaseActivity activity = (BaseActivity) getActivity();
                    if (activity == null) return;
                    BrowseController browserController = activity.getBrowseController();
                    if (browserController == null) {
                        return;
                    }
                    browserController.shareWork(
                            workDetailItem.getWorkName(),
                            workDetailItem.getWorkCode(),
                            workDetailItem.getBannerLargeImageUrl());

                    break;

                case R.id.layoutPremiumLoginBonus:
                    // Only users without the bonus start a request; for others the tap does
                    // nothing.
                    if (!getCurrentUser().getHasPremiumLoginBonus()) {
                        requestPremiumLoginBonus(true);

                    }
                    break;
                case R.id.layoutBookshelf:
                    addToBookshelf();
                    break;
                case R.id.layoutCheer:
                    showCheerDialog();
                    break;
            }
        }
    };

    /**
     * Works as a toggle. A work with a scheduled alarm is unregistered at once and an info dialog
     * is shown. A work without one needs confirmation, which onDialogResult finishes. A missing
     * work info or work id 0 is treated as no work.
     */
    public void addToBookshelf() {
        if (storyResult == null || storyResult.getWorkInfo() == null || storyResult.getWorkInfo().getWorkId() == 0) {
            return;
        }
        int workId = storyResult.getWorkInfo().getWorkId();
        if (ScheduleAlarmHelper.isWorkScheduled(getContext(), workId)) {
            AppPreferences.removePushWorkId(getContext(), workId);
            bookshelfLabel.setText(getString(R.string.bookshelf_register_label_text));
            MessageDialogFragment.newInstance(
                    getString(R.string.bookshelf_removed_title),
                    getString(R.string.bookshelf_removed_message)
            ).showDialog(getFragmentManager());
            EventBus.getDefault().post(new SchedulePushEvent());
            return;
        }
        ConfirmDialog2.createWithOkLabel(
                getString(R.string.bookshelf_confirm_title),
                getString(R.string.bookshelf_confirm_message),
                getString(R.string.bookshelf_confirm_button)
        ).showForResult(getFragmentManager(), this, REQUEST_ADD_TO_BOOKSHELF);
    }

    /**
     * Fetches the notice with the premium login bonus and shows it in a NoticeDialog whose result
     * returns as REQUEST_NOTICE_DIALOG. The busy flag and the loading dialog are set before
     * enqueue and cleared in both callbacks. A failure shows nothing more.
     */
    public void requestPremiumLoginBonus(boolean isPremiumPlan14) {

        if (isRequestingNotice) {
            return;
        }

        if (getCurrentUser() == null || getCurrentUser().getUserId() == null) {
            return;
        }

        isRequestingNotice = true;

        progressDialog = LoadingDialogFragment.newInstance();
        progressDialog.showDialog(getFragmentManager(), "progressDialog");

        ApiClient.getInstance(getActivity()).getSystemsApi(isPremiumPlan14)
                .systemsNoticeWithPremiumLoginBonusGet(getCurrentUser().getUserId())
                .enqueue(new Callback<NoticeWithPremiumLoginBonusResult>() {
                    @Override
                    public void onFailure(Call<NoticeWithPremiumLoginBonusResult> call, Throwable t) {
                        isRequestingNotice = false;
                        if (progressDialog != null) {
                            progressDialog.dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onResponse(Call<NoticeWithPremiumLoginBonusResult> call, Response<NoticeWithPremiumLoginBonusResult> response) {

                        if (progressDialog != null) {
                            progressDialog.dismissAllowingStateLoss();
                        }

                        // A dialog is shown only for a successful body that has a user, and only
                        // while a FragmentManager is available. Any older notice dialog is
                        // dismissed first, so only one is open.
                        if (response != null && response.isSuccessful() && response.body() != null && getFragmentManager() != null) {
                            if (response.body().getUser() != null) {
                                if (noticeDialog != null) {
                                    noticeDialog.dismissAllowingStateLoss();
                                    noticeDialog = null;
                                }

                                noticeDialog = NoticeDialog.newInstanceOnlyBonus(response.body(), true);
                                noticeDialog.showForResult(getFragmentManager(), null, REQUEST_NOTICE_DIALOG, "Notification");
                            }
                        }
                        isRequestingNotice = false;
                    }
                });
    }

    /**
     * The open notice dialog, if any. Each new response replaces it, and onDialogResult clears it.
     */
    NoticeDialog noticeDialog;

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot read, so the work
     * info must carry valid colors such as "#RRGGBB".
     */
    void applyColorScheme() {
        colorScheme = new ColorScheme(
                Color.parseColor(storyResult.getWorkInfo().getTextColor()),
                Color.parseColor(storyResult.getWorkInfo().getBackgroundColor()),
                Color.parseColor(storyResult.getWorkInfo().getButtonColor()));

    }

    /**
     * Lets the host forward an activity result into this fragment's onActivityResult.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    private TextView favoriteLabel;

    /**
     * Runs after the cheer dialog is confirmed. It posts a CheerClickedEvent with the work's id,
     * name and author.
     */
    public void postShareEvent() {
        EventBus.getDefault().post(new CheerClickedEvent(
                storyResult.getWorkInfo().getWorkId(),
                storyResult.getWorkInfo().getWorkName(),
                storyResult.getWorkInfo().getAuthorName())
        );
    }

    /**
     * Both setters may be called before onCreateView binds the views, and the null check makes
     * such calls do nothing.
     */
    public void setCheerCount(int cheerCount) {
        if (cheerCountText == null) return;
        cheerCountText.setText(String.format("%d", cheerCount));
    }

    public void setCommentCount(int commentCount) {
        if (commentCountText == null) return;
        commentCountText.setText(String.format("%d", commentCount));
    }

    /**
     * Only the icon's selected state shows the favorite; the label gets the same string either
     * way. Views must already be bound by onCreateView.
     */
    public void setFavorite(boolean isFavorite) {
        favoriteIcon.setSelected(isFavorite);

        String label = getString(R.string.favorite_set_satus);

        favoriteLabel.setText(label);
    }

    /**
     * Passes the favorite state to a ComicViewerActivity host through setFavoriteSilently. Other
     * hosts are ignored.
     */
    private void setViewerMode(boolean mode) {

        FragmentActivity a = getActivity();
        if (a instanceof ComicViewerActivity) {
            ComicViewerActivity ca = (ComicViewerActivity) a;
            ca.setFavoriteSilently(mode);
        }
    }

    /**
     * Confirming this dialog comes back as REQUEST_POST_CHEER, and onDialogResult then calls
     * postShareEvent.
     */
    public void showCheerDialog() {
        BrowseStoryDialog.newInstance(
                storyResult,
                storyResult.getWorkInfo().getAddCheerImageUrl(),
                storyResult.getWorkInfo()
        ).showForResult(getFragmentManager(), this, REQUEST_POST_CHEER);
    }

    @Override
    public void onDialogDismissed(AlertDialogFragment dialog, int requestCode) {
    }

    /**
     * Uses the same routing as the next-story tile in actionClickListener: a NextStoryEvent when a
     * next story exists, otherwise a WorkInfoEvent.
     */
    public void openNextStory() {
        WorkDetailItem workDetailItem = new WorkDetailItem();
        workDetailItem.setWorkName(storyResult.getWorkInfo().getWorkName());
        workDetailItem.setWorkId(storyResult.getWorkInfo().getWorkId());
        workDetailItem.setWorkCode(storyResult.getWorkInfo().getWorkCode());
        workDetailItem.setHasEnded(storyResult.getWorkInfo().getHasEnded());
        workDetailItem.setLookaheadCount(storyResult.getWorkInfo().getLookaheadCount());
        workDetailItem.setTicketCommercialCount(storyResult.getWorkInfo().getTicketCommercialCount());
        workDetailItem.setLifeCommercialCount(storyResult.getWorkInfo().getLifeCommercialCount());
        workDetailItem.setBannerLargeImageUrl(storyResult.getWorkInfo().getBannerLargeImageUrl());
        if (storyResult.getNextStoryItem() != null) {
            EventBus.getDefault().post(new NextStoryEvent(workDetailItem, storyResult.getNextStoryItem()));
            return;
        }
        EventBus.getDefault().post(new WorkInfoEvent(storyResult.getWorkInfo()));
    }

    /**
     * Redraws the next-story tile and the cheer count from storyResult. It runs in onCreateView
     * and again after each matching cheer-count event. The badge takes the first match: free when
     * the story needs no ticket, then look-ahead, then limited ticket, else regular.
     */
    public void updateStoryViews() {

        if (storyResult == null) {
            return;
        }
        storyResult.getWorkInfo();
        storyResult.getStoryItem();

        StoryItem nextStoryItem = storyResult.getNextStoryItem();

        if (nextStoryItem == null) {
            // The tile stays clickable with no next story, so it can still post the work info
            // event.
            nextStoryLayout.setOnClickListener(actionClickListener);
            nextStoryBadge.setVisibility(View.GONE);
            nextStoryTitleView.setVisibility(View.GONE);
            noNextStoryText.setVisibility(View.VISIBLE);

        } else {
            noNextStoryText.setVisibility(View.GONE);
            nextStoryLayout.setVisibility(View.VISIBLE);
            nextStoryTitleView.setVisibility(View.VISIBLE);

            nextStoryLayout.setOnClickListener(actionClickListener);
            if (!nextStoryItem.getIsTicket()) {
                nextStoryBadge.setText(getContext().getString(R.string.book_cover_free_label));
            } else if (nextStoryItem.getLookahead()) {
                nextStoryBadge.setText(getContext().getString(R.string.short_story_look_ahead));
            } else if (nextStoryItem.getIsTicketLimited()) {
                nextStoryBadge.setText(getContext().getString(R.string.book_cover_short_story_label));
            } else {
                nextStoryBadge.setText(getContext().getString(R.string.book_cover_regular_label));
            }
            nextStoryTitleView.setText(storyResult.getNextStoryItem().getStoryTitle());
        }

        ResourcesCompat.getColor(getResources(), R.color.Red, null);
        int colorOrnamentale = ResourcesCompat.getColor(getResources(), R.color.Gray, null);

        GradientDrawable bgShape = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.my_scheduling_badge);
        bgShape.setColor(colorOrnamentale);

        cheerCountText.setText(String.valueOf(storyResult.getWorkInfo().getNumberOfCheers()));
    }


    /**
     * Ignores events for other works. A count above zero marks the work as cheered. Example:
     * cheerCount 3 sets the flag and shows 3, while cheerCount 0 clears the flag and shows 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeCheerCountEvent(CheerCountEvent event) {
        if (storyResult == null) return;

        if (storyResult.getWorkInfo().getWorkId() == event.workId) {
            storyResult.getWorkInfo().setIsCheered(event.cheerCount > 0);
            storyResult.getWorkInfo().setNumberOfCheers(event.cheerCount);
            updateStoryViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSchedulePushEvent(SchedulePushEvent event) {
    }

    /**
     * Walks the purchase's product ids and stops at the first one outside the four known ids, so
     * later ids are skipped. The two ad-removal ids apply the removal and, if the fragment is
     * visible, show the expiry. The other two refresh the bonus entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onObtainBillingItem(ObtainBillingItemEvent event) {

        List<String> skus = event.getPurchase().getProductIds();
        for (String sku : skus) {
            if (!sku.equals("jp.calraro.app.item014") && !sku.equals("jp.calraro.app.item015")
                    && !sku.equals("jp.calraro.app.item016")
                    && !sku.equals("jp.calraro.app.item017")) {
                break;
            }

            if (sku.equals("jp.calraro.app.item014") || sku.equals("jp.calraro.app.item015")) {
                applyAdRemoval();


                if (isVisible()) {
                    // Month, day, hour and minute go into the message as separate arguments, taken
                    // from the removeAdsExpiry set when the purchase was confirmed.
                    String message = getString(R.string.ad_remove_done_expire,
                            removeAdsExpiry.getMonthOfYear(),
                            removeAdsExpiry.getDayOfMonth(),
                            removeAdsExpiry.getHourOfDay(),
                            removeAdsExpiry.getMinuteOfHour());

                    MessageDialogFragment.newInstance(getString(R.string.ad_remove_done_result), message, getString(R.string.done))
                            .showDialog(getFragmentManager(), "adRemoveDone");
                }

            } else if (sku.equals("jp.calraro.app.item016") || sku.equals("jp.calraro.app.item017")) {

                updatePremiumLoginBonusView();

            }
        }
    }

    /**
     * The expiry computed in onDialogResult when an ad-removal purchase starts. It is null until
     * then.
     */
    private DateTime removeAdsExpiry;

    /**
     * Writes the expiry into storyResult first, so updateRemoveAdsView switches the tile to the
     * expiry text. It then sets ad kind 0, which matches neither loader, so showAdByKind leaves
     * every ad container hidden. onSaveInstanceState keeps these values across recreation.
     */
    private void applyAdRemoval() {

        storyResult.setRemoveAdsExpiredAt(removeAdsExpiry);

        updateRemoveAdsView();

        storyResult.setShowBillingRemoveAds(false);

        storyResult.setAdKindRectangle(0);


        showAdByKind();

    }

}
