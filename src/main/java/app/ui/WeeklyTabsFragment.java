/*
 * Hosts a seven-tab weekday pager of weekly works, Monday first, and opens it on today's tab. The
 * fragment is retained across configuration changes, so the pager adapter and its weeklyWorks list
 * are made once in onCreate and reattached to each new view. loadWeeklyWorks refills that shared
 * list in place and notifies the adapter; each resume calls it, posts a loading message and shows
 * a toast. Child WorkListFragment pages call loadWeeklyWorks on pull-to-refresh.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import api.ApiClient;
import app.event.ColorEvent;
import app.event.ShowMessageEvent;
import app.ui.workitems.WeeklyPagerAdapter;
import app.helper.DialogHelper;
import logging.Logger;

import com.google.android.material.tabs.TabLayout;

import io.swagger.client.model.WeeklyWorkItem;
import io.swagger.client.model.WeeklyWorksV2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.co.syvovan.calraro.MangaApplication;
import jp.co.syvovan.calraro.R;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeeklyTabsFragment extends BaseFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private WeeklyPagerAdapter pagerAdapter;
    /**
     * Shared with WeeklyPagerAdapter by reference and refreshed with clear and addAll, so the
     * adapter sees new data without being replaced.
     */
    private final List weeklyWorks = new ArrayList();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);

        String[] tabLabels = {
                getContext().getString(R.string.tab_label_monday),
                getContext().getString(R.string.tab_label_tuesday),
                getContext().getString(R.string.tab_label_wednesday),
                getContext().getString(R.string.tab_label_thursday),
                getContext().getString(R.string.tab_label_friday),
                getContext().getString(R.string.tab_label_saturday),
                getContext().getString(R.string.tab_label_sunday)
        };
        // The child fragment manager makes the pages children of this fragment, which
        // WorkListFragment relies on when it calls getParentFragment.
        pagerAdapter = new WeeklyPagerAdapter(getChildFragmentManager(), weeklyWorks, tabLabels);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weekly_tabs, container, false);

        tabLayout = view.findViewById(R.id.tab_container);
        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);


        // Keeps the selected tab in step with swipes between pages.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Walks the TabLayout's own child views, taking the first child as the tab strip
                // and the second child of each tab view as its label, and bolds that label.
                ViewGroup root = (ViewGroup) tabLayout.getChildAt(0);
                LinearLayout tabChild = (LinearLayout) root.getChildAt(tab.getPosition());
                TextView row2 = (TextView) tabChild.getChildAt(1);
                row2.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores normal weight on the label of the tab being left, using the same
                // child-view walk.
                ViewGroup root = (ViewGroup) tabLayout.getChildAt(0);
                LinearLayout tabChild = (LinearLayout) root.getChildAt(tab.getPosition());
                TextView row2 = (TextView) tabChild.getChildAt(1);
                row2.setTypeface(Typeface.DEFAULT);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Maps Calendar's Sunday=1 to Saturday=7 onto a Monday-first index: Monday (2) gives 0,
        // Saturday (7) gives 5 and Sunday (1) gives (1+5)%7 = 6.
        int weekday = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        viewPager.setCurrentItem(weekday);

        // Posts a ColorEvent with no color each time the view is created.
        EventBus.getDefault().post(new ColorEvent(null));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches the retained adapter from the pager being destroyed, before the next
        // onCreateView attaches it to a new pager.
        viewPager.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new ShowMessageEvent(getString(R.string.ac_top_load_text), false, false));

        final Activity activity = getActivity();

        if (activity != null) {
            loadWeeklyWorks(false);
            MangaApplication mangaApplication = (MangaApplication) activity.getApplication();

            // When the application flag is set, today's tab is selected again; WorkListFragment
            // clears that flag in its own onResume after scrolling to the top.
            if (mangaApplication.isFlagged()) {
                int tabIndex = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
                TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
                if (tab != null) {
                    tab.select();
                }
            }
        }

        DialogHelper.showToast(getActivity(), getString(R.string.toast_popup_info_layout));
    }

    public void loadWeeklyWorks(final boolean silent) {
        // Without a current user no request is made and the existing list stays as it is.
        if (getCurrentUser() == null)
            return;

        final Call call = ApiClient.getInstance(getContext()).getApi().worksWeeklyListV2Get(true);

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    Logger.log("Series List Create or Resume");
                    WeeklyWorksV2 works = (WeeklyWorksV2) response.body();
                    List<WeeklyWorkItem> items = works.getWeeklyWorkItems();

                    weeklyWorks.clear();
                    weeklyWorks.addAll(items);
                    // Notifying the pager adapter lets it rebuild its pages from the refreshed
                    // list.
                    pagerAdapter.notifyDataSetChanged();
                    Logger.log("Series List Create or Resume Finished");
                } else {
                    showResponseError(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showError(t);
            }
        });
    }
}
