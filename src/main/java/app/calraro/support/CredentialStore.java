/*
 * Keeps a user id and a token encrypted in a private SharedPreferences file. Each value is stored
 * as ciphertext under its key, with its IV under the same key plus "_IV". save encrypts both
 * values with the inherited encrypt and writes all four entries; load reads them back and decrypts
 * each with its own IV; clear overwrites the four entries. getInstance lazily creates one shared
 * instance.
 */
package app.calraro.support;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.SharedPreferencesCompat;

/**
 * Gets encrypt and decrypt from AesCipher. The constructor passes the superclass a fixed key
 * string, and every instance uses the same preference file.
 */
public class CredentialStore extends AesCipher {

    private final SharedPreferences prefs;
    /**
     * Set only by getInstance and never reset in this class.
     */
    private static CredentialStore instance;

    public CredentialStore(Context context) {
        super("4f2a9c1e7b3d8e60");

        // MODE_PRIVATE limits the file to this app. The file name and the KEY_ strings must stay
        // the same across save, load and clear, or stored entries will no longer be found.
        prefs = context.getSharedPreferences("MoraPreferenceFile", Context.MODE_PRIVATE);
    }

    /**
     * The context from the first call builds the instance; later calls return that instance and
     * ignore their argument.
     */
    public static CredentialStore getInstance(Context context) {
        if (instance == null) {
            instance = new CredentialStore(context);
        }

        return instance;
    }

    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();

        String keyUid = "KEY_USERID";
        String keyToken = "KEY_TOKEN";

        // Writes empty strings instead of removing the keys, so the entries still exist after
        // clear.
        editor.putString(keyUid, "");
        editor.putString(keyUid + "_IV", "");

        editor.putString(keyToken, "");
        editor.putString(keyToken + "_IV", "");

        // Queues the write with apply, which commits in the background instead of blocking the
        // caller.
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    public Credentials load() {
        String keyUid = "KEY_USERID";
        String keyToken = "KEY_TOKEN";
        String ivUid = prefs.getString(keyUid + "_IV", "");
        String ivToken = prefs.getString(keyToken + "_IV", "");

        String encryptedUid = prefs.getString(keyUid, "");
        String encryptedToken = prefs.getString(keyToken, "");

        // Each ciphertext is decrypted with the IV saved alongside it; the user id and token each
        // have their own IV.
        String uid = decrypt(encryptedUid, ivUid);
        String token = decrypt(encryptedToken, ivToken);

        return new Credentials(uid, token);
    }

    public Credentials save(String userId, String token) {
        SharedPreferences.Editor editor = prefs.edit();
        String keyUid = "KEY_USERID";
        String keyToken = "KEY_TOKEN";

        CipherResult uid = encrypt(userId);
        CipherResult tkn = encrypt(token);

        // Nothing is written unless both encryptions return a result, so the stored user id and
        // token are always updated together.
        if (uid != null && tkn != null) {
            editor.putString(keyUid, uid.getText());
            editor.putString(keyUid + "_IV", uid.getIv());

            editor.putString(keyToken, tkn.getText());
            editor.putString(keyToken + "_IV", tkn.getIv());

            SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
        }

        // Returns the plaintext arguments even when the encryption check skipped the write.
        return new Credentials(userId, token);
    }
}
