// Stands in for the app's server side of the day-book file cipher: the server encrypts each zipped
// day-book file the way the app's in.elveza.utils.aescross.AesInstance decrypts it
// (AesInstance.getInstance(key, iv).decBytes(bytes) in DayBookDownloadAsync). Re-implemented with
// javax.crypto; the stub server does not use the app's classes.
package in.elveza.stubserver;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class DayBookCipher {

    /** AES in CBC mode with PKCS#5 padding, as AesInstance uses it. */
    static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /** The key and IV DayBookDownloadAsync passes: 16 zero bytes each. */
    private static final byte[] KEY = new byte[16];
    private static final byte[] IV = new byte[16];

    private DayBookCipher() {
    }

    static byte[] encrypt(byte[] plain) {
        return run(Cipher.ENCRYPT_MODE, plain);
    }

    static byte[] decrypt(byte[] encrypted) {
        return run(Cipher.DECRYPT_MODE, encrypted);
    }

    private static byte[] run(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Day-book cipher failed", e);
        }
    }
}
