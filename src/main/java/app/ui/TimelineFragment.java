/*
 * Shows a paged timeline for the current user, filtered by seven buttons, with pull-to-refresh and
 * more items loaded on scroll. Every load goes through requestTimeline, which calls the users API
 * with the selected page, a fixed size of 30 and an optional starting item id. A null id replaces
 * the list and resets the scroll listener; a non-null id appends to it. Each response stores its
 * next id in nextId, which the scroll listener checks before asking for more. The fragment is
 * registered on the event bus only between onResume and onPause, so InitializeFinishEvent triggers
 * a reload only while the fragment is resumed.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.TimelineAdapter;

import app.event.ColorEvent;
import app.event.InitializeFinishEvent;
import app.event.ShowMessageEvent;

import api.ApiClient;

import app.listener.EndlessScrollListener;

import io.swagger.client.model.Timeline;
import io.swagger.client.model.TimelineItem;
import io.swagger.client.model.User;

import java.util.ArrayList;
import java.util.List;

import jp.co.syvovan.calraro.R;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.core.content.res.ResourcesCompat;

import app.calraro.support.AppPreferences;

import app.dialog.TimelineSettingDialog2;

public class TimelineFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private TimelineAdapter adapter;
    private ArrayList items;
    private EndlessScrollListener scrollListener;
    private SwipeRefreshLayout refreshLayout;
    private ImageButton filterButton1;
    private ImageButton filterButton2;
    private ImageButton filterButton3;
    private ImageButton filterButton4;
    private ImageButton filterButton5;
    private ImageButton filterButton6;
    private ImageButton filterButton7;
    /**
     * The filter selection, 1 to 7, set by the buttons and sent to the API as the page parameter;
     * it is not a scroll position. It survives view recreation because the instance is retained.
     */
    private int page = 1;
    private final int pageSize = 30;
    /**
     * The item id that the next load continues from, taken from the last response; while it is
     * null, onLoadMore requests nothing.
     */
    private Integer nextId = null;

    /**
     * Initializes the fragment.
     *
     * @param savedInstanceState Instance, that is saved in the last duration.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        // The list and adapter are created once per retained instance and attached again to each
        // new RecyclerView in onCreateView.
        items = new ArrayList<TimelineItem>();
        adapter = new TimelineAdapter(items, getContext());
    }

    /**
     * View とユーザー入力が結びつけられます。
     *
     * @param inflater           レイアウト XML を変換するインスタンス
     * @param container          親ビューの View オブジェクト
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_timeline, container, false);
        recyclerView = root.findViewById(R.id.timelineRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // The cast holds because a LinearLayoutManager was set on the RecyclerView just above.
        scrollListener = new EndlessScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Load the following items while the server reports a next id
                if (nextId != null) {
                    // The listener's own page argument shadows the field, but requestTimeline
                    // reads the fragment's page field, so the current filter is kept and only the
                    // starting id moves forward.
                    requestTimeline(true, nextId);
                }

            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.timelineSwipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            /**
             * コンテンツを更新するための処理を行うメソッド。
             */
            @Override
            public void onRefresh() {
                // A null starting id reloads from the beginning, and the response replaces the
                // list.
                requestTimeline(true, null);
            }
        });
        filterButton1 = root.findViewById(R.id.filterButton1);
        filterButton2 = root.findViewById(R.id.filterButton2);
        filterButton3 = root.findViewById(R.id.filterButton3);
        filterButton4 = root.findViewById(R.id.filterButton4);
        filterButton5 = root.findViewById(R.id.filterButton5);
        filterButton6 = root.findViewById(R.id.filterButton6);
        filterButton7 = root.findViewById(R.id.filterButton7);
        filterButton1.setOnClickListener(filterClickListener);
        filterButton2.setOnClickListener(filterClickListener);
        filterButton3.setOnClickListener(filterClickListener);
        filterButton4.setOnClickListener(filterClickListener);
        filterButton5.setOnClickListener(filterClickListener);
        filterButton6.setOnClickListener(filterClickListener);
        filterButton7.setOnClickListener(filterClickListener);
        // After view recreation, this restores the pushed icon for the page that the retained
        // instance still holds.
        updateFilterIcons();
        org.greenrobot.eventbus.EventBus.getDefault().post(new ColorEvent(null));
        return root;
    }

    @Override
    public void onDestroyView() {
        // Removing the adapter from the old RecyclerView unregisters that view from the retained
        // adapter, so the adapter does not keep the destroyed view alive.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // All seven buttons are first reset to their normal icons; updateFilterIcons then
            // marks only the selected button, so exactly one button shows the pushed state.
            filterButton1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_timeline1, null));
            filterButton2.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_timeline3, null));
            filterButton3.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_timeline5, null));
            filterButton4.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_timeline7, null));
            filterButton5.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_timeline9, null));
            filterButton6.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_timeline11, null));
            filterButton7.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_timeline13, null));

            /* Select the page of the clicked button */
            switch (v.getId()) {
                case R.id.filterButton1:
                    setPage(1);
                    break;
                case R.id.filterButton2:
                    setPage(2);
                    break;
                case R.id.filterButton3:
                    setPage(3);
                    break;
                case R.id.filterButton4:
                    setPage(4);
                    break;
                case R.id.filterButton5:
                    setPage(5);
                    break;
                case R.id.filterButton6:
                    setPage(6);
                    break;
                case R.id.filterButton7:
                    setPage(7);
                    break;
            }
            updateFilterIcons();
            // A new filter always reloads from the start, so the items of the previous filter are
            // replaced and not mixed with the new ones.
            requestTimeline(true, null);
        }
    };

    /**
     * Subscribe InitializeFinishEvent
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitializeFinishEvent(InitializeFinishEvent event) {
        // Runs on the main thread because it touches views through the request callbacks; it is
        // delivered only while the fragment is registered between onResume and onPause.
        requestTimeline(true, null);
    }

    @Override
    public void onPause() {
        // Unregistering here pairs with the register call in onResume; EventBus refuses to
        // register the same subscriber twice, so the pairing must be kept.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShowMessageEvent(getString(R.string.app_name), false, false, true, true));

        // The setup dialog is shown on each resume for as long as the preference reports that it
        // has not been shown.
        if (!AppPreferences.isTimelineDialogShown(getContext())) {
            TimelineSettingDialog2.newInstance(false).showDialog(getFragmentManager());
        }
        // Every resume reloads the current filter from the start, so a return to this screen shows
        // fresh data.
        requestTimeline(true, null);
    }

    private void requestTimeline(boolean findCache, Integer fromItemId) {
        User user = this.getCurrentUser();
        // Without a current user no request is sent and the list is left as it is.
        if (user == null) {
            return;
        }

        ApiClient.getInstance(getContext())
                .getUsersApi(findCache)
                .usersUserIdTimelineGet(user.getUserId(), page, pageSize, fromItemId)
                .enqueue(new Callback<Timeline>() {
                    @Override
                    public void onFailure(Call<Timeline> call, Throwable t) {
                        // The refresh indicator is stopped on both the failure path and the
                        // response path, so a pull-to-refresh always ends.
                        refreshLayout.setRefreshing(false);
                        TimelineFragment.this.showError(t);
                    }

                    @Override
                    public void onResponse(Call<Timeline> call, Response<Timeline> response) {
                        refreshLayout.setRefreshing(false);
                        if (!response.isSuccessful()) {
                            TimelineFragment.this.showResponseError(response.errorBody());
                            return;
                        }

                        /*
                         * Remove the timeline items of kind 5
                         * if the user is not logged in yet.
                         */
                        boolean isLoggedIn = isLoggedIn();
                        // Filters into a new list before touching items: with 30 results of which
                        // 2 are kind 5, a logged-out user gets 28 items.
                        List<TimelineItem> timelineItems = new ArrayList<TimelineItem>();
                        for (TimelineItem item : response.body().getTimelineItems()) {
                            if (!isLoggedIn && item.getKind() == 5 ) {
                                continue;
                            }
                            timelineItems.add(item);
                        }

                        // A null starting id means a fresh load, so the old items are dropped; a
                        // non-null id keeps them and appends the new page.
                        if (fromItemId == null) {
                            items.clear();
                        }
                        items.addAll(timelineItems);
                        adapter.notifyDataSetChanged();
                        if (fromItemId == null) {
                            // After a fresh load the endless listener's counters start over, so
                            // its thresholds match the new, shorter list.
                            scrollListener.resetState();
                        }
                        // Updated after every successful response; a null next id stops further
                        // loading on scroll until a fresh load sets it again.
                        nextId = response.body().getNextId();
                    }
                });
    }

    private void setPage(int page) {
        this.page = page;
    }

    /**
     * Only the case that matches page swaps in a pushed icon; a page outside 1 to 7 leaves every
     * icon unchanged.
     */
    private void updateFilterIcons() {
        switch (page) {
            case 1:
                filterButton1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_timeline_pushed1, null));
                break;
            case 2:
                filterButton2.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_timeline_pushed3, null));
                break;
            case 3:
                filterButton3.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_timeline_pushed5, null));
                break;
            case 4:
                filterButton4.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_timeline_pushed7, null));
                break;
            case 5:
                filterButton5.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_timeline_pushed9, null));
                break;
            case 6:
                filterButton6.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_timeline_pushed11, null));
                break;
            case 7:
                filterButton7.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_timeline_pushed13, null));
                break;
        }
    }
}
