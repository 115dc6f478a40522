package base;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;

import lifecycle.ActivityLifecycleAdapter;

/**
 * Application base that keeps track of the activity in the foreground. The current activity is
 * held weakly and is set on every resume, so it is the last resumed activity of the process.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private final ActivityLifecycleAdapter activityTracker = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<>(activity);
            super.onActivityResumed(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity.get() == activity) {
                currentActivity = new WeakReference<>(null);
            }
            super.onActivityDestroyed(activity);
        }
    };

    /**
     * The running application, or null before onCreate.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered before any subclass callbacks, so they already see the resumed activity.
        registerActivityLifecycleCallbacks(activityTracker);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }
}
