/*
 * Base class for the app's fragments: static helpers that replace the fragment in a container,
 * with an optional slide animation and back-stack entry; accessors that reach user state through
 * the Application, cast to MangaApplication; and error display forwarded to the host when it is a
 * BaseActivity. onResume posts BaseFragmentResumeEvent so other components learn which fragment
 * came to the front. The remaining lifecycle overrides only call super.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import event.BaseFragmentResumeEvent;
import app.calraro.support.ScheduleAlarmHelper;

import io.swagger.client.model.User;

import jp.co.syvovan.calraro.BaseActivity;
import jp.co.syvovan.calraro.MangaApplication;
import jp.co.syvovan.calraro.R;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class BaseFragment extends Fragment {
    /**
     * Always animated and with a null back-stack name; the animation choice is left to
     * commitFragment.
     */
    public static final void replaceFragment(FragmentManager fragmentManager, int containerId, BaseFragment fragment, boolean backStackEnabled) {
        BaseFragment.replaceFragmentWithAnimation(fragmentManager, containerId, fragment, backStackEnabled, true);
    }

    /**
     * The fragment is tagged with its runtime class name, so it can later be found by tag with
     * that name; a back-stack entry named tag is added only when backStackEnabled is true. Because
     * plain commit is used, this must run before the host has saved its state.
     */
    public static final void commitFragment(FragmentManager fragmentManager, int containerId, BaseFragment fragment, boolean backStackEnabled, String tag, boolean animated) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // アニメーションを指定した場合にはトランザクションに設定
        if (animated) {
            // The four animations are the enter, exit, pop-enter and pop-exit transitions, in that
            // order.
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.pop_in, R.anim.pop_out);
        }

        transaction.replace(containerId, fragment, fragment.getClassName());
        if (backStackEnabled) transaction.addToBackStack(tag);
        transaction.commit();
    }

    public static final void replaceFragmentWithAnimation(FragmentManager fragmentManager, int containerId, BaseFragment fragment, boolean backStackEnabled, boolean animated) {
        commitFragment(fragmentManager, containerId, fragment, backStackEnabled, null, animated);
    }

    /**
     * Fetches the schedule for today's date in the default time zone, formatted like "2024-01-31";
     * success is ignored, while an error body goes to showResponseError and a transport failure to
     * showError.
     */
    public void checkUserAccess() {
        // This needs an attached fragment, because the schedule is fetched with its context.
        ScheduleAlarmHelper.fetchSchedule(
            getContext(),
            new DateTime().toString("yyyy-MM-dd"),
            new ScheduleAlarmHelper.ScheduleCallback() {
                @Override public void onSuccess() {
                    // 成功した場合には何もしない
                }
                @Override public void onError(ResponseBody errorBody) {
                    showResponseError(errorBody);
                }
                @Override public void onFailure(Throwable t) {
                    showError(t);
                }
            }
        );
    }

    /**
     * Returns the fully qualified name of the concrete subclass, which commitFragment uses as the
     * transaction tag.
     */
    public String getClassName() {
        return this.getClass().getName();
    }

    public BaseFragment() {
        super();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onResume() {
        super.onResume();
        // Posted after super.onResume, so subscribers receive the fragment once it is already
        // resumed.
        EventBus.getDefault().post(new BaseFragmentResumeEvent(this));
    }

    @Override public void onPause() {
        super.onPause();
    }


    @Override public void onStop() {
        super.onStop();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onDetach() {
        super.onDetach();
    }



    @Override public void onLowMemory() {
        super.onLowMemory();
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    public User getCurrentUser() {
        // Returns null while detached; otherwise the Application must be a MangaApplication or the
        // cast fails.
        if (getActivity() == null) return null;
        MangaApplication app = (MangaApplication) (getActivity().getApplication());
        return app.getCurrentUser();
    }

    public boolean isLoggedIn() {
        if (getActivity() == null) return false;
        MangaApplication app = (MangaApplication) (getActivity().getApplication());
        // The result is whatever isOfferwallAvailable reports, and false while detached.
        return app.isOfferwallAvailable();
    }

    public void setCurrentUser(User user) {
        // While detached, the user is silently not stored.
        if (getActivity() == null) return;
        MangaApplication app = (MangaApplication) (getActivity().getApplication());
        app.setUser(user);
    }

    public void showError(Throwable t) {
        // Errors are dropped when the host activity is not a BaseActivity or the fragment is
        // detached.
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.showCommunicationError(t);
        }
    }

    public void showResponseError(ResponseBody responseBody) {
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.showApiError(responseBody);
        }
    }

    /**
     * Forwards the error body together with the target fragment and request code, so the activity
     * can route a result back to that fragment.
     */
    public void showResultBody(ResponseBody body, Fragment target, int requestCode) {
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.showApiErrorFor(body, target, requestCode);
        }
    }
}
