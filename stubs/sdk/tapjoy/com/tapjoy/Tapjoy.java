// Stand-in for the Tapjoy SDK's Tapjoy: connect succeeds on the device, placements load blank content (or fail when Tapjoy.standInFailLoads is set); no Tapjoy server is reached.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {

    /** Stand-in setting: when true (or system property standin.tapjoy.failLoads=true) every content request ends in onRequestFailure. */
    public static boolean standInFailLoads = false;

    private static volatile boolean connected;
    private static volatile boolean limitedConnected;
    private static boolean debugEnabled;
    private static Activity activity;
    private static TJEarnedCurrencyListener earnedCurrencyListener;

    private Tapjoy() {
    }

    public static String getVersion() {
        return "13.0.0-standin";
    }

    /**
     * Context and flags are ignored in this stub, which checks only that the key is non-empty;
     * Tapjoy's connect uses the context and applies the flags.
     */
    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags, final TJConnectListener listener) {
        return doConnect(sdkKey, listener, false);
    }

    public static boolean limitedConnect(Context context, String sdkKey, final TJConnectListener listener) {
        return doConnect(sdkKey, listener, true);
    }

    private static boolean doConnect(final String sdkKey, final TJConnectListener listener, final boolean limited) {
        post(new Runnable() {
            @Override
            public void run() {
                if (sdkKey == null || sdkKey.isEmpty()) {
                    if (listener != null) {
                        listener.onConnectFailure(-1, "SDK key is missing");
                    }
                    return;
                }
                if (limited) {
                    limitedConnected = true;
                } else {
                    connected = true;
                }
                if (listener != null) {
                    listener.onConnectSuccess();
                }
            }
        });
        return true;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static boolean isLimitedConnected() {
        return limitedConnected;
    }

    /**
     * Only stored here and read by nothing, so no debug output appears, unlike Tapjoy, where it
     * turns on the SDK's debug logging.
     */
    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void setActivity(Activity a) {
        activity = a;
    }

    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
        earnedCurrencyListener = listener;
    }

    /** The stand-in has no currency server, so the balance request fails. */
    public static void getCurrencyBalance(final TJGetCurrencyBalanceListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetCurrencyBalanceResponseFailure(connected
                            ? "Currency balance is not available (no Tapjoy server)"
                            : "Tapjoy is not connected");
                }
            }
        });
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener, false);
    }

    public static TJPlacement getLimitedPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener, true);
    }

    static boolean failLoads() {
        return standInFailLoads || Boolean.getBoolean("standin.tapjoy.failLoads");
    }

    /** Callbacks arrive later on the main thread. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
