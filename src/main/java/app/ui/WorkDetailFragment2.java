/*
 * Shows a work's detail screen in a retained fragment. bindWorkDetail stores a WorkDetailItem and
 * then recolors and fills the story list, the extra-item list, up to three link banners, a
 * more-stories button and a next-story button. showDirectAppeal fills a horizontal list from an
 * ExtWorkDetailItem. All clicks go through one shared listener, which either posts EventBus events
 * or opens an external link after filling in its placeholders. loadAds fills the ad slot once,
 * using either a native ad or a FiveAdCustomLayout; its asynchronous callbacks store the result in
 * fields and call updateAdView to draw it. The list fields are created in onCreate and shared by
 * reference with the adapters, and onCreateView must run before any bind call, because binding
 * touches views at once.
 */
package app.ui;

import ads.AdCallback;
import ads.AdErrorType;
import ads.NativeAd;
import ads.NativeAdLoader;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DirectAppealAdapter;
import app.adapter.ExtraItemAdapter;
import app.adapter.StoryAdapter;
import app.calraro.support.AsyncImageItem;

import app.event.InternalLinkEvent;
import app.event.NextStoryEvent;
import event.WorkDetailSelectedEvent;

import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdCustomLayoutEventListener;
import com.five_corp.ad.FiveAdErrorCode;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdLoadListener;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.CreativeItem;
import io.swagger.client.model.ExtWorkDetailItem;
import io.swagger.client.model.ExtraItem;
import io.swagger.client.model.LinkBannerItem;
import io.swagger.client.model.StoryItem;
import io.swagger.client.model.User;
import io.swagger.client.model.WorkDetailItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.ScalingAsyncImageView;

import app.drawable.DrawableUtils;
import app.helper.DialogHelper;
import logging.Logger;
import app.decoration.ListDividerDecoration;

public class WorkDetailFragment2 extends BaseFragment {
    private NestedScrollView scrollView;
    private ViewGroup nextStoryContainer;
    private LinearLayout nextStoryButton;
    private TextView nextStoryLabel;
    private TextView nextStoryTitle;
    RelativeLayout adContainer;
    ImageView adImage;
    TextView adTitle;
    TextView adDescription;
    TextView adButtonText;
    RelativeLayout nativeAdContainer;
    FrameLayout fiveAdContainer;
    ScalingAsyncImageView bannerImage1;
    ScalingAsyncImageView bannerImage2;
    ScalingAsyncImageView bannerImage3;

    private Space adSpace;
    private RecyclerView storyRecycler;
    private ListDividerDecoration storyDecoration;
    /**
     * Shared by reference with storyAdapter since onCreate, so bindWorkDetail clears and refills
     * it in place and then notifies the adapter.
     */
    private ArrayList stories;
    private WorkDetailItem workDetail;
    private StoryAdapter storyAdapter;
    /**
     * Set only by the native ad's image callback; updateAdView sets the image only when this is
     * non-null.
     */
    private Bitmap adBitmap = null;
    /**
     * Holds the first ad from the native loader, or null when none came back or ads are off. It is
     * released in onDestroy.
     */
    private NativeAd nativeAd = null;
    private FiveAdCustomLayout fiveAdLayout = null;
    /**
     * Set by the Five load callback. updateAdView attaches the layout only after this is true.
     */
    private boolean fiveAdLoaded = false;
    /**
     * While true, updateAdView only hides both ad containers and skips filling either of them.
     */
    private boolean adRefreshBlocked = false;
    /**
     * The ad kind chosen by loadAds, where 0 means none chosen yet. Once a non-zero kind is
     * stored, every later loadAds call returns early, so a retained instance loads ads at most
     * once.
     */
    private int adKind = 0;
    /**
     * Values compared with the detail's ad kind: 301 selects the native ad path and 302 the
     * FiveAdCustomLayout path. They are final constants so they can serve as switch case labels.
     */
    private final int nativeAdKind = 301;
    private final int fiveAdKind = 302;
    /**
     * Position of the last story that is creative and has a CreativeItem, found by the scan at the
     * end of bindWorkDetail. onResume resets both fields to 0 and false.
     */
    private int creativeStoryIndex = 0;
    private boolean creativeStoryFound = false;
    private LinearLayout moreStoriesLayout;
    private TextView moreStoriesText;
    private Space moreStoriesSpace;
    private Space extraSpace;
    private LinearLayout extraLayout;
    private TextView extraTitle;
    private RecyclerView extraRecycler;
    private ListDividerDecoration extraDecoration;
    private ArrayList extraItems;
    private ExtraItemAdapter extraAdapter;
    private Space directAppealSpace;
    private LinearLayout directAppealLayout;
    private TextView directAppealTitle;
    private RecyclerView directAppealRecycler;
    private List directAppealItems;
    private DirectAppealAdapter directAppealAdapter;

