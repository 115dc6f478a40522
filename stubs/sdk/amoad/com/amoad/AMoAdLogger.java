// Stand-in for the AMoAd SDK's AMoAdLogger: switches the SDK's logging to android.util.Log on or off.
package com.amoad;

import android.util.Log;

public class AMoAdLogger {
    private static final AMoAdLogger INSTANCE = new AMoAdLogger();

    private volatile boolean enabled;

    private AMoAdLogger() {
    }

    public static AMoAdLogger getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    void d(String message) {
        if (enabled) {
            Log.d("AMoAd", message);
        }
    }
}
