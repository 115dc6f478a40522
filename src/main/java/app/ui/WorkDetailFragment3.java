/*
 * Shows the detail screen for one work, picked by work id or work code. loadDetail fetches the
 * extended detail item from the works API and updateViews uses it to color the header, tabs and
 * buttons. updateViews also hands the item to three child fragments inside a ViewFlipper. The
 * favorite button calls the users API, and the bookmark button edits local push preferences and
 * posts SchedulePushEvent. When the item carries an unacquired gift, updateViews claims it and
 * shows a banner that hides after three seconds, then reloads. EventBus subscribers run only
 * between onResume and onPause, while the scroll and app bar listeners drive a creative-view check
 * that fires at most once per resume.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiClient;
import app.dialog.AlertDialogFragment;
import app.dialog.ConfirmDialog2;
import app.dialog.LoadingDialog;
import app.dialog.MessageDialogFragment;
import app.event.ColorEvent;
import event.CheerCountEvent;
import event.ComicViewerResultEvent;
import app.event.InitializeFinishEvent;
import app.event.ModeChangeEvent;
import app.event.NextStoryEvent;
import app.event.SchedulePushEvent;
import app.event.ShowMessageEvent;
import app.event.StateChangeEvent;
import app.helper.DialogHelper;
import app.calraro.support.AppPreferences;
import app.calraro.support.AsyncImageItem;
import app.calraro.support.DateFormatter;
import app.calraro.support.ScheduleAlarmHelper;
import app.viewmodel.WorkDetailViewModel;

import com.google.android.material.appbar.AppBarLayout;

import io.swagger.client.model.ExtWorkDetailItem;
import io.swagger.client.model.FavoriteModifyResult;
import io.swagger.client.model.ObtainGiftsResult;
import io.swagger.client.model.StoryItem;
import io.swagger.client.model.User;
import io.swagger.client.model.WorkDetailItem;

import jp.co.syvovan.calraro.MainActivity;
import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reloads whenever it resumes, when initialization finishes, when the view model's selected work
 * id changes, when the user pulls to refresh, and when the gift banner hides. Every successful
 * load re-renders the whole screen through updateViews.
 */
public class WorkDetailFragment3 extends BaseFragment implements AlertDialogFragment.AlertDialogListener {

    /**
     * Argument keys, read back in onCreate. A missing ARG_WORK_ID reads as 0, a missing
     * ARG_WORK_CODE as null, and a missing ARG_INDEX as 1.
     */
    private static final String ARG_WORK_ID = "mWorkId";
    private static final String ARG_WORK_CODE = "mWorkCode";
    private static final String ARG_INDEX = "mIndex";
    private static final String ARG_IS_ENDED = "mIsEnded";
    private static final String ARG_SHOW_APPEAL_DIALOG = "mShowAppealDialog";

    private AppBarLayout appBarLayout;
    private CoordinatorLayout coordinatorLayout;
    private AsyncImageView bannerImage;
    private View headerView;
    private ToggleButton firstTabButton;
    private ToggleButton secondTabButton;
    private ToggleButton favoriteButton;
    private Button bookmarkButton;
    private ViewFlipper contentFlipper;
    private LinearLayout tabContainer;
    /**
     * Color strings from the last rendered item. updateTabBackground reads them, so they must be
     * set before updateTabs runs in updateViews.
     */
    private String visitedColor;
    private String buttonColor;
    private SwipeRefreshLayout swipeRefresh;
    private FrameLayout giftContainer;
    private TextView giftCountText;

