package app.calraro.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * Facts about the installed app and the device.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * The versionName of this app's package, e.g. "3.12.0", or null when the package cannot be
     * looked up.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The ANDROID_ID of the device (per app signing key and user).
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
