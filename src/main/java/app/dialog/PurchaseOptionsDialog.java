/*
 * Shows a full-screen dialog that offers ways to get tickets or bonuses: a store purchase screen,
 * a Tapjoy offer wall, a reward ad through RewardAdController, a minigame, two server-defined
 * billing items (limited-time and popularity), and a premium login bonus. newInstance packs every
 * input into the arguments bundle, and the getters read them back from there. onCreateDialog binds
 * the views, sets them up for one of four ViewMode cases and then builds the controller. That
 * controller also drives the progress indicator for every network call. All buttons share one
 * click listener that dispatches on view id, and several branches make asynchronous Retrofit calls
 * whose callbacks update the bound views. EventBus registration is held between onStart and onStop
 * so purchase events can refresh the premium badge, and a restored-purchases callback fills in
 * store prices once product details are known.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import api.ApiClient;

import app.adapter.ChapterListAdapter;
import app.calraro.support.DateFormatter;
import app.calraro.support.TapjoyManager;

import app.billing.ProductInfo;
import app.billing.PurchaseRecord;

import com.tapjoy.TJEntryPoint;

import app.event.ObtainBillingItemEvent;

import io.swagger.client.model.BillingItem;
import io.swagger.client.model.BillingItems;
import io.swagger.client.model.NoticeWithPremiumLoginBonusResult;
import io.swagger.client.model.ObtainBillingItemResult;
import io.swagger.client.model.StoryItem;
import io.swagger.client.model.User;

import java.util.List;

import jp.co.syvovan.calraro.MiniGameActivity;
import jp.co.syvovan.calraro.PurchaseActivity;
import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.RewardAdController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The controller field stays null until onCreateDialog finishes, so showLoading, hideLoading,
 * getMinigamePlayCount and the ticket-button branch must only run after the dialog has been
 * created.
 */
public class PurchaseOptionsDialog extends PurchaseFragment {

    /**
     * Keys for the arguments bundle. Each constant's string equals its own name, so getKey(k)
     * gives the same text as k.name().
     */
    private enum BundleKey {

        KEY_DIALOG_TYPE("KEY_DIALOG_TYPE"),
        KEY_WORK_ID("KEY_WORK_ID"),
        KEY_LOOKAHEAD_COUNT("KEY_LOOKAHEAD_COUNT"),
        KEY_TICKET_COMMERCIAL_COUNT("KEY_TICKET_COMMERCIAL_COUNT"),
        KEY_WORK_TITLE("KEY_WORK_TITLE"),
        KEY_STORY_ITEM("KEY_STORY_ITEM"),
        KEY_USER("KEY_USER"),
        KEY_END("KEY_END"),
        KEY_LIFE("KEY_LIFE"),
        ;

        private final String value;

        BundleKey(String value) {
            this.value = value;
        }

        static String getKey(BundleKey key) {
            return key.value;
        }
    }

    /**
     * Static accessors like this one let the anonymous callbacks reach private view fields. Each
     * returns null until onCreateDialog has bound the view.
     */
    static LinearLayout getLimitedTimeOnlyContainer(PurchaseOptionsDialog dialog) {
        return dialog.limitedTimeOnlyContainer;
    }

    static ConstraintLayout getLimitedTimeOnlyButton(PurchaseOptionsDialog dialog) {
        return dialog.limitedTimeOnlyButton;
    }

    static RewardAdController getController(PurchaseOptionsDialog dialog) {
        return dialog.controller;
    }

    /**
     * Created at the end of onCreateDialog from the mode, movie ad kind, work id, story id and end
     * flag. It shows and hides the shared progress indicator and plays reward ads.
     */
    private RewardAdController controller;

    static User getUser2(PurchaseOptionsDialog dialog) {
        return dialog.user;
    }

    static TextView getPopularityPrice(PurchaseOptionsDialog dialog) {
        return dialog.popularityPrice;
    }

    static TextView getPopularityTickets(PurchaseOptionsDialog dialog) {
        return dialog.popularityTickets;
    }

    static TextView getLimitedTimeOnlyPrice(PurchaseOptionsDialog dialog) {
        return dialog.limitedTimeOnlyPrice;
    }

    static TextView getLimitedTimeOnlyTickets(PurchaseOptionsDialog dialog) {
        return dialog.limitedTimeOnlyTickets;
    }

    static TextView getLimitedTimeOnlyPeriod(PurchaseOptionsDialog dialog) {
        return dialog.limitedTimeOnlyPeriod;
    }

    /**
     * Shown only in TICKET_LIMITED mode; every other mode sets it to GONE.
     */
    private TextView subtitle;

    /**
     * Premium login bonus row. The button is disabled and the badge shown once the user has the
     * bonus, and the price text comes from the store product for itemStoreId.
     */
    private ConstraintLayout premiumLoginBonusButton;
    private TextView premiumTitle;
    private TextView premiumDescription;
    private TextView itemPriceText;
    private TextView premiumBadge;