    /**
     * Null until the first successful load. Many methods return early while it is null, and
     * loadDetail uses the null state to track the first view only once.
     */
    private WorkDetailItem workDetail;
    /**
     * The full response of the last load. updateViews passes it to the second child fragment's
     * showDirectAppeal.
     */
    private ExtWorkDetailItem extWorkDetail;
    private WorkDetailViewModel viewModel;
    /**
     * Stays 0 when the fragment is built from a work code, until a load response replaces it with
     * the real id. toggleBookmark ignores clicks while it is 0.
     */
    private int workId;
    /**
     * Keeps -1 unless the loaded item has a link work id.
     */
    private int linkedWorkId = -1;
    private String workCode;
    private String workName = null;
    private boolean isEnded;
    /**
     * Index of the ViewFlipper child to show. 0 and 1 are the two tabs; 2 hides the tab row.
     */
    private int tabIndex = 1;
    private boolean showAppealDialog;
    /**
     * Set in updateViews from the child fragment found in R.id.fragment2. It stays null until the
     * first render, and checkGiftPosition and getDetailRect need it non-null.
     */
    private WorkDetailFragment2 detailFragment = null;
    /**
     * Makes sure trackCreativeView fires at most once. onResume clears it, so it can fire once
     * again for each resume.
     */
    private boolean giftShown = false;
    /**
     * True between onPause and onResume. While it is true, updateViews does not post
     * ShowMessageEvent.
     */
    private boolean paused = false;

