/*
 * A Fragment that shows one ad image filling the page. newInstance packs five values into
 * arguments, onCreate copies them into fields, and onCreateView builds the layout, attaches a tap
 * handler and starts an asynchronous image load. isSet gates every optional text value.
 * onDestroyView clears the image view field, and the load callback checks that field before using
 * it, so a late image is dropped.
 */
package app.story;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.calraro.support.BitmapLoader;

import logging.Logger;

/**
 * Despite its name, the viewer page of an own ad ("純広", FullscreenAds kind 99): the ad image on
 * the work's background color; a tap opens the ad's link in the browser. StoryAdFragments passes
 * the text "null" for a value the ad does not have.
 */
public class BaseActivity extends Fragment {
    /**
     * Bundle keys; values are kept in arguments so they come back when the framework recreates the
     * fragment.
     */
    private static final String ARG_COLOR = "ARG_COLOR";
    private static final String ARG_LINK_URL = "ARG_LINK_URL";
    private static final String ARG_IMAGE_URL = "ARG_IMAGE_URL";
    private static final String ARG_PAGE_INDEX = "ARG_PAGE_INDEX";
    private static final String ARG_ADMIN_TITLE = "ARG_ADMIN_TITLE";

    private int color;
    private String linkUrl;
    private String imageUrl;
    private int pageIndex;
    private String adminTitle;
    private ImageView imageView;

    /**
     * Values go through arguments rather than a constructor, because a recreated fragment is built
     * with the no-argument constructor.
     */
    public static BaseActivity newInstance(int color, String linkUrl, String imageUrl, int pageIndex, String adminTitle) {
        BaseActivity fragment = new BaseActivity();
        Bundle args = new Bundle();
        args.putInt(ARG_COLOR, color);
        args.putString(ARG_LINK_URL, linkUrl);
        args.putString(ARG_IMAGE_URL, imageUrl);
        args.putInt(ARG_PAGE_INDEX, pageIndex);
        args.putString(ARG_ADMIN_TITLE, adminTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the fields keep their defaults: color 0 (transparent), and null
        // strings, so no image, link or description.
        if (getArguments() != null) {
            color = getArguments().getInt(ARG_COLOR);
            linkUrl = getArguments().getString(ARG_LINK_URL);
            imageUrl = getArguments().getString(ARG_IMAGE_URL);
            pageIndex = getArguments().getInt(ARG_PAGE_INDEX);
            adminTitle = getArguments().getString(ARG_ADMIN_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Applied as an ARGB int as given, so 0 leaves the page transparent.
        root.setBackgroundColor(color);

        imageView = new ImageView(inflater.getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // An unset title gives no content description rather than the text "null".
        imageView.setContentDescription(isSet(adminTitle) ? adminTitle : null);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Without a link, no listener is set, so a tap on the image does nothing.
        if (isSet(linkUrl)) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLink(v);
                }
            });
        }
        if (isSet(imageUrl)) {
            // The callback can arrive after the view is destroyed, which is why it re-checks the
            // field.
            BitmapLoader.load(inflater.getContext(), imageUrl, new BitmapLoader.OnBitmapLoadedListener() {
                @Override
                public void onBitmapLoaded(BitmapDrawable drawable) {
                    // The view may be gone by the time the image arrives.
                    if (imageView != null && drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            });
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so a pending image load finds null and skips setting the drawable.
        imageView = null;
        super.onDestroyView();
    }

    /**
     * Stored and returned only; nothing here uses it.
     */
    public int getPageIndex() {
        return pageIndex;
    }

    private void openLink(View v) {
        try {
            // Uri.parse does not validate the link; if no app handles ACTION_VIEW for it, the
            // exception is logged and the tap has no effect.
            v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)));
        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
        }
    }

    private static boolean isSet(String value) {
        // Example: null, "" and "null" all give false; "x" gives true.
        return value != null && !value.isEmpty() && !"null".equals(value);
    }
}
