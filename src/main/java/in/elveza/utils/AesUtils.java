package in.elveza.utils;

import java.nio.charset.StandardCharsets;

import in.elveza.utils.aescross.AesInstance;

/**
 * Encryption of the signature images the app uploads and downloads: the image's base64 text,
 * AES-encrypted (AesInstance) with the app's image key and IV.
 */
public class AesUtils {

    // placeholder image key and IV
    private static final byte[] KEY = new byte[16];
    private static final byte[] IV = new byte[16];

    public static byte[] encrypt(String plainText) throws Exception {
        return AesInstance.getInstance(KEY, IV).encBytes(plainText.getBytes(StandardCharsets.UTF_8));
    }

    public static String decrypt(byte[] encrypted) throws Exception {
        return new String(AesInstance.getInstance(KEY, IV).decBytes(encrypted), StandardCharsets.UTF_8);
    }
}
