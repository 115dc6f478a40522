/*
 * Static helpers that write to the Android Log at debug level. logException and logDebug do
 * nothing unless NativeAdLoader.isDebugMode is true, and logException also ignores null, while
 * logError always logs.
 */
package ads;

import android.util.Log;

abstract class AdLog {
    static void logError(String errorId, String message) {
        Log.d("i-mobile SDK ADS ERROR", "[ErrorLog]" + errorId + " Message:" + message);
    }

    static void logException(Throwable e) {
        if (NativeAdLoader.isDebugMode() && e != null)
            e.printStackTrace();
    }

    static void logDebug(String errorId, String message) {
        if (NativeAdLoader.isDebugMode())
            Log.d("i-mobile SDK ADS DEBUG", "[ForceLog]" + errorId + " Message:" + message);
    }

}
