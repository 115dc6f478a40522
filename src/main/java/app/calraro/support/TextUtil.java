/*
 * Small static helpers. Two of them join integers into one comma-separated string, with the list
 * form unboxing into an array and reusing the array form. digest hashes a string with a named
 * algorithm and returns the hash as lowercase hex.
 */
package app.calraro.support;

import io.swagger.client.StringUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public abstract class TextUtil {

    public static String joinInts(int[] ints) {
        String[] strings = new String[ints.length];
        for (int i = 0; i < ints.length; i++) {
            // Each int becomes its decimal text; for example {1, -2, 30} gives "1,-2,30".
            strings[i] = String.valueOf(ints[i]);
        }

        return StringUtil.join(strings, ",");
    }

    public static String joinIntList(List<Integer> ints) {
        int len = ints.size();
        int[] primitives = new int[len];
        for (int i = 0; i < len; i++) {
            // Unboxing throws NullPointerException if the list holds a null element.
            primitives[i] = ints.get(i);
        }
        return joinInts(primitives);
    }

    public static String digest(String digestType, String source) {
        MessageDigest mm = null;

        try {
            mm = MessageDigest.getInstance(digestType);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // getBytes uses the platform default charset, so the hash depends on that encoding of the
        // text.
        mm.update(source.getBytes());

        StringBuilder hashStr = new StringBuilder();
        byte[] hash = mm.digest();
        for (byte b : hash) {
            // Each byte becomes two lowercase hex digits, so a 32-byte SHA-256 hash gives 64
            // characters. Byte 10 becomes "0a" and byte -1 becomes "ff".
            hashStr.append(String.format("%02x", b));
        }

        return hashStr.toString();
    }
}