    /**
     * One shared listener for the tab, favorite and bookmark buttons. It dispatches on the clicked
     * view's id.
     */
    private final View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.first_tab_button:
                    selectTab(0);
                    break;
                case R.id.second_tab_button:
                    selectTab(1);
                    break;
                case R.id.favorite_button:
                    toggleFavorite();
                    break;
                case R.id.bookmark_button:
                    toggleBookmark();
                    break;
                case R.id.next_story_button:
                    openNextStory();
                    break;
            }
        }
    };

    /**
     * Called on every nested scroll and app bar offset change. It fires only after the story list
     * has been laid out (height above 0) and only if the child fragment reports a creative story.
     * Both rects are in dp. The check passes when the bottom navigation's top lies below the
     * list's bottom minus 78. For example, with the list bottom at 700 and the navigation top at
     * 640, 640 > 622, so the view is tracked and giftShown blocks any repeat.
     */
    private void checkGiftPosition(){
        if(!this.giftShown && this.detailFragment != null && this.detailFragment.hasCreativeStory() && this.detailFragment.getStoryRecycler() != null && this.detailFragment.getStoryRecycler().getHeight() > 0){
            Rect headerRect = this.getHeaderRect();
            Rect detailRect = this.getDetailRect();
            if(headerRect != null && detailRect != null && headerRect.top > detailRect.bottom - 78){
                this.detailFragment.trackCreativeView();
                this.giftShown = true;
            }
        }
    }

    /**
     * Divides by the display density to get dp. For example, 1080 px at density 3.0 gives 360 dp.
     * It needs an attached context.
     */
    private float pxToDp(int px){
        return (float)px / this.getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Returns the screen bounds, in dp, of the hosting MainActivity's bottom navigation view. It
     * returns null when the activity is of another type or has no such view. Each value is cut to
     * an int after the conversion.
     */
    private Rect getHeaderRect(){
        if(this.getActivity() != null && this.getActivity() instanceof MainActivity){
            View bottomNavigation = ((MainActivity)this.getActivity()).getBottomNavigation();
            if(bottomNavigation != null){
                int w = (int)this.pxToDp(bottomNavigation.getWidth());
                int h = (int)this.pxToDp(bottomNavigation.getHeight());
                int[] location = new int[2];
                bottomNavigation.getLocationOnScreen(location);

                int x = (int)this.pxToDp(location[0]);
                int y = (int)this.pxToDp(location[1]);
                return new Rect(x, y, x + w, y + h);
            }
        }
        return null;
    }

    /**
     * Screen bounds, in dp, of the child fragment's story list. It returns null until
     * detailFragment and its list exist.
     */
    private Rect getDetailRect(){
        if(this.detailFragment != null && this.detailFragment.getStoryRecycler() != null){
            View storyRecycler = this.detailFragment.getStoryRecycler();
            int w = (int)this.pxToDp(storyRecycler.getWidth());
            int h = (int)this.pxToDp(storyRecycler.getHeight());
            int[] location = new int[2];
            storyRecycler.getLocationOnScreen(location);

            int x = (int)this.pxToDp(location[0]);
            int y = (int)this.pxToDp(location[1]);
            return new Rect(x, y, x + w, y + h);
        }
        return null;
    }

    /**
     * Pull-to-refresh handler. It forces a fresh request rather than a cached one.
     */
    private void onRefresh() {
        loadDetail(true);
    }

    /**
     * Tells SwipeRefreshLayout the content can still scroll up whenever the app bar's top is not
     * 0. The refresh gesture therefore starts only when the app bar is fully expanded.
     */
    private boolean canChildScrollUp(SwipeRefreshLayout refreshLayout, View mTarget){
        return this.appBarLayout.getTop() != 0;
    }

    /**
     * Hooked to the child fragment's scroll view in updateViews.
     */
    private void onNestedScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY){
        this.checkGiftPosition();
    }

    /**
     * Each factory stores only the arguments it takes; any other key falls back to its default in
     * onCreate.
     */
    public static WorkDetailFragment3 newInstance(int workId) {
        WorkDetailFragment3 fragment = new WorkDetailFragment3();
        Bundle args = new Bundle();
        args.putInt(ARG_WORK_ID, workId);
        fragment.setArguments(args);
        return fragment;
    }

    public static WorkDetailFragment3 newInstanceWithIndex(int workId, int index) {
        WorkDetailFragment3 fragment = new WorkDetailFragment3();
        Bundle args = new Bundle();
        args.putInt(ARG_WORK_ID, workId);
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    public static WorkDetailFragment3 newInstance(int workId, int index, boolean isEnded) {
        WorkDetailFragment3 fragment = new WorkDetailFragment3();
        Bundle args = new Bundle();
        args.putInt(ARG_WORK_ID, workId);
        args.putInt(ARG_INDEX, index);
        args.putBoolean(ARG_IS_ENDED, isEnded);
        fragment.setArguments(args);
        return fragment;
    }

    public static WorkDetailFragment3 newInstance(int workId, int index, boolean isEnded, boolean showAppealDialog) {
        WorkDetailFragment3 fragment = new WorkDetailFragment3();
        Bundle args = new Bundle();
        args.putInt(ARG_WORK_ID, workId);
        args.putInt(ARG_INDEX, index);
        args.putBoolean(ARG_IS_ENDED, isEnded);
        args.putBoolean(ARG_SHOW_APPEAL_DIALOG, showAppealDialog);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads by code instead of id, because loadDetail prefers a non-null workCode. workId starts
     * as 0 until the response arrives.
     */
    public static WorkDetailFragment3 newInstanceByWorkCode(String workCode) {
        WorkDetailFragment3 fragment = new WorkDetailFragment3();
        Bundle args = new Bundle();
        args.putString(ARG_WORK_CODE, workCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs after the ToggleButton has already flipped its checked state, so isChecked is the state
     * the user is asking for. The label changes at once. On a network failure or an unsuccessful
     * response, both the checked state and the label go back to the opposite value. A successful
     * response that reports favorite enabled shows the added dialog, and the returned user
     * replaces the current user.
     */
    private void toggleFavorite() {
        if (workDetail == null)
            return;
        User currentUser = getCurrentUser();
        if (currentUser == null)
            return;
        boolean enabled = favoriteButton.isChecked();

        if(enabled){
            favoriteButton.setText(this.getString(R.string.label_favorite_enabled));
        }else{
            favoriteButton.setText(this.getString(R.string.label_favorite_disabled));
        }

        String userId = currentUser.getUserId();
        ApiClient.getInstance(getContext())
                .getUsersApi()
                .usersUserIdFavoriteWorksWorkIdModifyPut(userId, workDetail.getWorkId(), enabled).enqueue(new retrofit2.Callback<FavoriteModifyResult>() {
            @Override
            public void onFailure(retrofit2.Call<FavoriteModifyResult> call, Throwable throwable) {
                showError(throwable);
                favoriteButton.setChecked(!enabled);
                favoriteButton.setText(favoriteButton.getContext().getString(!enabled ? R.string.label_favorite_enabled : R.string.label_favorite_disabled));
            }

            @Override
            public void onResponse(retrofit2.Call<FavoriteModifyResult> call, retrofit2.Response<FavoriteModifyResult> response) {
                if (!response.isSuccessful()) {
                    showResponseError(response.errorBody());
                    favoriteButton.setChecked(!enabled);
                    favoriteButton.setText(favoriteButton.getContext().getString(!enabled ? R.string.label_favorite_enabled : R.string.label_favorite_disabled));
                    return;
                }
                if(response.body().getFavorite()!=null&&response.body().getFavorite().getEnabled()!=null&&response.body().getFavorite().getEnabled()){
                    DialogHelper.showFavoriteAdded(WorkDetailFragment3.this.getContext(), WorkDetailFragment3.this.workDetail.getWorkName());
                }

                setCurrentUser(response.body().getUser());
            }
        });
    }

    /**
     * Clears the appeal flag only when both a user and a loaded detail exist; otherwise the flag
     * keeps its value.
     */
    private void dismissAppealDialog() {
        if (getCurrentUser() != null && workDetail != null) {
            showAppealDialog = false;
        }
    }

    /**
     * Rebuilds both tab backgrounds. It must run after the checked states change, because the
     * stroke depends on isChecked.
     */
    private void updateTabs() {
        updateTabBackground(firstTabButton);
        updateTabBackground(secondTabButton);
    }

    /**
     * Index 2 hides the tab row and keeps the current checked states. Any index outside 0..2
     * throws. The flipper is switched to the same index, so it needs a child for each index used.
     */
    public void selectTab(int index) {
        switch (index) {
            case 0:
                tabContainer.setVisibility(View.VISIBLE);
                firstTabButton.setChecked(true);
                secondTabButton.setChecked(false);
                break;
            case 1:
                tabContainer.setVisibility(View.VISIBLE);
                firstTabButton.setChecked(false);
                secondTabButton.setChecked(true);
                break;
            case 2:
                tabContainer.setVisibility(View.GONE);
                break;
            default:
                throw new IllegalArgumentException();
        }
        updateTabs();
        contentFlipper.setDisplayedChild(index);
        tabIndex = index;
    }

    /**
     * A scheduled work is unscheduled right away and SchedulePushEvent tells listeners. An
     * unscheduled work first asks for confirmation with request code 201, and onDialogResult does
     * the scheduling.
     */
    public void toggleBookmark() {
        if (workId == 0)
            return;

        if (ScheduleAlarmHelper.isWorkScheduled(getContext(), workId)) {
            AppPreferences.removePushWorkId(getContext(), workId);
            bookmarkButton.setText(getString(R.string.label_not_bookmarked));
            MessageDialogFragment.newInstance(getString(R.string.label_bookmarked),getString(R.string.label_cancel)).show(getFragmentManager());

            EventBus.getDefault().post(new SchedulePushEvent());
        } else {
            ConfirmDialog2.createWithOkLabel(getString(R.string.label_alert_unbookmark), getString(R.string.label_bookmark), getString(R.string.button_ok)).showForResult(getFragmentManager(), this, 201);
        }
    }

    /**
     * Only reason 0, or reason 1 with isFavorite set, goes on to dismiss the appeal flag. Any
     * other result is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnClosedViewerEvent(ComicViewerResultEvent event) {
        if(!(event.reason == 0
                || (event.reason == 1 && event.isFavorite))){
            return;
        }
        dismissAppealDialog();
    }

    /**
     * The stroke width is 5 dp rounded to px; at density 3.0 that is 15 px. Only a checked tab
     * gets a stroke, in buttonColor, and both tabs are filled with visitedColor. The layer is
     * inset by minus the width on the left, top and right and by 0 at the bottom. That pushes
     * three stroke edges outside the view, so the stroke shows only as a bottom underline.
     * Color.parseColor throws on a string it cannot parse.
     */
    public void updateTabBackground(ToggleButton tabButton) {
        int width = Math.round(5 * getActivity().getResources().getDisplayMetrics().density);
        GradientDrawable gradientDrawable = new GradientDrawable();
        if (tabButton.isChecked()){
            String buttonColor = this.buttonColor;
            if(buttonColor != null){
                gradientDrawable.setStroke(width, Color.parseColor(buttonColor));
            }
        }
        String visitedColor = this.visitedColor;
        if(visitedColor != null){
            gradientDrawable.setColor(Color.parseColor(visitedColor));
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { gradientDrawable });
        layerDrawable.setLayerInset(0, -width, -width, -width, 0);
        tabButton.setBackgroundDrawable(layerDrawable);
    }

    /**
     * Posts the next story item from the loaded detail, which may be null, for another component
     * to open.
     */
    public void openNextStory() {
        if (workDetail == null)
            return;
        StoryItem nextStory = workDetail.getNextStoryItem();
        EventBus.getDefault().post(new NextStoryEvent(workDetail, nextStory));
    }

    /**
     * Does nothing without a current user. Each call shows its own loading dialog, and both
     * callbacks dismiss it with state loss allowed, since the response can arrive after the state
     * is saved. forceUpdate is passed to getWorksApi to choose the API instance. A work code, when
     * present, takes precedence over the numeric id.
     */
    public void loadDetail(boolean forceUpdate) {
        User currentUser = getCurrentUser();
        if (currentUser == null)
            return;

        final LoadingDialog loadingDialog = LoadingDialog.newInstance();
        loadingDialog.show(getActivity().getSupportFragmentManager());
        retrofit2.Callback<io.swagger.client.model.ExtWorkDetailItem> callback = new retrofit2.Callback<io.swagger.client.model.ExtWorkDetailItem>() {
            @Override
            public void onFailure(retrofit2.Call<io.swagger.client.model.ExtWorkDetailItem> call, Throwable throwable) {
                loadingDialog.dismissAllowingStateLoss();
                swipeRefresh.setRefreshing(false);
                showError(throwable);
            }

            @Override
            public void onResponse(retrofit2.Call<io.swagger.client.model.ExtWorkDetailItem> call, retrofit2.Response<io.swagger.client.model.ExtWorkDetailItem> response) {
                loadingDialog.dismissAllowingStateLoss();
                // The fragment may have been detached while the request ran. Rendering needs an
                // activity and views.
                if (getActivity() == null)
                    return;
                swipeRefresh.setRefreshing(false);
                if (!response.isSuccessful()) {
                    showResponseError(response.errorBody());
                    return;
                }

                // The extended response wraps the plain detail item; both are kept.
                WorkDetailItem workDetailItem = response.body().getWorkDetailItem();

                extWorkDetail = response.body();

                // workDetail is still null only on the first successful load since onCreate, so
                // the view is tracked once here. Later loads are tracked in onResume instead.
                if(workDetail == null){
                    DialogHelper.trackView(WorkDetailFragment3.this.getActivity(), WorkDetailFragment3.this.getString(R.string.ext_label_viewing) + workDetailItem.getWorkName());
                }

                workDetail = workDetailItem;
                // Replaces the id so that loads started by work code, and bookmark calls, use the
                // real id from here on.
                workId = workDetailItem.getWorkId();

                //リンク先作品があるかを確認
                if(workDetail.getLinkWorkId() != null){
                    linkedWorkId = workDetail.getLinkWorkId();
                }

                //WEB誌系作品かを確認
                if(workDetail.getWebOnly() == 1){
                    // A web-only item forces the screen to flipper child 2, which hides the tab
                    // row. The stored tabIndex then stays 2 for later loads.
                    tabIndex = 2;
                }
                selectTab(tabIndex);
                updateViews();
                // The flipper starts hidden in onCreateView and appears only after the first
                // successful load.
                contentFlipper.setVisibility(View.VISIBLE);
            }
        };

        if (this.workCode != null)
            ApiClient.getInstance(this.getContext()).getWorksApi(forceUpdate).worksQueryDetailExtGet(this.workCode, currentUser.getUserId(), DateFormatter.currentTimeZoneId(), true).enqueue(callback);
        else
            ApiClient.getInstance(getContext()).getWorksApi(forceUpdate).worksWorkIdExtGet(workId, currentUser.getUserId(), DateFormatter.currentTimeZoneId(), true).enqueue(callback);
    }

    /**
     * Safe to call before any load, because it returns until workDetail is set. onResume calls it
     * straight after starting a reload, so cached data shows while the request runs. Each call
     * re-binds all three child fragments, posts events, and, while the item reports an unacquired
     * gift, sends a new claim request.
     */
    public void updateViews() {
        if (workDetail == null)
            return;
        final WorkDetailItem item = workDetail;

        workName = item.getWorkName();

        bannerImage.setSource(new AsyncImageItem(getContext(), item.getBannerLargeImageUrl(), null));

        User currentUser = getCurrentUser();

        // The item's colors come as strings, and Color.parseColor throws if any of them is
        // malformed.
        int textColor = Color.parseColor(item.getTextColor());
        coordinatorLayout.setBackgroundColor(Color.parseColor(item.getBackgroundColor()));
        headerView.setBackgroundColor(Color.parseColor(item.getBackgroundColor()));
        // These two fields must be stored before updateTabs so the backgrounds use the new item's
        // colors.
        visitedColor = item.getVisitedColor();
        buttonColor = item.getButtonColor();
        updateTabs();
        firstTabButton.setVisibility(View.VISIBLE);
        firstTabButton.setTextColor(textColor);
        secondTabButton.setVisibility(View.VISIBLE);
        secondTabButton.setTextColor(textColor);
        bookmarkButton.setBackgroundColor(Color.parseColor(item.getVisitedColor()));
        bookmarkButton.setTextColor(textColor);
        favoriteButton.setBackgroundColor(Color.parseColor(item.getVisitedColor()));
        favoriteButton.setTextColor(textColor);
        // The button label follows the local schedule state, not the server item.
        if (ScheduleAlarmHelper.isWorkScheduled(getContext(), item.getWorkId())) {
            bookmarkButton.setText(getString(R.string.label_bookmarked));
        } else {
            bookmarkButton.setText(getString(R.string.label_not_bookmarked));
        }

        bookmarkButton.setVisibility(View.VISIBLE);

        // Copies the server favorite state into the toggle, which overrides any local change not
        // yet saved.
        favoriteButton.setChecked(workDetail.getIsFavorite());
        if(workDetail.getIsFavorite()){
            favoriteButton.setText(this.getString(R.string.label_favorite_enabled));
        }else{
            favoriteButton.setText(this.getString(R.string.label_favorite_disabled));
        }

        favoriteButton.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(workDetail.getLinkWorkLabel())) {
            int buttonColor = Color.parseColor(workDetail.getButtonColor());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(buttonColor);
            drawable.setCornerRadius(5.0f);
            drawable.setStroke(3, textColor);
        }

        int buttonColor = Color.parseColor(item.getButtonColor());
        GradientDrawable gradientDrawable = (GradientDrawable)ContextCompat.getDrawable(getContext(), R.drawable.badge);
        gradientDrawable.setColor(buttonColor);

        String s = getString(R.string.info_text) + getString(R.string.episode_label);
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(new RelativeSizeSpan(0.8f), s.indexOf(getString(R.string.episode_label)), s.indexOf(getString(R.string.episode_label)) + getString(R.string.episode_label).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The children were added in onCreate under these container ids. Each lookup can return
        // null before the child transactions have run, and that child is then skipped.
        WorkDetailFragment2 frag2 = (WorkDetailFragment2)
                getChildFragmentManager().findFragmentById(R.id.fragment2);

        if (frag2 != null) {
            frag2.bindWorkDetail(workDetail);
            frag2.showDirectAppeal(extWorkDetail);
            this.detailFragment = frag2;
            // The scroll listener is set again on every render, replacing the one before.
            frag2.getScrollView().setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onNestedScroll(v, scrollX, scrollY, oldScrollX, oldScrollY));
        }

        WorkDetailFragment frag1 = (WorkDetailFragment)
                getChildFragmentManager().findFragmentById(R.id.fragment1);
        if (frag1 != null) {
            frag1.bindWorkDetail(workDetail);
        }

        WorkDetailFragment4 frag4 = (WorkDetailFragment4)
                getChildFragmentManager().findFragmentById(R.id.fragment4);
        if (frag4 != null) {
            frag4.bindItem(workDetail);
        }

        // A paused screen must not send its title; onResume posts it again when the screen
        // returns.
        if (!paused) {
            EventBus.getDefault().post(new ShowMessageEvent(workDetail.getWorkName(), false, false));
        }

        EventBus.getDefault().post(new ColorEvent("#2D2D2D"));

        //ギフト処理
        if(workDetail.getUnacquiredGiftId() != null){
            //未取得のギフトあり
            ApiClient.getInstance(this.getContext()).getUsersApi().usersUserIdGiftsGiftIdObtainmentPost(currentUser.getUserId(), this.workDetail.getUnacquiredGiftId()).enqueue(new retrofit2.Callback<ObtainGiftsResult>(){
                // A failed claim is silently ignored, and the banner stays in its current state.
                @Override
                public void onFailure(retrofit2.Call<ObtainGiftsResult> call, Throwable t) {
                }

                @Override
                public void onResponse(retrofit2.Call<ObtainGiftsResult> call, retrofit2.Response<ObtainGiftsResult> response) {
                    if (!response.isSuccessful()) {
                        return;
                    }
                    // Views are touched below, so a detached fragment stops here.
                    if (getActivity() == null)
                        return;
                    ObtainGiftsResult result = response.body();
                    // Only status 1 shows the notice and the banner. The banner shows the gift
                    // count from the result and is hidden by hideGiftRunnable after 3000 ms.
                    if(result.getGiftItem().getGiftStatus() == 1){
                        //ダイアログでギフト報告を通知
                        DialogHelper.showGiftNotice(WorkDetailFragment3.this.getContext(), workDetail.getWorkName(), WorkDetailFragment3.this.getString(R.string.ext_label_my_gifts));

                        giftContainer.setVisibility(View.VISIBLE);
                        giftCountText.setText(String.format(getString(R.string.info_gift), result.getGiftItem().getNumberOfGifts().toString()));
                        handler.postDelayed(hideGiftRunnable, 3000);
                    }

                    if (!response.isSuccessful()) {
                        showResponseError(response.errorBody());
                        return;
                    }
                    // The user returned with the claim result replaces the current user.
                    setCurrentUser(result.getUser());
                }
            });
        }else{
            //未取得のギフトなし
            this.giftContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Dismissal without a result needs no action.
     */
    @Override
    public void onDialogDismissed(AlertDialogFragment alertDialogFragment, int resultCode) {
        //Do nothing
    }

    /**
     * 201 is the request code passed by toggleBookmark, and only result 152 saves the bookmark.
     * The work is added to the push list, the label is updated, and listeners are told to
     * reschedule.
     */
    @Override
    public void onDialogResult(AlertDialogFragment alertDialogFragment, int requestCode, int resultCode) {
        if (requestCode == 201 && resultCode == 152) {
            AppPreferences.addPushWorkId(getContext(), workId);
            bookmarkButton.setText(getString(R.string.label_bookmarked));
            EventBus.getDefault().post(new SchedulePushEvent());
        }
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Updates the cheer fields in place for the matching work only, then re-renders. Re-rendering
     * also repeats the gift claim if one is still pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeCheerCountEvent(CheerCountEvent event) {
        if (workDetail != null && workDetail.getWorkId() == event.workId) {
            workDetail.setNumberOfCheers(event.count);
            workDetail.setIsCheered(event.count > 0);
            updateViews();
        }
    }

    /**
     * The fragment is retained, so fields such as workDetail survive a configuration change. Both
     * mode events are posted with false every time it is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Because of this, the fragment instance and its fields are kept while the activity is
        // recreated.
        this.setRetainInstance(true);

        workId = getArguments().getInt(ARG_WORK_ID);
        workCode = getArguments().getString(ARG_WORK_CODE, null);
        tabIndex = getArguments().getInt(ARG_INDEX, 1);
        isEnded = getArguments().getBoolean(ARG_IS_ENDED, false);
        showAppealDialog = getArguments().getBoolean(ARG_SHOW_APPEAL_DIALOG, false);
        EventBus.getDefault().post(new ModeChangeEvent(false));
        EventBus.getDefault().post(new StateChangeEvent(false));
        // The children are added only on a first creation. On a restore the child fragment manager
        // brings them back itself, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            WorkDetailFragment frag1 = WorkDetailFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.fragment1, frag1).commit();
            WorkDetailFragment2 frag2 = WorkDetailFragment2.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.fragment2, frag2).commit();
            WorkDetailFragment4 frag4 = WorkDetailFragment4.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.fragment4, frag4).commit();
            workDetail = null;
            extWorkDetail = null;
        }

        // Each new selected work id from the shared view model replaces workId and forces a
        // reload. Since workCode is not cleared, a fragment opened by code keeps loading by that
        // code.
        viewModel = new ViewModelProvider(this).get(WorkDetailViewModel.class);
        final Observer<Integer> workIdSelectedObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                workId = integer;
                loadDetail(true);
            }
        };
        viewModel.getSelectedWorkId().observe(this, workIdSelectedObserver);
    }


    /**
     * Finds the views and wires the listeners. The content flipper stays hidden until the first
     * load succeeds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_detail3, container, false);
        appBarLayout = (AppBarLayout)view.findViewById(R.id.appbar_wrapper);
        coordinatorLayout = (CoordinatorLayout)view.findViewById(R.id.work_detail_wrapper);
        bannerImage = (AsyncImageView)view.findViewById(R.id.image_view);
        headerView = view.findViewById(R.id.header_view);
        firstTabButton = (ToggleButton)view.findViewById(R.id.first_tab_button);
        secondTabButton = (ToggleButton)view.findViewById(R.id.second_tab_button);
        favoriteButton = (ToggleButton)view.findViewById(R.id.favorite_button);
        bookmarkButton = (Button)view.findViewById(R.id.bookmark_button);
        contentFlipper = (ViewFlipper)view.findViewById(R.id.content_flipper);
        tabContainer = view.findViewById(R.id.tab_container);
        firstTabButton.setOnClickListener(this.tabClickListener);
        secondTabButton.setOnClickListener(this.tabClickListener);
        favoriteButton.setOnClickListener(this.tabClickListener);
        bookmarkButton.setOnClickListener(this.tabClickListener);
        contentFlipper.setVisibility(View.GONE);

        swipeRefresh = (SwipeRefreshLayout)view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(() -> onRefresh());
        giftContainer = view.findViewById(R.id.gift_container);
        giftCountText = view.findViewById(R.id.gift_count_text);

        // Delegates to canChildScrollUp, so pull to refresh only starts with the app bar fully
        // expanded.
        swipeRefresh.setOnChildScrollUpCallback((layout, mTarget) -> canChildScrollUp(layout, mTarget));

        // App bar collapse moves the story list on screen too, so the creative-view check runs
        // here as well as on scroll.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                WorkDetailFragment3.this.checkGiftPosition();
            }
        });

        return view;
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Drops the favorite listener along with the view. The other buttons keep theirs.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        favoriteButton.setOnClickListener(null);
    }

    /**
     * Reloads with forced update once initialization reports that it has finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitializeFinishEvent(InitializeFinishEvent event) {
        loadDetail(true);
    }

    /**
     * Unregistering here means no subscriber method runs while paused. Any gift banner hide that
     * is still pending is cancelled.
     */
    @Override
    public void onPause() {
        paused = true;
        EventBus.getDefault().unregister(this);
        super.onPause();
        handler.removeCallbacks(hideGiftRunnable);
    }

    /**
     * giftShown is reset so the creative view can be tracked again. EventBus registration is
     * checked first, because registering an object twice throws. The title is sent from the cached
     * item, or as empty before the first load. The screen renders from the cache right away, and
     * the forced reload refreshes it afterwards.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.giftShown = false;
        paused = false;
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (workDetail != null) {
            workName = workDetail.getWorkName();
            EventBus.getDefault().post(new ShowMessageEvent(workDetail.getWorkName(), false, false));
        }
        else {
            EventBus.getDefault().post(new ShowMessageEvent("", false, false));
        }
        loadDetail(true);
        updateViews();
        // Tracks the view here only when a cached item exists. On the first load the response
        // callback tracks it instead.
        if(workDetail != null){
            DialogHelper.trackView(this.getActivity(), this.getString(R.string.ext_label_viewing) + workDetail.getWorkName());
        }
    }

    // ギフト表示
    Handler handler = new Handler();
    /**
     * Hides the gift banner and forces a reload, so the item reflects the claimed gift. onPause
     * removes it when it is still pending.
     */
    Runnable hideGiftRunnable = new Runnable() {
        @Override
        public void run() {
            giftContainer.setVisibility(View.GONE);
            loadDetail(true);
        }
    };

}
