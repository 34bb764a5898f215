/*
 * Encrypts a string with AES-GCM under a key derived from a passphrase and returns Base64 text.
 * The output is the random IV followed by the ciphertext and tag. Any failure, checked or not,
 * reaches the caller unchanged through rethrow.
 */
package com.zalrobex.min.sdk;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesEncryptor {
    public static String encrypt(String key, String text) {
        try {
            text.getClass();
            Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            Charset charset = kotlin.text.Charsets.UTF_8;
            // The key is the SHA-256 digest of the UTF-8 passphrase, so any passphrase gives a
            // 32-byte AES key, and equal passphrases give equal keys.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(charset));
            digest.getClass();
            SecretKeySpec secretKeySpec = new SecretKeySpec(digest, "AES");
            // A fresh 12-byte IV from SecureRandom on each call means the same text and key give
            // different output every time. The receiver must read the IV back from the first 12
            // bytes.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            // Mode 1 is Cipher.ENCRYPT_MODE. The 128-bit tag length makes doFinal append 16 tag
            // bytes to the ciphertext.
            instance.init(1, secretKeySpec, new GCMParameterSpec(128, iv));
            byte[] bytes = text.getBytes(charset);
            bytes.getClass();
            byte[] cipherText = instance.doFinal(bytes);
            cipherText.getClass();
            // copyOf keeps the IV in bytes 0 to 11 and leaves zeroed space that arraycopy then
            // fills. For "hello", 5 bytes of text become 21 bytes of ciphertext and tag, giving a
            // 33-byte buffer and 44 Base64 characters.
            byte[] copyOf = Arrays.copyOf(iv, cipherText.length + 12);
            System.arraycopy(cipherText, 0, copyOf, 12, cipherText.length);
            // Flag 2 is Base64.NO_WRAP, so the result is a single line with no line breaks.
            byte[] encode = Base64.encode(copyOf, 2);
            encode.getClass();
            return new String(encode, charset);
        } catch (Throwable thrown) {
            // Declared to return RuntimeException only so that the throw statement compiles.
            // rethrow never returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
