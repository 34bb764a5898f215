/*
 * Base64 text goes through these steps: text to bytes, bytes to little-endian ints, the XXTEA
 * rounds, then back to bytes. Encryption adds one int that holds the byte count. Decryption checks
 * that int to cut away padding and to reject input that doesn't fit. The same key must be given to
 * both directions.
 */
package com.tallaren.superapp.helper.encrypt;

import android.text.TextUtils;
import android.util.Base64;

import com.tallaren.superapp.BuildConfig;

import java.nio.charset.StandardCharsets;

/**
 * XXTEA (corrected block TEA) over UTF-8 text, with the data length kept in the last word and
 * the key cut or zero-padded to 16 bytes. An empty key means the app key, BuildConfig.KEY_XXTEA.
 */
public class XXTEACrypt {
    /**
     * Added to sum once per round when encrypting; decrypting starts from rounds times DELTA and
     * subtracts it back down to zero.
     */
    private static final int DELTA = 0x9E3779B9;

    public static String encryptToBase64String(String data, String key) {
        if (data == null) return null;
        byte[] result = encrypt(data.getBytes(StandardCharsets.UTF_8), keyBytes(key));
        return result == null ? null : Base64.encodeToString(result, Base64.NO_WRAP);
    }

    /** null when the data is not valid ciphertext for the key. */
    public static String decryptBase64StringToString(String data, String key) {
        if (data == null) return null;
        // Bad Base64 throws IllegalArgumentException from decode rather than giving null.
        byte[] result = decrypt(Base64.decode(data, Base64.DEFAULT), keyBytes(key));
        return result == null ? null : new String(result, StandardCharsets.UTF_8);
    }

    private static byte[] keyBytes(String key) {
        return (TextUtils.isEmpty(key) ? BuildConfig.KEY_XXTEA : key).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] encrypt(byte[] data, byte[] key) {
        // Empty input comes back empty, so "" encrypts to "" and decrypts to "".
        if (data.length == 0) return data;
        return toBytes(encrypt(toInts(data, true), toInts(fixKey(key), false)), false);
    }

    private static byte[] decrypt(byte[] data, byte[] key) {
        if (data.length == 0) return data;
        // Ciphertext is whole ints, so any other length can't be valid.
        if (data.length % 4 != 0) return null;
        return toBytes(decrypt(toInts(data, false), toInts(fixKey(key), false)), true);
    }

    private static int mx(int sum, int y, int z, int p, int e, int[] k) {
        return (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z);
    }

    private static int[] encrypt(int[] v, int[] k) {
        int n = v.length - 1;
        if (n < 1) return v;
        // Fewer words get more rounds: two ints (n = 1) give 6 + 52 / 2 = 32 rounds.
        int z = v[n], y, sum = 0, e, p, q = 6 + 52 / (n + 1);
        while (q-- > 0) {
            sum += DELTA;
            e = sum >>> 2 & 3;
            for (p = 0; p < n; p++) {
                y = v[p + 1];
                z = v[p] += mx(sum, y, z, p, e, k);
            }
            y = v[0];
            z = v[n] += mx(sum, y, z, p, e, k);
        }
        return v;
    }

    private static int[] decrypt(int[] v, int[] k) {
        int n = v.length - 1;
        if (n < 1) return v;
        int z, y = v[0], sum, e, p, q = 6 + 52 / (n + 1);
        sum = q * DELTA;
        while (sum != 0) {
            e = sum >>> 2 & 3;
            // Runs the encrypt loop backwards, undoing each word's addition in reverse order.
            for (p = n; p > 0; p--) {
                z = v[p - 1];
                y = v[p] -= mx(sum, y, z, p, e, k);
            }
            z = v[n];
            y = v[0] -= mx(sum, y, z, p, e, k);
            sum -= DELTA;
        }
        return v;
    }

    private static byte[] fixKey(byte[] key) {
        byte[] fixed = new byte[16];
        // Bytes past the 16th are dropped, and a shorter key is filled with zero bytes.
        System.arraycopy(key, 0, fixed, 0, Math.min(key.length, 16));
        return fixed;
    }

    private static int[] toInts(byte[] data, boolean includeLength) {
        // Byte count rounded up to whole ints; e.g. 5 bytes give 2 ints, plus the length int when
        // includeLength is set.
        int n = (data.length & 3) == 0 ? data.length >>> 2 : (data.length >>> 2) + 1;
        int[] result;
        if (includeLength) {
            result = new int[n + 1];
            result[n] = data.length;
        } else {
            result = new int[n];
        }
        // Byte i goes into int i/4 at bit offset 8·(i mod 4), low byte first.
        for (int i = 0; i < data.length; i++) result[i >>> 2] |= (0xff & data[i]) << ((i & 3) << 3);
        return result;
    }

    private static byte[] toBytes(int[] data, boolean includeLength) {
        int n = data.length << 2;
        if (includeLength) {
            int m = data[data.length - 1];
            n -= 4;
            // The stored count must fall in the last int's worth of room: for 3 ints, n is 8 and m
            // must be 5..8, so 5 bytes pass and any other value gives null.
            if (m < n - 3 || m > n) return null;
            n = m;
        }
        byte[] result = new byte[n];
        for (int i = 0; i < n; i++) result[i] = (byte) (data[i >>> 2] >>> ((i & 3) << 3));
        return result;
    }
}