    /**
     * Rows wired to clickListener in onCreateDialog. Each mode branch changes their visibility and
     * enabled state.
     */
    private LinearLayout purchaseButton;
    private LinearLayout offerButton;
    private LinearLayout ticketButton;
    private TextView ticketBadge;

    private LinearLayout minigameButton;
    private TextView minigameCountLabel;
    private TextView minigameIcon;

    /**
     * Limited-time billing item row. Its texts are filled by loadBillingItems, and the row is
     * hidden when the server returns no such item.
     */
    private ConstraintLayout limitedTimeOnlyButton;
    private TextView limitedTimeOnlyPeriod;
    private TextView limitedTimeOnlyTickets;
    private TextView limitedTimeOnlyPrice;

    /**
     * Made visible, with the button disabled, when the server reports that the limited-time item
     * cannot be bought.
     */
    private LinearLayout limitedTimeOnlyContainer;

    /**
     * Popularity billing item row. Tickets and price are filled by loadBillingItems;
     * popularityPeriod is bound but never written here.
     */
    private LinearLayout popularityButton;
    private TextView popularityPeriod;
    private TextView popularityTickets;
    private TextView popularityPrice;

    /**
     * Copied from the story item in each of the four mode branches and passed to the
     * RewardAdController constructor. It stays 0 if the mode matches no case.
     */
    private int movieAdKind;

    /**
     * Result of the latest store lookup for itemStoreId. It is null when no product details were
     * found.
     */
    private ProductInfo storeItem;
    /**
     * One of two store ids, chosen in onCreateDialog from the user's discount flag and looked up
     * again in onPurchasesRestored.
     */
    private String itemStoreId;
    /**
     * Set while a premium login bonus request is in flight, so repeated taps do not send duplicate
     * requests. Both callbacks clear it.
     */
    private boolean loading = false;
    /**
     * Called after a purchase result is handled, so the badge appears without reopening the
     * dialog.
     */
    private void showPremiumBadge() {
        premiumBadge.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        controller.dismissProgress();
    }

    /**
     * Stores every value in the arguments bundle so they survive fragment re-creation. isEnd must
     * not be null, because putBoolean takes a primitive and unboxing null throws
     * NullPointerException.
     */
    public static PurchaseOptionsDialog newInstance(RewardAdController.ViewMode dialogType, int workId, int lookAheadCount, int ticketComericalCount,
                                                    String workTitle, StoryItem storyItem, User user, Boolean isEnd, int life) {
        PurchaseOptionsDialog frag = new PurchaseOptionsDialog();
        Bundle args = new Bundle();
        args.putSerializable(BundleKey.getKey(BundleKey.KEY_DIALOG_TYPE), dialogType);
        args.putInt(BundleKey.getKey(BundleKey.KEY_WORK_ID), workId);
        args.putInt(BundleKey.getKey(BundleKey.KEY_LOOKAHEAD_COUNT), lookAheadCount);
        args.putInt(BundleKey.getKey(BundleKey.KEY_TICKET_COMMERCIAL_COUNT), ticketComericalCount);
        args.putString(BundleKey.getKey(BundleKey.KEY_WORK_TITLE), workTitle);
        args.putParcelable(BundleKey.getKey(BundleKey.KEY_STORY_ITEM), storyItem);
        args.putParcelable(BundleKey.getKey(BundleKey.KEY_USER), user);
        args.putBoolean(BundleKey.getKey(BundleKey.KEY_END), isEnd);
        args.putInt(BundleKey.getKey(BundleKey.KEY_LIFE), life);
        frag.setArguments(args);
        return frag;
    }

    /**
     * At most one notice dialog is kept. Its presence also decides where forwardActivityResult
     * sends activity results.
     */
    private NoticeDialog noticeDialog;
    /**
     * Dismisses any earlier notice before showing a new one. Request code 102 routes its result to
     * the first branch of onDialogResult.
     */
    private void showNoticeDialog(NoticeWithPremiumLoginBonusResult result) {
        if (noticeDialog != null) {
            noticeDialog.dismissAllowingStateLoss();
            noticeDialog = null;
        }
        noticeDialog = NoticeDialog.newInstanceOnlyBonus(result, true);
        noticeDialog.showForResult(getFragmentManager(), null, 102, "Notification");
    }

    private void showLoading() {
        controller.showProgress();
    }

    /**
     * Lets the parent class process the purchase first. The badge is then shown whatever productId
     * or isAutorized hold.
     */
    @Override
    public void handlePurchaseResult(String productId, boolean isAutorized, PurchaseRecord record) {
        super.handlePurchaseResult(productId, isAutorized, record);
        showPremiumBadge();
    }

