/*
 * Decrypts an AES/CBC byte array the first time it is asked for, decodes it into a bitmap and
 * caches the result. getBitmap drives the flow: it calls decryptData, which builds the key and IV
 * from hex strings, then decodeBitmap, and wraps the bitmap with the display kind. The encrypted
 * bytes are dropped after the first attempt, so later calls return either the cached wrapper or
 * null.
 */
package app.story;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okio.ByteString;

import logging.Logger;
import app.strings.AppConstants;

public class LazyDecryptedBitmap {
    private int displayKind;
    private byte[] encryptedData;
    /**
     * Set only by a successful getBitmap; once non-null it short-circuits every later call.
     */
    private DecodedBitmap cachedBitmap = null;
    public LazyDecryptedBitmap(int kind, byte[] src) {
        displayKind = kind;
        encryptedData = src;
    }

    private Bitmap decodeBitmap(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Returns the plaintext, or null after logging when the cipher cannot be set up or the data is
     * not validly padded output. getBitmap treats null as a permanent failure.
     */
    private byte[] decryptData() {
        try {

            // Key and IV both come from hex strings. The key must decode to a valid AES length and
            // the IV to 16 bytes, or init throws and the exception is logged below.
            byte[] keyData = ByteString.decodeHex(AppConstants.getSignatureKey()).toByteArray();
            byte[] hashSeed = ByteString.decodeHex(AppConstants.getHashSeed()).toByteArray();

            SecretKeySpec key = new SecretKeySpec(keyData , "AES");
            IvParameterSpec iv = new IvParameterSpec(hashSeed);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            return cipher.doFinal(encryptedData);

        } catch (NoSuchAlgorithmException e) {

            Logger.logException(e);

        } catch (NoSuchPaddingException e) {

            Logger.logException(e);

        } catch (BadPaddingException e) {

            Logger.logException(e);

        } catch (InvalidKeyException e) {

            Logger.logException(e);

        } catch (IllegalBlockSizeException e) {

            Logger.logException(e);

        } catch (InvalidAlgorithmParameterException e) {

            Logger.logException(e);

        }

        return null;
    }

    public DecodedBitmap getBitmap(){
        if (cachedBitmap != null) {
            return cachedBitmap;
        }
        if (encryptedData == null) {
            return null;
        }

        byte[] decryptedData = decryptData();
        // Clearing the input on failure stops any retry: the next call sees null data and returns
        // null.
        if (decryptedData == null) {
            encryptedData = null;
            return null;
        }
        Bitmap bitmap = decodeBitmap(decryptedData);

        cachedBitmap = new DecodedBitmap(bitmap, displayKind);
        // The cache check at the top keeps the bytes from being decrypted twice, so they are no
        // longer needed.
        encryptedData = null;
        return cachedBitmap;
    }
}
