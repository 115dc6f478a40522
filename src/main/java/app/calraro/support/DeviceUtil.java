package app.calraro.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.widget.TextView;

import logging.Logger;

import java.util.UUID;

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

    /**
     * Returns the device's Widevine unique id as uppercase hex. Returns null when the MediaDrm
     * constructor throws UnsupportedSchemeException.
     */
    public static String getWidevineId() {
        UUID WIDEVINE_UUID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed");

        StringBuilder sb = new StringBuilder();
        byte[] wvId = null;
        MediaDrm wvDrm = null;

        try {
            wvDrm = new MediaDrm(WIDEVINE_UUID);
            wvId = wvDrm.getPropertyByteArray("deviceUniqueId");

            for (byte w : wvId) {
                // %02X pads to two digits and treats the byte as unsigned, so -1 becomes "FF".
                sb.append(String.format("%02X", w).toUpperCase());
            }

            Logger.e("Widevine id: " + sb);
        } catch (UnsupportedSchemeException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (wvDrm != null) {
                if (Build.VERSION.SDK_INT >= 28) {
                    wvDrm.close();
                } else {
                    wvDrm.release();
                }
            }
        }

        return sb.toString();
    }

    public static void setHtmlText(TextView tv, String html){
        // API level 24 added the flags overload of Html.fromHtml. Older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            tv.setText(Html.fromHtml(html, 0));
        }
        else {
            tv.setText(Html.fromHtml(html));
        }
    }
}
