/*
 * Hosts three search pages in a tabbed ViewPager, pads a header view clear of the system bars or
 * display cutout, and lets an event send the user back from the recommend tab to the tab they
 * left. setupTabs fills a SearchPagerAdapter with ready-made fragments and links it to the
 * TabLayout. It also installs listeners that record the last tab left and, when position 2 is
 * reached, ask the RecommendSearchFragment to check its timeline setting. The event subscription
 * is held from onResume to onPause, with guards so repeated calls never register twice.
 */
package app.ui;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.helper.DialogHelper;

import app.event.ColorEvent;
import event.RequestShowPreviousSearchTabEvent;
import app.event.ShowMessageEvent;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.syvovan.calraro.R;

import org.greenrobot.eventbus.ThreadMode;

public class SearchTabsFragment extends BaseFragment {

	ViewPager viewPager;

	TabLayout tabLayout;
	private int selectedTab;
	/**
	 * Last insets seen by applyInsets, kept as fields; only their top values are read.
	 */
	private androidx.core.graphics.Insets topInsets;
	private androidx.core.graphics.Insets bottomInsets;

	/**
	 * Sets the top padding to the larger of the two top values, for example 24 and 48 give 48. Left,
	 * right and bottom padding are kept.
	 */
	private WindowInsetsCompat applyInsets(View targetView, View view, WindowInsetsCompat windowInsets) {
		topInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
		bottomInsets = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout());

		targetView.setPadding(targetView.getPaddingLeft(), Math.max(topInsets.top, bottomInsets.top), targetView.getPaddingRight(), targetView.getPaddingBottom());

		// Returning CONSUMED stops the insets from reaching the root view's children, so only
		// targetView is padded for them.
		return WindowInsetsCompat.CONSUMED;
	}

	private void setupTabs() {
		SearchPagerAdapter adapter = new SearchPagerAdapter(getChildFragmentManager());

		adapter.addFragment(SearchFragment.newInstance(), getString(R.string.search_tag));
		adapter.addFragment(EnglishWorksFragment.newInstance(), getString(R.string.search_english));
		adapter.addFragment(RecommendSearchFragment.newInstance(false), getString(R.string.search_recommend));

		// A limit of 3 reaches beyond both other pages, so none of the three has its view
		// destroyed while swiping.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(adapter);
		tabLayout.setupWithViewPager(viewPager);

		// The TabLayout's first child holds the tab views; each tab's padding is zeroed only when
		// that child exists.
		if (tabLayout.getChildCount() > 0) {
			ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);
			int tabCount = slidingTabStrip.getChildCount();
			for (int i = 0; i < tabCount; i++) {
				View tab = slidingTabStrip.getChildAt(i);
				tab.setPadding(0, 0, 0, 0);
			}
		}

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

			@Override
			public void onTabSelected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				// Remembers the last tab passed to onTabUnselected, for restoring on the previous-tab event.
				selectedTab = tab.getPosition();
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {

				if (position == 2) {
					// Deferred to a later pass of the main thread instead of running inside the
					// page-change callback.
					tabLayout.post(new Runnable() {
						@Override
						public void run() {

							RecommendSearchFragment recommendFragment = null;
							Iterator iterator = getChildFragmentManager().getFragments().iterator();
							while (iterator.hasNext()) {
								Fragment fragment = (Fragment) iterator.next();
								// Takes the first RecommendSearchFragment whose arguments exist
								// and do not set seachByGenre to true; a fragment with no
								// arguments is skipped.
								if (fragment instanceof RecommendSearchFragment && fragment.getArguments() != null
										&& !fragment.getArguments().getBoolean("seachByGenre", false)) {
									recommendFragment = (RecommendSearchFragment) fragment;
									break;
								}
							}

							if (recommendFragment != null) {
								recommendFragment.checkTimelineSetting();
							}
						}
					});
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}

		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.f_search, container, false);

		View targetView = view.findViewById(R.id.targetView);
		ViewCompat.setOnApplyWindowInsetsListener(view, (view1, insets) -> applyInsets(targetView, view1, insets));

		{
			tabLayout = (TabLayout) view.findViewById(R.id.searchTabLayout);
			viewPager = (ViewPager) view.findViewById(R.id.searchViewPager);
		}

		setupTabs();

		org.greenrobot.eventbus.EventBus.getDefault().post(new ColorEvent(null));

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
			org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
		}
		super.onPause();
	}

	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onRequestShowPreviousSearchTabEvent(RequestShowPreviousSearchTabEvent event) {
		// Acts only when position 2 (recommend) is selected. selectedTab is clamped to 0 through count - 1
		// first, so with 3 tabs a stored 5 becomes 2.
		if (tabLayout != null && tabLayout.getSelectedTabPosition() == 2) {
			if (selectedTab >= tabLayout.getTabCount()) {
				selectedTab = tabLayout.getTabCount() - 1;
			}
			if (selectedTab < 0) {
				selectedTab = 0;
			}
			// Going from tab 0 to tab 2 stores 0, so the event selects tab 0. Before any tab has
			// been left, selectedTab is 0.
			TabLayout.Tab tab = tabLayout.getTabAt(selectedTab);
			if (tab != null) {
				tab.select();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// The isRegistered guards here and in onPause make repeated resume or pause calls
		// harmless, since EventBus throws on a second registration of the same subscriber.
		if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
			org.greenrobot.eventbus.EventBus.getDefault().register(this);
		}

		org.greenrobot.eventbus.EventBus.getDefault().post(new ShowMessageEvent(getString(R.string.search_message1), false, false));

		DialogHelper.show(getActivity(), getString(R.string.remote_config_introduction_new_search_message));
	}

	// Adapter
	private class SearchPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

		/**
		 * Parallel lists kept in step by addFragment, so one position indexes both. Every add must
		 * come before setAdapter, because getCount reads their size.
		 */
		private final List fragments = new ArrayList();
		private final List titles = new ArrayList();

		public SearchPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the instance made in setupTabs; FragmentPagerAdapter calls this only when
			// the child manager has no fragment for the position yet.
			return (Fragment) fragments.get(position);
		}

		public void addFragment(Fragment fragment, String title) {
			fragments.add(fragment);
			titles.add(title);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return (CharSequence) titles.get(position);
		}
	}
}
