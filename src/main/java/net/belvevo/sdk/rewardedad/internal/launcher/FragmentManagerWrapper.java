/*
 * Puts AndroidX and platform fragment managers behind one API that adds a fragment under a tag and
 * later removes it by that tag. The static from() factories pick the subclass. An AndroidX
 * fragment or a FragmentActivity gets the AndroidX manager, and any other activity or a platform
 * fragment gets the platform one. Fragments use their child manager.
 */
package net.belvevo.sdk.rewardedad.internal.launcher;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * FM is the manager type and F the fragment type it accepts, so attachFragment takes only
 * fragments of the matching kind.
 */
public abstract class FragmentManagerWrapper<FM, F> {
    @NonNull
    protected final FM fm;

    @NonNull
    private final Context context;

    protected FragmentManagerWrapper(@NonNull Context context, @NonNull FM fm) {
        this.fm = fm;
        this.context = context;
    }

    @NonNull
    public static Support from(@NonNull Fragment fragment) {
        // requireContext throws if the fragment is not attached.
        return new Support(fragment.requireContext(), fragment.getChildFragmentManager());
    }

    @NonNull
    public static FragmentManagerWrapper<?, ?> from(@NonNull Activity activity) {
        if (activity instanceof FragmentActivity) {
            return new Support(
                    activity, ((FragmentActivity) activity).getSupportFragmentManager());
        }
        return new Framework(activity, activity.getFragmentManager());
    }

    @NonNull
    public static FragmentManagerWrapper<?, ?> from(@NonNull android.app.Fragment fragment) {
        android.content.Context context = fragment.getContext();
        return new Framework(context, fragment.getChildFragmentManager());
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    public abstract boolean detachFragment(@NonNull String tag);

    public abstract void attachFragment(@NonNull F fragment, @NonNull String tag);

    public static class Support extends FragmentManagerWrapper<FragmentManager, Fragment> {
        public Support(
                @NonNull Context context, @NonNull FragmentManager fm) {
            super(context, fm);
        }

        @Override
        public boolean detachFragment(@NonNull String tag) {
            // commit only schedules a transaction, so a fragment attached just before may not be
            // found yet.
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null) {
                fm.beginTransaction().remove(fragment).commit();
                return true;
            }
            return false;
        }

        @Override
        public void attachFragment(@NonNull Fragment fragment, @NonNull String tag) {
            // Added with no container view, so the fragment has no UI slot; detachFragment finds
            // it again by this tag.
            fm.beginTransaction().add(fragment, tag).commit();
        }
    }

    public static class Framework extends FragmentManagerWrapper<android.app.FragmentManager, android.app.Fragment> {
        public Framework(@NonNull Context context, @NonNull android.app.FragmentManager fm) {
            super(context, fm);
        }

        @Override
        public boolean detachFragment(@NonNull String tag) {
            // Same lookup and removal as Support, on the platform manager.
            android.app.Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null) {
                fm.beginTransaction().remove(fragment).commit();
                return true;
            }
            return false;
        }

        @Override
        public void attachFragment(@NonNull android.app.Fragment fragment, @NonNull String tag) {
            fm.beginTransaction().add(fragment, tag).commit();
        }
    }

}
