/*
 * Static helpers shared across the SDK: a process-wide user-agent cache, carrier and network
 * lookups, and a persisted per-installation identifier. It also holds app version lookup, SHA-256
 * hex hashing and Bundle/Map conversion. Either init method fills the user agent at most once
 * under the class lock, and readers see it lock-free through a volatile field. Until then
 * getUserAgent returns a fixed SDK string, which is also what gets cached when a WebView lookup
 * throws.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SdkUtils {

    /**
     * Written only inside the synchronised blocks and never reset once set; volatile makes a
     * written value visible to threads that read it without the lock.
     */
    private static volatile String userAgent;

    private SdkUtils() {
    }

    /**
     * @return UUID used for SP pid.
     */
    private static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * リクエストで使われるUser-Agentを取得する
     * 初期化済みなら取得済みのUserAgentを返す
     * 未初期化の場合はデフォルトのUserAgentを返す
     * その後SdkUtils#initUserAgent()を呼ぶと更新される
     *
     * @return User-Agent
     */
    public static String getUserAgent() {
        if (userAgent != null) {
            return userAgent;
        }
        return "LorlevikSDK.9.13.7";
    }

    /**
     * デバッグ出力を行うかどうか。常にfalseを返す。
     */
    public static boolean isDebug() {
        return false;
    }

    /**
     * MCC(モバイル国コード)を取得する
     */
    public static String getMobileCountryCode(Context context) {
        // The operator string is MCC followed by MNC, so "44010" gives "440"; anything shorter
        // than three characters gives an empty string.
        String mnc = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
        if (mnc.length() < 3) {
            return "";
        }
        return mnc.substring(0, 3);
    }

    /**
     * ネットワークコード
     */
    public static String getMobileNetworkCode(Context context) {
        String mnc = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
        // Everything after the first three characters, so "44010" gives "10"; three or fewer
        // characters give an empty string.
        if (mnc.length() <= 3) {
            return "";
        }
        return mnc.substring(3);
    }

    public static String getNetworkTypeName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            // An empty string results when there is no connectivity service, no active network, no
            // connection, or no type name.
            if (ni != null && ni.isConnected()) {
                String networkType = ni.getTypeName();
                if (networkType != null) {
                    return networkType;
                }
            }
        }
        return "";
    }


    /**
     * @return SPPIDを取得する. 保存されてなければ新しくUUIDを生成する
     */
    public static String getOrCreateSppid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("lorlevikSDK", Context.MODE_PRIVATE);
        String spPid = preferences.getString("sppid", null);
        // Created on the first call and stored with apply; later calls read the stored value back
        // from the same preferences file.
        if (spPid == null) {
            spPid = generateUuid();

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("sppid", spPid);
            editor.apply();
        }
        return spPid;
    }

    /**
     * User-Agentの初期化
     *
     * @param context コンテキスト
     */
    public static void initUserAgent(Context context) {
        // Double-checked locking: the outer check avoids the lock once a value exists, the inner
        // one stops two threads from both querying WebSettings.
        if (userAgent == null) {
            synchronized (SdkUtils.class) {
                if (userAgent == null) {
                    try {
                        userAgent = WebSettings.getDefaultUserAgent(context);
                    } catch (Exception e) {
                        // The field is still null here, so this stores the SDK default string,
                        // after which both init methods do nothing.
                        userAgent = getUserAgent();
                    }
                }
            }
        }
    }

    public static String getAppVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            // An empty string results when the package is not found or has no version name.
            if (packageInfo.versionName != null) {
                return packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "";
    }

    /**
     * WebViewのUserAgentで初期化する
     *
     * @param context コンテキスト
     */
    public static void initUserAgentWithWebView(Context context) {
        if (userAgent == null) {
            synchronized (SdkUtils.class) {
                if (userAgent == null) {
                    // Same locking and fallback as initUserAgent, but the agent comes from the
                    // settings of a newly created WebView.
                    try {
                        WebView webView = new WebView(context);
                        userAgent = webView.getSettings().getUserAgentString();
                    } catch (Exception e) {
                        userAgent = getUserAgent();
                    }
                }
            }
        }
    }


    public static String sha256Hex(String input) {
        MessageDigest messageDigest;

        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            // An empty string is returned when the platform has no SHA-256 implementation.
            return "";
        }

        // Hashes the string's bytes in the platform default charset; each digest byte becomes two
        // lowercase hex digits, e.g. 0x0a becomes "0a", for 64 characters in all.
        messageDigest.update(input.getBytes());
        StringBuilder sb = new StringBuilder();
        for (byte b : messageDigest.digest()) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    @NonNull
    public static Bundle toBundle(@NonNull Map<String, List<String>> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            // Each list is copied into an ArrayList, the type Bundle stores for string lists.
            bundle.putStringArrayList(entry.getKey(), new ArrayList<String>(entry.getValue()));
        }
        return bundle;
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static Map<String, List<String>> toMap(@NonNull Bundle bundle) {
        Map<String, List<String>> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            // Every key is expected to hold a string list, as toBundle writes; each value is
            // copied into a new ArrayList.
            map.put(key, new ArrayList<String>(bundle.getStringArrayList(key)));
        }
        return map;
    }
}
