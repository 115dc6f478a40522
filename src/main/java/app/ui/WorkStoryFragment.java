/*
 * Shows one work's list of stories in a vertical RecyclerView and loads that work's detail from
 * the API each time the fragment resumes or an InitializeFinishEvent arrives. When a load
 * succeeds, the detail is stored, then bound to the views (colors, count labels, adapter, scroll
 * position), then the footer is refreshed. While the fragment is resumed it is registered on the
 * default EventBus, and it posts ShowMessageEvent and ColorEvent to the host. A scroll listener
 * reports each visible creative list position at most once between resumes.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.syvovan.calraro.R;
import app.adapter.StoryAdapter;
import api.ApiClient;
import app.dialog.LoadingDialog;
import app.event.ColorEvent;
import app.event.InitializeFinishEvent;
import app.event.ShowMessageEvent;
import app.helper.DialogHelper;
import app.calraro.support.DateFormatter;
import app.decoration.ListDividerDecoration;

import io.swagger.client.model.CreativeItem;
import io.swagger.client.model.StoryItem;
import io.swagger.client.model.User;
import io.swagger.client.model.WorkDetailItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkStoryFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the work id that onCreate reads back.
     */
    private static final String PARAM_WORK_ID = "mWorkId";

    private int workId;
    StoryAdapter storyAdapter;
    private TextView storyCountText;
    private TextView lookaheadCountText;
    private ConstraintLayout rootLayout;
    private RecyclerView recyclerView;
    private WorkDetailItem workDetail;
    private ViewGroup containerView;
    /**
     * Set from the loaded detail in bindWorkDetail; it stays null until the first successful load.
     */
    private List stories;
    private ListDividerDecoration visitedColorHelper;

    private boolean paused = false;

    /**
     * Holds list positions (boxed ints), not creative objects; onResume replaces it with an empty
     * list, so positions are reported again after each resume.
     */
    private List notifiedCreatives = new ArrayList<>();

    /**
     * These static accessors let the anonymous callback and scroll listener read and write the
     * fragment's private state.
     */
    static List getNotifiedCreatives(WorkStoryFragment fragment) {
        return fragment.notifiedCreatives;
    }

    static List getStories(WorkStoryFragment fragment) {
        return fragment.stories;
    }

    static void setWorkDetail(WorkStoryFragment fragment, WorkDetailItem workDetail) {
        fragment.workDetail = workDetail;
    }

    static void onWorkDetailLoaded(WorkStoryFragment fragment) {
        fragment.bindWorkDetail();
    }

    /**
     * Picks the regular story just before the next unread one, for example next story 5 gives
     * story 4, and a next story of 1 or 2 gives story 1. With no next story it uses the total
     * story count. It then scrolls to two rows above the first non-creative item with that number,
     * so if story 4 sits at index 6, position 4 is shown. If no item matches, it scrolls to
     * position 0.
     */
    private void scrollToCurrentStory() {
        final WorkDetailItem wd = workDetail;
        if (wd == null) return;

        int moveTo = 0;
        StoryItem nextStoryItem = wd.getNextStoryItem();
        int nextStoryIndex = nextStoryItem != null ? Math.max(1, nextStoryItem.getStoryNumber() - 1) :
                wd.getNumberOfStories();

        for (int i = 0; i < stories.size(); i++) {
            StoryItem item = (StoryItem) stories.get(i);
            if (!item.getIsCreative() && item.getStoryNumber() == nextStoryIndex) {
                moveTo = i - 2;
                break;
            }
        }
        recyclerView.scrollToPosition(moveTo);
    }

    public static WorkStoryFragment newInstance(int workId) {
        WorkStoryFragment fragment = new WorkStoryFragment();
        final Bundle args = new Bundle();
        args.putInt(PARAM_WORK_ID, workId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing until a detail has been loaded; otherwise it reads stories, colors and counts
     * from workDetail.
     */
    private void bindWorkDetail() {
        if (workDetail == null) return;

        stories = workDetail.getStories();
        rootLayout.setBackgroundColor(
                Color.parseColor(
                        workDetail.getBackgroundColor()));

        lookaheadCountText.setText(String.format(getString(R.string.work_story_lookahead_size), workDetail.getNumberOfLookaheadStories().toString()));
        lookaheadCountText.setTextColor(Color.parseColor(workDetail.getTextColor()));
        // The lookahead label is hidden when the lookahead count is 0.
        if (workDetail.getNumberOfLookaheadStories() != 0) {
            lookaheadCountText.setVisibility(View.VISIBLE);
        } else {
            lookaheadCountText.setVisibility(View.GONE);
        }
        storyCountText.setText(String.format(getString(R.string.work_story_post_size), workDetail.getNumberOfStories().toString()));
        storyCountText.setTextColor(Color.parseColor(workDetail.getTextColor()));

        // recyclerView is null between onDestroyView and the next onCreateView, so the list is
        // only rebuilt while a view exists.
        if (recyclerView != null && workDetail != null && stories != null) {
            // A new adapter is built on every load, then the scroll position is set from the fresh
            // stories list.
            storyAdapter = new StoryAdapter(stories, getContext(), workDetail);
            recyclerView.setAdapter(storyAdapter);

            scrollToCurrentStory();

            containerView.setBackgroundColor(
                    Color.parseColor(
                            workDetail.getBackgroundColor()));

            // The divider decoration created in onCreate gets the work's visited color, so its
            // drawing follows each loaded detail.
            visitedColorHelper.setColor(workDetail.getVisitedColor());
            storyAdapter.setWorkDetail(workDetail);
            storyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps workId, workDetail and the decoration across configuration
        // changes, while the views are rebuilt in onCreateView.
        setRetainInstance(true);
        Bundle args = getArguments();
        // getArguments must hold the id, so the fragment is expected to be created through
        // newInstance.
        workId = args.getInt(PARAM_WORK_ID);
        // Created once per fragment instance, then added to each new RecyclerView in onViewCreated
        // and removed in onDestroyView.
        visitedColorHelper = new ListDividerDecoration(getContext(), true, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.work_story_fragment, container, false);

        this.rootLayout = (ConstraintLayout) view.findViewById(R.id.root);
        this.storyCountText = (TextView) view.findViewById(R.id.stories);
        this.lookaheadCountText = (TextView) view.findViewById(R.id.lookaheadStories);
        this.containerView = (ViewGroup) view.findViewById(R.id.work_story_container);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(mLayoutManager);
        this.recyclerView.setHasFixedSize(true);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView v, int dx, int dy) {
                super.onScrolled(v, dx, dy);
                // The scan covers every position from the first to the last visible position
                // inclusive, with first clamped at 0 because the layout manager returns
                // NO_POSITION (-1) when nothing is visible.
                int firstVisibleItem = ((LinearLayoutManager) v.getLayoutManager()).findFirstVisibleItemPosition();
                int visibleItemCount = ((LinearLayoutManager) v.getLayoutManager()).findLastVisibleItemPosition();

                for (int i = Math.max(firstVisibleItem, 0); i <= visibleItemCount; i++) {
                    StoryItem item = (StoryItem) stories.get(i);
                    // Only creative rows that carry a CreativeItem are reported, with the
                    // creative's name and work name.
                    if (item.getIsCreative() && item.getCreativeItem() != null) {
                        // each creative item is handled only once per resume
                        if (!getNotifiedCreatives(WorkStoryFragment.this).contains(i)) {
                            CreativeItem creative = item.getCreativeItem();

                            DialogHelper.onCreativeShown(
                                    WorkStoryFragment.this.getActivity().getApplicationContext(),
                                    creative.getCreativeName(),
                                    "全話一覧",
                                    creative.getWorkName());
                            getNotifiedCreatives(WorkStoryFragment.this).add(i);
                        }
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.storyAdapter = null;
        this.visitedColorHelper = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The decoration is detached so that it can be added again to the RecyclerView of the next
        // view.
        recyclerView.removeItemDecoration(visitedColorHelper);
        recyclerView.setAdapter(null);
        this.recyclerView = null;
    }

    /**
     * Delivered on the main thread while the fragment is registered between onResume and onPause,
     * and starts a reload with a session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitializeFinishEvent(InitializeFinishEvent event) {
        loadWorkDetail(true);
    }

    @Override
    public void onPause() {
        // The flag stops updateFooter from posting the work name if a response arrives after the
        // fragment has paused.
        paused = true;
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here means every creative becomes reportable once more after the fragment
        // returns to the foreground.
        notifiedCreatives = new ArrayList<>();
        paused = false;
        EventBus.getDefault().register(this);
        // Posts the stored work name right away when a detail from an earlier load exists, and an
        // empty title otherwise, before the new load finishes.
        if (workDetail != null) {
            EventBus.getDefault().post(new ShowMessageEvent(workDetail.getWorkName(), false, false));
        } else {
            EventBus.getDefault().post(new ShowMessageEvent("", false, false));
        }
        loadWorkDetail(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView.addItemDecoration(visitedColorHelper);
    }

    /**
     * Returns without showing the dialog or making a request when there is no current user.
     * Otherwise a loading dialog stays up until the request either fails or gets a response.
     */
    public void loadWorkDetail(boolean isNeedSession) {
        User user = getCurrentUser();
        if (user == null) return;

        LoadingDialog dialog = LoadingDialog.newInstance();
        dialog.showDialog(getActivity().getSupportFragmentManager());

        final Callback<WorkDetailItem> callback = new Callback<WorkDetailItem>() {

            @Override
            public void onFailure(Call<WorkDetailItem> call, Throwable t) {
                // dismissAllowingStateLoss does not throw when the response arrives after the
                // activity has saved its state.
                dialog.dismissAllowingStateLoss();
                showError(t);
            }

            @Override
            public void onResponse(Call<WorkDetailItem> call, Response<WorkDetailItem> response) {
                dialog.dismissAllowingStateLoss();
                // When the fragment is no longer attached, the response is dropped after the
                // dialog has been closed.
                if (getActivity() == null) {
                    return;
                }

                if (!response.isSuccessful()) {
                    showResponseError(response.errorBody());
                    return;
                }

                WorkDetailItem item = response.body();
                // Order matters: the detail must be stored before binding reads it, and
                // updateFooter also returns early without it.
                setWorkDetail(WorkStoryFragment.this, item);
                onWorkDetailLoaded(WorkStoryFragment.this);
                updateFooter();
            }
        };

        // Requests the work by id for the current user and device time zone, and the callback runs
        // asynchronously through Retrofit's enqueue.
        ApiClient.getInstance(getContext())
                .getApi(isNeedSession)
                .worksWorkIdGet(
                        this.workId,
                        user.getUserId(),
                        DateFormatter.currentTimeZoneId(), true)
                .enqueue(callback);
    }

    public void updateFooter() {
        if (workDetail == null) return;

        // The button color is set on the drawable returned for the resource. Without mutate(), a
        // drawable from resources shares its state with other uses of the same resource, so this
        // color can show wherever that background is used.
        int buttonColor = Color.parseColor(workDetail.getButtonColor());
        ((GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.bg_white_radius_border)).setColor(buttonColor);

        String continueBadge = getString(R.string.work_story_badge_continue_reading);

        String nextEpisode = getString(R.string.work_story_nextepisode_readmore);
        String footerText = continueBadge + nextEpisode;
        SpannableString text = new SpannableString(footerText);
        // The size span covers only the next-episode part: if the badge has 4 characters and the
        // next-episode text has 6, the span runs from index 4 to 10, shown at 0.8 times the size.
        text.setSpan(new RelativeSizeSpan(0.8f), footerText.indexOf(nextEpisode), footerText.indexOf(nextEpisode) + nextEpisode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!paused) {
            EventBus.getDefault().post(new ShowMessageEvent(workDetail.getWorkName(), false, false));
        }
        // A fixed color event is posted on every footer update, whether or not the fragment is
        // paused.
        EventBus.getDefault().post(new ColorEvent("#2D2D2D"));
    }
}
