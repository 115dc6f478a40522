package jp.co.syvovan.calraro;

/**
 * Build-time settings of the app. The API server's base URL is a setting: the system property
 * {@code calraro.apiBaseUrl}, else the stand-in server on this machine.
 */
public final class AppConfig {

    public static final String API_BASE_URL_PROPERTY = "calraro.apiBaseUrl";
    public static final String DEBUG_PROPERTY = "calraro.debug";

    private AppConfig() {
    }

    public static boolean isDebugMode() {
        return Boolean.getBoolean(DEBUG_PROPERTY);
    }

    public static String getApiBaseUrl() {
        return System.getProperty(API_BASE_URL_PROPERTY, "http://localhost:18080");
    }
}
