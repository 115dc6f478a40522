/*
 * Full-screen reader that shows either a story's pages plus ad, recommendation and detail pages,
 * or an extra item's images, depending on the mode read in onCreate. Horizontal reading uses a
 * ViewPager whose positions run backwards, with position 0 as the last page, so page numbers and
 * seek bar progress are converted as count minus position. In normal mode the reader can instead
 * use a vertical scroll view driven by ComicPageLoader, and the chosen mode is saved to
 * preferences. Taps, page scrolls and edge events show or hide the toolbars and system bars
 * through delayed runnables on one Handler, with barsVisible recording the last requested state.
 * EventBus subscribers are registered only between onResume and onPause; they pass user actions to
 * the BrowseController or close the screen with a result Intent whose RESULT_OPERATION_TYPE tells
 * the caller what comes next.
 */
package jp.co.syvovan.calraro.viewer;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollDecor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import analytics.appsflyer.AppsFlyerLogger;

import app.dialog.AlertDialogFragment;
import app.dialog.LoadingDialog;
import app.dialog.WorkListDialog;
import app.calraro.support.AppPreferences;
import app.calraro.support.ScheduleAlarmHelper;
import app.story.FullscreenAdFragment;
import app.story.PhotoPageFragment;
import app.story.RecommendListFragment;
import app.story.StoryAdFragments;
import app.story.StoryDetailFragment;

import event.BrowseShowEvent;
import event.CheerClickedEvent;
import event.ExtraEvent;
import event.ExtraItemSelectedEvent;
import events.LookCmEvent;
import app.event.NextStoryEvent;
import app.event.SchedulePushEvent;
import app.event.StoryUnlockEvent;
import event.WorkClickEvent;
import app.event.WorkInfoEvent;
import events.WorkRelationEvent;

import com.google.android.material.appbar.AppBarLayout;

import api.ApiClient;

import io.swagger.client.model.BrowseStoryFinishResult;
import io.swagger.client.model.BrowseStoryResult;
import io.swagger.client.model.ExtraItem;
import io.swagger.client.model.FavoriteModifyResult;
import io.swagger.client.model.FullscreenAds;
import io.swagger.client.model.User;
import io.swagger.client.model.WorkInfo;
import io.swagger.client.model.WorkItem;

import java.util.List;

import jp.co.syvovan.calraro.BaseActivity;
import jp.co.syvovan.calraro.BrowseController;
import jp.co.syvovan.calraro.CheerCommentPostActivity;
import jp.co.syvovan.calraro.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.ImageTapEvent;
import app.events.PageChangedEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.helper.DialogHelper;

public class ComicViewerActivity extends BaseActivity {

    /**
     * Keys for Intent extras. RESULT_END_FLAG and RESULT_IS_NO_NEXT are written by
     * finishWithWorkAndFlag. RESULT_HAS_ENDED is read as a launch extra in onCreate to decide
     * whether story extras are shown.
     */
    public static String RESULT_END_FLAG = "RESULT_END_FLAG";
    public static String RESULT_IS_NO_NEXT = "RESULT_IS_NO_NEXT";
    public static String RESULT_HAS_ENDED = "RESULT_HAS_ENDED";

    /**
     * Launch extras: the browse mode (0 for a normal story, 1 for an extra item) and the
     * parcelable payload that matches that mode.
     */
    public static String EXTRAS_BROWSE_MODE = "EXTRAS_BROWSE_MODE";
    public static String EXTRAS_BROWSE_STORY_RESULT = "EXTRAS_BROWSE_STORY_RESULT";
    public static String EXTRAS_EXTRA_ITEM = "EXTRAS_EXTRA_ITEM";

    /**
     * Result extras written before finish(). RESULT_OPERATION_TYPE is 0 when no work follows, 1
     * together with RESULT_WORK_ID, 2 together with a story item and browse type, and 3 together
     * with an extra item.
     */
    public static String RESULT_OPERATION_TYPE = "RESULT_OPERATION_TYPE";
    public static String RESULT_WORK_ID = "RESULT_WORK_ID";
    public static String RESULT_STORY_ITEM = "RESULT_STORY_ITEM";
    public static String RESULT_BROWSE_TYPE = "RESULT_BROWSE_TYPE";
    public static String RESULT_EXTRA_ITEM = "RESULT_EXTRA_ITEM";
    public static String RESULT_STORY_ID = "RESULT_STORY_ID";
    public static String RESULT_PAGE = "RESULT_PAGE";
    public static String RESULT_FIRST_FLAG = "RESULT_FIRST_FLAG";
    public static String RESULT_SECOND_FLAG = "RESULT_SECOND_FLAG";

    /**
     * Holds the application context, not this Activity; it is assigned in onCreate.
     */
    public Context context;

    private ViewGroup rootLayout;
    private ViewPager viewPager;
    private AppBarLayout appBarLayout;
    private View storyTopBar;
    private View topBar;
    private View extraTopBar;
    private View bottomBar;

    /**
     * The vertical reader; isVerticalMode tests whether this view is VISIBLE.
     */
    private ComicVerticalScrollView verticalScrollView;
    private View contentView;

    private ImageButton modeButton;

    private TextView titleText;
    private ImageButton backButton; //Toolbarの戻るボタン
    private ImageButton extraBackButton;

    private SeekBar bottomSeekBar;
    private TextView bottomPageText;
    private SeekBar verticalSeekBar;
    private TextView verticalPageText;

    private TextView extraPageText;

    private ToggleButton favoriteToggle;
    private ImageButton cheerButton;

    /**
     * The hint text and ad image are hidden once the pager moves off position 0.
     */
    private RelativeLayout adLayout;
    private ImageView adImage;
    private TextView pageHint;

    /**
     * Either a StoryPagerAdapter or an ExtraPagerAdapter, depending on browseMode. onDestroy sets
     * it to null, which is why several readers check it for null or for its type first.
     */
    private PagerAdapter pagerAdapter;
    /**
     * Drives the vertical scroll view. It is created only in normal mode and stays null for extra
     * items, so callers check browseMode or null before using it.
     */
    private ComicPageLoader verticalController;
    private BrowseStoryResult browseStoryResult;
    private int browseMode;

