/*
 * Supplies a per-company encryption key, creating it once and returning the stored copy
 * afterwards. getEncryptionKey looks up companyId + "_key" in LocalConfig. On a miss it gets a key
 * from EncryptionKeyUtils: from the Android Keystore on API 23 and above, or below that as two AES
 * keys joined end to end. It then stores the key base64-encoded under the same name, so later
 * calls decode the stored string and return the same bytes for that company.
 */
package in.elveza.utils;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.analytics.Analytics;

public class KeystoreUtils {

    /**
     * Returns null and logs to Analytics when no key could be made. Nothing is stored in that
     * case, so the next call tries again.
     */
    public static byte[] getEncryptionKey(final Context context, final String companyId) {
        byte[] encryptionKey = null;

        String encodeKeyString = LocalConfig.getStringValue(context, companyId + "_key");
        if (encodeKeyString == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                encryptionKey = EncryptionKeyUtils.getKeyByAndroidKeyStore(context);
            } else {
                encryptionKey = get512BitKeyFrom256Bit(context);
            }

            if (encryptionKey != null) {
                encodeAndStoreKey(context, companyId, encryptionKey);
            } else {
                Analytics.logException(new Exception("Encryption key is null for android  " + Build.VERSION.SDK_INT));
            }
        } else {
            // Reads the config a second time instead of reusing encodeKeyString; both hold the
            // same value.
            encryptionKey = decodeAndGetKey(context, companyId);
        }

        return encryptionKey;
    }

    private static void encodeAndStoreKey(final Context context, final String companyId, final byte[] encryptionKey) {
        String encodedKey = Base64.encodeToString(encryptionKey, Base64.DEFAULT);
        LocalConfig.putStringValue(context, companyId + "_key", encodedKey);
    }

    private static byte[] decodeAndGetKey(final Context context, final String companyId) {
        String encodedKey = LocalConfig.getStringValue(context, companyId + "_key");
        return Base64.decode(encodedKey, Base64.DEFAULT);
    }

    /**
     * Joins two separate getKeyByAES results, first then second; if each is 32 bytes, the result
     * is 64 bytes, or 512 bits. Returns null if either result is null.
     */
    private static byte[] get512BitKeyFrom256Bit(final Context context) {
        byte[] firstKey = EncryptionKeyUtils.getKeyByAES(context);
        if (firstKey != null) {
            byte[] secondKey = EncryptionKeyUtils.getKeyByAES(context);
            if (secondKey != null) {
                byte[] secretKey = new byte[firstKey.length + secondKey.length];
                System.arraycopy(firstKey, 0, secretKey, 0, firstKey.length);
                System.arraycopy(secondKey, 0, secretKey, firstKey.length, secondKey.length);

                return secretKey;
            }
        }

        return null;

    }
}
