/*
 * Lists the recommended works from a BrowseStoryResult in a single-column RecyclerView and keeps
 * that result's cheer state and billing-ad flags current. The result arrives as a parcelable
 * argument that onCreate reads. Before building the list, onCreateView copies back onto it the ad
 * flags saved by onSaveInstanceState. While resumed, the fragment listens for CheerCountEvent and
 * updates the work info in place.
 */
package app.story;

import app.ui.workitems.LargeBannerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import event.CheerCountEvent;
import app.ui.PurchaseFragment;

import io.swagger.client.model.BrowseStoryResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import jp.co.syvovan.calraro.R;

public class RecommendListFragment extends PurchaseFragment {
    private static final String ARG_BROWSE_STORY_RESULT = "ARG_BROWSE_STORY_RESULT";
    private static final String ARG_IS_VERTICAL = "ARG_IS_VERTICAL";
    private BrowseStoryResult browseResult;
    private RecyclerView recyclerView;
    private boolean isVertical;
    private LargeBannerAdapter adapter;

    /**
     * Falls back to an empty list when the recommendations are missing or empty, so the adapter
     * always gets a list.
     */
    private void setupList() {
        List workItems;
        if (browseResult.getRecommendWorks() != null &&
                browseResult.getRecommendWorks().getWorkItems() != null &&
                browseResult.getRecommendWorks().getWorkItems().size() > 0) {

            workItems = browseResult.getRecommendWorks().getWorkItems();
        } else {
            workItems = new ArrayList<>();
        }

        adapter = new LargeBannerAdapter(workItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // This one-column grid replaces the linear manager set just above; the grid is the one the
        // list ends up using.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, an enclosing scroll container moves the list as part of its
        // own content.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public static RecommendListFragment newInstance(BrowseStoryResult storyResult, boolean isVertical) {
        RecommendListFragment fragment = new RecommendListFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BROWSE_STORY_RESULT, storyResult);
        args.putBoolean(ARG_IS_VERTICAL, isVertical);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeCheerCountEvent(CheerCountEvent e) {
        // Only an event for this fragment's own work applies. A positive count marks it cheered,
        // and zero or less clears the flag.
        if (browseResult != null && browseResult.getWorkInfo().getWorkId().intValue() == e.workId) {
            browseResult.getWorkInfo().setIsCheered(e.cheerCount > 0);
            browseResult.getWorkInfo().setNumberOfCheers(e.cheerCount);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            browseResult = getArguments().getParcelable(ARG_BROWSE_STORY_RESULT);
            isVertical = getArguments().getBoolean(ARG_IS_VERTICAL);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_list, container, false);
        recyclerView = view.findViewById(R.id.listView);

        // Copies the flags written by onSaveInstanceState onto browseResult before setupList reads
        // it. This requires browseResult to be non-null.
        if (savedInstanceState != null && savedInstanceState.containsKey("BILLING_ADS")) {
            final Bundle billingAdsBundle = savedInstanceState.getBundle("BILLING_ADS");
            Boolean showRemoveAds = billingAdsBundle.getBoolean("SHOW_BILLING_REMOVEADS");
            browseResult.setShowBillingRemoveAds(showRemoveAds);

            int adKindRectangle = billingAdsBundle.getInt("RECTANGLE_AD_KIND");
            browseResult.setAdKindRectangle(adKindRectangle);
        }
        setupList();

        return view;
    }

    @Override
    public void onPause() {
        // Registration follows the resumed state. The isRegistered checks matter because EventBus
        // throws when an object is registered twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Bundle billingAdsBundle = new Bundle();
        // Reads browseResult unconditionally, so it must be set by the time state is saved.
        billingAdsBundle.putBoolean("SHOW_BILLING_REMOVEADS", browseResult.getShowBillingRemoveAds());
        billingAdsBundle.putInt("RECTANGLE_AD_KIND", browseResult.getAdKindRectangle());
        outState.putBundle("BILLING_ADS", billingAdsBundle);
    }
}
