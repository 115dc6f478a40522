// Stand-in for the Lorlevik (fluct) SDK's internal log: debug and warning lines go to android.util.Log; a message with arguments is a String.format pattern.
package jp.lorlevik.fluctsdk;

import android.util.Log;

public final class LorlevikInternalLog {

    private LorlevikInternalLog() {
    }

    public static void d(String tag, String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    public static void w(String tag, String message, Object... args) {
        Log.w(tag, format(message, args));
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
