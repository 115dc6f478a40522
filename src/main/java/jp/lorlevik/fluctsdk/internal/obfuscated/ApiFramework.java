/*
 * Lists the supported API framework codes and renders any set of them as one comma-separated
 * string. Codes are stored as ints and exposed as strings; joinValues removes duplicates and sorts
 * them before joining.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;

import java.util.SortedSet;
import java.util.TreeSet;

import jp.lorlevik.fluctsdk.LorlevikUtils;

public enum ApiFramework {
    /**
     * MRAID 2.0仕様
     */
    MRAID2(5),

    /**
     * MRAID 3.0仕様
     */
    MRAID3(6),

    /**
     * OMID 1仕様
     */
    OMID1(7)
    ;

    private final int value;

    ApiFramework(int value) {
        this.value = value;
    }

    @NonNull
    public String getValue() {
        return String.valueOf(value);
    }

    @NonNull
    public static String joinValues(@NonNull ApiFramework... apiFrameworks) {
        return LorlevikUtils.join(",", toSortedValues(apiFrameworks));
    }

    @NonNull
    static SortedSet<String> toSortedValues(@NonNull ApiFramework... apiFrameworks) {
        // TreeSet removes duplicates and sorts the strings lexicographically, so MRAID3, MRAID2,
        // MRAID3 yields 5 and 6, joined as "5,6".
        SortedSet<String> sorted = new TreeSet<>();
        for (ApiFramework apiFramework : apiFrameworks) {
            sorted.add(apiFramework.getValue());
        }
        return sorted;
    }
}
