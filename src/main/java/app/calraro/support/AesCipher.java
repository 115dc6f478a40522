/*
 * Wraps AES in CBC mode with PKCS5 padding around a key made from the UTF-8 bytes of a string, for
 * subclasses to call. encrypt lets the cipher generate a fresh IV and returns both ciphertext and
 * IV as Base64 in a CipherResult; decrypt needs that same IV back to recover the text. Both
 * methods return null instead of throwing when anything fails.
 */
package app.calraro.support;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCipher {

    private SecretKeySpec key = null;
    /**
     * The key string's UTF-8 byte length must be a valid AES key size (16, 24 or 32 bytes);
     * otherwise Cipher.init throws and both methods return null.
     */
    public AesCipher(String key) {
        try {
            this.key = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
        } catch (UnsupportedEncodingException e) {}
    }

    protected final String decrypt(String cipherText, String ivBase64) {
        if (cipherText == null || cipherText.length() == 0) return null;

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = Base64.decode(ivBase64, Base64.DEFAULT);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] raw = Base64.decode(cipherText, Base64.NO_WRAP);
            byte[] plain = cipher.doFinal(raw);
            return new String(plain, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    protected final CipherResult encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] plainBytes = plain.getBytes();
            String text = Base64.encodeToString(cipher.doFinal(plainBytes), Base64.NO_WRAP);
            String iv = Base64.encodeToString(cipher.getIV(), Base64.DEFAULT);
            return new CipherResult(text, iv);
        } catch (Exception e) {
            return null;
        }
    }

    public static class CipherResult {

        private String text, iv;

        public CipherResult(String text, String iv) {
            this.text = text;
            this.iv = iv;
        }

        public String getText() {
            return text;
        }

        public String getIv() {
            return iv;
        }
    }
}
