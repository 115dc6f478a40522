// Stand-in for the Lorlevik (fluct) SDK's LorlevikUtils: join only.
package jp.lorlevik.fluctsdk;

public final class LorlevikUtils {

    private LorlevikUtils() {
    }

    /** The items' strings in iteration order, separated by delimiter. */
    public static String join(String delimiter, Iterable<?> items) {
        StringBuilder builder = new StringBuilder();
        for (Object item : items) {
            if (builder.length() > 0) {
                builder.append(delimiter);
            }
            builder.append(item);
        }
        return builder.toString();
    }
}
