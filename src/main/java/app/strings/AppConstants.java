/*
 * Supplies fixed configuration values and user-facing strings. Two values are read once from
 * AppConfig when the class is initialized: a debug flag that picks between two sets of string
 * resources for the title, description and button label, and the API host that getBaseUrl extends
 * with a trailing slash. The other getters return literals or single string resources.
 */
package app.strings;

import android.content.Context;

import jp.co.syvovan.calraro.AppConfig;
import jp.co.syvovan.calraro.R;

public abstract class AppConstants {

    /**
     * Read once at class initialization, so a later change in debug mode does not switch the
     * resources returned by getTitle, getDescription and getButtonLabel.
     */
    private static final boolean useAltResources = AppConfig.isDebugMode();

    private static final String baseHost = AppConfig.getApiBaseUrl();

    public static String getHashSeed() {
        return "3b9d0e6f1a27c485d6e9f03b7a5c1e28";
    }

    public static String getSignatureKey() {
        return "6a1f3c9e84d25b07e1c4a9f26d83b5e0";
    }

    public static String getChecksumKey() {
        return "YOUR_CHECKSUM_KEY";
    }

    /**
     * The host is captured once, so this returns the same string for the life of the process; a
     * host of "h" yields "h/".
     */
    public static String getBaseUrl() {
        return baseHost + "/";
    }

    public static int getTabCount() {
        return 4;
    }

    public static int getRetryCount() {
        return 3;
    }

    /**
     * When the flag is true the transparent variant of the resource is used, otherwise the regular
     * one.
     */
    public static String getTitle(Context context) {
        return useAltResources
                ? context.getString(R.string.app_transparent_title)
                : context.getString(R.string.app_title);
    }

    public static String getDescription(Context context) {
        return useAltResources
                ? context.getString(R.string.app_transparent_description)
                : context.getString(R.string.app_description);
    }

    public static String getButtonLabel(Context context) {
        return useAltResources
                ? context.getString(R.string.app_transparent_cta_button_text)
                : context.getString(R.string.app_cta_button_text);
    }

    public static String getErrorMessage(Context context) {
        return context.getString(R.string.err_msg_unavailable);
    }

    public static String getHintText(Context context) {
        return context.getString(R.string.hint_search);
    }
}