    /**
     * Does nothing while a request is pending or when the argument user or its id is null.
     * Otherwise it shows progress and asks the systems API for the notice and its premium login
     * bonus.
     */
    public void requestPremiumLoginBonus(boolean useTwitter) {
        if (!loading && getCurrentUser() != null && getCurrentUser().getUserId() != null) {
            loading = true;
            showLoading();
            ApiClient.getInstance(getActivity()).getSystemsApi(useTwitter).systemsNoticeWithPremiumLoginBonusGet(getCurrentUser().getUserId()).enqueue(new Callback<NoticeWithPremiumLoginBonusResult>() {
                @Override
                public void onFailure(Call<NoticeWithPremiumLoginBonusResult> call, Throwable t) {
                    // Clears the in-flight flag so a later tap can retry; the failure itself is
                    // not reported.
                    setLoading(PurchaseOptionsDialog.this, false);
                    finishLoading(PurchaseOptionsDialog.this);
                }

                @Override
                public void onResponse(Call<NoticeWithPremiumLoginBonusResult> call, Response<NoticeWithPremiumLoginBonusResult> response) {
                    // Progress is hidden first. The notice is shown only for a successful response
                    // whose body and user are non-null, and only while the fragment still has a
                    // fragment manager.
                    finishLoading(PurchaseOptionsDialog.this);
                    if (response != null && response.isSuccessful())  {
                        if(response.body() != null && getFragmentManager() != null) {
                            if(response.body().getUser() != null) {
                                showNotice(PurchaseOptionsDialog.this, response.body());
                            }
                        }
                    }
                    // Cleared after any notice is shown, so taps during that step are still
                    // ignored.
                    setLoading(PurchaseOptionsDialog.this, false);
                }
            });
        }
    }

