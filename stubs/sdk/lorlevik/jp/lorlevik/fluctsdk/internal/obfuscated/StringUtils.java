// Stand-in for the Lorlevik (fluct) SDK's internal StringUtils: isValidUrl only.
package jp.lorlevik.fluctsdk.internal.obfuscated;

import java.net.MalformedURLException;
import java.net.URL;

final class StringUtils {

    private StringUtils() {
    }

    /** True for an http or https URL that java.net.URL accepts. */
    static boolean isValidUrl(String url) {
        if (url == null) {
            return false;
        }
        try {
            String protocol = new URL(url).getProtocol();
            return "http".equals(protocol) || "https".equals(protocol);
        } catch (MalformedURLException e) {
            return false;
        }
    }
}
