package com.telbeza.buzzcontinuum.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import tgio.rncryptor.RNCryptorNative;

/**
 * Utility class to handle encryption, decryption, key generation, and key
 * import/export using RSA and AES algorithms.
 *
 * <p>Provides helper methods for:
 * <ul>
 *     <li>RSA key generation and import/export</li>
 *     <li>RSA encryption and decryption</li>
 *     <li>AES encryption/decryption and key/iv generation</li>
 *     <li>Encryption and decryption for params</li>
 * </ul>
 *
 */
public final class EncryptionHelper {

    /**
     * Plaintext is encoded with this charset in aesEncryptString and decoded with it in
     * aesDecryptString, so both sides must keep the same value.
     */
    private static final String CHARSET = "UTF-8";
    public static final String TAG = "EncryptionHelper";
    /**
     * NO_WRAP keeps Base64 output on a single line; every encode and decode helper here uses the
     * same flag.
     */
    public static final int PRIVATE_KEY_FORMAT = Base64.NO_WRAP;

    /**
     * Generates a 2048-bit RSA key pair.
     *
     * @return RSA KeyPair instance.
     * @throws NoSuchAlgorithmException If the RSA algorithm isn't available.
     */
    public static KeyPair generateKeyPair() throws NoSuchAlgorithmException {
        // Generate key pair
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        // A 2048-bit modulus with the OAEP SHA-1 padding used below caps one RSA plaintext at 256
        // - 2*20 - 2 = 214 bytes.
        kpg.initialize(2048);
        return kpg.generateKeyPair();
    }