    /**
     * One listener for every button in both layouts, the options layout and the look-ahead
     * completion layout. Branches that leave the dialog call dismiss after starting the next
     * screen.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent;
            // Passed as the first argument of the billing items query, the same value
            // loadBillingItems uses.
            Integer ticketKind = 2;
            switch (view.getId()) {
                // Opens the purchase screen, then closes this dialog.
                case R.id.purchaseButton:
                    intent = new Intent(getActivity(), PurchaseActivity.class);
                    getActivity().startActivity(intent);
                    dismiss();
                    break;
                // Fetches the billing items fresh on every tap instead of reusing what
                // loadBillingItems displayed. Nothing happens without a user in the arguments.
                case R.id.popularityButton:
                    if (getCurrentUser() == null) {
                        return;
                    }
                    startLoading(PurchaseOptionsDialog.this);
                    Call<io.swagger.client.model.BillingItems> call = ApiClient.getInstance(getContext()).getSystemsApi(true)
                            .systemsBillingItemsGet(ticketKind, getCurrentUser().getUserId(), DateFormatter.currentTimeZoneId());
                    call.enqueue(new Callback<io.swagger.client.model.BillingItems>() {
                        @Override
                        public void onFailure(Call<io.swagger.client.model.BillingItems> call, Throwable t) {
                            finishLoading(PurchaseOptionsDialog.this);
                            reportError(t);
                        }

                        @Override
                        public void onResponse(Call<BillingItems> call, Response<BillingItems> response) {
                            finishLoading(PurchaseOptionsDialog.this);
                            if (!response.isSuccessful()) {
                                reportResponse(response.errorBody());
                                return;
                            }
                            // A null activity means the fragment has been detached, so the dialog
                            // is not shown.
                            if(getActivity() == null) {
                                return;
                            }
                            io.swagger.client.model.BillingItems billingItems =  response.body();
                            io.swagger.client.model.BillingItem item = billingItems.getPopularityItem();
                            if (item != null) {
                                // Copies the popularity item into a ChapterItem for
                                // showTicketDialog. The link carries the store id, and the
                                // published and updated dates carry the sale start and end.
                                ChapterListAdapter.ChapterItem chapterItem = new ChapterListAdapter.ChapterItem();
                                chapterItem.setTitle(item.getTitle());
                                chapterItem.setSubtitle(item.getDescription());
                                chapterItem.setCount(item.getTickets());
                                chapterItem.setLink(item.getItemStoreId());
                                chapterItem.setPublishedAt(item.getStartedAt());
                                chapterItem.setUpdatedAt(item.getEndedAt());
                                // The store price becomes the button text only when product
                                // details exist for that store id; otherwise the button text is
                                // left unset.
                                ProductInfo info = findSkuDetails(item.getItemStoreId());
                                if (info != null) {
                                    chapterItem.setButtonText(info.getPrice());
                                }
                                showTicketDialog(chapterItem);
                            }
                        }
                    });
                    break;
                // Asks Tapjoy for content at the init entry point, then closes this dialog.
                case R.id.offerButton:
                    TapjoyManager.requestContent(getActivity(), TJEntryPoint.ENTRY_POINT_INIT);
                    dismiss();
                    break;
                case R.id.ticketButton:
                    // Only mode codes 1 to 3 allow showing the reward ad
                    int modeCode = getController(PurchaseOptionsDialog.this).getModeCode(getDialogType());
                    if (modeCode == 1 || modeCode == 2 || modeCode == 3) {
                        getController(PurchaseOptionsDialog.this).showAd();
                    }
                    break;
                // Started from the activity with request code 9022, so the result arrives at the
                // activity's onActivityResult, not at this dismissed fragment.
                case R.id.minigameButton:
                    intent = new Intent(getActivity(), MiniGameActivity.class);
                    intent.putExtra("GAME_TYPE", 3);
                    getActivity().startActivityForResult(intent, 9022);
                    dismiss();
                    break;
                // Same flow as the popularity branch, but it builds the ChapterItem from the
                // limited-time item.
                case R.id.limitedTimeOnlyButton:
                    if (getCurrentUser() == null) {
                        return;
                    }
                    startLoading(PurchaseOptionsDialog.this);
                    Call<io.swagger.client.model.BillingItems> call2 = ApiClient.getInstance(getContext()).getSystemsApi(true)
                            .systemsBillingItemsGet(ticketKind, getCurrentUser().getUserId(), DateFormatter.currentTimeZoneId());
                    call2.enqueue(new Callback<io.swagger.client.model.BillingItems>() {
                        @Override
                        public void onFailure(Call<io.swagger.client.model.BillingItems> call, Throwable t) {
                            finishLoading(PurchaseOptionsDialog.this);
                            reportError(t);
                        }

                        @Override
                        public void onResponse(Call<BillingItems> call, Response<BillingItems> response) {
                            finishLoading(PurchaseOptionsDialog.this);
                            if (!response.isSuccessful()) {
                                reportResponse(response.errorBody());
                                return;
                            }
                            if(getActivity() == null) {
                                return;
                            }
                            io.swagger.client.model.BillingItems billingItems =  response.body();
                            io.swagger.client.model.BillingItem item = billingItems.getLimitedTimeOnlyItem();
                            if (item != null) {
                                ChapterListAdapter.ChapterItem chapterItem = new ChapterListAdapter.ChapterItem();
                                chapterItem.setTitle(item.getTitle());
                                chapterItem.setSubtitle(item.getDescription());
                                chapterItem.setCount(item.getTickets());
                                chapterItem.setLink(item.getItemStoreId());
                                chapterItem.setPublishedAt(item.getStartedAt());
                                chapterItem.setUpdatedAt(item.getEndedAt());
                                ProductInfo info = findSkuDetails(item.getItemStoreId());
                                if (info != null) {
                                    chapterItem.setButtonText(info.getPrice());
                                }
                                showTicketDialog(chapterItem);
                            }
                        }
                    });
                    break;
                // Reads the user field, which onObtainBillingItem may have replaced, and requests
                // the bonus only when the user does not already have it.
                case R.id.premiumLoginBonusButton:
                    if(!getUser2(PurchaseOptionsDialog.this).getHasPremiumLoginBonus()) {
                        requestPremiumLoginBonus(true);
                    }
                    break;
                // This button exists only in the completion layout that the reward callback swaps
                // in for LOOK_AHEAD mode. Result 103 is the same code other modes send straight
                // after a reward.
                case R.id.completeButton:
                    sendResult(103);
                    dismiss();
                    break;
                // Sends result 151 to the caller and closes.
                case R.id.purchaseItemButton:
                    sendResult(151);
                    dismiss();
                    break;
            }
        }
    };

    /**
     * Returns the controller's reward type, so the controller must already exist.
     */
    public int getMinigamePlayCount() {
        return controller.getRewardType();
    }

    /**
     * Request code 102 belongs to the notice dialog. Result 153 shows the premium badge, and the
     * notice is dismissed for any result code. Other request codes go to the parent.
     */
    @Override
    public void onDialogResult(AlertDialogFragment dialog, int requestCode, int resultCode) {
        if (requestCode == 102) {
            if (resultCode == 153) {
                premiumBadge.setVisibility(View.VISIBLE);
            }
            if (noticeDialog != null) {
                noticeDialog.dismissAllowingStateLoss();
                noticeDialog = null;
            }
        } else {
            super.onDialogResult(dialog, requestCode, resultCode);
        }
    }

    /**
     * Read back from the arguments on each call, so it still works after re-creation. Every other
     * argument getter below works the same way and returns 0 or false if its key is absent.
     */
    public RewardAdController.ViewMode getDialogType() {
        return (RewardAdController.ViewMode) getArguments().getSerializable(BundleKey.getKey(BundleKey.KEY_DIALOG_TYPE));
    }

    public int getLife() {
        return getArguments().getInt(BundleKey.getKey(BundleKey.KEY_LIFE));
    }

