/*
 * Lowercase hex digests of the UTF-8 bytes of a text; null is hashed as an empty text.
 */
package com.tallaren.superapp.helper.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hex digests (MD5, SHA-256) of texts. */
public class EncryptUtil {

    private static String digest(String algorithm, String text) {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            // Masking with 0xff keeps negative bytes at two digits: byte -1 becomes "ff", not a
            // sign-extended value.
            for (byte b : hash) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The Java platform must provide MD5 and SHA-256, so this only wraps a checked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    public static String encryptMD5(String text) {
        return digest("MD5", text);
    }

    public static String md5(String text) {
        return encryptMD5(text);
    }

    public static String encryptSHA256(String text) {
        return digest("SHA-256", text);
    }

    /** The check value sent with an avatar request: the MD5 of the encoded number. */
    public static String getVerify(String numberEncode) {
        return encryptMD5(numberEncode);
    }
}
