/*
 * Stores the ad kind, color and page index as fragment arguments. For kind 6 alone, it builds a
 * centered AdView and forwards the fragment's resume, pause and view-destroy calls to it. For
 * every other kind, adView stays null, and each lifecycle method checks for that before touching
 * it.
 */
package app.story;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import jp.co.syvovan.calraro.R;

/**
 * A full-page network ad between the comic pages, on the work's background color. Of the kinds
 * FullscreenAds names (1 BelvevoAdNetwork, 4 adstir (no longer used), 6 admob), only admob has a
 * display ad view here; for the others the page shows the background alone.
 */
public class FullscreenAdFragment extends Fragment {
    /**
     * Public so callers can compare it with getAdKind.
     */
    public static final int AD_KIND_ADMOB = 6;

    private static final String ARG_AD_KIND = "ARG_AD_KIND";
    private static final String ARG_COLOR = "ARG_COLOR";
    private static final String ARG_PAGE_INDEX = "ARG_PAGE_INDEX";

    private int adKind;
    private int color;
    private int pageIndex;
    private AdView adView;

    public static FullscreenAdFragment newInstance(Integer adKind, int color, int pageIndex) {
        FullscreenAdFragment fragment = new FullscreenAdFragment();
        Bundle args = new Bundle();
        // A null kind is stored as 0, which matches no kind handled here, so such a page shows
        // only its color.
        args.putInt(ARG_AD_KIND, adKind != null ? adKind : 0);
        args.putInt(ARG_COLOR, color);
        args.putInt(ARG_PAGE_INDEX, pageIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            adKind = getArguments().getInt(ARG_AD_KIND);
            color = getArguments().getInt(ARG_COLOR);
            pageIndex = getArguments().getInt(ARG_PAGE_INDEX);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(color);

        // Only this kind creates an ad view; adView is otherwise left null for the lifecycle
        // checks below.
        if (adKind == AD_KIND_ADMOB) {
            adView = new AdView(inflater.getContext());
            adView.setAdUnitId(inflater.getContext().getString(R.string.admob_story_id));
            // A fixed 300×250 size in dp, regardless of page size.
            adView.setAdSize(new AdSize(300, 250));
            root.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // The request is built with default settings and sent as soon as the view is created.
            adView.loadAd(new AdRequest.Builder().build());
        }
        return root;
    }

    public int getAdKind() {
        return adKind;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            // Mirrors the fragment's lifecycle, so the ad is paused while the page is not resumed.
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Paused before super, the reverse of the order in onResume.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (adView != null) {
            // Destroyed when the view goes; nulling the field keeps later pause or resume calls
            // off the destroyed view until onCreateView builds a new one.
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }
}