    public int getLookAheadCount() {
        return getArguments().getInt(BundleKey.getKey(BundleKey.KEY_LOOKAHEAD_COUNT));
    }

    public  io.swagger.client.model. StoryItem getStoryItem() {
        return getArguments().getParcelable(BundleKey.getKey(BundleKey.KEY_STORY_ITEM));
    }
    public int getTicketCommercialCount() {
        return getArguments().getInt(BundleKey.getKey(BundleKey.KEY_TICKET_COMMERCIAL_COUNT));
    }

    public int getWorkId() {
        return getArguments().getInt(BundleKey.getKey(BundleKey.KEY_WORK_ID));
    }

    public boolean isEnd() {
        return getArguments().getBoolean(BundleKey.getKey(BundleKey.KEY_END));
    }

    /**
     * The class name serves as the tag, so only one instance can be found under this tag.
     */
    public String getFragmentTag() {
        return getClass().getName();
    }

    /**
     * Taken from the arguments in onCreateDialog and replaced by onObtainBillingItem. The helper
     * checks below read it, so they are only valid after onCreateDialog.
     */
    private User user;

    /**
     * True for any positive commercial count; IKKI mode uses it to enable the ticket button.
     */
    boolean hasTicketCommercial() {
        if(getTicketCommercialCount() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * For rank 0 a positive look-ahead count is enough. For rank 2 the user must also have no free
     * and no paid tickets; for example, look-ahead 3, free 0 and paid 1 gives false. Every other
     * rank gives false.
     */
    boolean canLookAhead() {
        if(user.getPurchaseRank() == 0) {
            if(getLookAheadCount() > 0) {
                return true;
            }
        } else if(user.getPurchaseRank() == 2) {
            if(getLookAheadCount() > 0 && user.getFreeTickets() == 0 && user.getPaidTickets() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * In LOOK_AHEAD mode rank 1 hides the ticket button entirely, so canLookAhead is never
     * consulted for it.
     */
    boolean isPurchaseRankOne() {
        if(user.getPurchaseRank() == 1) {
            return true;
        }
        return false;
    }

    /**
     * NORMAL mode enables the ticket button only when the life argument is above zero.
     */
    boolean hasLife() {
        if(getLife() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Decides the enabled state and count label background of the minigame button in every mode.
     */
    boolean hasMinigamePlays() {
        if(user.getMinigameRemainingPlayCount() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * While a notice dialog exists, the result goes to it instead of this fragment, even if the
     * request code was meant for this fragment.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (noticeDialog != null) {
            noticeDialog.handleActivityResult(requestCode, resultCode, data);
        } else {
            onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
    }

    /**
     * The window is full screen with a transparent background, so the layout draws its own frame.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_purchase_options);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Must be set before the mode switch, because several helpers there dereference the user
        // field.
        user = getCurrentUser();
        StoryItem item = getStoryItem();
        TextView title = dialog.findViewById(R.id.title);
        subtitle = dialog.findViewById(R.id.sub_title);
        limitedTimeOnlyPeriod = dialog.findViewById(R.id.limited_time_only_period);
        limitedTimeOnlyTickets = dialog.findViewById(R.id.limited_time_only_tickets);
        limitedTimeOnlyPrice = dialog.findViewById(R.id.limited_time_only_price);
        popularityPeriod = dialog.findViewById(R.id.popularity_period);
        popularityTickets = dialog.findViewById(R.id.popularity_tickets);

        limitedTimeOnlyButton = dialog.findViewById(R.id.limitedTimeOnlyButton);
        limitedTimeOnlyContainer = dialog.findViewById(R.id.limitedTimeOnlyContainer);
        premiumLoginBonusButton = dialog.findViewById(R.id.premiumLoginBonusButton);
        premiumTitle = dialog.findViewById(R.id.premiumTitle);
        premiumDescription = dialog.findViewById(R.id.premiumDescription);
        itemPriceText = dialog.findViewById(R.id.itemPriceText);
        premiumBadge = dialog.findViewById(R.id.premiumBadge);
        popularityButton = dialog.findViewById(R.id.popularityButton);
        popularityPrice = dialog.findViewById(R.id.popularityPrice);
        purchaseButton = dialog.findViewById(R.id.purchaseButton);

        purchaseButton.setOnClickListener(clickListener);
        offerButton = dialog.findViewById(R.id.offerButton);
        offerButton.setOnClickListener(clickListener);
        ticketButton = dialog.findViewById(R.id.ticketButton);
        ticketButton.setOnClickListener(clickListener);
        ticketBadge = dialog.findViewById(R.id.ticketBadge);
        minigameButton = dialog.findViewById(R.id.minigameButton);
        minigameButton.setOnClickListener(clickListener);
        minigameIcon = dialog.findViewById(R.id.minigameIcon);
        minigameCountLabel = dialog.findViewById(R.id.minigame_count_label);

        // Each mode sets the title, the state of the ticket and minigame buttons, and the offer
        // button visibility. Only NORMAL shows the minigame button; the other modes hide it but
        // still set its enabled state.
        switch (getDialogType()) {
            case IKKI:
                title.setText(getString(R.string.text_dialog_ikki_title));
                subtitle.setVisibility(View.GONE);
                minigameButton.setVisibility(View.GONE);
                if(hasTicketCommercial()) {
                    ticketButton.setEnabled(true);
                    ticketBadge.setVisibility(View.VISIBLE);
                } else {
                    ticketButton.setEnabled(false);
                    ticketBadge.setVisibility(View.INVISIBLE);
                }

                if(hasMinigamePlays()) {
                    minigameButton.setEnabled(true);
                    minigameCountLabel.setBackground(getResources().getDrawable(R.drawable.shape_minigame_count_enabled));
                } else {
                    minigameButton.setEnabled(false);
                    minigameCountLabel.setBackground(getResources().getDrawable(R.drawable.shape_minigame_count_disabled));
                }

                // Hidden when no offer is available and shown again otherwise. The same check
                // repeats in each mode.
                if(!isOfferAvailable()) {
                    offerButton.setVisibility(View.GONE);
                } else {
                    offerButton.setVisibility(View.VISIBLE);
                }
                // The story item from the arguments must be non-null here and again where the
                // controller is built.
                movieAdKind = item.getMovieAdKind();
                break;
            case LOOK_AHEAD:
                title.setText(getString(R.string.text_dialog_look_ahead_title));
                subtitle.setVisibility(View.GONE);
                minigameButton.setVisibility(View.GONE);

                // Rank 1 removes the ticket button. Other ranks keep it visible and enable it,
                // with its badge, only when canLookAhead holds.
                if(isPurchaseRankOne()) {
                    ticketButton.setVisibility(View.GONE);
                } else {
                    ticketButton.setVisibility(View.VISIBLE);
                    if(canLookAhead()) {
                        ticketButton.setEnabled(true);
                        ticketBadge.setVisibility(View.VISIBLE);
                    } else {
                        ticketButton.setEnabled(false);
                        ticketBadge.setVisibility(View.INVISIBLE);
                    }
                }

                if(hasMinigamePlays()) {
                    minigameButton.setEnabled(true);
                    minigameCountLabel.setBackground(getResources().getDrawable(R.drawable.shape_minigame_count_enabled));
                } else {
                    minigameButton.setEnabled(false);
                    minigameCountLabel.setBackground(getResources().getDrawable(R.drawable.shape_minigame_count_disabled));
                }

                if(!isOfferAvailable()) {
                    offerButton.setVisibility(View.GONE);
                } else {
                    offerButton.setVisibility(View.VISIBLE);
                }
                movieAdKind = item.getMovieAdKind();

                break;
            // The only mode that shows the minigame button and its icon. The ticket button depends
            // on the life count.
            case NORMAL:

                title.setText(getString(R.string.text_dialog_free_ticket_title));
                subtitle.setVisibility(View.GONE);
                minigameButton.setVisibility(View.VISIBLE);
                minigameIcon.setText(getString(R.string.icon_minigame));

                if(hasLife()) {
                    ticketButton.setEnabled(true);
                    ticketBadge.setVisibility(View.VISIBLE);
                } else {
                    ticketButton.setEnabled(false);
                    ticketBadge.setVisibility(View.INVISIBLE);
                }

                if(hasMinigamePlays()) {
                    minigameButton.setEnabled(true);
                    minigameCountLabel.setBackground(getResources().getDrawable(R.drawable.shape_minigame_count_enabled));

                } else {
                    minigameButton.setEnabled(false);
                    minigameCountLabel.setBackground(getResources().getDrawable(R.drawable.shape_minigame_count_disabled));
                }

                if(!isOfferAvailable()) {
                    offerButton.setVisibility(View.GONE);
                } else {
                    offerButton.setVisibility(View.VISIBLE);
                }
                movieAdKind = item.getMovieAdKind();
                break;
            // Shows the subtitle and zeroes the margins between title and subtitle so they sit
            // together. The ticket and minigame buttons are both hidden.
            case TICKET_LIMITED:
                title.setText(getString(R.string.text_dialog_free_ticket_limited_title));
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(getString(R.string.text_dialog_free_ticket_limited_sub_title));
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
                params.bottomMargin = 0;
                title.setLayoutParams(params);
                ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) subtitle.getLayoutParams();
                params2.topMargin = 0;
                params2.bottomMargin = 0;
                subtitle.setLayoutParams(params2);
                minigameButton.setVisibility(View.GONE);
                ticketButton.setVisibility(View.GONE);
                if(hasMinigamePlays()) {
                    minigameButton.setEnabled(true);
                    minigameCountLabel.setBackground(getResources().getDrawable(R.drawable.shape_minigame_count_enabled));
                } else {
                    minigameButton.setEnabled(false);
                    minigameCountLabel.setBackground(getResources().getDrawable(R.drawable.shape_minigame_count_disabled));
                }
                if(!isOfferAvailable()) {
                    offerButton.setVisibility(View.GONE);
                } else {
                    offerButton.setVisibility(View.VISIBLE);
                }
                movieAdKind = item.getMovieAdKind();
                break;
        }
        // Built after the switch because it needs movieAdKind, which is set inside the mode cases.
        controller = new RewardAdController(PurchaseOptionsDialog.this, movieAdKind, getWorkId(), getStoryItem().getStoryId(), isEnd(), getDialogType());
        // After a reward, LOOK_AHEAD swaps in the completion layout and makes the dialog
        // non-cancelable, so the user must tap completeButton to send 103. The other modes send
        // 103 at once and leave the dialog open. After the swap, the view fields still point at
        // views from the old layout.
        controller.setListener(new RewardAdController.RewardCallback() {
            @Override
            public void onResult(int rewardType) {
                switch (getDialogType()) {
                    case LOOK_AHEAD:
                        dialog.setContentView(R.layout.dialog_add_look_ahead);
                        LinearLayout container = dialog.findViewById(R.id.look_ahead_add_view_complete_container);
                        LinearLayout completeButton = dialog.findViewById(R.id.completeButton);
                        completeButton.setOnClickListener(clickListener);
                        dialog.setCancelable(false);
                        container.setVisibility(View.VISIBLE);
                        break;
                    default:
                        PurchaseOptionsDialog.this.sendResult(103);
                        break;
                }
            }
        });


        // Disables the premium button once the bonus is owned, so clicks cannot send a second
        // request.
        if(user.getHasPremiumLoginBonus()) {
            premiumBadge.setVisibility(View.VISIBLE);
            premiumLoginBonusButton.setEnabled(false);
        } else {
            dialog.findViewById(R.id.premiumBadge).setVisibility(View.GONE);
            premiumLoginBonusButton.setEnabled(true);
        }
        // The discount flag picks both the store id and the title text for the premium row.
        if(user.getDiscountPremiumLoginBonus()) {
            itemStoreId = "jp.calraro.app.item017";
            premiumTitle.setText(R.string.text_main_popup_premium_title_japanese);
            premiumDescription.setText(R.string.text_setting_popup_premium_description_japanese);

        } else {
            itemStoreId = "jp.calraro.app.item016";
            premiumTitle.setText(R.string.text_main_popup_premium_title);
            premiumDescription.setText(R.string.text_setting_popup_premium_description_japanese);
        }
        // The price is shown only if store product details are already loaded; onPurchasesRestored
        // repeats this lookup later.
        ProductInfo product = findSkuDetails(itemStoreId);
        storeItem = product;
        if (product != null) {
            itemPriceText.setText(product.getPrice());
        }
        // These listeners are attached after the mode setup. Binding them earlier would not change
        // which views respond.
        premiumLoginBonusButton.setOnClickListener(clickListener);
        dialog.findViewById(R.id.purchaseItemButton).setOnClickListener(clickListener);
        limitedTimeOnlyButton.setOnClickListener(clickListener);
        popularityButton.setOnClickListener(clickListener);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    /**
     * アイテム購入して成立した場合に呼ばれる
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void onObtainBillingItem(ObtainBillingItemEvent event) {
        ObtainBillingItemResult result = event.getResult();
        if(result == null) {
            return;
        }
        User user_ = result.getUser();
        if(user_ == null) {
            return;
        }
        user = user_;
        if(user.getHasPremiumLoginBonus()) {
            premiumBadge.setVisibility(View.VISIBLE);
        } else {
            premiumBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Registration lasts only while the fragment is started, so purchase events arriving while it
     * is stopped are not delivered here.
     */
    @Override
    public void onStart() {
        super.onStart();
        setEventBusRegistered(true);
    }

    @Override
    public void onStop() {
        setEventBusRegistered(false);
        super.onStop();
    }

    /**
     * The isRegistered checks make repeated calls harmless, since EventBus throws if the same
     * subscriber registers twice.
     */
    public void setEventBusRegistered(boolean register) {
        if(register) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    /**
     * One request fills both the limited-time and popularity rows. It needs a user in the
     * arguments, because the user id is read without a null check.
     */
    public void loadBillingItems() {
        showLoading();
        Call<BillingItems> call = ApiClient.getInstance(getContext()).getSystemsApi(true)
                .systemsBillingItemsGet(2, getCurrentUser().getUserId(), DateFormatter.currentTimeZoneId());
        call.enqueue(new Callback<BillingItems>() {
            @Override
            public void onFailure(Call<BillingItems> call, Throwable t) {
                finishLoading(PurchaseOptionsDialog.this);
                reportError(t);
            }

            @Override
            public void onResponse(Call<BillingItems> call, Response<BillingItems> response) {
                finishLoading(PurchaseOptionsDialog.this);
                if (!response.isSuccessful()) {
                    reportResponse(response.errorBody());
                    return;
                }
                if(getActivity() == null) {
                    return;
                }
                io.swagger.client.model.BillingItems billingItems =  response.body();
                io.swagger.client.model.BillingItem item = billingItems.getLimitedTimeOnlyItem();
                if (item != null) {
                    // Month and day are taken as plain numbers; for example, a start on March 5
                    // gives "3" and "5" as format arguments.
                    String startedMonth = item.getStartedAt().monthOfYear().getAsString();
                    String startedDay  = item.getStartedAt().dayOfMonth().getAsString();
                    String endedMonth = item.getEndedAt().monthOfYear().getAsString();
                    String endedDay  = item.getEndedAt().dayOfMonth().getAsString();
                    getLimitedTimeOnlyPeriod(PurchaseOptionsDialog.this).setText(getString(R.string.text_item_limited_time_only_period, startedMonth,startedDay, endedMonth, endedDay ));
                    getLimitedTimeOnlyTickets(PurchaseOptionsDialog.this).setText(getString(R.string.text_price_ticket_format, Integer.toString(item.getTickets())));
                    String storeId = item.getItemStoreId();
                    ProductInfo info = findSkuDetails(storeId);
                    if (info != null) {
                        String price = info.getPrice();
                        if (price != null) {
                            // The price is written only when the product details and their price
                            // are both non-null; otherwise the previous text stays.
                            getLimitedTimeOnlyPrice(PurchaseOptionsDialog.this).setText(price);;

                        }
                    }
                } else {
                    // Without a limited-time item the whole button is hidden, and the period,
                    // ticket and price texts are not touched.
                    getLimitedTimeOnlyButton(PurchaseOptionsDialog.this).setVisibility(View.GONE);
                }

                // Runs whether or not an item came back: purchasable hides the notice container
                // and enables the button, and not purchasable does the reverse.
                if(response.body().getCanPurchaseLimitedTimeOnlyItem()) {
                    getLimitedTimeOnlyContainer(PurchaseOptionsDialog.this).setVisibility(View.GONE);
                    getLimitedTimeOnlyButton(PurchaseOptionsDialog.this).setEnabled(true);
                } else {
                    getLimitedTimeOnlyContainer(PurchaseOptionsDialog.this).setVisibility(View.VISIBLE);
                    getLimitedTimeOnlyButton(PurchaseOptionsDialog.this).setEnabled(false);
                }

                // A missing popularity item leaves that row unchanged instead of hiding it.
                io.swagger.client.model.BillingItem item2 = billingItems.getPopularityItem();
                if (item2 != null) {
                    getPopularityTickets(PurchaseOptionsDialog.this).setText(getString(R.string.text_price_ticket_format, Integer.toString(item2.getTickets())));
                    String storeId = item2.getItemStoreId();
                    ProductInfo info = findSkuDetails(storeId);
                    if (info != null) {
                        String price = info.getPrice();
                        if (price != null) {
                            getPopularityPrice(PurchaseOptionsDialog.this).setText(price);;
                        }
                    }
                }
            }
        });
    }

    /**
     * Store product details may have loaded only now. The premium price is therefore refreshed,
     * but only once the views are bound, and the billing item rows are then reloaded.
     */
    @Override
    public void onPurchasesRestored(int resultCode, List purchases, List history) {
        super.onPurchasesRestored(resultCode, purchases, history);

        if(itemPriceText != null) {
            ProductInfo product = findSkuDetails(itemStoreId);
            storeItem = product;
            if (product != null) {
                itemPriceText.setText(product.getPrice());
            }
        }
        loadBillingItems();
    }

    /**
     * Always returns the user passed to newInstance, not the updated one from onObtainBillingItem.
     */
    @Override
    public User getCurrentUser() {
        return getArguments().getParcelable(BundleKey.getKey(BundleKey.KEY_USER));
    }


    /**
     * Static helpers like this one give the anonymous callbacks access to private state and
     * methods.
     */
    static void setLoading(PurchaseOptionsDialog dialog, boolean loading) {
        dialog.loading = loading;
    }

    static void finishLoading(PurchaseOptionsDialog dialog) {
        dialog.hideLoading();
    }

    static void showNotice(PurchaseOptionsDialog dialog, NoticeWithPremiumLoginBonusResult result) {
        dialog.showNoticeDialog(result);
    }
    static void startLoading(PurchaseOptionsDialog dialog) {
        dialog.showLoading();
    }
}