    /**
     * Set true by showBars and false by hideBars. onCreate sets it true because the bars start
     * visible, and onPostCreate hides them shortly after.
     */
    private boolean barsVisible;
    /**
     * Created with the Activity, so it posts to the main thread. It sequences the three runnables
     * below, and each show or hide path cancels the opposite pending runnable.
     */
    private final Handler handler = new Handler();
    /**
     * Posted 300 ms after hideBars. It switches the content view to sticky immersive fullscreen
     * with the navigation bar hidden, after the app bars are already gone.
     */
    private final Runnable hideUiRunnable = new Runnable() {
        @Override
        public void run() {
            contentView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }
    };
    /**
     * Posted 300 ms after showBars. It restores the action bar and top bars. The bottom bar comes
     * back only for vertical reading in normal mode when the loader is not on its last page,
     * matching what applyModeLayout does.
     */
    private final Runnable showUiRunnable = new Runnable() {
        @Override
        public void run() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) actionBar.show();
            getCurrentTopBar().setVisibility(View.VISIBLE);
            topBar.setVisibility(View.VISIBLE);
            if (browseMode == MODE_NORMAL && isVerticalMode() && !verticalController.isOnLastPage()) {
                bottomBar.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Wraps hideBars so that hideBarsDelayed can cancel and repost it.
     */
    private final Runnable hideBarsRunnable = new Runnable() {
        @Override
        public void run() {
            hideBars();
        }
    };
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }
    };
    /**
     * Shared click handler for the toolbar buttons, chosen by view id. The cheer button id calls
     * shareWork with the work's name, code and large banner URL, and does nothing when there is no
     * browse controller.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_back:
                    finishWithResult();
                    break;
                case R.id.button_back_extra:
                    showWorkDetail();
                    break;
                case R.id.button_cheer:
                    WorkInfo info = browseStoryResult.getWorkInfo();
                    if (getBrowseController() != null) {
                        getBrowseController().shareWork(info.getWorkName(), info.getWorkCode(), info.getBannerLargeImageUrl());
                    }
                    break;
                case R.id.button_mode:
                    ComicViewerActivity.this.toggleMode();
                    break;
            }
        }
    };

    /**
     * Runs on every user toggle. It sends the favorite change to the server and copies it into the
     * story detail fragment when that is the current pager page. It is attached only at the end of
     * onCreate, so the initial setChecked there sends no request.
     */
    private final CompoundButton.OnCheckedChangeListener favoriteChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ComicViewerActivity.this.requestFavoriteChange(isChecked);
            // getFragment returns or instantiates the fragment at the current position. The toggle
            // is hidden in extra mode, so this path runs with a StoryPagerAdapter.
            Fragment fragment = ((StoryPagerAdapter)pagerAdapter).getFragment(viewPager, viewPager.getCurrentItem());
            if (fragment instanceof StoryDetailFragment) {
                ((StoryDetailFragment) fragment).setFavorite(isChecked);
            }
        }
    };

    /**
     * Normal mode uses the story toolbar and extra mode uses the extra toolbar. Both the show and
     * hide paths call this, so only the active toolbar is toggled.
     */
    private View getCurrentTopBar() {
        if (browseMode == MODE_NORMAL) {
            return storyTopBar;
        } else {
            return extraTopBar;
        }
    }

    /**
     * Hides the app bars at once, then puts the window into immersive mode 300 ms later.
     * Cancelling a pending showUiRunnable stops a quick show-then-hide from bringing the bars back
     * after they were hidden.
     */
    private void hideBars() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();
        topBar.setVisibility(View.GONE);
        getCurrentTopBar().setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        barsVisible = false;
        handler.removeCallbacks(showUiRunnable);
        handler.postDelayed(hideUiRunnable, 300);
    }

    /**
     * Does nothing outside normal mode or without story data. The loader is attached to the
     * fragment manager before its page count is read. The seek bar max is count minus one, so a
     * 20-page loader gives progress 0 to 19.
     */
    private void updateVerticalSeekBarMax() {
        if (browseStoryResult == null || browseMode != MODE_NORMAL) return;
        verticalController.attachToFragments(getSupportFragmentManager());
        verticalSeekBar.setMax(verticalController.getPageCount() - 1);
    }

    /**
     * Checks the page type at the current pager position, and the story detail page (type 4) also
     * counts. Always false for an ExtraPagerAdapter.
     */
    private boolean isCurrentPageAd() {
        if (pagerAdapter instanceof StoryPagerAdapter) {
            return ((StoryPagerAdapter)pagerAdapter).isAdPage(viewPager.getCurrentItem());
        } else {
            return false;
        }
    }

    /**
     * The final page is the story detail page at position 0. Always false for extra items.
     */
    private boolean isCurrentPageFinal() {
        if (pagerAdapter instanceof StoryPagerAdapter) {
            return ((StoryPagerAdapter)pagerAdapter).isLastPage(viewPager.getCurrentItem());
        } else {
            return false;
        }
    }

    /**
     * Vertical reading means the scroll view is VISIBLE. applyModeLayout sets it INVISIBLE for
     * horizontal reading, and extra mode is always treated as horizontal.
     */
    private boolean isVerticalMode() {
        if (browseMode != MODE_NORMAL) return false;
        return verticalScrollView.getVisibility() == View.VISIBLE;
    }

    /**
     * Takes a 1-based reading page number. Vertical mode passes the 0-based index to the loader.
     * Horizontal mode converts it to the reversed pager position: page 1 of 9 goes to position 8.
     * goToPage(0) asks for position count, which ViewPager clamps to count - 1, the first reading
     * page.
     */
    private void goToPage(int dropPageIndex, boolean animate) {
        if (isVerticalMode()) {
            verticalController.goToPage(dropPageIndex - 1);
        } else {
            viewPager.setCurrentItem(pagerAdapter.getCount() - dropPageIndex, animate);
        }
    }

    /**
     * Both the back button and system back end up here. Normal mode finishes through
     * finishWithWork(-1), which writes operation type 0 and an end flag of false. Extra mode
     * writes operation type 0 directly and does not call prepareFinish.
     */
    private void finishWithResult() {
        if (browseMode == MODE_NORMAL) {
            finishWithWork(-1);
        } else if (browseMode == MODE_EXTRA) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(RESULT_OPERATION_TYPE, 0);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Returns at once without a browse controller. Normal mode opens the cheer comments for the
     * current work and story, extra mode does nothing, and any other mode throws.
     */
    private void showWorkDetail() {
        BrowseController controller = getBrowseController();
        if (controller == null) return;
        switch (browseMode) {
            case MODE_EXTRA:
                break;
            case MODE_NORMAL:
                controller.openCheerComments(
                        browseStoryResult.getWorkInfo().getWorkId(),
                        browseStoryResult.getWorkInfo().getWorkName(),
                        browseStoryResult.getStoryItem());
                break;
            default:
                throw new IllegalArgumentException("EXTRAS_BROWSE_MODEが不正です。");
        }
    }

    /**
     * Reads the current 1-based page from whichever seek bar is active before the layout flips,
     * because isVerticalMode changes once applyModeLayout runs. Example: horizontal with 9 pages
     * and progress 6 gives page 3, which reaches the vertical loader as index 2. The vertical max
     * is refreshed before switching so the seek bar range is correct.
     */
    private void toggleMode() {
        //現在と逆のモードに切り替え
        int currentPage =
                isVerticalMode() ?
                        verticalSeekBar.getProgress() + 1 :
                        pagerAdapter.getCount() - bottomSeekBar.getProgress();
        boolean vertical = !isVerticalMode();
        if (vertical) updateVerticalSeekBarMax();
        applyModeLayout(vertical);
        goToPage(currentPage, false);
        updatePageText();
        // Bars that were showing before the switch are hidden, except on the final detail page,
        // where they stay.
        if (barsVisible && !isCurrentPageFinal()) {
            hideBars();
        }
    }

    /**
     * Swaps the visible reader and its controls. In vertical mode the bottom bar copies the top
     * bar's current visibility unless the loader is on its last page. In horizontal mode the
     * bottom bar is always hidden, and the pager's own seek bar and page text are shown.
     */
    private void applyModeLayout(boolean vertical) {
        if (vertical && browseMode == MODE_NORMAL) {
            //縦読み
            verticalScrollView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            modeButton.setImageResource(R.drawable.feather_ios_icon_horizontal);
            if (!verticalController.isOnLastPage()) {
                bottomBar.setVisibility(topBar.getVisibility());
            } else {
                bottomBar.setVisibility(View.GONE);
            }
            verticalPageText.setVisibility(View.VISIBLE);
            bottomPageText.setVisibility(View.GONE);

            extraPageText.setVisibility(View.GONE);
            bottomSeekBar.setVisibility(View.GONE);

            appBarLayout.setBackgroundResource(R.color.black_soft);
            storyTopBar.setBackgroundResource(R.color.black_soft);

        } else {
            //横読み
            verticalScrollView.setVisibility(View.INVISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            modeButton.setImageResource(R.drawable.feather_ios_icon_vertical);
            bottomBar.setVisibility(View.GONE);

            verticalPageText.setVisibility(View.GONE);
            bottomPageText.setVisibility(View.VISIBLE);

            extraPageText.setVisibility(View.VISIBLE);
            bottomSeekBar.setVisibility(View.VISIBLE);

            appBarLayout.setBackgroundResource(R.color.black);
            storyTopBar.setBackgroundResource(R.color.black);
        }

        // Only normal mode stores the choice. Opening an extra item always passes false, so it
        // never overwrites the saved vertical preference.
        if (browseMode == ComicViewerActivity.MODE_NORMAL) {
            AppPreferences.setVerticalReadingMode(this, vertical);
        }
    }

    /**
     * Makes the system bars reappear at once through the layout flags, then shows the app bars 300
     * ms later. Cancelling hideUiRunnable stops a pending immersive switch from hiding the system
     * bars again.
     */
    private void showBars() {
        contentView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        barsVisible = true;
        handler.removeCallbacks(hideUiRunnable);
        handler.postDelayed(showUiRunnable, 300);
    }

    /**
     * Image taps switch between the two states based on barsVisible, not on the actual visibility
     * of the views.
     */
    private void toggleBars() {
        if (barsVisible) {
            hideBars();
        } else {
            showBars();
        }
    }

    /**
     * Does nothing without story data, work info or a signed-in user. The local work info flag is
     * set before the request, so isFavorite reflects it at once. On success, a message is shown
     * only when the server reports the favorite as enabled, and the returned user replaces the
     * current one.
     */
    private void requestFavoriteChange(boolean isFavorite) {
        if (browseStoryResult == null || browseStoryResult.getWorkInfo() == null || getCurrentUser() == null) return;
        browseStoryResult.getWorkInfo().setIsFavorite(isFavorite);
        String userId = getCurrentUser().getUserId();
        ApiClient.getInstance(this).getUsersApi().usersUserIdFavoriteWorksWorkIdModifyPut(
                userId,
                browseStoryResult.getWorkInfo().getWorkId(),
                isFavorite
        ).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                showCommunicationError(t);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    showApiError(response.errorBody());
                    return;
                }
                FavoriteModifyResult result = (FavoriteModifyResult) response.body();
                if (result.getFavorite() != null
                        && result.getFavorite().getEnabled() != null
                        && result.getFavorite().getEnabled()) {
                    DialogHelper.showFavoriteAdded(getApplicationContext(), browseStoryResult.getWorkInfo().getWorkName());
                }
                setUser(result.getUser());
            }
        });
    }

    /**
     * The seek bar progress copies the raw pager position. That position runs from count - 1 at
     * the first reading page down to 0 at the detail page.
     */
    private void updateBottomSeekBar(int position) {
        pagerAdapter.getCount();
        bottomSeekBar.setProgress(position);
    }

    /**
     * Vertical text is progress + 1 over max + 1. Horizontal text reverses the pager position:
     * with 9 pages, progress 8 shows 1/9 and progress 0 shows 9/9. Extra mode writes to its own
     * label.
     */
    private void updatePageText() {
        if (isVerticalMode()) {
            int num = verticalSeekBar.getMax() + 1;
            String text = (verticalSeekBar.getProgress() + 1) + "/" + num;
            verticalPageText.setText(text);
        } else {
            if (pagerAdapter == null) return;
            int num = pagerAdapter.getCount();
            String text = (num - bottomSeekBar.getProgress()) + "/" + num;
            if (browseMode == MODE_EXTRA) {
                extraPageText.setText(text);
            } else {
                bottomPageText.setText(text);
            }
        }
    }


    /**
     * Lays out a story for the reversed pager. Position 0 is the detail page and 1 is the
     * recommendation list. Positions 2 and 3 hold up to two fullscreen ads when present, and every
     * higher position holds a content image, the highest being the first image. The count is
     * images plus ads plus two.
     */
    public static class StoryPagerAdapter extends FragmentStatePagerAdapter {

        private final BrowseStoryResult browseStory;
        private final boolean showStoryExtras;
        private final boolean showCheerPrompt;
        /**
         * Ads come from the story result, and only two pager positions can show an ad: firstAd
         * from index 0 and nextAd from index 1.
         */
        private List fullscreenAds;
        private FullscreenAds nextAd;
        private FullscreenAds firstAd;
        private boolean hasAds = false;

        /**
         * @param browseStory 作品ダウンロードデータ
         */
        public StoryPagerAdapter(FragmentManager fm, BrowseStoryResult browseStory, boolean showStoryExtras, boolean showCheerPrompt) {
            super(fm);
            this.browseStory = browseStory;
            this.showStoryExtras = showStoryExtras;
            this.showCheerPrompt = showCheerPrompt;
            // nextAd needs at least two ads and firstAd needs at least one. With no ads both stay
            // null, and positions 2 and 3 fall through to content pages.
            if (browseStory != null) {
                fullscreenAds = browseStory.getFullscreenAds();
                if (fullscreenAds != null && fullscreenAds.size() > 1) {
                    nextAd = (FullscreenAds) browseStory.getFullscreenAds().get(1);
                }
                if (fullscreenAds != null && fullscreenAds.size() > 0) {
                    firstAd = (FullscreenAds) browseStory.getFullscreenAds().get(0);
                }
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * Builds the fragment for a position from its page type. For content pages the image index
         * works out to count - 1 - position: with 5 images and 2 ads the count is 9, so position 8
         * reads index 0 and position 4 reads index 4. Position 2 shows the second ad when there is
         * one, otherwise the first. Position 3 shows the first ad, so readers reach the first ad
         * before the second.
         */
        @Override
        public Fragment getItem(int dropPosition) {
            int pageType = getPageType(dropPosition);
            switch (pageType) {
                case 0://story page
                    List<String> contents = browseStory.getContent().getContentUrls();
                    int index = contents.size() - dropPosition + 1;
                    if (fullscreenAds != null) {
                        index = index + fullscreenAds.size();
                    }
                    return PhotoPageFragment.newInstance(dropPosition, contents.get(index));
                case 1://fullscreen ad page
                    return createAdFragment(nextAd != null ? nextAd : firstAd, 2);
                case 2://fullscreen ad page
                    return createAdFragment(firstAd, 1);
                case 3://recommend_list page
                    return RecommendListFragment.newInstance(browseStory, false);
                case 4://story detail page
                    return StoryDetailFragment.newInstance(browseStory, showStoryExtras, showCheerPrompt, false);
            }
            return null;
        }

        /**
         * Returns the fragment the adapter already holds for the position, or creates it through
         * instantiateItem. Calling this for a position that is not loaded can therefore build a
         * new fragment.
         */
        public Fragment getFragment(ViewPager viewPager, int position) {
            return (Fragment)this.instantiateItem(viewPager, position);
        }

        /**
         * Maps a position to a page type: 4 is detail, 3 is the recommendation list, 1 and 2 are
         * ads, and 0 is content. Example: with one ad, position 2 is type 1 and position 3 is type
         * 0.
         */
        public int getPageType(int dropPosition) {
            if (dropPosition == 0) return 4;
            if (dropPosition == 1) return 3;
            if (dropPosition == 2) {
                if (fullscreenAds != null && fullscreenAds.size() > 0) {
                    return 1;
                }
                return 0;
            } else if (dropPosition == 3) {
                if (fullscreenAds != null && fullscreenAds.size() > 1) {
                    return 2;
                }
                return 0;
            } else {
                return 0;
            }
        }

        private Fragment createAdFragment(FullscreenAds ad, int pageType) {
            return StoryAdFragments.createAdFragment(browseStory, ad, pageType);
        }

        /**
         * True for both ad types and also for the detail page.
         */
        public boolean isAdPage(int dropPosition) {
            int pageType = getPageType(dropPosition);
            return (pageType == 1 || pageType == 2 || pageType == 4);
        }

        public boolean isLastPage(int dropPosition) {
            int pageType = getPageType(dropPosition);
            return (pageType == 4);
        }

        /**
         * Two fixed pages plus images plus ads. This must agree with getPageType and with the
         * index math in getItem.
         */
        @Override
        public int getCount() {
            return browseStory.getContent().getContentUrls().size() + (fullscreenAds == null ? 0 : fullscreenAds.size()) + 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }


    /**
     * Pages an extra item's images in the same reversed order: position p shows image size - 1 -
     * p, so with 4 images position 3 is the first image. There are no ad or detail pages.
     */
    public static class ExtraPagerAdapter extends FragmentStatePagerAdapter {

        private final ExtraItem extraItem;

        /**
         * @param extraItem エクストラデータ
         */
        public ExtraPagerAdapter(FragmentManager fm, ExtraItem extraItem) {
            super(fm);
            this.extraItem = extraItem;
        }

        @Override
        public Fragment getItem(int position) {
            List<String> contents = extraItem.getExtraImageUrls();
            return PhotoPageFragment.newInstance(
                    position,
                    contents.get(contents.size() - position - 1));
        }

        @Override
        public int getCount() {
            return extraItem.getExtraImageUrls().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    @Override
    protected boolean shouldObtainPresents() {
        /**ここではプレゼントの取得をしない*/
        return false;
    }

    /**
     * Values of EXTRAS_BROWSE_MODE. Normal is 0, so an Intent without the extra opens in normal
     * mode.
     */
    private static final int MODE_NORMAL = 0;
    private static final int MODE_EXTRA = 1;

    /**
     * Reads the local work info flag, which requestFavoriteChange updates before the server
     * answers. Returns false when there is no story data.
     */
    public boolean isFavorite() {
        if (browseStoryResult != null && browseStoryResult.getWorkInfo() != null) {
            return browseStoryResult.getWorkInfo().getIsFavorite();
        }
        return false;
    }

    /**
     * Changes the favorite state from outside the toggle. The listener is removed so that
     * setChecked neither repeats the request nor calls setFavorite on the detail fragment, then it
     * is reattached. The server request is still sent once, directly.
     */
    public void setFavoriteSilently(boolean isChecked) {
        favoriteToggle.setOnCheckedChangeListener(null);
        requestFavoriteChange(isChecked);
        favoriteToggle.setChecked(isChecked);
        favoriteToggle.setOnCheckedChangeListener(favoriteChangeListener);
    }

    /**
     * A StoryUnlockEvent opens the cheer comments for the event's work and story, when a browse
     * controller exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSelectedCheerListEvent(StoryUnlockEvent event) {
        BrowseController controller = getBrowseController();
        if (controller == null) return;
        controller.openCheerComments(event.workId, event.workName, event.storyItem);
    }


    @Override
    public void onDialogResult(AlertDialogFragment dialog, int button, int tag) {
        super.onDialogResult(dialog, button, tag);
    }

    /**
     * Three cases, chosen by request code. 9023 copies the returned comment count into the story
     * result and into the detail fragments. 9022 either shows a work list dialog or finishes
     * toward the selected work. Any other code is passed to the detail fragment of the active
     * reading mode. super is skipped when 9023 returns no data or the 9022 branch returns early.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //チア詳細から戻ってきたときコメント数を反映する。
        if (requestCode == 9023) {
            if (data == null) return;
            Bundle bundle = data.getExtras();
            if (bundle.getBoolean("RESULT_CHEER_COMMENT")) {
                int numOfComment = bundle.getInt(CheerCommentPostActivity.EXTRA_COMMENT_COUNT);
                this.browseStoryResult.setNumberOfComments(numOfComment);
                ViewPager pager = (ViewPager) this.findViewById(R.id.view_pager);
                if (pager != null) {
                    PagerAdapter adapter = pager.getAdapter();
                    if (adapter != null && adapter instanceof StoryPagerAdapter) {
                        StoryPagerAdapter __adapter = (StoryPagerAdapter) adapter;
                        Fragment fragment = __adapter.getFragment(pager, pager.getCurrentItem());
                        if (fragment != null && fragment instanceof StoryDetailFragment) {
                            ((StoryDetailFragment) fragment).setCommentCount(numOfComment);
                        }
                    }
                }
                // The vertical scroll view keeps its own detail fragment, so it is updated too,
                // whichever mode is active.
                StoryDetailFragment fragment = this.verticalScrollView.findLastPageFragment(this.getSupportFragmentManager());
                if (fragment != null) {
                    fragment.setCommentCount(numOfComment);
                }
            }
        } else if (data != null && 9022 == requestCode) {
            Bundle bundle = data.getExtras();
            if (bundle.getBoolean("MINIGAME_FINISHED")) {
                final List<WorkItem> updateMangainfo = (List<WorkItem>) bundle.get("RESULT_UPDATE_MANGA_LIST");
                final Boolean flagReadAll = bundle.getBoolean("IF_RECOMMEND_MANGA_READ_ALL");
                if (updateMangainfo != null && updateMangainfo.size() > 0) {
                    // The dialog is shown 250 ms later on a new Handler. Any exception thrown
                    // while showing it is printed and dropped.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                FragmentManager fm = getSupportFragmentManager();
                                WorkListDialog dialog = WorkListDialog.newInstance(updateMangainfo, flagReadAll);
                                dialog.show(fm, "minigame_finished");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 250);
                }
            } else {
                // Without a finished minigame, a returned work item finishes the screen toward
                // that work, just as a WorkClickEvent would.
                if (bundle.get("RESULT_UPDATE_WORKITEM_LIST") == null) return;
                WorkItem selectedItem = (WorkItem) bundle.get("RESULT_UPDATE_WORKITEM_LIST");
                WorkClickEvent event1 = new WorkClickEvent(selectedItem);
                onSelectedWorkItemEvent(event1);
            }
        } else {
            // Other results go to the detail fragment of the active reading mode. In horizontal
            // mode this happens only when the detail page is the current pager item.
            if (this.isVerticalMode()) {
                StoryDetailFragment fragment = this.verticalScrollView.findLastPageFragment(this.getSupportFragmentManager());
                if (fragment != null) {
                    fragment.handleActivityResult(requestCode, resultCode, data);
                }
            } else {
                ViewPager pager = (ViewPager) this.findViewById(R.id.view_pager);
                if (pager != null) {
                    PagerAdapter adapter = pager.getAdapter();
                    if (adapter != null && adapter instanceof StoryPagerAdapter) {
                        StoryPagerAdapter __adapter = (StoryPagerAdapter) adapter;
                        Fragment fragment = __adapter.getFragment(pager, pager.getCurrentItem());
                        if (fragment != null && fragment instanceof StoryDetailFragment) {
                            ((StoryDetailFragment) fragment).handleActivityResult(requestCode, resultCode, data);
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickContentEvent(ImageTapEvent event) {
        toggleBars();
    }

    /**
     * A cheer click asks the browse controller for the cheer status of the event's work, if a
     * controller exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickedCheerEvent(CheerClickedEvent event) {
        BrowseController controller = getBrowseController();
        if (controller == null) return;
        controller.requestCheerStatus(event.workId, event.workName, event.authorName);
    }

    /**
     * Sets up the screen in a fixed order. It finds the views and installs pager overscroll and
     * the vertical seek bar listener. It then builds the adapter and loader from the launch mode,
     * applies the saved reading mode and jumps to the first page. Last, it attaches the pager,
     * seek bar and button listeners. The favorite listener comes last so the initial checked state
     * is not sent to the server.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        setContentView(R.layout.activity_comic_viewer);
        // The bars start visible; onPostCreate schedules hiding them.
        barsVisible = true;
        context = getApplicationContext();

        rootLayout = this.findViewById(R.id.root_layout);
        viewPager = this.findViewById(R.id.view_pager);
        appBarLayout = this.findViewById(R.id.appBarLayout);
        storyTopBar = this.findViewById(R.id.toolbar);
        topBar = this.findViewById(R.id.top_bar);
        extraTopBar = this.findViewById(R.id.toolbar_extra);
        verticalScrollView = this.findViewById(R.id.vertical_scroll_view);

        titleText = (TextView) this.findViewById(R.id.toolbar_title);
        backButton = (ImageButton) this.findViewById(R.id.button_back);
        titleText = (TextView) this.findViewById(R.id.toolbar_title);
        extraBackButton = (ImageButton) this.findViewById(R.id.button_back_extra);

        bottomSeekBar = (SeekBar) this.findViewById(R.id.bottom_seek_bar);
        bottomPageText = (TextView) this.findViewById(R.id.bottom_page_text);

        extraPageText = (TextView) this.findViewById(R.id.bottom_page_text_extra);

        verticalPageText = (TextView) this.findViewById(R.id.vertical_page_text);

        favoriteToggle = (ToggleButton) this.findViewById(R.id.button_favorite);
        cheerButton = (ImageButton) this.findViewById(R.id.button_cheer);
        adLayout = (RelativeLayout) this.findViewById(R.id.ad_layout);
        adImage = (ImageView) this.findViewById(R.id.ad_image);
        pageHint = (TextView) this.findViewById(R.id.page_hint);
        verticalSeekBar = this.findViewById(R.id.vertical_seek_bar);
        bottomBar = this.findViewById(R.id.bottom_bar);
        modeButton = (ImageButton) this.findViewById(R.id.button_mode);
        contentView = this.findViewById(R.id.comic_viewer_content);

        OverScrollDecoratorHelper.setUpOverScroll(viewPager);
        // When the decorator reports a change from state 1 to state 3 while the detail page is
        // current, the next story opens if the story result has one.
        OverScrollDecoratorHelper.setUpOverScroll(viewPager).setOverScrollStateListener(new IOverScrollStateListener() {
            @Override
            public void onOverScrollStateChange(IOverScrollDecor topFragment, int fromPosition, int toPosition) {
                if (toPosition == 3 && fromPosition == 1) {
                    if (pagerAdapter != null && pagerAdapter instanceof StoryPagerAdapter) {
                        Fragment fragment = ((StoryPagerAdapter)pagerAdapter).getFragment(viewPager, viewPager.getCurrentItem());
                        if (fragment instanceof StoryDetailFragment) {
                            StoryDetailFragment f = (StoryDetailFragment)fragment;
                            if (browseStoryResult.getNextStoryItem() != null) f.openNextStory();
                        }
                    }
                }
            }
        });


        // Only user drags move the loader. Progress set from onPageChanged just refreshes the
        // text, so the loader and the seek bar do not drive each other in a loop.
        verticalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    verticalController.goToPage(progress);
                }
                ComicViewerActivity.this.updatePageText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        Intent intent = this.getIntent();
        // A missing mode defaults to 0, normal. Any value other than 0 or 1 throws below.
        browseMode = intent.getIntExtra(EXTRAS_BROWSE_MODE, 0);
        String title;

        FragmentStatePagerAdapter adapter;
        switch (browseMode) {
            case MODE_NORMAL:
                browseStoryResult = intent.getParcelableExtra(EXTRAS_BROWSE_STORY_RESULT);

                // showStoryExtras comes from the RESULT_HAS_ENDED launch extra, and
                // showCheerPrompt from whether a schedule alarm exists for the work. Both go to
                // the pager adapter and to the vertical loader alike, so the two detail pages
                // receive the same settings.
                boolean showStoryExtras = this.getIntent().getBooleanExtra(RESULT_HAS_ENDED, false);
                boolean showCheerPrompt = ScheduleAlarmHelper.isWorkScheduled(this, browseStoryResult.getWorkInfo().getWorkId());
                adapter = new StoryPagerAdapter(getSupportFragmentManager(), browseStoryResult, showStoryExtras, showCheerPrompt);
                title = browseStoryResult.getStoryItem().getStoryTitle();
                rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.comments_bg));
                storyTopBar.setVisibility(View.VISIBLE);
                extraTopBar.setVisibility(View.GONE);
                favoriteToggle.setChecked(browseStoryResult.getWorkInfo().getIsFavorite());
                verticalController = new ComicPageLoader(getSupportFragmentManager(), browseStoryResult, this.verticalScrollView, showStoryExtras, showCheerPrompt);
                // The loader reports page changes, reached edges and overscroll at the end. A page
                // change only moves the seek bar, and the seek bar's listener then updates the
                // text.
                verticalController.setListener(new ComicPageLoader.PageListener() {
                    @Override
                    public void onPageChanged(ComicPageLoader loader, int progress) {
                        verticalSeekBar.setProgress(progress);
                    }

                    @Override
                    public void onEdgeReached(ComicPageLoader loader, boolean isScrolling) {
                        // Bars show when the end of the story is reached and hide elsewhere, unless
                        // the user is holding the vertical seek bar.
                        if (isScrolling) {
                            ComicViewerActivity.this.showBars();
                        } else if (!verticalSeekBar.isPressed()) {
                            ComicViewerActivity.this.hideBars();
                        }
                    }

                    @Override
                    public void onOverScrolledAtEnd(ComicPageLoader loader) {
                        StoryDetailFragment fragment = verticalScrollView.findLastPageFragment(getSupportFragmentManager());
                        if (fragment != null) {
                            if (browseStoryResult.getNextStoryItem() != null) fragment.openNextStory();
                        }
                    }
                });
                break;
            case MODE_EXTRA:
                // Extra mode hides the favorite, cheer and extra back controls and switches to the
                // extra toolbar.
                ExtraItem extraItem = intent.getParcelableExtra(EXTRAS_EXTRA_ITEM);
                adapter = new ExtraPagerAdapter(getSupportFragmentManager(), extraItem);
                title = extraItem.getTitle();
                extraBackButton.setVisibility(View.GONE);
                rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.image_action_mode_bg));
                storyTopBar.setVisibility(View.GONE);
                extraTopBar.setVisibility(View.VISIBLE);
                favoriteToggle.setVisibility(View.GONE);
                cheerButton.setVisibility(View.GONE);
                break;
            default:
                throw new IllegalArgumentException("EXTRAS_BROWSE_MODEが不正です。");
        }
        this.pagerAdapter = adapter;
        viewPager.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        if (browseMode == MODE_NORMAL) {
            // Normal mode restores the saved reading mode, false if none, and vertical needs the
            // seek bar max before the first goToPage. Extra mode is always horizontal.
            boolean vertical = AppPreferences.getVerticalReadingMode(this, false);
            applyModeLayout(vertical);
            if (vertical) {
                updateVerticalSeekBarMax();
            }
        } else {
            applyModeLayout(false);
        }
        // Opens the first reading page, which in horizontal mode is the highest pager position.
        goToPage(0, false);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {//状態
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    EventBus.getDefault().post(new PageChangedEvent(viewPager.getCurrentItem()));
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                int currentOffset = bottomSeekBar.getProgress();
                if (!bottomSeekBar.isPressed()) updateBottomSeekBar(arg0);
                updatePageText();
                if (arg0 == 0) {
                    showBars();
                }
                if (arg0 == 1 && currentOffset == 0) {
                    hideBars();
                    pageHint.setVisibility(View.INVISIBLE);
                    adImage.setVisibility(View.INVISIBLE);
                }

                if (pagerAdapter != null && pagerAdapter instanceof StoryPagerAdapter) {
                    // getFragment may create the fragment for arg0 if the adapter does not hold it
                    // yet.
                    Fragment fragment = ((StoryPagerAdapter)pagerAdapter).getFragment(viewPager, arg0);
                    if (arg0 != 0 && (fragment instanceof FullscreenAdFragment || fragment instanceof StoryDetailFragment)) {
                        hideBars();
                    }
                }
            }

            @Override
            public void onPageSelected(int arg0) {
                if (arg0 != 0) {
                    pageHint.setVisibility(View.GONE);
                    adImage.setVisibility(View.GONE);
                }
            }
        });

        // Progress covers every pager position, from 0 to count - 1.
        bottomSeekBar.setMax(adapter.getCount() - 1);
        bottomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ComicViewerActivity.this.updatePageText();
                // A user drag converts the progress back through goToPage: count - (count -
                // progress) lands on position progress, so progress 5 selects position 5.
                if (fromUser) {
                    goToPage(pagerAdapter.getCount() - progress, true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        titleText.setText(title);
        backButton.setOnClickListener(clickListener);
        extraBackButton.setOnClickListener(clickListener);
        favoriteToggle.setOnCheckedChangeListener(favoriteChangeListener);
        cheerButton.setOnClickListener(clickListener);
        modeButton.setOnClickListener(clickListener);
    }

    /**
     * Setting a null adapter before super.onDestroy makes the pager destroy its items. Clearing
     * pagerAdapter here is what the later null checks rely on.
     */
    @Override
    protected void onDestroy() {
        viewPager.setAdapter(null);
        pagerAdapter = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        if (verticalController != null) {
            verticalController.unregisterBus();
        }
        super.onPause();
    }

    /**
     * Hides the bars 100 ms after creation, so reading starts in immersive mode.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        hideBarsDelayed(100);
    }


    /**
     * Ends the current story and moves to another. With a complete saved browse state (no id is
     * -1) and a signed-in user, the finish is reported to the server first. On success the state
     * is cleared, read-count milestones are tracked, and the screen finishes with operation type
     * 2. A failure keeps the screen open with an error and leaves the saved state. Otherwise the
     * state is cleared and the screen finishes at once with the same result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestShowBrowseEvent(final BrowseShowEvent event) {
        final LoadingDialog loading = LoadingDialog.newInstance();
        loading.show(getSupportFragmentManager());
        AppPreferences.BrowseState state = AppPreferences.getBrowseState(this);
        if (state != null
                && getCurrentUser() != null
                && state.getWorkId() != -1
                && state.getStoryId() != -1
                && state.getBrowseStoryId() != -1) {
            final BrowseController controller = new BrowseController(this);
            ApiClient.getInstance(this).getWorksApi().worksWorkIdStoriesStoryIdBrowseStoryFinishPost(
                    state.getWorkId(),
                    state.getStoryId(),
                    getCurrentUser().getUserId(),
                    state.getBrowseStoryId()
            ).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    loading.dismissAllowingStateLoss();
                    showCommunicationError(t);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (!response.isSuccessful()) {
                        loading.dismissAllowingStateLoss();
                        showApiError(response.errorBody());
                        return;
                    }
                    AppPreferences.clearBrowseState(ComicViewerActivity.this);
                    BrowseStoryFinishResult result = (BrowseStoryFinishResult) response.body();
                    controller.trackWorkMilestones(ComicViewerActivity.this, result.getTotalReadWorkCount());
                    controller.trackStoryMilestones(ComicViewerActivity.this, result.getTotalReadStoryCount());
                    // Only for the work whose code equals the dk_work_code string resource are
                    // extra milestones worked out from the current read story list.
                    if (result.getWorkInfo().getWorkCode().equals(getString(R.string.dk_work_code))) {
                        int cs = controller.findMilestone(result.getCurrentReadStoryList());
                        controller.trackSoutenMilestones(ComicViewerActivity.this, cs);
                    }

                    // Once getUseBonusLifeCount reaches 50 and the used flag is not set, an
                    // analytics event is logged and the flag is stored, so the event fires only
                    // once.
                    if (result.getUser().getUseBonusLifeCount().intValue() >= 50 && !AppPreferences.isBonus50Used(ComicViewerActivity.this)) {
                        AppsFlyerLogger.logSuccessEvent(ComicViewerActivity.this, "af_initial_life50_consume");
                        AppPreferences.setBonus50Used(ComicViewerActivity.this);
                    }
                    loading.dismissAllowingStateLoss();

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt(RESULT_OPERATION_TYPE, 2);
                    bundle.putInt(RESULT_WORK_ID, event.workId);
                    bundle.putParcelable(RESULT_STORY_ITEM, event.storyItem);
                    bundle.putInt(RESULT_BROWSE_TYPE, event.browseType);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            return;
        }

        loading.dismissAllowingStateLoss();

        AppPreferences.clearBrowseState(this);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(RESULT_OPERATION_TYPE, 2);
        bundle.putInt(RESULT_WORK_ID, event.workId);
        bundle.putParcelable(RESULT_STORY_ITEM, event.storyItem);
        bundle.putInt(RESULT_BROWSE_TYPE, event.browseType);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Finishes with operation type 3, the work id and the extra item, after the controller
     * prepares to finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestShowBrowseExtraEvent(ExtraEvent event) {
        // getBrowseController() is used without a null check here and in finishWithWorkAndFlag, unlike the
        // event handlers.
        getBrowseController().prepareFinish();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(RESULT_OPERATION_TYPE, 3);
        bundle.putInt(RESULT_WORK_ID, event.workId);
        bundle.putParcelable(RESULT_EXTRA_ITEM, event.extraItem);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Registers with the bus and shows the wait message on every resume, and the loader registers
     * its own bus subscription as well.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        DialogHelper.showMessage(this, getString(R.string.wait_dialog_text));
        if (verticalController != null) {
            verticalController.registerBus();
        }
    }

    /**
     * Needs a signed-in user and a browse controller; the controller then handles the selected
     * extra.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedExtraItemEvent(ExtraItemSelectedEvent event) {
        User user = getCurrentUser();
        if (user == null) return;
        BrowseController controller = getBrowseController();
        if (controller == null) return;
        controller.browseExtraItem(user, event.workId, event.extraItem);
    }

    /**
     * Shows a reward ad for the current work. It reads browseStoryResult, which is set only in
     * normal mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedLookCm(LookCmEvent event) {
        BrowseController controller = getBrowseController();
        if (controller == null) return;
        controller.showRewardAd(browseStoryResult.getWorkInfo());
    }

    /**
     * Needs a signed-in user and a browse controller. The controller then opens the event's story
     * from the given work detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedStoryItemEvent(NextStoryEvent event) {
        User user = getCurrentUser();
        if (user == null) return;
        BrowseController controller = getBrowseController();
        if (controller == null) return;
        controller.browseStory(user, event.workDetail, event.storyItem);
    }

    /**
     * Finishes with operation type 1 and the clicked work's id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedWorkItemEvent(WorkClickEvent event) {
        finishWithWork(event.workItem.getWorkId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedWorkRelationItemEvent(WorkRelationEvent event) {
        if (this.isCurrentPageAd()) {
            // ignored while an ad page is shown
            return;
        }
    }

    /**
     * Finishes toward the work with its ended flag, with RESULT_IS_NO_NEXT set to true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedWorkTop(WorkInfoEvent event) {
        finishWithWorkAndFlag(event.workInfo.getWorkId(), event.workInfo.getHasEnded(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSchedulePushEvent(SchedulePushEvent event) {
        refreshSchedule();
    }

    /**
     * Cancels any pending delayed hide and posts it again, so repeated calls restart the delay
     * instead of stacking.
     */
    private void hideBarsDelayed(int duration) {
        handler.removeCallbacks(hideBarsRunnable);
        handler.postDelayed(hideBarsRunnable, duration);
    }

    /**
     * A work id of -1 means no work follows, which gives operation type 0.
     */
    private void finishWithWork(int workId) {
        finishWithWork(workId, false);
    }

    private void finishWithWork(int workId, boolean hasEnded) {
        finishWithWorkAndFlag(workId, hasEnded, false);
    }

    /**
     * Runs prepareFinish on the browse controller, then builds the result. A real work id gives
     * operation type 1 with RESULT_WORK_ID, plus RESULT_IS_NO_NEXT only when isNoNext is true. A
     * work id of -1 gives type 0. RESULT_END_FLAG is always written.
     */
    private void finishWithWorkAndFlag(int workId, boolean hasEnded, boolean isNoNext) {
        getBrowseController().prepareFinish();
        Intent intent = new Intent();
        if (workId != -1) {
            intent.putExtra(RESULT_OPERATION_TYPE, 1);
            intent.putExtra(RESULT_WORK_ID, workId);
            if (isNoNext) {
                intent.putExtra(RESULT_IS_NO_NEXT, isNoNext);
            }
        } else {
            intent.putExtra(RESULT_OPERATION_TYPE, 0);
        }
        intent.putExtra(RESULT_END_FLAG, hasEnded);
        setResult(RESULT_OK, intent);
        finish();
    }
}
