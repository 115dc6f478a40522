package util;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Drops repeated taps: a view accepts one click per CLICK_INTERVAL_MS.
 */
public final class ClickUtils {
    private static final long CLICK_INTERVAL_MS = 500;

    private static final Map<View, Long> lastClickTimes = new WeakHashMap<>();

    private ClickUtils() {
    }

    /** True for the first click on the view, and again once the interval has passed since then. */
    public static synchronized boolean canClick(View view) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClickTimes.get(view);
        if (last != null && now - last < CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTimes.put(view, now);
        return true;
    }
}