    /**
     * Imports a Base64-encoded public RSA key.
     *
     * @param publicKey Base64-encoded public key string.
     * @return PublicKey instance.
     * @throws GeneralSecurityException If key generation fails.
     */
    public static PublicKey importPublicKey(String publicKey) throws GeneralSecurityException {
        // Expects Base64 of an X.509 encoded key, which is the form exportPublicKey produces.
        byte[] publicKeyBytes = base64Decode(publicKey);
        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKeyBytes);
        KeyFactory publicKeyKeyFactory = KeyFactory.getInstance("RSA");
        return publicKeyKeyFactory.generatePublic(publicKeySpec);
    }

    /**
     * Imports an encrypted RSA private key in Base64 format.
     * Decrypts using the provided password before importing.
     *
     * @param encryptedKey     Encrypted Base64 key string.
     * @param encryptionPassword Password for AES decryption.
     * @return PrivateKey instance or null if decryption fails.
     */
    public static PrivateKey importPrivateKey(String encryptedKey, String encryptionPassword) {
        // Any exception along the way yields null instead of being thrown, so callers must check
        // for null.
        try {
            // 1. Decrypt private key using encryption password
            String decryptedKey = new RNCryptorNative().decrypt(encryptedKey, encryptionPassword);

            // 2. Reconstruct and use private key.
            byte[] privateKeyPKCS8Bytes = base64Decode(decryptedKey);
            // The decrypted text must be Base64 of a PKCS#8 key, as produced by
            // exportPrivateKey(PrivateKey).
            PKCS8EncodedKeySpec privateKeyKeySpec = new PKCS8EncodedKeySpec(privateKeyPKCS8Bytes);
            KeyFactory privateKeyKeyFactory = KeyFactory.getInstance("RSA");
            PrivateKey privateKey = privateKeyKeyFactory.generatePrivate(privateKeyKeySpec);

            // 3. Erase decrypted key bytes from memory
            Arrays.fill(privateKeyPKCS8Bytes, (byte) 0);

            return privateKey;
        } catch (Exception e) {
            // The failure is only logged; the caller sees nothing but null.
            LogHelper.error(TAG, "importPrivateKey failed: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Exports encrypted RSA private key in Base64 format.
     * Encrypt using the provided password.
     *
     * @param privateKey     Private Key.
     * @param encryptionPassword Password for AES encryption.
     * @return encrypted key string or null if encryption fails.
     */
    public static String exportPrivateKey(PrivateKey privateKey, String encryptionPassword) {
        try {
            // 1. Encoded private key as PKCS#8 key
            String unEncryptedKey = exportPrivateKey(privateKey);

            // 2. Encrypted the private key using encryption password
            byte[] encryptedKeyBytes = new RNCryptorNative().encrypt(unEncryptedKey,encryptionPassword);
            // Bytes are turned into text with the platform default charset; importPrivateKey later
            // passes this string straight back to decrypt.
            return new String(encryptedKeyBytes);

        } catch (Exception e) {
            LogHelper.error(TAG, "exportPrivateKey failed:", e);
            return null;
        }
    }

    /**
     * Encrypts an RSA private key string.
     * Encrypt using the provided password.
     *
     * @param unEncryptedKey     unencrypted private Key.
     * @param encryptionPassword Password for AES encryption.
     * @return encrypted key string or null if encryption fails.
     */
    public static String exportPrivateKey(String unEncryptedKey, String encryptionPassword) {
        // Same as the PrivateKey overload, but takes a key that is already Base64 PKCS#8 text.
        try {
            // 1. Encrypted the private key using encryption password
            byte[] encryptedKeyBytes = new RNCryptorNative().encrypt(unEncryptedKey,encryptionPassword);
            return new String(encryptedKeyBytes);

        } catch (Exception e) {
            LogHelper.error(TAG, "exportPrivateKey failed:", e);
            return null;
        }
    }

    /**
     * Exports Base64-encoded private key.
     *
     * @param privateKey PrivateKey instance.
     * @return Base64-encoded private key string.
     */
    public static String exportPrivateKey(PrivateKey privateKey) {
        // The result is the unencrypted key; importPrivateKey only accepts it after password
        // encryption by one of the two-argument overloads.
        try {
            //Encoded key as PKCS#8 key
            byte[] privateKeyBytes = privateKey.getEncoded();
            return base64Encode(privateKeyBytes);

        } catch (Exception e) {
            LogHelper.error(TAG, "exportPrivateKey failed :: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Exports Base64-encoded public key.
     *
     * @param publicKey PublicKey instance.
     * @return Base64-encoded public key string.
     */
    public static String exportPublicKey(PublicKey publicKey) {
        try {
            // Conversion goes through the RSA KeyFactory, so a key it cannot handle ends in the
            // catch below and null is returned.
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = keyFactory.getKeySpec(publicKey, X509EncodedKeySpec.class);
            return base64Encode(keySpec.getEncoded());
        } catch (Exception e) {
            LogHelper.error(TAG, "exportPublicKey failed :: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Encrypts data with RSA using the given public key.
     *
     * @param publicKey The public RSA key.
     * @param data      Raw byte data to encrypt.
     * @return Base64-encoded encrypted string or null on failure.
     */
    public static String rsaEncrypt(PublicKey publicKey, byte[] data) {
        try {
            // Must match the transformation in rsaDecrypt exactly; data longer than the padding
            // limit throws and null is returned.
            Cipher cipher = Cipher.getInstance("RSA/NONE/OAEPWithSHA1AndMGF1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            byte[] cipherData = cipher.doFinal(data);
            return base64Encode(cipherData);
        } catch (Exception e) {
            LogHelper.error(TAG, "rsaEncrypt failed :: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Decrypts a Base64-encoded RSA encrypted string.
     *
     * @param privateKey    The private RSA key.
     * @param cipherTextBase64 Encrypted Base64 string.
     * @return Decrypted byte array or null on failure.
     */
    public static byte[] rsaDecrypt(PrivateKey privateKey, String cipherTextBase64) {
        try {
            // Decodes with the same NO_WRAP flag that base64Encode uses for the output of
            // rsaEncrypt.
            byte[] cipherData = Base64.decode(cipherTextBase64, Base64.NO_WRAP);

            Cipher cipher = Cipher.getInstance("RSA/NONE/OAEPWithSHA1AndMGF1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);

            return cipher.doFinal(cipherData);
        } catch (Exception e) {
            LogHelper.error(TAG, "rsaDecrypt failed :: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Generates a random 256-bit AES key.
     *
     * @return Byte array of AES key.
     */
    public static byte[] generateAesKey() {
        // 32 random bytes give an AES-256 key; AES accepts only 16, 24 or 32 byte keys.
        SecureRandom random = new SecureRandom();
        byte[] aesKey = new byte[32];
        random.nextBytes(aesKey);
        return aesKey;
    }

    /**
     * Generates a random 128-bit Initialization Vector (IV) for AES.
     *
     * @return Byte array of IV.
     */
    public static byte[] generateInitializationVector() {
        SecureRandom random = new SecureRandom();
        // 16 bytes equals the AES block size, which CBC requires for the IV.
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        return iv;
    }

    /**
     * Combines Initialization Vector (IV) and AES Key into a single byte array.
     *
     * @param iv      Initialization Vector.
     * @param aesKey  AES key.
     * @return Byte array containing IV followed by AES Key.
     * @throws IOException If an I/O error occurs.
     */
    public static byte[] generateCipher(byte[] iv, byte[] aesKey) throws IOException {
        // Layout is the IV in bytes 0 to 15, then the key in bytes 16 to 47, 48 bytes in all for a
        // 32-byte key; both extract methods depend on this order.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        outputStream.write(iv);
        outputStream.write(aesKey);
        return outputStream.toByteArray();
    }

    /**
     * Extracts the Initialization Vector (IV) from the IV+AES key byte array.
     *
     * @param ivAndKey Combined IV + AES Key.
     * @return IV byte array.
     */
    public static byte[] extractInitializationVector(byte[] ivAndKey) {
        // copyOfRange zero-fills an input shorter than 16 bytes instead of rejecting it.
        return Arrays.copyOfRange(ivAndKey, 0, 16);
    }

    /**
     * Extracts the AES key from the IV+AES key byte array.
     *
     * @param ivAndKey Combined IV + AES Key.
     * @return AES key byte array.
     */
    public static byte[] extractAesKey(byte[] ivAndKey) {
    	// Reads bytes 16 to 47; a shorter input gets a zero-filled tail, and one under 16 bytes
    	// throws.
    	return Arrays.copyOfRange(ivAndKey, 16, 48);
    }

    /**
     * Encrypts a string using AES algorithm.
     *
     * @param plainText  The string text.
     * @param aesKey  The AES key.
     * @param iv The AES Initialization Vector.
     * @return Encrypted string or null on failure.
     */
    public static String aesEncryptString(String plainText, byte[] aesKey, byte[] iv) {
        try {
        	IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            SecretKeySpec secretKey = new SecretKeySpec(aesKey, "AES");

            // CBC with PKCS5 padding rounds the output up to the next 16 bytes: 20 bytes become
            // 32, and exactly 16 also become 32.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);

            // A null plainText throws here, and the method returns null.
            byte[] pt = plainText.getBytes(CHARSET);
            byte[] ct = cipher.doFinal(pt);
            return base64Encode(ct);
            
        } catch (Exception e) {
            LogHelper.error(TAG, "aesEncryptString failed :: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Decrypts a Base64-encoded AES encrypted data.
     *
     * @param cipherTextBase64 The Base64 encoded encrypted string.
     * @param aesKey  The AES key.
     * @param iv The AES Initialization Vector.
     * @return Decrypted String or null on failure.
     */
    public static String aesDecryptString(String cipherTextBase64, byte[] aesKey, byte[] iv) {
        try {
            byte[] ct = Base64.decode(cipherTextBase64, Base64.NO_WRAP);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

            // A wrong key usually fails the padding check and returns null; a wrong IV with the
            // right key only garbles the first 16-byte block.
            byte[] pt = cipher.doFinal(ct);

            return new String(pt, CHARSET);
            
        } catch (Exception e) {
            // Failures here are not logged; callers see only null.
            return null;
        }
    }

    /**
     * All Base64 produced here is single-line text in the standard alphabet with padding.
     */
    private static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    private static byte[] base64Decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    /**
     * Encrypt api introduction params.
     *
     * @param decryptedString string to encrypt.
     * @param firstPartOfTheSalt first part of the salt
     * @param secondPartOfTheSalt second part of the salt
     * @return encrypted string.
     */
    static String encryptParam(String decryptedString, String firstPartOfTheSalt,
                                         String secondPartOfTheSalt) {
        RNCryptorNative rnCryptorNative = new RNCryptorNative();
        // The two parts are joined in this order to form the password, so swapping them changes
        // it; with no null check here, a null part is joined as the text "null".
        String saltString = firstPartOfTheSalt + secondPartOfTheSalt;
        try {
            return new String(rnCryptorNative.encrypt(decryptedString,saltString));
        } catch (Exception e) {
            LogHelper.error(TAG, "encryptParam failed :: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Decrypt api introduction params.
     *
     * @param encryptedString string to decrypt.
     * @param firstPartOfTheSalt first part of the salt
     * @param secondPartOfTheSalt second part of the salt
     * @return decrypted string.
     */
    static String decryptParam(String encryptedString, String firstPartOfTheSalt,
                                      String secondPartOfTheSalt) {
        // A missing salt part returns null before any decryption is tried.
        if((secondPartOfTheSalt == null) || (firstPartOfTheSalt == null)){
            return null;
        }
        RNCryptorNative rnCryptorNative = new RNCryptorNative();
        String saltString = firstPartOfTheSalt + secondPartOfTheSalt;
        try {
            // Returns what RNCryptorNative gives back; exceptions are logged and turned into null.
            return rnCryptorNative.decrypt(encryptedString,saltString);
        } catch (Exception e) {
            LogHelper.error(TAG, "decryptParam failed :: " + e.getMessage(), e);
            return null;
        }
    }
}
