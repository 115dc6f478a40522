package util;

import java.util.Arrays;
import java.util.Objects;

/**
 * Null-safe equality and hashing for the model classes' equals() and hashCode(), as in
 * java.util.Objects.
 */
public final class ObjectHelper {

    private ObjectHelper() {
    }

    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    public static int hashCode(Object... values) {
        return Arrays.hashCode(values);
    }
}
