// Stand-in for the Belvevo SDK's BelvevoLog: debug lines of one class, tagged with its simple name, go to android.util.Log.
package net.belvevo.util;

import android.util.Log;

public final class BelvevoLog {

    private final String tag;

    public BelvevoLog(Class<?> owner) {
        this.tag = owner.getSimpleName();
    }

    public void d(String message) {
        Log.d(tag, message);
    }
}
