/*
 * Classifies the device's current active network as Wi-Fi, cellular, Ethernet or Bluetooth.
 * getNetworkType asks ConnectivityManager for the active network and its capabilities, then passes
 * them to the capabilities-based getActiveNetworkType. The other overload maps legacy
 * ConnectivityManager type constants to the same enum. An unknown or missing network yields null.
 */
package net.belvevo.sdk.rewardedad.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NetworkTypeResolver {

    public static enum NetworkType {
        /**
         * apiCode is the text form of each type, e.g. WIFI gives "WiFi" and CELLULAR gives
         * "MOBILE".
         */
        WIFI("WiFi"),
        CELLULAR("MOBILE"),
        ETHERNET("ETHERNET"),
        BLUETOOTH("BLUETOOTH");

        @Nullable
        public final String apiCode;

        private NetworkType(@Nullable final String apiCode) {
            this.apiCode = apiCode;
        }
    }

    @Nullable
    protected NetworkType getActiveNetworkType(final int connectivityManagerType) {
        // Only the four listed legacy constants map to a type; others such as TYPE_VPN give null.
        switch (connectivityManagerType) {
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.CELLULAR;
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.WIFI;
            case ConnectivityManager.TYPE_BLUETOOTH:
                return NetworkType.BLUETOOTH;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.ETHERNET;
            default:
                return null;
        }
    }

    @Nullable
    protected NetworkType getActiveNetworkType(@NonNull final NetworkCapabilities capabilities) {
        // Checks run in a fixed priority, so a network reporting both Wi-Fi and cellular
        // transports counts as WIFI, and Ethernet outranks both.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NetworkType.ETHERNET;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkType.WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkType.CELLULAR;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return NetworkType.BLUETOOTH;
        }
        return null;
    }

    @Nullable
    public NetworkType getNetworkType(Context context) {
        // ConnectivityManager.getActiveNetwork needs API level 23 and the ACCESS_NETWORK_STATE
        // permission.
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final Network activeNetwork = connectivityManager.getActiveNetwork();

        // No active network, or no capabilities for it (e.g. it disconnected between the two
        // calls), gives null.
        if (activeNetwork != null) {
            final NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (capabilities != null) {
                return getActiveNetworkType(capabilities);
            }
        }

        return null;
    }
}
