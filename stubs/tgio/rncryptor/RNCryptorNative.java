// Stand-in for the RNCryptor native (JNI) library: the same calls, done by JNCryptor in the
// RNCryptor v3 format (password-based AES-256 + HMAC), with the cipher text as Base64 text.
package tgio.rncryptor;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.cryptonode.jncryptor.CryptorException;

public class RNCryptorNative {

    /** Returns the Base64 text (ASCII bytes) of the RNCryptor v3 message. */
    public byte[] encrypt(String plain, String password) {
        try {
            byte[] data = new AES256JNCryptor().encryptData(plain.getBytes(StandardCharsets.UTF_8), password.toCharArray());
            return Base64.encode(data, Base64.NO_WRAP);
        } catch (CryptorException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reverses {@link #encrypt}; a wrong password or damaged text throws. */
    public String decrypt(String encrypted, String password) {
        try {
            byte[] data = Base64.decode(encrypted, Base64.DEFAULT);
            return new String(new AES256JNCryptor().decryptData(data, password.toCharArray()), StandardCharsets.UTF_8);
        } catch (CryptorException e) {
            throw new IllegalStateException(e);
        }
    }
}