    /**
     * Reads the bound detail and returns false while no detail is bound yet; hasLinkBanners and
     * hasMultipleLinkBanners below follow the same rule.
     */
    private boolean hasExtraItems() {
        return workDetail != null && workDetail.getExtraItems().size() > 0;
    }

    private boolean hasLinkBanners() {
        return workDetail != null && workDetail.getLinkBannerItems().size() > 0;
    }

    /**
     * True only with at least two link banners. It decides whether a spacer separates the extra
     * and direct-appeal sections from the banners.
     */
    private boolean hasMultipleLinkBanners() { return workDetail != null && workDetail.getLinkBannerItems().size() > 1; }

    /**
     * Routes a link. A link whose text starts with calraro-internal (indexOf returns 0) is posted
     * as an InternalLinkEvent with the work code. Any other link opens through an ACTION_VIEW
     * intent, but only when a current user exists; with no user nothing happens. replace swaps
     * every occurrence, so a URL holding !userId twice gets the user id in both places.
     */
    private void openLink(String link) {
        if (link.indexOf("calraro-internal") == 0) {
            EventBus.getDefault().post(new InternalLinkEvent(link, this.workDetail.getWorkCode()));
        }
        else {
            User user = getCurrentUser();
            if (user == null) return;

            // Fill in the user and work placeholders of the link
            if (link.contains("!userId")) {
                link = link.replace("!userId", user.getUserId());
            }

            if (workDetail != null) {
                if (link.contains("!workCode")) {
                    link = link.replace("!workCode", workDetail.getWorkCode());
                }
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(intent);
        }
    }

    /**
     * Takes no arguments. All content arrives later through bindWorkDetail and showDirectAppeal.
     */
    public static WorkDetailFragment2 newInstance() {
        WorkDetailFragment2 fragment = new WorkDetailFragment2();
        return fragment;
    }

    /**
     * Dispatches on view id. Each banner case reads banner index 0, 1 or 2 of the bound detail and
     * opens its link URL only when that URL is non-empty. bindWorkDetail hides any banner slot
     * whose index is missing from the detail.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_stories_layout:
                if (workDetail != null) {
                    EventBus.getDefault().post(new WorkDetailSelectedEvent(workDetail));
                }
                break;
            case R.id.next_story_button:
                openNextStory();
                break;
            case R.id.link_banner1:
                if (workDetail != null) {
                    LinkBannerItem item = workDetail.getLinkBannerItems().get(0);
                    String url = item.getLinkBannerLinkUrl();
                    if (!TextUtils.isEmpty(url)) {
                        openLink(url);
                    }
                }
                break;
            case R.id.link_banner2:
                if (workDetail != null) {
                    LinkBannerItem item = workDetail.getLinkBannerItems().get(1);
                    String url = item.getLinkBannerLinkUrl();
                    if (!TextUtils.isEmpty(url)) {
                        openLink(url);
                    }
                }
                break;
            case R.id.link_banner3:
                if (workDetail != null) {
                    LinkBannerItem item = workDetail.getLinkBannerItems().get(2);
                    String url = item.getLinkBannerLinkUrl();
                    if (!TextUtils.isEmpty(url)) {
                        openLink(url);
                    }
                }
                break;
        }
        }
    };

    /**
     * Posts the bound detail together with its next story item, which may be null. Does nothing
     * before a detail is bound.
     */
    private void openNextStory() {
        if (workDetail != null) {
            StoryItem storyItem = workDetail.getNextStoryItem();
            EventBus.getDefault().post(new NextStoryEvent(workDetail, storyItem));
        }
    }

    /**
     * Starts loading at most one ad for this fragment. With no detail or ads switched off, it
     * clears the native ad state and returns without redrawing; the views change only on the next
     * updateAdView. Otherwise it stores the detail's ad kind in adKind. Kind 301 requests native
     * ads, 302 builds a FiveAdCustomLayout sized to the screen width, and any other kind is stored
     * but loads nothing.
     */
    private void loadAds() {
        if (getActivity() == null) return;
        if (getContext() == null) return;

        if (workDetail == null || !workDetail.getShowAds()) {
            nativeAd = null;
            adBitmap = null;
            return;
        }

        // Keeps a later bindWorkDetail on the same instance from starting another load or
        // replacing the ad already chosen.
        if (adKind != 0) return;

        if (workDetail != null && workDetail.getAdKindStory() != null) {
            adKind = workDetail.getAdKindStory();
            switch (workDetail.getAdKindStory()) {
                case nativeAdKind:
                    // 広告Kindを設定する
                    adKind = workDetail.getAdKindStory();

                    // Runs when ad data arrives. Nothing is redrawn for the ad itself; the ad
                    // becomes visible only after its image loads and onAdImageLoaded calls
                    // updateAdView. An empty list clears both fields, so updateAdView hides the
                    // native container.
                    NativeAdLoader.loadNativeAds(getActivity(), getContext().getString(R.string.native_ad_app_id), new AdCallback() {
                        @Override
                        public void onNativeAdDataReceiveCompleted(List list) {
                            Logger.log("onNativeAdDataReciveCompleted");
                            // Only the first element is used; any further ads in the list are
                            // ignored.
                            if (list.iterator().hasNext()) {
                                nativeAd = (NativeAd) list.iterator().next();
                                nativeAd.loadImage(getActivity(), new AdCallback() {
                                    @Override
                                    public void onAdClickCompleted() {
                                        Logger.log("onAdCliclkCompleted");
                                    }

                                    @Override
                                    public void onAdCloseCompleted() {
                                        Logger.log("onAdCloseCompleted");
                                    }

                                    @Override
                                    public void onAdReadyCompleted() {
                                        Logger.log("onAdReadyCompleted");
                                    }

                                    @Override
                                    public void onAdShowCompleted() {
                                        Logger.log("onAdShowCompleted");
                                    }

                                    @Override
                                    public void onDismissAdScreen() {
                                        Logger.log("onDismissAdScreen");
                                    }

                                    @Override
                                    public void onFailed(AdErrorType type) {
                                        Logger.log("onFailed");
                                    }

                                    @Override
                                    public void onAdImageLoaded(Bitmap bitmap) {
                                        adBitmap = bitmap;
                                        updateAdView();
                                    }
                                });
                            }
                            else {
                                nativeAd = null;
                                adBitmap = null;
                                updateAdView();
                            }

                        }

                    });

                    break;

                case fiveAdKind:
                    // getRealSize gives the full physical display size, including system
                    // decoration areas. For example, a 1080×2340 display passes width 1080 to the
                    // ad layout.
                    Display display = ((WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE)).getDefaultDisplay();
                    Point size = new Point();
                    display.getRealSize(size);
                    int width = size.x;

                    // Any exception while building or setting up the layout ends loadAds at once.
                    // adKind already holds 302 at that point, so later calls do not retry.
                    try {
                        fiveAdLayout = new FiveAdCustomLayout(getActivity(), getActivity().getString(R.string.five_ad_app_id_story), width);
                        fiveAdLayout.setLoadListener(new FiveAdLoadListener() {
                            @Override
                            public void onFiveAdLoad(FiveAdInterface fiveAdInterface) {
                                Logger.log("広告の読み込み処理");
                                fiveAdLoaded = true;
                                updateAdView();
                            }

                            @Override
                            public void onFiveAdLoadError(FiveAdInterface fiveAdInterface, FiveAdErrorCode fiveAdErrorCode) {
                            }
                        });
                        fiveAdLayout.setEventListener(new FiveAdCustomLayoutEventListener() {
                            @Override
                            public void onClick(FiveAdCustomLayout fiveAdCustomLayout) {

                            }

                            @Override
                            public void onImpression(FiveAdCustomLayout fiveAdCustomLayout) {

                            }

                            @Override
                            public void onPause(FiveAdCustomLayout fiveAdCustomLayout) {

                            }

                            @Override
                            public void onPlay(FiveAdCustomLayout fiveAdCustomLayout) {

                            }

                            @Override
                            public void onViewError(FiveAdCustomLayout fiveAdCustomLayout, FiveAdErrorCode fiveAdErrorCode) {

                            }

                            @Override
                            public void onViewThrough(FiveAdCustomLayout fiveAdCustomLayout) {

                            }

                            @Override
                            public void onRemove(FiveAdCustomLayout fiveAdCustomLayout) {

                            }
                        });
                        // Loading is asynchronous; the result arrives through the load listener
                        // registered above.
                        fiveAdLayout.loadAdAsync();
                    } catch (Exception e) {
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Redraws the ad slot from the stored ad state. It is called from onViewCreated and from the
     * ad callbacks, so it can run before or after loading ends. Both containers are hidden first,
     * then at most one is shown for the current adKind; with adKind 0, both stay hidden.
     */
    private void updateAdView() {
        nativeAdContainer.setVisibility(View.GONE);
        fiveAdContainer.setVisibility(View.GONE);
        if (!adRefreshBlocked) {
            Context context;
            context = getContext();
            switch (adKind) {
                case nativeAdKind:
                    if (workDetail != null) {
                        // Gives the native ad the work's background color with a ripple in the
                        // pressed color. The title, description and button text take the work's
                        // text color, so the ad matches the list around it.
                        RippleDrawable rippleDrawable = new RippleDrawable(
                                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ad_pressed2)),
                                new ColorDrawable(Color.parseColor(workDetail.getBackgroundColor())),
                                null
                        );
                        adContainer.setBackground(rippleDrawable);
                        int textColor = Color.parseColor(workDetail.getTextColor());
                        adTitle.setTextColor(textColor);
                        adDescription.setTextColor(textColor);
                        adButtonText.setTextColor(textColor);
                    }
                    if (nativeAd != null) {
                        adContainer.setVisibility(View.VISIBLE);
                        nativeAdContainer.setVisibility(View.VISIBLE);
                        adSpace.setVisibility(View.VISIBLE);
                        if (adBitmap!=null) adImage.setImageBitmap(adBitmap);
                        adTitle.setText(nativeAd.getTitle());
                        adDescription.setText(nativeAd.getDescription());
                        // Registers the whole container as the ad's clickable area, so a tap
                        // anywhere on it goes to the ad.
                        nativeAd.registerClickableView(adContainer);
                    } else {
                        // With no ad, the text and image are cleared, so nothing from an earlier
                        // ad stays on screen.
                        adContainer.setVisibility(View.GONE);
                        nativeAdContainer.setVisibility(View.GONE);
                        adImage.setImageBitmap(null);
                        adTitle.setText("");
                        adDescription.setText("");
                    }
                    break;

                case fiveAdKind:
                    // The Five container and spacer appear as soon as this kind is chosen, even
                    // before loading ends. The layout itself is added only once it has loaded.
                    adContainer.setVisibility(View.VISIBLE);
                    fiveAdContainer.setVisibility(View.VISIBLE);
                    adSpace.setVisibility(View.VISIBLE);
                    if (fiveAdLayout != null && fiveAdLoaded) {
                        // A View can have only one parent, and addView throws if it already has
                        // one. The layout is therefore taken out of any previous parent, such as
                        // the container of a view hierarchy recreated after onDestroyView, before
                        // it is added here.
                        ViewGroup vg;
                        vg = (ViewGroup) fiveAdLayout.getParent();
                        if (vg != null) {
                            vg.removeView(fiveAdLayout);
                        }
                        fiveAdContainer.removeAllViews();
                        fiveAdContainer.addView(fiveAdLayout);
                        Logger.log("広告Viewの追加");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reports whether a bindWorkDetail since the last onResume found a creative story.
     */
    public boolean hasCreativeStory() {
        return creativeStoryFound;
    }

    /**
     * Sends a tracking call, with a fixed label string, for the story at creativeStoryIndex, after
     * rechecking that the index is in range and the story is still creative. With no match found
     * the index is 0, so the first story is checked and nothing is sent unless it is creative.
     */
    public void trackCreativeView() {
        if (stories.size() > creativeStoryIndex) {
            StoryItem story = (StoryItem) stories.get(creativeStoryIndex);
            if (story.getIsCreative() && story.getCreativeItem() != null) {
                CreativeItem ci = story.getCreativeItem();
                DialogHelper.trackCreative(getActivity().getApplicationContext(), ci.getCreativeName(), "作品TOP", ci.getWorkName());
            }
        }
    }

    /**
     * Shows or hides the horizontal direct-appeal list. The local workDetail shadows the field and
     * comes from the passed item, so the colors follow that item. The spacer, though, depends on
     * the field set by bindWorkDetail: it appears only with two or more link banners or any extra
     * items.
     */
    public void showDirectAppeal(ExtWorkDetailItem workDetailItem) {

        if (workDetailItem == null) return;

        WorkDetailItem workDetail = workDetailItem.getWorkDetailItem();

        if (workDetailItem.getDirectAppealWorkItems().size() > 0) {

                if (hasMultipleLinkBanners() || hasExtraItems()) {
                    directAppealSpace.setVisibility(View.VISIBLE);
                } else directAppealSpace.setVisibility(View.GONE);
                directAppealLayout.setVisibility(View.VISIBLE);
                int buttonColor = Color.parseColor(workDetail.getButtonColor());
                directAppealLayout.setBackgroundColor(buttonColor);
                int backgroundColor = Color.parseColor(workDetail.getBackgroundColor());
                directAppealRecycler.setBackgroundColor(backgroundColor);
                int textColor = Color.parseColor(workDetail.getTextColor());
                directAppealTitle.setTextColor(textColor);

                // The adapter has held this list by reference since onCreate, so it is refilled in
                // place rather than replaced.
                directAppealItems.clear();
                directAppealItems.addAll(workDetailItem.getDirectAppealWorkItems());
                directAppealAdapter.setWorkDetail(workDetail);
                directAppealAdapter.notifyDataSetChanged();
        }else{
            directAppealSpace.setVisibility(View.GONE);
            directAppealLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a work detail to every section. Colors go through Color.parseColor, so the strings
     * must be forms it accepts, such as #RRGGBB or #AARRGGBB. The detail is stored and the story
     * list emptied before the early return. After that, ads are requested, the lists are refilled
     * and each section is shown or hidden.
     */
    public void bindWorkDetail(WorkDetailItem workDetail) {

        int textColor = Color.parseColor(workDetail.getTextColor());
        int backgroundColor = Color.parseColor(workDetail.getBackgroundColor());

        nextStoryContainer.setBackgroundColor(backgroundColor);
        this.workDetail = workDetail;
        stories.clear();

        // This return is taken with no context, or after onDestroy has dropped storyAdapter. The
        // story list then stays empty, but the new detail is kept for the click handlers.
        if (getContext() == null || storyAdapter == null) return;

        loadAds();

        // Shows the ad spacer when at least one link banner exists. updateAdView also turns it on
        // whenever it shows an ad.
        if (hasLinkBanners())
            adSpace.setVisibility(View.VISIBLE);
        else
            adSpace.setVisibility(View.GONE);

        storyRecycler.setBackgroundColor(backgroundColor);
        storyDecoration.setVisitedColor(workDetail.getVisitedColor());

        List<StoryItem> newStories = workDetail.getStories();

        stories.addAll(newStories);
        storyAdapter.setWorkDetail(workDetail);
        storyAdapter.notifyDataSetChanged();

        int buttonColor = Color.parseColor(workDetail.getButtonColor());
        // The rounded button shape is tinted with the work's button color and combined with white
        // by DrawableUtils.createBackground for the more-stories button.
        GradientDrawable buttonDrawable = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.button_shape_corner2);
        if (buttonDrawable != null)
            buttonDrawable.setColor(buttonColor);

        // The threshold uses getNumberOfStories, not the list size. A count of 6 shows the
        // more-stories button; 5 hides it.
        if (workDetail.getNumberOfStories().intValue() > 5) {
            moreStoriesSpace.setVisibility(View.VISIBLE);
            moreStoriesLayout.setVisibility(View.VISIBLE);
            moreStoriesLayout.setBackground(DrawableUtils.createBackground(Color.WHITE, buttonDrawable));
            moreStoriesText.setTextColor(textColor);
        } else {
            moreStoriesSpace.setVisibility(View.GONE);
            moreStoriesLayout.setVisibility(View.GONE);
        }

        // The extra-items spacer appears only with two or more link banners, so a single banner
        // sits directly above this section.
        if (workDetail.getExtraItems().size() > 0) {
            if (hasMultipleLinkBanners())
                extraSpace.setVisibility(View.VISIBLE);
            else
                extraSpace.setVisibility(View.GONE);
            extraLayout.setVisibility(View.VISIBLE);
            extraLayout.setBackgroundColor(buttonColor);
            extraTitle.setTextColor(textColor);
            extraDecoration.setVisitedColor(workDetail.getVisitedColor());

            extraItems.clear();
            // The detail's list is copied into the adapter's list, and only that copy is reversed,
            // so a redraw with the same detail shows the same order.
            extraItems.addAll(workDetail.getExtraItems());
            Collections.reverse(extraItems);
            extraAdapter.setWorkDetail(workDetail);
            extraAdapter.notifyDataSetChanged();
        }else {
            extraSpace.setVisibility(View.GONE);
            extraLayout.setVisibility(View.GONE);
        }

        // Slot n is shown only when the detail has at least n banners and banner n has a non-empty
        // image URL. For example, two banners with image URLs show slots 1 and 2 and hide slot 3.
        if (workDetail.getLinkBannerItems().size() >= 1 && !TextUtils.isEmpty(workDetail.getLinkBannerItems().get(0).getLinkBannerImageUrl())) {
            bannerImage1.setVisibility(View.VISIBLE);
            bannerImage1.loadImage(new AsyncImageItem(getContext(), workDetail.getLinkBannerItems().get(0).getLinkBannerImageUrl(), null));
        } else {
            bannerImage1.setVisibility(View.GONE);
        }

        if (workDetail.getLinkBannerItems().size() >= 2 && !TextUtils.isEmpty(workDetail.getLinkBannerItems().get(1).getLinkBannerImageUrl())) {
            bannerImage2.setVisibility(View.VISIBLE);
            bannerImage2.loadImage(new AsyncImageItem(getContext(), workDetail.getLinkBannerItems().get(1).getLinkBannerImageUrl(), null));
        } else {
            bannerImage2.setVisibility(View.GONE);
        }

        if (workDetail.getLinkBannerItems().size() >= 3 && !TextUtils.isEmpty(workDetail.getLinkBannerItems().get(2).getLinkBannerImageUrl())) {
            bannerImage3.setVisibility(View.VISIBLE);
            bannerImage3.loadImage(new AsyncImageItem(getContext(), workDetail.getLinkBannerItems().get(2).getLinkBannerImageUrl(), null));
        } else {
            bannerImage3.setVisibility(View.GONE);
        }

        // The shape is fetched and tinted again for the next-story button, apart from the one
        // given to the more-stories button.
        buttonColor = Color.parseColor(workDetail.getButtonColor());
        buttonDrawable = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.button_shape_corner2);
        if (buttonDrawable != null)
            buttonDrawable.setColor(buttonColor);
        nextStoryButton.setBackground(DrawableUtils.createBackground(Color.WHITE, buttonDrawable));

        // Chooses the label. An unread work gets the start-first text. For a read work, a
        // lookahead next story takes the start-next text before the ticket-limited check is made,
        // and any other story gets the continue text. With no next story, the whole container is
        // hidden.
        StoryItem nextStory = workDetail.getNextStoryItem();
        if (nextStory != null){
            nextStoryContainer.setVisibility(View.VISIBLE);
            nextStoryButton.setVisibility(View.VISIBLE);
            if (workDetail.getWorkReadFlag()) {
                if (nextStory.getLookahead()) {
                    nextStoryLabel.setText(getString(R.string.story_start_next));
                }
                else if (nextStory.getIsTicketLimited()) {
                    nextStoryLabel.setText(getString(R.string.story_start_free_next));
                }
                else {
                    nextStoryLabel.setText(getString(R.string.story_continue_next));
                }
            }
            else {
                nextStoryLabel.setText(getString(R.string.story_start_first));
            }
            nextStoryLabel.setTextColor(textColor);
            nextStoryTitle.setTextColor(textColor);
            nextStoryTitle.setText(nextStory.getStoryTitle());
        }
        else {
            nextStoryContainer.setVisibility(View.GONE);
        }

        // Each match overwrites the index, so with creative stories at 2 and 7 the index ends at
        // 7. The flags are not cleared here, so an earlier match stays until onResume resets them.
        for (int i = 0; i < stories.size(); i++) {
            StoryItem story = (StoryItem) stories.get(i);
            if (story.getIsCreative() && story.getCreativeItem() != null) {
                creativeStoryFound = true;
                creativeStoryIndex = i;
            }
        }
    }

    /**
     * The instance is retained across configuration changes, so the lists and adapters made here
     * outlive recreated views and are reattached in onCreateView. workDetail is still null at this
     * point, so the story adapter starts without a detail.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);

        stories = new ArrayList();
        storyAdapter = new StoryAdapter(stories, getContext(), workDetail);

        extraItems = new ArrayList();
        extraAdapter = new ExtraItemAdapter(extraItems);

        directAppealItems = new ArrayList();
        directAppealAdapter = new DirectAppealAdapter(getContext(), directAppealItems);
    }

    /**
     * Looks up every view and reattaches the long-lived adapters. On a retained instance they get
     * the already bound detail again. The dividers are created fresh for each view, and
     * bindWorkDetail later sets their visited color.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_workdetail2, container, false);

        scrollView = view.findViewById(R.id.nested_scrollview);
        nextStoryContainer = view.findViewById(R.id.next_story_container);
        nextStoryButton = view.findViewById(R.id.next_story_button);
        nextStoryLabel = view.findViewById(R.id.next_story_label);
        nextStoryTitle = view.findViewById(R.id.next_story_title);

        adContainer = view.findViewById(R.id.ad_container);
        adImage = view.findViewById(R.id.ad_image);
        adTitle = view.findViewById(R.id.ad_title);
        adDescription = view.findViewById(R.id.ad_description);
        adButtonText = view.findViewById(R.id.ad_button_text);
        nativeAdContainer = view.findViewById(R.id.native_ad_container);
        fiveAdContainer = view.findViewById(R.id.five_ad_container);
        adSpace = view.findViewById(R.id.ad_space);

        storyRecycler = view.findViewById(R.id.story_list);
        storyRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        if (storyAdapter != null) {
            storyAdapter.setWorkDetail(workDetail);
            storyRecycler.setAdapter(storyAdapter);
        }
        storyRecycler.setHasFixedSize(true);

        storyDecoration = new ListDividerDecoration(getContext(), true, 0);
        storyRecycler.addItemDecoration(storyDecoration);

        moreStoriesLayout = view.findViewById(R.id.more_stories_layout);
        moreStoriesText = view.findViewById(R.id.more_stories_text);
        moreStoriesSpace = view.findViewById(R.id.more_stories_space);
        extraSpace = view.findViewById(R.id.extra_space);
        extraLayout = view.findViewById(R.id.extra_layout);
        extraTitle = view.findViewById(R.id.extra_title);

        extraRecycler = view.findViewById(R.id.extra_list);
        extraRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        if (extraAdapter != null) {
            extraAdapter.setWorkDetail(workDetail);
            extraRecycler.setAdapter(extraAdapter);
        }
        extraRecycler.setHasFixedSize(true);

        extraDecoration = new ListDividerDecoration(getContext(), true, 0);
        extraRecycler.addItemDecoration(extraDecoration);

        bannerImage1 = view.findViewById(R.id.link_banner1);
        bannerImage2 = view.findViewById(R.id.link_banner2);
        bannerImage3 = view.findViewById(R.id.link_banner3);

        directAppealSpace = view.findViewById(R.id.direct_appeal_space);
        directAppealLayout = view.findViewById(R.id.direct_appeal_layout);
        directAppealTitle = view.findViewById(R.id.direct_appeal_title);

        directAppealRecycler = view.findViewById(R.id.direct_appeal_list);
        directAppealRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        if (directAppealAdapter != null) {
            directAppealRecycler.setAdapter(directAppealAdapter);
        }

        // Turning off nested scrolling keeps this horizontal list out of the vertical
        // NestedScrollView's nested scroll handling.
        directAppealRecycler.setNestedScrollingEnabled(false);
        directAppealRecycler.setHasFixedSize(true);


        // Every clickable view uses the same listener, which dispatches on the view id.
        nextStoryButton.setOnClickListener(clickListener);
        moreStoriesLayout.setOnClickListener(clickListener);
        bannerImage1.setOnClickListener(clickListener);
        bannerImage2.setOnClickListener(clickListener);
        bannerImage3.setOnClickListener(clickListener);

        return view;
    }

    /**
     * Runs only when the fragment is finally destroyed, which for a retained instance is not on
     * rotation. It releases the native ad and the loader. Dropping storyAdapter makes any later
     * bindWorkDetail return early.
     */
    @Override
    public void onDestroy() {
        if (this.storyAdapter != null) {
            this.storyAdapter = null;
        }
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        NativeAdLoader.release();
        super.onDestroy();
    }

    /**
     * The adapters outlive the view on a retained instance. Detaching them here means the old
     * RecyclerViews and their hierarchy are no longer held through them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        storyRecycler.setAdapter(null);
        extraRecycler.setAdapter(null);
        directAppealRecycler.setAdapter(null);
    }

    /**
     * Resets creative tracking, so hasCreativeStory reports false until the next bindWorkDetail
     * scan.
     */
    @Override
    public void onResume() {
        super.onResume();

        creativeStoryIndex = 0;
        creativeStoryFound = false;
    }

    /**
     * Draws the ad slot from whatever state survived, such as an ad loaded before the view was
     * recreated. If no ad kind has been chosen yet, both containers stay hidden.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateAdView();

    }


    /**
     * Returns null before onCreateView has run, and so does getScrollView below.
     */
    public RecyclerView getStoryRecycler() {
        return storyRecycler;
    }

    public NestedScrollView getScrollView() {
        return scrollView;
    }
}
