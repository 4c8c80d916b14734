package in.elveza.utils.aescross;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in CBC mode with PKCS#5 padding, for the key and IV given: the cipher of the day-book files
 * and of the encrypted images. The server encrypts the day-book files with the same cipher.
 */
public class AesInstance {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private final SecretKeySpec keySpec;
    private final IvParameterSpec ivSpec;

    private AesInstance(byte[] key, byte[] iv) {
        this.keySpec = new SecretKeySpec(key, "AES");
        this.ivSpec = new IvParameterSpec(iv);
    }

    /**
     * key: 16, 24 or 32 bytes; iv: 16 bytes.
     */
    public static AesInstance getInstance(byte[] key, byte[] iv) {
        if (key == null || iv == null) {
            throw new IllegalArgumentException("AES key and IV are required");
        }
        return new AesInstance(key, iv);
    }

    public byte[] encBytes(byte[] plain) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        return cipher.doFinal(plain);
    }

    public byte[] decBytes(byte[] encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        return cipher.doFinal(encrypted);
    }
}
