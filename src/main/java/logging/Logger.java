/*
 * Static helpers that forward messages to android.util.Log at debug, info, warning or error level,
 * either under the fixed TAG or under a tag the caller passes. Each message goes through
 * String.valueOf, so a null message is logged as the text "null" instead of being passed on as
 * null. The Throwable overloads log the throwable's message together with its stack trace.
 */
package logging;

import android.util.Log;

/**
 * The app's static logger over android.util.Log. Without a tag the messages go under TAG.
 */
public final class Logger {
    private static final String TAG = "Manga";

    /**
     * Private constructor, because the class has only static methods and is never instantiated.
     */
    private Logger() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debugWithTag(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * t must not be null, since getMessage() is called on it before logging; a throwable with no
     * message is logged as "null".
     */
    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void exception(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    public static void logException(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    public static void logError(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
