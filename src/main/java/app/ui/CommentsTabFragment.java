/*
 * Shows two tabs of comments for one work and story, each a nested fragment that pages comments
 * from the works API 100 at a time and posts the total count on the EventBus. The outer fragment
 * reads the IDs from its arguments, builds the pager adapter and links the TabLayout to the
 * ViewPager. The adapter maps position 1 to the cheer list and any other position to the regular
 * list. Each list fragment keeps a generation counter, so onResponse ignores the result of a
 * superseded reload. reloadComments starts again from the first page, and scrolling near the end
 * fetches the next page using the cursor stored in nextId.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.adapter.CommentListAdapter;

import app.decoration.ListDividerDecoration;

import app.event.CommentCountEvent;

import org.greenrobot.eventbus.EventBus;

import api.ApiClient;

import io.swagger.client.model.CheerComments;

import java.util.ArrayList;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.SupportEmptyRecyclerView;

import app.listener.EndlessScrollListener;

public class CommentsTabFragment extends BaseFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private PagerAdapter pagerAdapter;


    private int workId;
    private int storyId;

    /**
     * The keys "mWorkId" and "mStoryId" must match the ones onCreateView reads back. A fragment
     * built without this method has no arguments, and getArguments().getInt would then fail.
     */
    public static CommentsTabFragment newInstance(int workId, int storyId) {
        Bundle args = new Bundle();
        args.putInt("mWorkId", workId);
        args.putInt("mStoryId", storyId);
        CommentsTabFragment fragment = new CommentsTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across configuration changes, but the view and the
        // pager adapter are rebuilt in onCreateView each time.
        setRetainInstance(true);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_comments_tab, container, false);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        workId = getArguments().getInt("mWorkId");
        storyId = getArguments().getInt("mStoryId");
        pagerAdapter = new CommentsPagerAdapter(rootView.getContext(), getChildFragmentManager(), workId, storyId);
        viewPager.setAdapter(pagerAdapter);
        // There are only two pages, so a limit of 2 keeps both tab fragments alive and switching
        // tabs does not tear down the other list.
        viewPager.setOffscreenPageLimit(2);
        // Tabs are created from the adapter's getPageTitle, so the tab labels and the page order
        // always match.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return rootView;
    }

    /**
     * Because getItemPosition returns POSITION_NONE, this makes the ViewPager drop and
     * re-instantiate every page. FragmentPagerAdapter then detaches and reattaches the existing
     * child fragments by tag, rebuilding their views instead of creating new fragments.
     */
    public void refresh() {
        pagerAdapter.notifyDataSetChanged();
    }


    /**
     * FragmentPagerAdapter calls getItem only when the child FragmentManager holds no fragment for
     * that position yet. After that, pages are detached and reattached, not recreated.
     */
    private static class CommentsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private Context context;
        private int workId;
        private int storyId;

        public CommentsPagerAdapter(Context context, FragmentManager fm, int workId, int storyId) {
            super(fm);
            this.context = context;
            this.workId = workId;
            this.storyId = storyId;
        }

        @Override
        public int getCount() {
            // The count is fixed at 2, which matches the two page types that getPageType can
            // return.
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every object is what lets refresh() force all pages to
            // be rebuilt.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            switch (getPageType(position)) {
                case 0:
                    return CommentFragment.newInstance(workId, storyId);
                case 1:
                    return CheerCommentFragment.newInstance(workId, storyId);
                default:
                    return null;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // The titles use the same getPageType mapping as getItem, so each tab's label belongs
            // to the list shown under it.
            switch (getPageType(position)) {
                case 0:
                    return this.context.getString(R.string.cheer_usual_comment);
                case 1:
                    return this.context.getString(R.string.cheer_fun_comment);
                default:
                    return "";
            }
        }

        /**
         * Only position 1 maps to type 1. Every other position falls back to 0, for example 0
         * gives 0, 1 gives 1 and 5 gives 0.
         */
        public int getPageType(int position) {
            switch (position) {
                case 1:
                    return 1;
                default:
                    return 0;
            }
        }
    }


    /**
     * Lists the comments requested with type 1, adding pages as the user scrolls and starting over
     * on pull-to-refresh or resume.
     */
    public static class CommentFragment extends BaseFragment {
        private SwipeRefreshLayout swipeRefreshLayout;
        private SupportEmptyRecyclerView recyclerView;
        /**
         * The adapter is built on this same list in onCreate, and fetchComments changes it in
         * place. Assigning a new list here would leave the adapter showing stale rows.
         */
        private ArrayList comments;
        private CommentListAdapter adapter;
        private EndlessScrollListener scrollListener;

        /**
         * This is the cursor returned by the last response. null means the next fetch starts from
         * the first page, or that the server gave no further page, in which case onLoadMore
         * fetches nothing.
         */
        private Integer nextId = null;
        /**
         * Each reload increments this. A request remembers the value it started with, and
         * onResponse applies the result only if the value is still the same.
         */
        private int loadGeneration = 0;

        private int workId;
        private int storyId;

        /**
         * A request is made only when a user is logged in. It asks for 100 comments after cursor
         * nid with comment type 1. A null nid marks a first-page load, which replaces the list
         * instead of appending to it.
         */
        private void fetchComments(boolean force, final Integer nid) {
            if (getCurrentUser() == null)
                return;
            // Captured before enqueueing. Example: reloads with generations 1 and 2 overlap, so
            // the response tagged 1 finds loadGeneration == 2 and is ignored.
            final int gen = loadGeneration;
            ApiClient.getInstance(getContext())
                    .getWorksApi()
                    .worksWorkIdStoriesStoryIdCommentsGet(workId, storyId, 100, nid, 1, getCurrentUser().getUserId())
                    .enqueue(new retrofit2.Callback<CheerComments>() {
                        @Override
                        public void onFailure(retrofit2.Call<CheerComments> call, Throwable t) {
                            swipeRefreshLayout.setRefreshing(false);
                            showError(t);
                        }

                        @Override
                        public void onResponse(retrofit2.Call<CheerComments> call, retrofit2.Response<CheerComments> response) {
                            if (gen != loadGeneration)
                                return;
                            swipeRefreshLayout.setRefreshing(false);
                            if (response.isSuccessful()) {
                                CheerComments cheerComments = response.body();
                                if (nid == null) {
                                    // Clearing happens only once the first page has arrived, so
                                    // the old rows stay visible while a refresh is in flight.
                                    comments.clear();
                                }
                                comments.addAll(cheerComments.getComments());
                                adapter.notifyDataSetChanged();
                                if (nid == null) {
                                    // After a first-page load the scroll listener is reset, so its
                                    // page counting starts over with the new list.
                                    scrollListener.reset();
                                }

                                int count = 0;
                                // A missing total is posted as 0 rather than skipping the event.
                                if (cheerComments.getNumberOfComments() != null) {
                                    count = cheerComments.getNumberOfComments();
                                }
                                EventBus.getDefault().post(new CommentCountEvent(count));
                                // Stored last. If the response carries no next id, nextId becomes
                                // null and onLoadMore stops fetching.
                                nextId = cheerComments.getNextId();

                            } else {
                                showResponseError(response.errorBody());
                            }
                        }
                    });

        }

        public static CommentFragment newInstance(int workId, int storyId) {
            Bundle args = new Bundle();
            args.putInt("mWorkId", workId);
            args.putInt("mStoryId", storyId);
            CommentFragment fragment = new CommentFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * The generation is bumped before fetching, so the new request captures the new value and
         * any older load-more or reload response is discarded.
         */
        private void reloadComments(boolean force) {
            loadGeneration++;
            nextId = null;
            fetchComments(force, null);
        }

        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            workId = getArguments().getInt("mWorkId");
            storyId = getArguments().getInt("mStoryId");

            comments = new ArrayList();
            adapter = new CommentListAdapter(comments);
            // onResume also calls reloadComments, so this load's response is dropped if it arrives
            // after onResume has started a newer one.
            reloadComments(true);
        }

        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_comment_list, container, false);
            recyclerView = (SupportEmptyRecyclerView) rootView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));
            recyclerView.setAdapter(adapter);
            recyclerView.setEmptyView(rootView.findViewById(android.R.id.empty));
            scrollListener = new EndlessScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    // A load-more passes the stored cursor, so its response is appended to the
                    // list instead of replacing it.
                    if (nextId != null)
                        fetchComments(true, nextId);
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
            swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    reloadComments(true);
                }
            });

            return rootView;
        }

        @Override
        public void onDestroyView() {
            // The adapter outlives each view because it is created in onCreate. Setting the
            // adapter to null unregisters the old RecyclerView's observer, so the adapter does not
            // keep the destroyed view alive.
            recyclerView.setAdapter(null);
            super.onDestroyView();
        }

        @Override
        public void onResume() {
            super.onResume();
            // Every resume restarts from the first page, so comments added elsewhere show up when
            // the user returns.
            reloadComments(true);
        }

    }


    /**
     * Works the same way as CommentFragment, except that it requests comment type 2. Both
     * fragments post the same CommentCountEvent, so subscribers cannot tell which tab a count came
     * from.
     */
    public static class CheerCommentFragment extends BaseFragment {
        private SwipeRefreshLayout swipeRefreshLayout;
        private SupportEmptyRecyclerView recyclerView;
        private ArrayList comments;
        private CommentListAdapter adapter;
        private EndlessScrollListener scrollListener;

        private Integer nextId = null;
        private int loadGeneration = 0;

        private int workId;
        private int storyId;

        private void fetchComments(boolean force, final Integer nid) {
            if (getCurrentUser() == null)
                return;
            final int gen = loadGeneration;
            // Type 2 here and type 1 in CommentFragment are the only difference between the two
            // requests.
            ApiClient.getInstance(getContext())
                    .getWorksApi()
                    .worksWorkIdStoriesStoryIdCommentsGet(workId, storyId, 100, nid, 2, getCurrentUser().getUserId())
                    .enqueue(new retrofit2.Callback<CheerComments>() {
                        @Override
                        public void onFailure(retrofit2.Call<CheerComments> call, Throwable t) {
                            swipeRefreshLayout.setRefreshing(false);
                            showError(t);
                        }

                        @Override
                        public void onResponse(retrofit2.Call<CheerComments> call, retrofit2.Response<CheerComments> response) {
                            // This applies the same stale-response check as CommentFragment, using
                            // this fragment's own counter.
                            if (gen != loadGeneration)
                                return;
                            swipeRefreshLayout.setRefreshing(false);
                            if (response.isSuccessful()) {
                                CheerComments cheerComments = response.body();
                                if (nid == null) {
                                    comments.clear();
                                }
                                comments.addAll(cheerComments.getComments());
                                adapter.notifyDataSetChanged();
                                if (nid == null) {
                                    scrollListener.reset();
                                }

                                int count = 0;
                                if (cheerComments.getNumberOfComments() != null) {
                                    count = cheerComments.getNumberOfComments();
                                }
                                // Because offscreen page limit 2 keeps both tabs alive, the last
                                // event posted may come from either tab.
                                EventBus.getDefault().post(new CommentCountEvent(count));
                                nextId = cheerComments.getNextId();

                            } else {
                                showResponseError(response.errorBody());
                            }
                        }
                    });

        }

        public static CheerCommentFragment newInstance(int workId, int storyId) {
            Bundle args = new Bundle();
            args.putInt("mWorkId", workId);
            args.putInt("mStoryId", storyId);
            CheerCommentFragment fragment = new CheerCommentFragment();
            fragment.setArguments(args);
            return fragment;
        }

        private void reloadComments(boolean force) {
            loadGeneration++;
            // Clearing the cursor along with bumping the generation keeps a pending load-more from
            // carrying on with an old cursor.
            nextId = null;
            fetchComments(force, null);
        }

        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            workId = getArguments().getInt("mWorkId");
            storyId = getArguments().getInt("mStoryId");

            comments = new ArrayList();
            adapter = new CommentListAdapter(comments);
            reloadComments(true);
        }

        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_comment_list, container, false);
            recyclerView = (SupportEmptyRecyclerView) rootView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));
            recyclerView.setAdapter(adapter);
            recyclerView.setEmptyView(rootView.findViewById(android.R.id.empty));
            scrollListener = new EndlessScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    // The fetch runs only when the previous response supplied a next id.
                    if (nextId != null)
                        fetchComments(true, nextId);
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
            swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    reloadComments(true);
                }
            });

            return rootView;
        }

        @Override
        public void onDestroyView() {
            // The retained adapter is released from the view being destroyed, as in
            // CommentFragment.
            recyclerView.setAdapter(null);
            super.onDestroyView();
        }

        @Override
        public void onResume() {
            super.onResume();
            // Every resume triggers a fresh first-page load.
            reloadComments(true);
        }

    }


}
