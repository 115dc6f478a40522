// Stand-in for the AMoAd SDK's internal BaseLoadTask: a load for one ad zone, run by run() and stopped by cancel().
package com.amoad;

import android.content.Context;

abstract class BaseLoadTask implements Runnable {

    final Context context;
    final String zoneId;
    final String webViewId;
    private volatile boolean cancelled;

    BaseLoadTask(Context context, String zoneId, String webViewId) {
        this.context = context;
        this.zoneId = zoneId;
        this.webViewId = webViewId;
    }

    /** Runs the load unless the task was cancelled first. */
    @Override
    public final void run() {
        if (!cancelled) {
            onLoad();
        }
    }

    final void cancel() {
        cancelled = true;
        onCancel();
    }

    abstract void onLoad();

    abstract void onCancel();
}
