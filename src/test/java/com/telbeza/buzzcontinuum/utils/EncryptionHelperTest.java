/*
 * Tests for the EncryptionHelper layers that the shown asserts exercise, each checking that a
 * failure gives null rather than an exception. The RSA part covers key export and import, with a
 * password-locked private key, and OAEP round trips. The AES part covers a combined 48-byte
 * IV-and-key block, and the parameter part covers encryption tied to ordered salt parts.
 */
package com.telbeza.buzzcontinuum.utils;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptionHelperTest {
    @Test
    public void rsaKeysSurviveExportAndImportAndOaepRoundTrips() throws Exception {
        KeyPair pair = EncryptionHelper.generateKeyPair();
        PublicKey pub = EncryptionHelper.importPublicKey(EncryptionHelper.exportPublicKey(pair.getPublic()));
        String locked = EncryptionHelper.exportPrivateKey(pair.getPrivate(), "ann@example.orgpw1");
        // A wrong password yields null when the private key is imported.
        assertNull(EncryptionHelper.importPrivateKey(locked, "ann@example.orgpw2"));
        PrivateKey priv = EncryptionHelper.importPrivateKey(locked, "ann@example.orgpw1");
        // The imported key equals the generated one, so export and import lose nothing.
        assertEquals(pair.getPrivate(), priv);

        String cipher = EncryptionHelper.rsaEncrypt(pub, "pass phrase ✓".getBytes(UTF_8));
        assertEquals("pass phrase ✓", new String(EncryptionHelper.rsaDecrypt(priv, cipher), UTF_8));
        // Decrypting with an unrelated private key gives null.
        assertNull(EncryptionHelper.rsaDecrypt(EncryptionHelper.generateKeyPair().getPrivate(), cipher));
        // OAEP SHA-1 on 2048 bits: 214 bytes at most
        assertNotNull(EncryptionHelper.rsaEncrypt(pub, new byte[214]));
        assertNull(EncryptionHelper.rsaEncrypt(pub, new byte[215]));
    }

    @Test
    public void aesRoundTripsThroughTheCombinedIvAndKey() throws Exception {
        byte[] iv = EncryptionHelper.generateInitializationVector();
        byte[] key = EncryptionHelper.generateAesKey();
        byte[] both = EncryptionHelper.generateCipher(iv, key);
        // Sixteen bytes of AES IV plus a 32-byte key give the 48 bytes that the extract methods
        // split back apart.
        assertEquals(48, both.length);
        assertArrayEquals(iv, EncryptionHelper.extractInitializationVector(both));
        assertArrayEquals(key, EncryptionHelper.extractAesKey(both));

        String text = "Grüße aus Zürich, 1234567890";
        String cipher = EncryptionHelper.aesEncryptString(text, key, iv);
        assertEquals(text, EncryptionHelper.aesDecryptString(cipher,
                EncryptionHelper.extractAesKey(both), EncryptionHelper.extractInitializationVector(both)));
        // assertNotEquals passes whether a wrong key yields garbage text or null.
        assertNotEquals(text, EncryptionHelper.aesDecryptString(cipher, EncryptionHelper.generateAesKey(), iv));
        // Truncated ciphertext gives null.
        assertNull(EncryptionHelper.aesDecryptString(cipher.substring(0, 8), key, iv));
        assertNull(EncryptionHelper.aesEncryptString(null, key, iv));
    }

    @Test
    public void paramsDecryptOnlyWithTheSameSaltPartsInOrder() {
        String enc = EncryptionHelper.encryptParam("s3cret pw", "ann@example.org", "uid42");
        assertNotEquals("s3cret pw", enc);
        assertEquals("s3cret pw", EncryptionHelper.decryptParam(enc, "ann@example.org", "uid42"));
        // Swapping the two salt parts fails, so their order is part of the key.
        assertNull(EncryptionHelper.decryptParam(enc, "uid42", "ann@example.org"));
        assertNull(EncryptionHelper.decryptParam(enc, null, "uid42"));
        // A well-formed string that encryptParam never produced also gives null.
        assertNull(EncryptionHelper.decryptParam("bm90IGEgbWVzc2FnZQ==", "ann@example.org", "uid42"));
    }
}
