// Stand-in for the Tapjoy SDK's TapjoyLog: writes to android.util.Log under the tag "TapjoyLog".
package com.tapjoy;

import android.util.Log;

public class TapjoyLog {
    private static final String TAG = "TapjoyLog";

    private TapjoyLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
