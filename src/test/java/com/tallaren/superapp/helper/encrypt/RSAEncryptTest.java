/*
 * Encrypts a long text with RSAEncrypt under a freshly generated key and decrypts it with the
 * standard JDK cipher to check the result. The public key reaches getPublicKeyFromString as Base64
 * of its X.509 encoding, the form getEncoded returns. The decryption loop fixes the layout
 * expected of encrypt's output.
 */
package com.tallaren.superapp.helper.encrypt;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class RSAEncryptTest {

    @Test
    public void longTextRoundTrip() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key makes every cipher block 128 bytes, and PKCS#1 padding leaves at most 117
        // bytes of plaintext per block.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        PublicKey publicKey = RSAEncrypt.getPublicKeyFromString(key);
        StringBuilder text = new StringBuilder();
        // Thirty records of 11 or 12 characters give 350 bytes, too long for one block, so encrypt
        // has to split the text.
        for (int i = 0; i < 30; i++) text.append("{\"token\":").append(i).append('}');

        // Decryption walks the Base64-decoded output in 128-byte steps and joins the plaintexts.
        // This only matches if encrypt writes whole blocks back to back, in order.
        byte[] cipherText = Base64.decode(RSAEncrypt.encrypt(text.toString(), publicKey), Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int i = 0; i < cipherText.length; i += 128) plain.write(cipher.doFinal(cipherText, i, 128));
        assertEquals(text.toString(), new String(plain.toByteArray(), StandardCharsets.UTF_8));
    }
}
