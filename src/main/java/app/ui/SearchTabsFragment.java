package app.ui;

import D.C0_2;
import D.a0_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import V5.DialogHelper;

import b6.ColorEvent;
import b6.RequestShowPreviousSearchTabEvent;
import b6.ShowMessageEvent;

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
	private t.b_2 topInsets;
	private t.b_2 bottomInsets;

	/**
	 * Sets the top padding to the larger of the two b values, for example 24 and 48 give 48. Left,
	 * right and bottom padding are kept.
	 */
	private C0_2 applyInsets(View targetView, View view, C0_2 windowInsets) {
		topInsets = windowInsets.f(C0_2.n_2.f());
		bottomInsets = windowInsets.f(C0_2.n_2.a());

		targetView.setPadding(targetView.getPaddingLeft(), Math.max(topInsets.b, bottomInsets.b), targetView.getPaddingRight(), targetView.getPaddingBottom());

		return C0_2.b;
	}

	/**
	 * The order of addFragment calls fixes tab positions: 0 tag search, 1 English, 2 recommend.
	 * onPageSelected depends on position 2.
	 */
	private void setupTabs() {
		SearchPagerAdapter adapter = new SearchPagerAdapter(getChildFragmentManager());

		adapter.addFragment(SearchFragment.newInstance(), getString(R.string.search_tag));
		adapter.addFragment(EnglishWorksFragment.newInstance(), getString(R.string.search_english));
		adapter.addFragment(RecommendSearchFragment.newInstance(false), getString(R.string.search_recommend));

		// With three pages, a limit of 3 keeps every page alive.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(adapter);
		tabLayout.setupWithViewPager(viewPager);

		// Clears the padding on every view under the first child. The guard skips this when the
		// layout has no children.
		if (tabLayout.getChildCount() > 0) {
			ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);
			int tabCount = slidingTabStrip.getChildCount();
			for (int i = 0; i < tabCount; i++) {
				View tab = slidingTabStrip.getChildAt(i);
				tab.setPadding(0, 0, 0, 0);
			}
		}

		tabLayout.h(new TabLayout.d_2() {

			@Override
			public void a(TabLayout.g_2 tab) {

			}

			@Override
			public void b(TabLayout.g_2 tab) {
				// Remembers the last tab passed to b, for restoring on the previous-tab event.
				selectedTab = tab.g();
			}

			@Override
			public void c(TabLayout.g_2 tab) {

			}
		});

		viewPager.addOnPageChangeListener(new ViewPager.j_2() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {

				if (position == 2) {
					// Posted so the lookup runs after the current page-selection work finishes.
					tabLayout.post(new Runnable() {
						@Override
						public void run() {

							RecommendSearchFragment recommendFragment = null;
							Iterator iterator = getChildFragmentManager().u0().iterator();
							while (iterator.hasNext()) {
								Fragment fragment = (Fragment) iterator.next();
								// Only a RecommendSearchFragment with arguments whose
								// "seachByGenre" is not true matches. The key must keep this
								// spelling. The first match wins.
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

		// Keeps this instance across configuration changes. onCreateView still rebuilds the tabs
		// and adapter each time.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.f_search, container, false);

		View targetView = view.findViewById(R.id.targetView);
		a0_2.A0(view, (view1, insets) -> applyInsets(targetView, view1, insets));

		{
			tabLayout = (TabLayout) view.findViewById(R.id.searchTabLayout);
			viewPager = (ViewPager) view.findViewById(R.id.searchViewPager);
		}

		setupTabs();

		e7.c_2.c().j(new ColorEvent(null));

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		if (e7.c_2.c().h(this)) {
			e7.c_2.c().p(this);
		}
		super.onPause();
	}

	@e7.j_2(threadMode = ThreadMode.MAIN)
	public void onRequestShowPreviousSearchTabEvent(RequestShowPreviousSearchTabEvent event) {
		// Acts only when position 4 is selected. selectedTab is clamped to 0 through count - 1
		// first, so with 3 tabs a stored 5 becomes 2.
		if (tabLayout != null && tabLayout.getSelectedTabPosition() == 4) {
			if (selectedTab >= tabLayout.getTabCount()) {
				selectedTab = tabLayout.getTabCount() - 1;
			}
			if (selectedTab < 0) {
				selectedTab = 0;
			}
			TabLayout.g_2 tab = tabLayout.C(selectedTab);
			if (tab != null) {
				tab.m();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		if (!e7.c_2.c().h(this)) {
			e7.c_2.c().n(this);
		}

		e7.c_2.c().j(new ShowMessageEvent(getString(R.string.search_message1), false, false));

		DialogHelper.show(getActivity(), getString(R.string.remote_config_introduction_new_search_message));
	}

	// Adapter
	private class SearchPagerAdapter extends androidx.fragment.app.x_2 {

		/**
		 * fragments and titles are parallel lists. addFragment is the only writer, so index i in
		 * both always refers to the same tab.
		 */
		private final List fragments = new ArrayList();
		private final List titles = new ArrayList();

		public SearchPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment a(int position) {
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
