/*
 * Shows four ranking lists in swipeable tabs. Each tab is a child fragment that fetches one
 * ranking kind from the API and shows it in a list with pull-to-refresh. The host builds a
 * RankingPagerAdapter on its child fragment manager and links it to the TabLayout. On resume it
 * posts a message event and subscribes to the event bus until pause, and it selects the fourth tab
 * when the application flags that request. Each page owns an item list shared with its
 * WorkItemAdapter2: onCreate makes both, onCreateView binds them and starts a load, and each
 * successful response replaces the list contents before the adapter is notified.
 */
package app.ui;

import app.decoration.ListDividerDecoration;

import android.app.Activity;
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

import app.adapter.WorkItemAdapter2;

import app.helper.DialogHelper;

import app.event.ColorEvent;
import app.event.InitializeFinishEvent;
import app.event.ShowMessageEvent;

import com.google.android.material.tabs.TabLayout;

import api.ApiClient;

import io.swagger.client.model.Works;

import java.util.ArrayList;

import jp.co.syvovan.calraro.MangaApplication;
import jp.co.syvovan.calraro.R;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankingHostFragment extends BaseFragment {

	/**
	 * Maps the four pager positions to fixed ranking pages and their tab titles; the context is
	 * held only to read title strings.
	 */
	private static class RankingPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

		private Context context;
		private int tabIndex = 1;

		public RankingPagerAdapter(Context context, FragmentManager fm) {
			super(fm);
			this.context = context;
		}

		@Override
		public int getCount() {
			// Fixed at four, one page for each value getRankingType can return.
			return 4;
		}

		@Override
		public Fragment getItem(int position) {

			// getRankingType yields only 0 to 3, so each position gets one of the four page
			// classes, and a new instance is made each time the pager asks.
			switch (getRankingType(position)) {
				case 0:
					return PopularRankingFragment.newInstance();
				case 1:
					return WeeklyRankingFragment.newInstance();
				case 2:
					return MonthlyRankingFragment.newInstance();
				case 3:
					return NewRankingFragment.newInstance();
			}
			return null;
		}

		/**
		 * Positions 0, 1 and 2 map to themselves, and every other position, negative ones
		 * included, maps to 3, so position 3 gives NewRankingFragment.
		 */
		public int getRankingType(int position) {
			switch (position) {
				case 0:
					return 0;
				case 1:
					return 1;
				case 2:
					return 2;
			}
			return 3;
		}

		@Override
		public void destroyItem(ViewGroup container, int i, Object object) {
			super.destroyItem(container, i, object);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Uses the same mapping as getItem(), so each tab title matches the page built at that
			// position.
			switch (getRankingType(position)) {
				case 0:
					return context.getString(R.string.ranking_popular);
				case 1:
					return context.getString(R.string.ranking_weekly);
				case 2:
					return context.getString(R.string.ranking_monthly);
				case 3:
					return context.getString(R.string.ranking_new);
			}
			return "";
		}

	}

	/**
	 * The three sibling page classes below repeat this code and differ mainly in layout, view ids,
	 * the last WorkItemAdapter2 argument and the kind sent to worksRankingGet.
	 */
	public static class PopularRankingFragment extends BaseFragment {

		public static PopularRankingFragment newInstance() {
			return new PopularRankingFragment();
		}

		private RecyclerView recyclerView;
		private SwipeRefreshLayout swipeRefresh;
		private WorkItemAdapter2 adapter;
		/**
		 * Owned by this fragment and handed to the adapter in onCreate; each load refills this
		 * same list in place, so the adapter keeps seeing it.
		 */
		private ArrayList items;
		private int page = 1;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			// Made in onCreate rather than onCreateView, so the list and adapter outlive a view
			// the pager tears down, and the rebuilt RecyclerView gets the same adapter back.
			items = new ArrayList();
			adapter = new WorkItemAdapter2(items, true, getContext(), getActivity(), 3);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

			View view = inflater.inflate(R.layout.f_ranking_item, container, false);

			recyclerView = (RecyclerView) view.findViewById(R.id.popularRecyclerView);
			recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
			recyclerView.setAdapter(adapter);
			recyclerView.setNestedScrollingEnabled(false);

			swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.popularSwipeRefresh);
			// A pull calls loadRanking with force true; both callbacks stop the spinner, whether
			// the request succeeds or fails.
			swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					loadRanking(true);
				}
			});

			// Runs each time a view is made, with force false, so a page whose view was destroyed
			// and rebuilt asks the server again.
			loadRanking(false);

			return view;
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Dropped only with the fragment itself; onDestroyView leaves them in place so a later
			// view can reuse them.
			adapter = null;
			items = null;
		}

		@Override
		public void onDestroyView() {
			super.onDestroyView();
			recyclerView.removeItemDecoration(new ListDividerDecoration(getContext()));
			// Unhooks the adapter, which outlives the view, from the RecyclerView that is being
			// discarded.
			recyclerView.setAdapter(null);
			recyclerView = null;
		}

		/**
		 * Queues an asynchronous request and passes force straight through as the third argument.
		 * Retrofit runs the callbacks on the main thread on Android, so they may touch views
		 * directly.
		 */
		public void loadRanking(boolean force) {

			// The popular ranking (kind 2; the weekly page asks 3, the monthly 4, the new 5), from the
			// first page (pages count from 1), as the monthly page asks.
			ApiClient.getInstance(getContext()).getApi().worksRankingGet(2, 200, force, false, page)
					.enqueue(new Callback<Works>() {
						@Override
						public void onFailure(Call<Works> call, Throwable t) {

							// The reply can arrive after the fragment has left its activity;
							// returning here avoids touching a view or list that may already be
							// gone.
							if (!isAdded())
								return;
							swipeRefresh.setRefreshing(false);

							showError(t);
						}

						@Override
						public void onResponse(Call<Works> call, Response<Works> response) {

							if (!isAdded())
								return;
							swipeRefresh.setRefreshing(false);

							// A non-2xx reply leaves the current list untouched and shows the
							// error body instead.
							if (!response.isSuccessful()) {
								showResponseError(response.errorBody());
								return;
							}

							// The list is replaced rather than appended to, so a refresh never
							// duplicates items, and an empty result clears the list.
							items.clear();
							items.addAll(response.body().getWorkItems());

							// A full notify is used because the whole list content may have
							// changed.
							adapter.notifyDataSetChanged();
						}
					});
		}
	}

	/**
	 * Same flow as PopularRankingFragment, with ranking kind 3 and its own layout and view ids.
	 */
	public static class WeeklyRankingFragment extends BaseFragment {

		public static WeeklyRankingFragment newInstance() {
			return new WeeklyRankingFragment();
		}

		private RecyclerView recyclerView;
		private SwipeRefreshLayout swipeRefresh;
		private WorkItemAdapter2 adapter;
		private ArrayList items;
		private int page = 1;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			items = new ArrayList();
			adapter = new WorkItemAdapter2(items, true, getContext(), getActivity(), 2);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

			View view = inflater.inflate(R.layout.f_ranking_item_weekly, container, false);

			recyclerView = (RecyclerView) view.findViewById(R.id.weeklyRecyclerView);
			recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
			recyclerView.setAdapter(adapter);
			recyclerView.setNestedScrollingEnabled(false);

			swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.weeklySwipeRefresh);
			swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					loadRanking(true);
				}
			});

			loadRanking(false);

			return view;
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			adapter = null;
			items = null;
		}

		@Override
		public void onDestroyView() {
			super.onDestroyView();
			recyclerView.removeItemDecoration(new ListDividerDecoration(getContext()));
			recyclerView.setAdapter(null);
			recyclerView = null;
		}

		public void loadRanking(boolean force) {

			ApiClient.getInstance(getContext()).getApi().worksRankingGet(3, 200, force, false, page)
					.enqueue(new Callback<Works>() {
						@Override
						public void onFailure(Call<Works> call, Throwable t) {

							if (!isAdded())
								return;
							swipeRefresh.setRefreshing(false);

							showError(t);
						}

						@Override
						public void onResponse(Call<Works> call, Response<Works> response) {

							if (!isAdded())
								return;
							swipeRefresh.setRefreshing(false);

							if (!response.isSuccessful()) {
								showResponseError(response.errorBody());
								return;
							}

							items.clear();
							items.addAll(response.body().getWorkItems());

							adapter.notifyDataSetChanged();
						}
					});
		}
	}

	/**
	 * Same flow, with ranking kind 4; its request passes page 1 directly rather than reading the
	 * page field.
	 */
	public static class MonthlyRankingFragment extends BaseFragment {

		public static MonthlyRankingFragment newInstance() {
			return new MonthlyRankingFragment();
		}

		private RecyclerView recyclerView;
		private SwipeRefreshLayout swipeRefresh;
		private WorkItemAdapter2 adapter;
		private ArrayList items;
		private int page = 2;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			items = new ArrayList();
			adapter = new WorkItemAdapter2(items, true, getContext(), getActivity(), 1);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

			View view = inflater.inflate(R.layout.f_ranking_item_monthly, container, false);

			recyclerView = (RecyclerView) view.findViewById(R.id.monthlyRecyclerView);
			recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
			recyclerView.setAdapter(adapter);
			recyclerView.setNestedScrollingEnabled(false);

			swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.monthlySwipeRefresh);
			swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					loadRanking(true);
				}
			});

			loadRanking(false);

			return view;
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			items = null;
			adapter = null;
		}

		@Override
		public void onDestroyView() {
			super.onDestroyView();
			recyclerView.removeItemDecoration(new ListDividerDecoration(getContext()));
			recyclerView.setAdapter(null);
			recyclerView = null;
		}

		public void loadRanking(boolean force) {

			ApiClient.getInstance(getContext()).getApi().worksRankingGet(4, 200, force, false, 1)
					.enqueue(new Callback<Works>() {
						@Override
						public void onFailure(Call<Works> call, Throwable t) {

							if (!isAdded())
								return;
							swipeRefresh.setRefreshing(false);

							showError(t);
						}

						@Override
						public void onResponse(Call<Works> call, Response<Works> response) {

							if (!isAdded())
								return;
							swipeRefresh.setRefreshing(false);

							if (!response.isSuccessful()) {
								showResponseError(response.errorBody());
								return;
							}

							items.clear();
							items.addAll(response.body().getWorkItems());

							adapter.notifyDataSetChanged();
						}
					});
		}
	}

	/**
	 * Same flow, with ranking kind 5.
	 */
	public static class NewRankingFragment extends BaseFragment {

		public static NewRankingFragment newInstance() {
			return new NewRankingFragment();
		}

		private RecyclerView recyclerView;
		private SwipeRefreshLayout swipeRefresh;
		private WorkItemAdapter2 adapter;
		private ArrayList items;
		private int page = 1;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			items = new ArrayList();
			adapter = new WorkItemAdapter2(items, true, getContext(), getActivity(), 0);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

			View view = inflater.inflate(R.layout.f_ranking_item_new, container, false);

			recyclerView = (RecyclerView) view.findViewById(R.id.newRecyclerView);
			recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
			recyclerView.setAdapter(adapter);
			recyclerView.setNestedScrollingEnabled(false);

			swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.newSwipeRefresh);
			swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					loadRanking(true);
				}
			});

			loadRanking(false);

			return view;
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			items = null;
			adapter = null;
		}

		@Override
		public void onDestroyView() {
			super.onDestroyView();
			recyclerView.removeItemDecoration(new ListDividerDecoration(getContext()));
			recyclerView.setAdapter(null);
			recyclerView = null;
		}

		public void loadRanking(boolean force) {

			ApiClient.getInstance(getContext()).getApi().worksRankingGet(5, 200, force, false, page)
					.enqueue(new Callback<Works>() {
						@Override
						public void onFailure(Call<Works> call, Throwable t) {

							if (!isAdded())
								return;
							swipeRefresh.setRefreshing(false);

							showError(t);
						}

						@Override
						public void onResponse(Call<Works> call, Response<Works> response) {

							if (!isAdded())
								return;
							swipeRefresh.setRefreshing(false);

							if (!response.isSuccessful()) {
								showResponseError(response.errorBody());
								return;
							}

							items.clear();
							items.addAll(response.body().getWorkItems());

							adapter.notifyDataSetChanged();
						}
					});
		}
	}

	private TabLayout tabLayout;
	private ViewPager viewPager;
	private PagerAdapter adapter;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps this fragment instance across configuration changes; its views are still rebuilt
		// in onCreateView.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.f_ranking, container, false);

		{
			tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
			viewPager = (ViewPager) view.findViewById(R.id.viewPager);

			// Pages are child fragments, so this fragment's child manager owns and restores them,
			// not the activity's manager.
			adapter = new RankingPagerAdapter(view.getContext(), getChildFragmentManager());
			viewPager.setAdapter(adapter);
			// Keeps one page on each side of the current one alive. Pages further away have their
			// views destroyed and rebuilt, which makes them load again.
			viewPager.setOffscreenPageLimit(1);

			// Builds the tabs from the adapter's getPageTitle, so it must follow setAdapter.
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
		}

		org.greenrobot.eventbus.EventBus.getDefault().post(new ColorEvent(null));

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onInitializeFinishEvent(InitializeFinishEvent event) {
		refresh(true);
	}

	@Override
	public void onPause() {
		// Unregisters without checking first and relies on onResume having registered; together
		// the pair limits the subscription to the resumed period.
		org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		org.greenrobot.eventbus.EventBus.getDefault().post(new ShowMessageEvent(getString(R.string.ranking_message1), false, false));
		// Registered after the message is posted, so this fragment is not yet a subscriber when
		// that post is made.
		org.greenrobot.eventbus.EventBus.getDefault().register(this);

		Activity activity = getActivity();
		if (activity != null) {
			MangaApplication application = (MangaApplication) activity.getApplication();
			// A pending request switches to the fourth ranking tab once
			if (application.isRankingNewTabRequested()) {
				// tabLayout is set in onCreateView, which runs before onResume; index 3 is the
				// NewRankingFragment page under getRankingType.
				TabLayout.Tab tab = tabLayout.getTabAt(3);
				if (tab != null) {
					tab.select();
				}
				// Cleared even when no tab was found, so each request is acted on once.
				application.setRankingNewTabRequested(false);
			}
		}

		DialogHelper.show(getActivity(), getString(R.string.remote_config_introduction_new_tab_message));
	}

	/**
	 * Only tells the pager that its data changed; force is not passed on, and no ranking request
	 * is made here.
	 */
	public void refresh(boolean force) {
		adapter.notifyDataSetChanged();
	}
}
