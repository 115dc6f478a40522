package util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.calraro.support.DeviceUtil;
import base.BaseApplication;

/**
 * The device id sent to the server as deviceUniqueId.
 */
public final class DeviceIdUtil {

    private static final String PREFERENCES = "DeviceIdPreferences";
    private static final String KEY_INSTALL_ID = "installId";

    private static String processId;

    private DeviceIdUtil() {
    }

    /**
     * The Widevine device unique id (MediaDrm, uppercase hex). Where the Widevine DRM is missing
     * or fails, a random id made once per install and kept in the preferences is returned instead,
     * so the value stays the same between launches.
     */
    public static String getWidevineId() {
        try {
            String id = DeviceUtil.getWidevineId();
            if (id != null && !id.isEmpty()) {
                return id;
            }
        } catch (RuntimeException | LinkageError e) {
            // MediaDrm is not usable here; fall back to the install id.
        }
        return getInstallId();
    }

    private static synchronized String getInstallId() {
        Context context = BaseApplication.getInstance();
        if (context == null) {
            // No application yet: the id lasts for this process only.
            if (processId == null) {
                processId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            }
            return processId;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_INSTALL_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            preferences.edit().putString(KEY_INSTALL_ID, id).apply();
        }
        return id;
    }
}
