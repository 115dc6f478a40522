/*
 * Builds and fills the app's home screen: onCreateView finds the views and attaches adapters, and
 * loadHomeData fills the lists behind those adapters from two Retrofit calls, one for the banners
 * and one for the home info sections. A Handler-driven runnable moves the banner pager forward
 * every 6 seconds. It is started in onResume and after each banner load, and stopped in onPause
 * and onDestroyView. The floating mini game and offer wall buttons are shown or hidden by scroll
 * distance, and both buttons share the same counters and animation flags. EventBus registration
 * lasts from onResume to onPause, and onCreate must run first because it builds the adapters that
 * onCreateView attaches.
 */
package app.ui;

import app.calraro.support.AsyncImageItem;
import app.ui.workitems.BannerPagerAdapter;
import app.ui.workitems.ExtWorkItemAdapter;
import app.ui.workitems.GenrePagerAdapter;
import app.ui.workitems.HomeInfoAdapter;
import app.ui.workitems.RankingAdapter;
import app.ui.workitems.TimelineAdapter;
import app.ui.workitems.TopWorkAdapter;
import app.ui.workitems.WorkItemAdapter;
import app.ui.workitems.WorkItemTextAdapter;

import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.event.ColorEvent;
import event.IkkiMoreEvent;
import event.TodayMoreEvent;
import event.CreateHomeEvent;
import event.HomeDataLoadedEvent;
import app.event.InitializeFinishEvent;
import event.MiniGameItemSelectedEvent;
import event.MoreWorksRequestEvent;
import event.OfferWallWebEvent;
import event.LookaheadMoreEvent;
import app.event.ShowMessageEvent;
import event.UpdateUserEvent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import api.ApiClient;

import io.swagger.client.model.Banners;
import io.swagger.client.model.ExtHomeInfoResult;
import io.swagger.client.model.ExtWorkItem;
import io.swagger.client.model.GenreRankingItem;
import io.swagger.client.model.WorkItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import jp.co.syvovan.calraro.MainActivity;
import jp.co.syvovan.calraro.MangaApplication;
import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;
import jp.co.syvovan.calraro.view.ViewIndicator;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.helper.DialogHelper;

/**
 * Most view fields are assigned in onCreateView, so the scroll, event and network callbacks that
 * use them expect the view to have been created.
 */
public class HomeFragment2 extends BaseFragment {

    /**
     * Refilled on each banner response; the pager adapter is given a new ArrayList copied from it,
     * so clearing this list later does not change an adapter that was already set.
     */
    private final List bannerItems = new ArrayList<>();
    /**
     * True while the banner pager is being dragged or is settling (state other than 0).
     * canChildScrollUp reads it so a sideways banner swipe does not start pull-to-refresh.
     */
    private boolean bannerScrolling;
    private BannerPagerAdapter bannerAdapter;

    /**
     * Created with no Looper argument, so it posts to the thread that builds the fragment; it only
     * schedules autoScrollTask.
     */
    private final Handler handler = new Handler();

