// Stand-in for the Belvevo SDK's SystemInfoUtil: isIntentAvailable only.
package net.belvevo.internal.util;

import android.content.Context;
import android.content.Intent;

public final class SystemInfoUtil {

    private SystemInfoUtil() {
    }

    /** True when some activity on the device can handle the intent. */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
