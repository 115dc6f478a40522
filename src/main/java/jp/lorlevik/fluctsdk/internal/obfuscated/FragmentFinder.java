/*
 * Finds which fragment, if any, owns a given view. findFragment flattens the activity's fragment
 * tree via collectFragments, maps each fragment's view to its fragment, then climbs from the view
 * through its parents and returns the first view that belongs to a fragment. The activity is
 * looked up from the view on each call, and an IllegalStateException is thrown when none is found.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.lorlevik.fluctsdk.shared.fragment.ActivityWrapper;
import jp.lorlevik.fluctsdk.shared.fragment.FragmentWrapper;

public class FragmentFinder {
    @NonNull
    private final View view;

    public FragmentFinder(@NonNull View view) {
        this.view = view;
    }

    @Nullable
    private ActivityWrapper<? extends Activity, ? extends FragmentWrapper<?>> getActivityWrapper() {
        @Nullable final Activity activity = ActivityFinder.findActivity(view);
        if (activity != null) {
            return ActivityWrapper.from(activity);
        }
        return null;
    }

    /**
     * Throws an IllegalStateException with no message when the view has no activity.
     */
    @NonNull
    private ActivityWrapper<? extends Activity, ? extends FragmentWrapper<?>> requireActivityWrapper() {
        final ActivityWrapper<? extends Activity, ? extends FragmentWrapper<?>> activity = getActivityWrapper();
        if (activity == null) {
            throw new IllegalStateException();
        }
        return activity;
    }

    @Nullable
    public FragmentWrapper<?> findFragment() {

        // Nested fragments are included, so a child fragment's view can match as well as its
        // parent's.
        final List<FragmentWrapper<?>> list =
                collectFragments(requireActivityWrapper()
                        .getFragments());

        // Fragments with no view yet are skipped; if two fragments report the same view, the later
        // one in the list wins.
        final Map<View, FragmentWrapper<?>> viewMap =
                new HashMap<>();
        for (FragmentWrapper<?> fragment : list) {
            @Nullable final View fragmentView = fragment.getView();
            if (fragmentView != null) {
                viewMap.put(fragmentView, fragment);
            }
        }

        // Walk up the view hierarchy until the activity's root view is reached
        View current = view;
        // The root view itself is never looked up in the map, and the activity wrapper is fetched
        // again on every step, so each iteration repeats the activity lookup and can throw if it
        // fails.
        while (!Compat.Equality.areEqual(current, requireActivityWrapper().getRoot())) {
            @Nullable final FragmentWrapper<?> fragment = viewMap.get(current);
            if (fragment != null) {
                return fragment;
            }
            final ViewParent parent = current.getParent();
            // A detached view reaches a null parent, and any non-View parent also ends the walk
            // without a match.
            if (!(parent instanceof View)) {
                break;
            }
            current = (View) parent;
        }

        return null;
    }

    /**
     * Depth-first pre-order: each fragment precedes its descendants, so [A with children B and C,
     * then D] yields A, B, C, D.
     */
    @NonNull
    public List<FragmentWrapper<?>> collectFragments(
            @NonNull List<? extends FragmentWrapper<?>> fragments
    ) {
        final List<FragmentWrapper<?>> collected =
                new ArrayList<FragmentWrapper<?>>();
        for (FragmentWrapper<?> fragment : fragments) {
            collected.add(fragment);
            collected.addAll(collectFragments(fragment.getFragments()));
        }
        return collected;
    }
}