    private ViewIndicator bannerIndicator;
    private ViewPager bannerPager;
    /**
     * Keeps the indicator in step with the pager. It is removed and then added again on each
     * banner load, so it stays registered only once.
     */
    private final ViewPager.OnPageChangeListener bannerPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (bannerAdapter != null) {
                // The pager works in adapter positions, but the indicator was sized with
                // getRealCount, so the position is turned into a real banner index first. The null
                // check covers the time after onDestroy has cleared the adapter.
                bannerIndicator.setPosition(bannerAdapter.getRealPosition(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    private ConstraintLayout unreadLayout;
    /**
     * Built in onCreate rather than here, and set to null in onDestroy.
     */
    private BannerAdapter unreadAdapter;
    private final List unreadItems = new ArrayList<>();

    private ConstraintLayout rankingLayout;
    private final List rankingItems = new ArrayList<>();
    /**
     * Filled from the lookahead announcements in the home info response. The adapter keeps this
     * same list, so it is cleared and refilled in place, never replaced.
     */
    private final ExtWorkItemAdapter rankingAdapter = new ExtWorkItemAdapter(rankingItems);

    private TextView rankingMoreText;
    private ConstraintLayout freeReadLayout;
    private TextView freeReadMoreLink;
    private final List freeReadItems = new ArrayList<>();
    /**
     * Holds WorkItem objects taken out of the ExtWorkItem wrappers in the free-read response,
     * because this adapter is built on a WorkItem list.
     */
    private final WorkItemTextAdapter freeReadAdapter = new WorkItemTextAdapter(freeReadItems, R.string.home_free_read_label);

    private ConstraintLayout endedLayout;
    private TextView endedMoreText;
    private final List endedItems = new ArrayList<>();
    private final TopWorkAdapter endedAdapter = new TopWorkAdapter(endedItems);

    private ConstraintLayout todayLayout;
    private final List todayItems = new ArrayList<>();
    private final List todayExtraItems = new ArrayList<>();
    /**
     * todayItems only ever gets the first today work; todayExtraItems gets the rest.
     */
    private final RankingAdapter todayAdapter = new RankingAdapter(todayItems, 1);
    private final RankingAdapter todayExtraAdapter = new RankingAdapter(todayExtraItems, 2);
    private RecyclerView todayExtraRecycler;
    private TextView todayText, todayExtraText;
    private TextView dateText;

    private TextView freeReadMoreText;

    private ConstraintLayout everydayLayout;
    private final List everydayItems = new ArrayList<>();
    private final WorkItemAdapter everydayAdapter = new WorkItemAdapter(everydayItems);

    private ViewPager2 genrePager;
    private GenrePagerAdapter genrePagerAdapter;
    private AppBarLayout appBarLayout;
    private SwipeRefreshLayout refreshLayout;
    /**
     * True while the genre pager is not idle; read by canChildScrollUp together with
     * bannerScrolling.
     */
    private boolean genreScrolling;
    private TabLayout genreTabs;
    /**
     * Detached before each new mediator is attached, so only one mediator binds genreTabs to
     * genrePager at a time.
     */
    private TabLayoutMediator genreMediator;

    private final List genreItems = new ArrayList<>();

    private AsyncImageView minigameBanner;

    private AsyncImageView offerWallBanner;

    private final List recommendItems = new ArrayList<>();
    private final HomeInfoAdapter recommendAdapter = new HomeInfoAdapter(recommendItems);
    private final List timelineItems = new ArrayList<>();
    private final TimelineAdapter timelineAdapter = new TimelineAdapter(timelineItems);

    private ImageView minigameButton;
    private ImageView offerWallButton;
    /**
     * Starts at 1 and is replaced by the banner response; the mini game banner click posts this
     * value.
     */
    private Integer minigameId = 1;
    /**
     * updateMinigameButtons and onUpdateUserEvent leave at most one of these two flags true. The
     * show and hide methods check them, so only one button reacts to scrolling.
     */
    boolean minigameAvailable = false;
    boolean offerWallAvailable = false;
    /**
     * Shared by both buttons: while either a show or a hide animation is running, no new animation
     * starts on either button.
     */
    boolean hideAnimating = false;
    boolean showAnimating = false;
    /**
     * lastScrollY is the previous AppBarLayout offset. The two distance fields add up scroll in
     * one direction and are reset when the direction turns, so an animation needs 300 px of
     * scrolling in one direction.
     */
    int lastScrollY = 0;
    int showScrollDistance = 0;
    int hideScrollDistance = 0;

    /**
     * Moves the banner one page forward, or back to page 0 from the last page. For example, with 5
     * pages it goes from 2 to 3, and from 4 to 0.
     */
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (bannerPager != null && bannerAdapter != null) {
                if (bannerAdapter.getCount() - 1 == bannerPager.getCurrentItem()) {
                    bannerPager.setCurrentItem(0, true);
                } else {
                    bannerPager.setCurrentItem(bannerPager.getCurrentItem() + 1, true);
                }
            }
            // Removing every pending copy of this runnable before posting it again leaves exactly
            // one pending run after each tick.
            handler.removeCallbacks(this);

            //6秒間隔で自動スクロール
            handler.postDelayed(this, 6000);
        }
    };

    /**
     * Reads the current user: a remaining play count above 0 makes the mini game available, and a
     * play count above 0 makes the offer wall available. The branches then keep at most one button
     * showing. The offer wall needs a login, and if it wins, the mini game is switched off. If the
     * user lookup throws, the stack trace is printed and the flags keep their earlier values. For
     * example, remaining 2 and played 1 while logged in hides the mini game button, shows the
     * offer wall and sets minigameAvailable to false.
     */
    private void updateMinigameButtons() {
        try {
            if (this.getCurrentUser() != null) {
                minigameAvailable = this.getCurrentUser().getMinigameRemainingPlayCount() > 0;
                offerWallAvailable = this.getCurrentUser().getMinigamePlayCount() > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each setVisibility call is guarded so it only runs when the visibility would actually
        // change.
        if(minigameAvailable) {
            if(minigameButton.getVisibility() != View.VISIBLE) {
                minigameButton.setVisibility(View.VISIBLE);
            }
            if(offerWallButton.getVisibility() != View.GONE) {
                offerWallButton.setVisibility(View.GONE);
            }

            // ミニゲームもオファーウォールもどちらかのみの提供のようなので
            if(offerWallAvailable) {
                minigameAvailable = false;
                if(minigameButton.getVisibility() != View.GONE) {
                    minigameButton.setVisibility(View.GONE);
                }
                if (this.isLoggedIn()) {
                    if(offerWallButton.getVisibility() != View.VISIBLE) {
                        offerWallButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    offerWallAvailable = false;
                    if(offerWallButton.getVisibility() != View.GONE) {
                        offerWallButton.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            if(minigameButton.getVisibility() != View.GONE) {
                minigameButton.setVisibility(View.GONE);
            }
            // With no mini game plays left, a logged-in user sees the offer wall button even when
            // offerWallAvailable is false. That flag only controls whether scrolling hides the
            // button and shows it again.
            if (this.isLoggedIn()) {
                if(offerWallButton.getVisibility() != View.VISIBLE) {
                    offerWallButton.setVisibility(View.VISIBLE);
                }
            } else {
                offerWallAvailable = false;
                if(offerWallButton.getVisibility() != View.GONE) {
                    offerWallButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * One listener is shared by the two banners and the two floating buttons; onButtonClick tells
     * them apart by view id.
     */
    View.OnClickListener bannerClickListener = this::onButtonClick;

    /**
     * The mini game banner posts minigameId from the banner response, while the mini game floating
     * button always posts 3. Clicks from any other id do nothing.
     */
    private void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.home_menu_banner_minigame:
                EventBus.getDefault().post(new MiniGameItemSelectedEvent(minigameId));
                break;
            case R.id.home_menu_minigame_button:
                EventBus.getDefault().post(new MiniGameItemSelectedEvent(3));
                break;
            case R.id.home_menu_banner_offerwall:
                EventBus.getDefault().post(new OfferWallWebEvent(OfferWallWebEvent.FROM_BANNER));
                break;
            case R.id.home_menu_offerwall_button:
                EventBus.getDefault().post(new OfferWallWebEvent(OfferWallWebEvent.FROM_BUTTON));
                break;
        }
    }

    /**
     * AppBarLayout reports 0 when fully expanded and smaller values as it collapses. A falling
     * offset hides the buttons and a rising one shows them: going from 0 to -40 passes 40 to the
     * hide methods. It feeds the same distance counters as onNestedScroll.
     */
    private void onAppBarOffset(AppBarLayout appBarLayout, int verticalOffset) {
        if (lastScrollY > verticalOffset) {
            if(minigameAvailable) {
                hideMinigameButton(lastScrollY - verticalOffset);
            }
            if(offerWallAvailable) {
                hideOfferWallButton(lastScrollY - verticalOffset);
            }
        } else if (lastScrollY < verticalOffset) {
            if(minigameAvailable) {
                showMinigameButton(verticalOffset - lastScrollY);
            }
            if(offerWallAvailable) {
                showOfferWallButton(verticalOffset - lastScrollY);
            }
        }

        lastScrollY = verticalOffset;
    }

    /**
     * When this returns true, SwipeRefreshLayout treats its child as able to scroll up and does
     * not start a refresh. Here that happens when the app bar is not at its top or either pager is
     * mid-swipe. The parent and child arguments are not used.
     */
    private boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        return appBarLayout.getTop() != 0 || bannerScrolling || genreScrolling;
    }

    /**
     * The spinner is turned off only by the banner request's callbacks in loadHomeData.
     */
    private void onRefresh() {
        loadHomeData(true);
    }

    /**
     * A growing scrollY means the content moves up, which hides the buttons. For example, going
     * from 100 to 250 adds 150, which is below 300, so nothing animates yet. A further 200 brings
     * the total to 350 and starts the hide.
     */
    private void onNestedScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (oldScrollY < scrollY) {
            if(minigameAvailable) {
                hideMinigameButton(scrollY - oldScrollY);
            }
            if(offerWallAvailable) {
                hideOfferWallButton(scrollY - oldScrollY);
            }
        } else if (oldScrollY > scrollY) {
            if(minigameAvailable) {
                showMinigameButton(oldScrollY - scrollY);
            }
            if(offerWallAvailable) {
                showOfferWallButton(oldScrollY - scrollY);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Clears the application's reload-pending flag and keeps this instance across activity
     * recreation, so the lists and adapters built here and in the field initializers survive. If
     * there is no context, it returns before building unreadAdapter and genrePagerAdapter, and
     * CreateHomeEvent is not posted.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fragmentなど内部状態を保持 再生成時に必要
        ((MangaApplication) getActivity().getApplication()).setReloadPending(false);
        setRetainInstance(true);
        if (getContext() == null) {
            return;
        }

        // Seven empty titles, matching the seven placeholder tab names and the offscreen page
        // limit of 7 set in onCreateView.
        final int genreTabCount = 7;
        unreadAdapter = new BannerAdapter(unreadItems);
        String[] genreText = new String[genreTabCount];
        for (int i = 0; i < genreTabCount; i++) {
            genreText[i] = "";
        }

        genrePagerAdapter = new GenrePagerAdapter(this, genreItems, genreText);

        EventBus.getDefault().post(new CreateHomeEvent());
    }

    /**
     * Only delivered between onResume and onPause, because registration happens there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitializeFinishEvent(InitializeFinishEvent event) {
        loadHomeData(true);
    }


    // Handle genre tab scroll event
    private ViewPager2.OnPageChangeCallback genrePageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);

            genreScrolling = state != 0;
        }

        @Override
        public void onPageSelected(int position) {
            TabLayout.Tab tab = genreTabs.getTabAt(position);
            if (tab != null) {
                tab.select();
            }
        }
    };

    /**
     * Clearing bannerAdapter here makes bannerPageListener and autoScrollTask skip their work if
     * they fire after destruction.
     */
    @Override
    public void onDestroy() {
        genrePagerAdapter = null;
        bannerAdapter = null;
        unreadAdapter = null;

        super.onDestroy();
    }

    /**
     * Detaches adapters, listeners and the pending auto scroll from views that are about to be
     * dropped. Because the instance is retained, the adapter objects themselves live on and are
     * attached again in the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        genrePager.unregisterOnPageChangeCallback(genrePageCallback);
        genrePager.setOnTouchListener(null);
        genrePager.setAdapter(null);
        bannerPager.setAdapter(null);
        bannerPager.clearOnPageChangeListeners();
        handler.removeCallbacks(autoScrollTask);

        genreTabs.clearOnTabSelectedListeners();

        View rootView = getView();
        if (rootView != null) {
            RecyclerView unreadRecycler = rootView.findViewById(R.id.home_unread_recycler);
            unreadRecycler.setAdapter(null);
        }


        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The message event is posted while still registered, then the fragment unregisters, so
        // pausing twice posts it only once.
        if (EventBus.getDefault().isRegistered(this) == true)
        {
            EventBus.getDefault().post(new ShowMessageEvent("Home", true, false));
            EventBus.getDefault().unregister(this);
        }

        ((MainActivity)getActivity()).cancelBannerAnimation();
        // Stops the auto scroll while paused; onResume schedules it again.
        handler.removeCallbacks(autoScrollTask);

        super.onPause();
    }

    /**
     * Registers with EventBus first so events posted during the reload reach this fragment. A
     * pending reload from the application calls loadHomeData with true and clears the flag;
     * otherwise it passes false.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (EventBus.getDefault().isRegistered(this) == false)
        {
            EventBus.getDefault().register(this);
        }

        if (getActivity() != null && ((MangaApplication)getActivity().getApplication()).isReloadPending())
        {
            ((MangaApplication)getActivity().getApplication()).setReloadPending(false);
            loadHomeData(true);
        }
        else
        {
            loadHomeData(false);
        }

        ShowMessageEvent event = new ShowMessageEvent("Home", true, false);
        event.setResumed(true);
        EventBus.getDefault().post(event);

        // Remove-then-post leaves a single pending auto scroll run even if one was already queued.
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, 6000);

        DialogHelper.setTitle(getActivity(), getString(R.string.home_header_title));

        updateMinigameButtons();
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).checkNoticeSchedule();
        }
    }

    /**
     * Makes the same choice as updateMinigameButtons but from the event's user, and sets both
     * flags explicitly in every branch. For example, remaining 0 while logged out sets both flags
     * to false and hides both buttons. Remaining 1 with 0 plays shows only the mini game button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserEvent(UpdateUserEvent event) {
        if(event.getUser().getMinigameRemainingPlayCount() > 0) {
            minigameAvailable = true;
            offerWallAvailable = false;
            if(minigameButton.getVisibility() != View.VISIBLE) {
                minigameButton.setVisibility(View.VISIBLE);
            }
            if(offerWallButton.getVisibility() != View.GONE) {
                offerWallButton.setVisibility(View.GONE);
            }

            // ミニゲームもオファーウォールもどちらかのみの提供のようなので
            if(event.getUser().getMinigamePlayCount() > 0) {
                minigameAvailable = false;
                if(minigameButton.getVisibility() != View.GONE) {
                    minigameButton.setVisibility(View.GONE);
                }
                if (this.isLoggedIn()) {
                    offerWallAvailable = true;
                    if(offerWallButton.getVisibility() != View.VISIBLE) {
                        offerWallButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    offerWallAvailable = false;
                    if(offerWallButton.getVisibility() != View.GONE) {
                        offerWallButton.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            minigameAvailable = false;
            offerWallAvailable = true;
            if(minigameButton.getVisibility() != View.GONE) {
                minigameButton.setVisibility(View.GONE);
            }
            if (this.isLoggedIn()) {
                offerWallAvailable = true;
                if(offerWallButton.getVisibility() != View.VISIBLE) {
                    offerWallButton.setVisibility(View.VISIBLE);
                }
            } else {
                offerWallAvailable = false;
                if(offerWallButton.getVisibility() != View.GONE) {
                    offerWallButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Adds scroll distance toward a show and resets the hide total, so a change of direction
     * starts counting again. The show animation starts only when no animation is running, the
     * button is not visible and at least 300 px have built up. The counters are then reset to 0.
     */
    void showMinigameButton(int scrollDistance){
        if(!minigameAvailable){
            return;
        }

        showScrollDistance +=scrollDistance;
        hideScrollDistance = 0;

        if(showAnimating || hideAnimating || minigameButton.getVisibility() == View.VISIBLE || showScrollDistance < 300) return;

        showScrollDistance = 0;
        hideScrollDistance = 0;
        showAnimating = true;
        Animation anim = AnimationUtils.loadAnimation(getActivity(),R.anim.floating_button_anim_show);
        minigameButton.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                // The button is made visible when the animation starts, so the show animation can
                // be drawn.
                if (minigameButton.getVisibility() != View.VISIBLE) {
                    minigameButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showAnimating = false;
                minigameButton.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Same rules as showMinigameButton, applied to the offer wall button and its flag.
     */
    void showOfferWallButton(int scrollDistance){
        if(!offerWallAvailable){
            return;
        }

        showScrollDistance +=scrollDistance;
        hideScrollDistance = 0;

        if(showAnimating || hideAnimating || offerWallButton.getVisibility() == View.VISIBLE || showScrollDistance < 300) return;

        showScrollDistance = 0;
        hideScrollDistance = 0;
        showAnimating = true;
        Animation anim = AnimationUtils.loadAnimation(getActivity(),R.anim.floating_button_anim_show);
        offerWallButton.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                if (offerWallButton.getVisibility() != View.VISIBLE) {
                    offerWallButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showAnimating = false;
                offerWallButton.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Unlike the show methods, this does not check minigameAvailable itself; both callers check it
     * first.
     */
    void hideMinigameButton(int scrollDistance) {
        hideScrollDistance +=scrollDistance;
        showScrollDistance = 0;

        if(hideAnimating || showAnimating || minigameButton.getVisibility() == View.GONE || hideScrollDistance < 300) return;

        showScrollDistance = 0;
        hideScrollDistance = 0;
        hideAnimating = true;

        Animation anim = AnimationUtils.loadAnimation(getActivity(),R.anim.floating_button_anim_hide);
        minigameButton.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hideAnimating = false;

                // The button is hidden only when the animation ends, so it stays on screen while
                // the hide animation plays.
                if (minigameButton.getVisibility() != View.GONE) {
                    minigameButton.setVisibility(View.GONE);
                }

                minigameButton.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Same rules as hideMinigameButton, applied to the offer wall button; the caller checks
     * offerWallAvailable.
     */
    void hideOfferWallButton(int scrollDistance) {
        hideScrollDistance +=scrollDistance;
        showScrollDistance = 0;

        if(hideAnimating || showAnimating || offerWallButton.getVisibility() == View.GONE || hideScrollDistance < 300) return;

        showScrollDistance = 0;
        hideScrollDistance = 0;
        hideAnimating = true;

        Animation anim = AnimationUtils.loadAnimation(getActivity(),R.anim.floating_button_anim_hide);
        offerWallButton.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hideAnimating = false;

                if (offerWallButton.getVisibility() != View.GONE) {
                    offerWallButton.setVisibility(View.GONE);
                }

                offerWallButton.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * With no current user, nothing is requested. Two independent requests follow, and each one
     * posts HomeDataLoadedEvent on its own, so listeners get it twice per load. Only the banner
     * request stops the refresh spinner.
     */
    public void loadHomeData(boolean useCache) {
        if (this.getCurrentUser() == null)
            return;

        // The banner response replaces the banner list and builds a new pager adapter, then resets
        // the pager, listener and indicator. It schedules the auto scroll and loads the mini game
        // and offer wall images. Both callbacks stop the spinner, except when the activity is
        // already gone.
        ApiClient.getInstance(getContext()).getApi(useCache)
                .systemsBannersGet(2)
                .enqueue(new Callback<Banners>() {
                    @Override
                    public void onFailure(Call<Banners> call, Throwable t) {
                        refreshLayout.setRefreshing(false);
                        showError(t);
                    }

                    @Override
                    public void onResponse(Call<Banners> call, Response<Banners> response) {
                        if (getActivity() == null) {
                            return;
                        }

                        refreshLayout.setRefreshing(false);

                        if (!response.isSuccessful()) {
                            showResponseError(response.errorBody());
                            return;
                        }

                        Banners banners = response.body();

                        bannerItems.clear();
                        bannerItems.addAll(banners.getBig());

                        // A fresh adapter over a copy is built on every load instead of notifying
                        // the old one.
                        bannerAdapter = new BannerPagerAdapter(getChildFragmentManager(), new ArrayList(bannerItems));
                        bannerPager.setAdapter(bannerAdapter);
                        // 無限にスクロールするようにする
                        bannerPager.setCurrentItem(100);
                        bannerPager.removeOnPageChangeListener(bannerPageListener);
                        bannerPager.addOnPageChangeListener(bannerPageListener);

                        // The indicator uses the real banner count and starts at 0.
                        bannerIndicator.setPageCount(bannerAdapter.getRealCount());
                        bannerIndicator.setPosition(0);

                        handler.postDelayed(autoScrollTask, 6000);

                        minigameBanner.setSource(new AsyncImageItem(getContext(), banners.getMiniGameImageUrl(), null));
                        minigameId = banners.getMinigameId();

                        // Logged-out users get neither the offer wall banner nor its floating
                        // button.
                        if (isLoggedIn()) {
                            offerWallBanner.setSource(new AsyncImageItem(getContext(), banners.getOfferWallImageUrl(), null));
                        } else {
                            offerWallBanner.setVisibility(View.GONE);
                            offerWallButton.setVisibility(View.GONE);
                        }

                        EventBus.getDefault().post(new HomeDataLoadedEvent());
                    }
                });

        // Asks for the home info of the current user's id. This request never touches the spinner.
        // Its response is dropped if the activity or view is gone, and each section is filled in
        // turn.
        ApiClient.getInstance(getContext()).getApi(useCache)
                .systemsExtHomeInfoGet(getCurrentUser().getUserId())
                .enqueue(new Callback<ExtHomeInfoResult>() {
                    @Override
                    public void onFailure(Call<ExtHomeInfoResult> call, Throwable t) {
                        showError(t);
                    }

                    @Override
                    public void onResponse(Call<ExtHomeInfoResult> call, Response<ExtHomeInfoResult> response) {
                        if (getActivity() == null || getView() == null) {
                            return;
                        }

                        if (!response.isSuccessful()) {
                            showResponseError(response.errorBody());

                            return;
                        }


                        ExtHomeInfoResult homeInfoResult = response.body();

                        // 先読み告知
                        List<ExtWorkItem> rankingData = homeInfoResult.getLookaheadAnnouncements().getExtWorkItems();
                        // Every section follows the same pattern: clear and refill the list the
                        // adapter already holds, notify the adapter, then hide the section if the
                        // response list was empty.
                        rankingItems.clear();
                        rankingItems.addAll(rankingData);
                        rankingAdapter.notifyDataSetChanged();

                        if (rankingData.isEmpty()) {
                            rankingLayout.setVisibility(View.GONE);
                        } else {
                            rankingLayout.setVisibility(View.VISIBLE);
                        }

                        // 無料公開
                        List<ExtWorkItem> freeReadData = homeInfoResult.getFreeReadItems().getExtWorkItems();
                        List<WorkItem> workItems = new ArrayList<WorkItem>();
                        for (ExtWorkItem item : freeReadData) {
                            workItems.add(item.getWorkItem());
                        }
                        freeReadItems.clear();
                        freeReadItems.addAll(workItems);
                        freeReadAdapter.notifyDataSetChanged();

                        // Visibility follows the response list, not the unwrapped list, though
                        // both have the same size.
                        if (freeReadData.isEmpty()) {
                            freeReadLayout.setVisibility(View.GONE);
                        } else {
                            freeReadLayout.setVisibility(View.VISIBLE);
                        }

                        // 未読ユーザー作品
                        List<ExtWorkItem> unreadWorks = homeInfoResult.getUnreadWorks().getExtWorkItems();
                        unreadItems.clear();
                        unreadItems.addAll(unreadWorks);
                        unreadAdapter.notifyDataSetChanged();

                        if (unreadWorks.isEmpty()) {
                            unreadLayout.setVisibility(View.GONE);
                        } else {
                            unreadLayout.setVisibility(View.VISIBLE);
                        }

                        // 人気ジャンル
                        List<GenreRankingItem> genreRankings = homeInfoResult.getGenreRankings();

                        // さっきまで描画していた分を消去
                        genreItems.clear();
                        // genreItems is refilled even when the response is empty, but the tab
                        // titles are only rebuilt when it is not.
                        genreItems.addAll(genreRankings);

                        if (!genreRankings.isEmpty()) {
                            final int genreTabCount = 7;
                            String[] genreNameData = new String[genreTabCount];
                            for (int i = 0; i < genreTabCount; i++) {
                                genreNameData[i] = "";
                            }

                            // Only the first seven rankings name tabs; slots without a ranking
                            // keep "". For example, three rankings named a, b and c give a, b, c
                            // followed by four empty titles.
                            for (int i = 0; i < genreItems.size(); i++) {
                                if (i < genreTabCount) {
                                    GenreRankingItem item = (GenreRankingItem) genreItems.get(i);
                                    String genreName = item.getGenreName();

                                    if (genreName.length() != 0) {
                                        genreNameData[i] = genreName;
                                    } else {
                                        genreNameData[i] = "";
                                    }
                                } else {
                                    break;
                                }
                            }

                            // The adapter is notified before the new mediator is attached, so the
                            // tabs are rebuilt after the adapter has the new data.
                            genrePagerAdapter.notifyDataSetChanged();

                            {
                                final List genreNameList = Arrays.asList(genreNameData);
                                if (genreMediator != null) {
                                    genreMediator.detach();
                                }
                                // Attaching creates tabs from the pager adapter and labels each
                                // one from genreNameList by position.
                                genreMediator = new TabLayoutMediator(genreTabs, genrePager, (tab, position) -> tab.setText((CharSequence) genreNameList.get(position)));
                                genreMediator.attach();
                            }
                        }

                        // 完結した作品
                        List<ExtWorkItem> endedWorkData = homeInfoResult.getEndedWorks().getExtWorkItems();
                        endedItems.clear();
                        endedItems.addAll(endedWorkData);
                        endedAdapter.notifyDataSetChanged();

                        if (endedWorkData.isEmpty()) {
                            endedLayout.setVisibility(View.GONE);
                        } else {
                            endedLayout.setVisibility(View.VISIBLE);
                        }

                        // まいにち無料
                        List<WorkItem> everydayData = homeInfoResult.getEverydayWorks();
                        everydayItems.clear();
                        everydayItems.addAll(everydayData);
                        everydayAdapter.notifyDataSetChanged();

                        if (everydayData.isEmpty()) {
                            everydayLayout.setVisibility(View.GONE);
                        } else {
                            everydayLayout.setVisibility(View.VISIBLE);
                        }

                        // 編集部おすすめ(New!)を更新してみる
                        List<WorkItem> todayData = homeInfoResult.getTodayWorks();
                        // The first today work goes to the single-item list and the rest to the
                        // extra list. For example, four works give [t0] and [t1, t2, t3]. With one
                        // work, the extra list keeps its old contents but is hidden below.
                        if (!todayData.isEmpty()) {
                            // 編集部おすすめ
                            todayItems.clear();
                            todayItems.add((WorkItem) todayData.get(0));
                            todayAdapter.notifyDataSetChanged();

                            // New!
                            if (todayData.size() > 1) {
                                todayExtraItems.clear();
                                todayExtraItems.addAll(todayData);
                                todayExtraItems.remove(0);
                                todayExtraAdapter.notifyDataSetChanged();
                            }
                        }

                        // 表示切替
                        if (todayData.isEmpty()) {
                            todayLayout.setVisibility(View.GONE);
                        } else {
                            todayLayout.setVisibility(View.VISIBLE);
                            if (todayData.size() == 1) {
                                dateText.setVisibility(View.GONE);
                                todayExtraRecycler.setVisibility(View.GONE);
                            } else {
                                dateText.setVisibility(View.VISIBLE);
                                todayExtraRecycler.setVisibility(View.VISIBLE);
                            }
                        }

                        // Recommend and timeline items have no section visibility switch; they are
                        // only cleared and refilled.
                        recommendItems.clear();
                        if(homeInfoResult.getRecommendItems().size() > 0){
                            recommendItems.addAll(homeInfoResult.getRecommendItems());
                        }
                        recommendAdapter.notifyDataSetChanged();

                        timelineItems.clear();
                        timelineItems.addAll(homeInfoResult.getTimelineItems());
                        timelineAdapter.notifyDataSetChanged();

                        EventBus.getDefault().post(new HomeDataLoadedEvent());
                    }
                });
    }

    /**
     * If there is no context, it returns the inflated view without wiring it, which leaves every
     * view field null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_2, container, false);
        if (getContext() == null) {
            return rootView;
        }

        appBarLayout = rootView.findViewById(R.id.home_appbar);
        // The lambda's appBarLayout parameter is the AppBarLayout that reports the change, not the
        // field.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, offset) -> onAppBarOffset(appBarLayout, offset));

        refreshLayout = rootView.findViewById(R.id.home_refresh);
        // Pull-to-refresh is gated by canChildScrollUp and reloads through onRefresh.
        refreshLayout.setOnChildScrollUpCallback((parent, child) -> canChildScrollUp(parent, child));
        refreshLayout.setOnRefreshListener(() -> onRefresh());

        // バナー
        this.bannerIndicator = (ViewIndicator) rootView.findViewById(R.id.home_banner_indicator);
        this.bannerPager = (ViewPager) rootView.findViewById(R.id.home_banner_pager);

        // Turns 8 dp into pixels for the gap between banner pages. For example, a density of 2.0
        // gives 16 px.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, this.getResources().getDisplayMetrics());
        bannerPager.setClipToPadding(false);
        bannerPager.setPageMargin(pageMargin);

        bannerIndicator.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryLight));
        bannerIndicator.setIndicatorActiveColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        unreadLayout = rootView.findViewById(R.id.work_unread_layout);
        RecyclerView unreadRecycler = rootView.findViewById(R.id.home_unread_recycler);
        unreadRecycler.setHasFixedSize(true);
        unreadRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // unreadAdapter was built in onCreate, so this relies on onCreate having found a context.
        unreadRecycler.setAdapter(unreadAdapter);

        // 先読み告知
        {
            rankingLayout = rootView.findViewById(R.id.work_ranking_layout);
            RecyclerView recycler = rootView.findViewById(R.id.work_ranking_recycler);
            recycler.setHasFixedSize(true);
            // Lookahead works are laid out five per row.
            recycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
            recycler.setAdapter(rankingAdapter);

            rankingMoreText = rootView.findViewById(R.id.work_ranking_more);
            rankingMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new LookaheadMoreEvent());
                }
            });
        }

        // 無料公開
        {
            freeReadLayout = rootView.findViewById(R.id.work_freeread_layout);
            RecyclerView recycler = rootView.findViewById(R.id.work_freeread_recycler);
            recycler.setHasFixedSize(true);
            recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recycler.setAdapter(freeReadAdapter);

            this.freeReadMoreLink = rootView.findViewById(R.id.work_freeread_more);
            this.freeReadMoreLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new MoreWorksRequestEvent());
                }
            });
        }

        // 完結作品
        {
            endedLayout = rootView.findViewById(R.id.work_ended_layout);
            RecyclerView recycler = rootView.findViewById(R.id.work_ended_recycler);
            recycler.setHasFixedSize(true);
            recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            recycler.setAdapter(endedAdapter);

            endedMoreText = rootView.findViewById(R.id.work_ended_more);
            endedMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new IkkiMoreEvent());
                }
            });
        }

        // 編集部おすすめ / New!
        {
            todayLayout = rootView.findViewById(R.id.home_today_layout);

            todayText = rootView.findViewById(R.id.home_today_text);
            RecyclerView todayRecycler = rootView.findViewById(R.id.home_today_recycler);

            todayExtraText = rootView.findViewById(R.id.work_new_text);
            todayExtraRecycler = rootView.findViewById(R.id.work_new_recycler);

            dateText = rootView.findViewById(R.id.date_text);

            todayRecycler.setHasFixedSize(true);
            todayRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
            todayRecycler.setAdapter(todayAdapter);

            todayExtraRecycler.setHasFixedSize(true);
            todayExtraRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
            todayExtraRecycler.setAdapter(todayExtraAdapter);

            freeReadMoreText = rootView.findViewById(R.id.work_free_more);
            freeReadMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new TodayMoreEvent());
                }
            });
        }

        // まいにち無料
        {
            everydayLayout = rootView.findViewById(R.id.work_everyday_layout);
            RecyclerView everydayRecycler = rootView.findViewById(R.id.work_everyday_recycler);
            everydayRecycler.setHasFixedSize(true);
            everydayRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
            everydayRecycler.setAdapter(everydayAdapter);
        }

        NestedScrollView nestedScrollView = rootView.findViewById(R.id.home_nested_scrollview);
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onNestedScroll(v, scrollX, scrollY, oldScrollX, oldScrollY));


        // 人気ジャンル
        {
            genreTabs = rootView.findViewById(R.id.home_genre_tabs);

            TextView genreText = rootView.findViewById(R.id.home_genre_text);
            genrePager = rootView.findViewById(R.id.home_genre_pager);
            genrePager.setAdapter(genrePagerAdapter);
            // 全ジャンルの画像を予めロードしておきたい場合
            // 7ジャンルの場合は、すべてのジャンルページをメモリ内に保持する。
            genrePager.setOffscreenPageLimit(7);

            // スクリーン幅取得
            final int width;
            // getRealSize gives the full display width on Q and older; newer versions read the
            // bounds of the current window metrics.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                Point realSize = new Point();
                getActivity().getWindowManager().getDefaultDisplay().getRealSize(realSize);
                width = realSize.x;
            } else {
                width = getActivity().getWindowManager().getCurrentWindowMetrics().getBounds().width();
            }

            // Each page is shifted by -0.2 × width × position. For example, with a width of 1080
            // the next page (position 1) moves 216 px toward the center, and the current page
            // (position 0) does not move.
            genrePager.setPageTransformer((page, position) -> {
                page.setTranslationX(-(width * 0.1f * 2 * position));
            });

            // The pager does not save or restore its own state; its pages come back from
            // genrePagerAdapter.
            genrePager.setSaveEnabled(false);

            genrePager.setNestedScrollingEnabled(false);
            // On a down touch, it asks the parent not to intercept, so the vertical scroll parent
            // does not take over the gesture. It returns true only for that first event.
            genrePager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);

                        return true;
                    }

                    return false;
                }
            });
            genrePager.registerOnPageChangeCallback(genrePageCallback);

            {
                // Seven placeholder titles until the home info response supplies the genre names.
                final List genreNameList = Arrays.asList("", "", "", "", "", "", "");
                if (genreMediator != null) {
                    genreMediator.detach();
                }
                genreMediator = new TabLayoutMediator(genreTabs, genrePager, (tab, position) -> tab.setText((CharSequence) genreNameList.get(position)));
                genreMediator.attach();

                // Bolds the selected tab's title by walking TabLayout's child views: child 0 holds
                // the tabs, the child at the tab's position is the tab, and that tab's child 1 is
                // the text. It depends on that view order.
                genreTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        ViewGroup genreTabsRoot = (ViewGroup)genreTabs.getChildAt(0);
                        LinearLayout genreTabLayout = (LinearLayout)genreTabsRoot.getChildAt(tab.getPosition());
                        TextView genreTextView = (TextView)genreTabLayout.getChildAt(1);
                        genreTextView.setTypeface(Typeface.DEFAULT_BOLD);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        ViewGroup genreTabsRoot = (ViewGroup)genreTabs.getChildAt(0);
                        LinearLayout genreTabLayout = (LinearLayout)genreTabsRoot.getChildAt(tab.getPosition());
                        TextView genreTextView = (TextView)genreTabLayout.getChildAt(1);
                        genreTextView.setTypeface(Typeface.DEFAULT);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            }

            Calendar calendar = Calendar.getInstance();
            Locale loc = Locale.getDefault();
            // Calendar months start at 0, hence the +1. For example, 5 March gives "3/5" followed
            // by the short Japanese weekday name in parentheses.
            String date = String.format(loc, "%d/%d (%s)", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.JAPAN));

            // The same short Japanese weekday name is used in both today titles.
            String day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.JAPAN);

            genreText.setText(getString(R.string.home_genre_tabs_title));

            todayText.setText(String.format(getString(R.string.home_today_title), day));

            todayExtraText.setText(String.format(getString(R.string.home_today_extra_title), day));

            dateText.setText(String.format(getString(R.string.home_today_date), date));
        }

        minigameBanner = rootView.findViewById(R.id.home_menu_banner_minigame);
        minigameBanner.setOnClickListener(bannerClickListener);

        minigameButton = rootView.findViewById(R.id.home_menu_minigame_button);
        minigameButton.setOnClickListener(bannerClickListener);

        offerWallBanner = rootView.findViewById(R.id.home_menu_banner_offerwall);
        offerWallBanner.setOnClickListener(bannerClickListener);

        offerWallButton = rootView.findViewById(R.id.home_menu_offerwall_button);
        offerWallButton.setOnClickListener(bannerClickListener);

        // Added once per view creation. bannerPageListener, by contrast, is added on each banner
        // load, and onDestroyView clears both.
        bannerPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                super.onPageScrollStateChanged(i);

                bannerScrolling = i != 0;
            }
        });
        final RecyclerView recommendRecycler = rootView.findViewById(R.id.home_recommended_recycler);
        recommendRecycler.setAdapter(recommendAdapter);
        recommendRecycler.setLayoutManager(new GridLayoutManager(this.getContext(), 1));
        // Nested scrolling is turned off so these lists move with the outer NestedScrollView
        // instead of scrolling on their own.
        recommendRecycler.setNestedScrollingEnabled(false);

        final RecyclerView timelineRecycler = rootView.findViewById(R.id.home_timeline_recycler);
        timelineRecycler.setAdapter(timelineAdapter);
        timelineRecycler.setLayoutManager(new GridLayoutManager(this.getContext(), 1));
        timelineRecycler.setNestedScrollingEnabled(false);

        // Posted with null each time the view is created.
        EventBus.getDefault().post(new ColorEvent(null));
        return rootView;
    }
}
