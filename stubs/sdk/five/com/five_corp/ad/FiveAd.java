// Stand-in for the Five SDK's FiveAd: the SDK singleton; initialize only records the config, no ad server is reached.
package com.five_corp.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FiveAd {

    /** Stand-in setting: when true (or system property standin.five.failLoads=true) every ad load fails with NO_FILL. */
    public static boolean standInFailLoads = false;

    private static FiveAd singleton;

    private final FiveAdConfig config;
    private boolean soundEnabled = true;

    private FiveAd(FiveAdConfig config) {
        this.config = config;
    }

    public static synchronized void initialize(Context context, FiveAdConfig config) {
        if (singleton == null) {
            singleton = new FiveAd(config);
        }
    }

    public static synchronized boolean isInitialized() {
        return singleton != null;
    }

    public static synchronized FiveAd getSingleton() {
        if (singleton == null) {
            throw new IllegalStateException("FiveAd.initialize has not been called");
        }
        return singleton;
    }

    public void enableSound(boolean enabled) {
        soundEnabled = enabled;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    /** Why an ad load fails now: INVALID_STATE before initialize, NO_FILL when loads are set to fail; null when it succeeds. */
    static FiveAdErrorCode loadError() {
        if (!isInitialized()) {
            return FiveAdErrorCode.INVALID_STATE;
        }
        return standInFailLoads || Boolean.getBoolean("standin.five.failLoads") ? FiveAdErrorCode.NO_FILL : null;
    }

    /** Callbacks arrive later on the main thread, as the SDK's do. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
