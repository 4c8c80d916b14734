package in.elveza.utils;

import android.content.Context;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import in.elveza.analytics.Analytics;

/**
 * New random keys for the per-company database encryption (KeystoreUtils stores them).
 */
public class EncryptionKeyUtils {

    /**
     * A 64-byte key, as the database encryption needs, built from two AES-256 keys made by the
     * platform's key generator. Null when no key can be made.
     */
    public static byte[] getKeyByAndroidKeyStore(Context context) {
        byte[] first = getKeyByAES(context);
        byte[] second = getKeyByAES(context);
        if (first == null || second == null) {
            return null;
        }
        byte[] key = new byte[first.length + second.length];
        System.arraycopy(first, 0, key, 0, first.length);
        System.arraycopy(second, 0, key, first.length, second.length);
        return key;
    }

    /**
     * A new random 32-byte (AES-256) key; null when the platform cannot make one.
     */
    public static byte[] getKeyByAES(Context context) {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256, new SecureRandom());
            SecretKey key = generator.generateKey();
            return key.getEncoded();
        } catch (NoSuchAlgorithmException e) {
            Analytics.logException(e);
            return null;
        }
    }
}
