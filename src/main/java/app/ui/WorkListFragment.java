/*
 * Shows one weekday page of weekly works as a two-column grid inside WeeklyTabsFragment's pager.
 * newInstance flattens available and ended works into one list with combineWorks and stores it in
 * the fragment arguments, which onCreate reads back for the adapter. Pull-to-refresh asks the
 * parent fragment to reload, and on resume a set application flag scrolls the page to the top and
 * is then cleared.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.workitems.WeeklyListAdapter;

import io.swagger.client.model.WorkItem;

import java.util.ArrayList;
import java.util.List;

import jp.co.syvovan.calraro.MangaApplication;
import jp.co.syvovan.calraro.R;

public class WorkListFragment extends BaseFragment {

    private static final String ARG_WORK_ITEMS = "ARG_WORK_ITEMS";
    SwipeRefreshLayout refreshLayout;
    private RecyclerView listView;

    private List workItems;
    private int index;
    private WeeklyListAdapter adapter;

    public static WorkListFragment newInstance(List availWorks, List endedWorks, int index) {
        WorkListFragment fragment = new WorkListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_WORK_ITEMS, new ArrayList(combineWorks(availWorks, endedWorks)));
        args.putInt("mIndex", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the available works, then a banner entry and the ended works only when any ended,
     * then a trailing empty-named entry; e.g. 3 available and 2 ended give 7 entries, while 3
     * available and none ended give 4.
     */
    public static List<WorkItem> combineWorks(List<WorkItem> availWorks, List<WorkItem> endedWorks) {
        List<WorkItem> weeklyWorks = new ArrayList<>();
        WorkItem endBannerItem = new WorkItem().workName("連載終了作品").hasEnded(true);
        WorkItem addHousePlaceholder = new WorkItem().workName("").hasEnded(false);

        weeklyWorks.addAll(availWorks);
        if (endedWorks.size() != 0) {
            weeklyWorks.add(endBannerItem);
            weeklyWorks.addAll(endedWorks);
        }
        weeklyWorks.add(addHousePlaceholder);

        return weeklyWorks;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            workItems = getArguments().getParcelableArrayList(ARG_WORK_ITEMS);
            index = getArguments().getInt("mIndex");
        }
        adapter = new WeeklyListAdapter(workItems, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weekly_pager, container, false);

        listView = view.findViewById(R.id.weekly_item_list);
        // Tags each page's list with its index, e.g. index 3 gives "ViewIndex3".
        listView.setTag("ViewIndex" + index);

        // リフレッシュ用
        refreshLayout = view.findViewById(R.id.pullToRefresh_item);
        // The parent has to be WeeklyTabsFragment; the spinner is stopped at once rather than when
        // the reload finishes.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((WeeklyTabsFragment) getParentFragment()).loadWeeklyWorks(false);
                refreshLayout.setRefreshing(false);
            }
        });


        // Lists built by newInstance always include the trailing entry, so only an empty list
        // skips this, leaving the RecyclerView with no layout manager or adapter.
        if (workItems.size() > 0) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Entries with no work id fill both columns, and every other entry takes one
                    // of the two.
                    if (((WorkItem) workItems.get(position)).getWorkId() == null) {
                        return 2; // 終了セパレータは 2/2 ~(つまり一杯分) の大きさ
                    }
                    return 1; // その他は1/2の大きさ
                }
            });
            listView.setLayoutManager(layoutManager);
            listView.setAdapter(adapter);
            listView.setNestedScrollingEnabled(false);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        listView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        final Activity activity = getActivity();
        if (activity != null) {
            MangaApplication mangaApplication = (MangaApplication) activity.getApplication();

            // 一番上表示処理
            if (mangaApplication.isFlagged()) {
                // GridLayoutManager extends LinearLayoutManager, so the cast holds; the result is
                // null when the list was never given a layout manager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
                if (layoutManager != null)
                    layoutManager.scrollToPositionWithOffset(0, 0);

                // Clearing the flag means only the first page whose onResume sees it scrolls to
                // the top.
                mangaApplication.setFlagged(false);
            }
        }
    }
}
