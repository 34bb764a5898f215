/*
 * Round-trips text through XXTEACrypt with Base64 output and checks the MD5 and SHA-256 helpers
 * against fixed hex digests of "abc".
 */
package com.tallaren.superapp.helper.encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptTest {

    @Test
    public void xxteaRoundTrip() {
        // The non-ASCII characters in the text must come back unchanged after the round trip.
        String text = "{\"msisdn\":\"+8562051234567\",\"note\":\"Lâm ✓\"}";
        String cipher = XXTEACrypt.encryptToBase64String(text, "session-token");
        assertNotEquals(text, cipher);
        assertEquals(text, XXTEACrypt.decryptBase64StringToString(cipher, "session-token"));
        // Decrypting under another key must not give the original, and the four-character input is
        // not a valid cipher text, so it yields null.
        assertNotEquals(text, XXTEACrypt.decryptBase64StringToString(cipher, "other-key"));
        assertNull(XXTEACrypt.decryptBase64StringToString("AAE=", "session-token"));
    }

    @Test
    public void digests() {
        // Digests are lowercase hex: 32 characters for MD5 and 64 for SHA-256.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", EncryptUtil.encryptMD5("abc"));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", EncryptUtil.encryptSHA256("abc"));
    }
}
