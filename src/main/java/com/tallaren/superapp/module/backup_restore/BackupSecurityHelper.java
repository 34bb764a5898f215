/*
 * Provides the byte conversions and ciphers used on backup data: one method reads a stream fully
 * into memory, RSAUtils encrypts with a public key and decrypts with a private key, and AESCrypt
 * encrypts and decrypts with one AES key in CBC mode. RSAUtils works through static methods that
 * share two lazily parsed keys, and its chunked methods cut data into pieces sized for a 1024-bit
 * modulus and join the results in order. AESCrypt is a singleton whose key is built once in its
 * constructor; each call makes a new Cipher with a fixed IV, so the same IV must be used to
 * decrypt what it encrypts.
 */
package com.tallaren.superapp.module.backup_restore;

import android.util.Base64;

import com.tallaren.superapp.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackupSecurityHelper {

    /**
     * InputStream => byte[]
     * @param is 输入流
     * @return 字节
     */
    public static byte[] getBytesFromInputStream(InputStream is) {

        // Reads the stream in 1024-byte chunks until read returns -1 and returns everything
        // collected; an empty stream gives a zero-length array, an IOException gives null, and is
        // must not be null.
        int len;
        int size = 1024;
        byte[] buf;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(size);
        buf = new byte[size];
        try {
            while ((len = is.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            // buf switches from the read buffer to the result here, so it is only returned after
            // the whole stream was read.
            buf = bos.toByteArray();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed in every case, so callers must not read it again; a failing
            // close is only printed and the collected bytes are still returned.
            try {
                is.close();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return buf;
    }


    public static class RSAUtils {
        private static final String ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding";
        private static final int KEYSIZE = 1024;
        public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
        /**
         * Cached keys shared by every call; each is parsed on first use and kept, and a null parse
         * result leaves it null so the next call tries again.
         */
        private static PrivateKey mPrivateKey;
        private static PublicKey mPublicKey;
        /**
         * 117 = 128 - 11: the largest PKCS#1 v1.5 plaintext for a 128-byte (1024-bit) modulus,
         * used as the chunk size by encryptPublicKey.
         */
        public static final int ENCODE_LEN = 117;
        /**
         * One ciphertext block at that modulus size; decryptPrivateKey reads its input in steps of
         * this many bytes.
         */
        private static final int DECODE_LEN = 128;

        /**
         * Base64 PKCS#8 text parsed by getPrivateKey on the first decrypt; it is public and not
         * final, but a change after mPrivateKey is cached has no effect.
         */
        public static String BACKUP_PRIVATE_KEY = "YOUR_BACKUP_PRIVATE_KEY";
        /**
         * Base64 X.509 key text parsed by getPublicKey on the first encrypt, with the same caching
         * rule through mPublicKey.
         */
        public static String BACKUP_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCgFGVfrY4jQSoZQWWygZ83roKXWD4YeT2x2p41dGkPixe73rT2IW04glagN2vgoZoHuOPqa5and6kAmK2ujmCHu6D1auJhE2tXP+yLkpSiYMQucDKmCsWMnW9XlC5K7OSL77TXXcfvTvyZcjObEz6LIBRzs6+FqpFbUO9SJEfh6wIDAQAB";

        private static byte[] clone(final byte[] array) {
            if (array == null) {
                return null;
            }
            return array.clone();
        }

        /**
         * Returns a new array with array1 then array2, e.g. {1,2} and {3} give {1,2,3}; if one
         * side is null it returns a copy of the other, and null only when both are.
         */
        private static byte[] addAll(final byte[] array1, final byte... array2) {
            if (array1 == null) {
                return clone(array2);
            } else if (array2 == null) {
                return clone(array1);
            }
            final byte[] joinedArray = new byte[array1.length + array2.length];
            System.arraycopy(array1, 0, joinedArray, 0, array1.length);
            System.arraycopy(array2, 0, joinedArray, array1.length, array2.length);
            return joinedArray;
        }

        /**
         * Clamps start to 0 and end to the length before copying: for a 300-byte array, start 234
         * and end 351 become a 66-byte slice; an empty or inverted range returns the shared
         * EMPTY_BYTE_ARRAY.
         */
        private static byte[] subarray(final byte[] array, int startIndexInclusive, int endIndexExclusive) {
            if (array == null) {
                return null;
            }
            if (startIndexInclusive < 0) {
                startIndexInclusive = 0;
            }
            if (endIndexExclusive > array.length) {
                endIndexExclusive = array.length;
            }
            final int newSize = endIndexExclusive - startIndexInclusive;
            if (newSize <= 0) {
                return EMPTY_BYTE_ARRAY;
            }
            final byte[] subarray = new byte[newSize];
            System.arraycopy(array, startIndexInclusive, subarray, 0, newSize);
            return subarray;
        }

        private static byte[] base64Decode(String key) {
            return Base64.decode(key.getBytes(), Base64.NO_WRAP);
        }

        /**
         * NO_WRAP keeps the output on one line with no line breaks, so it can be stored or sent as
         * a single string.
         */
        private static String base64Encode(byte[] bytes) {
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        }

        /**
         * Decrypts exactly one RSA block, so it accepts only single-block ciphertext such as
         * encrypt(String) writes; multi-block data must go through decryptPrivateKey.
         */
        public static String decrypt(String encodedMessage) throws IllegalBlockSizeException, InvalidKeyException,
                BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
            if (mPrivateKey == null) {
                mPrivateKey = getPrivateKey(BACKUP_PRIVATE_KEY);
            }
            return decrypt(base64Decode(encodedMessage), mPrivateKey);
        }

        public static String decrypt(byte[] array, PrivateKey privateKey)
                throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException,
                IllegalBlockSizeException {
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            // The bytes become a String in the platform default charset, the same charset
            // encrypt(String) used to turn text into bytes.
            return new String(cipher.doFinal(array));
        }

        private static byte[] decryptByPrivateKey(byte[] array) throws Exception {
            if (array == null) {
                throw new IllegalArgumentException("Input data is null");
            }
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
            if (mPrivateKey == null) {
                mPrivateKey = getPrivateKey(BACKUP_PRIVATE_KEY);
            }
            cipher.init(Cipher.DECRYPT_MODE, mPrivateKey);
            byte[] plainByte = cipher.doFinal(array);
            return plainByte;
        }

        /**
         * Decrypts block by block and appends each plaintext: the 384 bytes written for a 300-byte
         * input decrypt as 117 + 117 + 66 bytes. Input is expected in whole 128-byte blocks as
         * encryptPublicKey writes them; empty input returns an empty array.
         */
        public static byte[] decryptPrivateKey(byte[] array) throws Exception {
            if (array == null) {
                throw new IllegalArgumentException("Input data is null");
            }
            int inputLen = array.length;
            byte[] ret = new byte[0];
            for (int offSet = 0; offSet < inputLen; offSet += DECODE_LEN) {
                byte[] subArray = subarray(array, offSet, offSet + DECODE_LEN);
                ret = addAll(ret, decryptByPrivateKey(subArray));
            }
            return ret;
        }

        /**
         * Encrypts the whole text as one block, so its bytes must fit in ENCODE_LEN (117) for this
         * key size; longer text needs encryptPublicKey. The Base64 result is what decrypt(String)
         * reads.
         */
        public static String encrypt(String plainString) throws InvalidKeyException, NoSuchPaddingException,
                NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
            if (mPublicKey == null) {
                mPublicKey = getPublicKey(BACKUP_PUBLIC_KEY);
            }
            cipher.init(Cipher.ENCRYPT_MODE, mPublicKey);
            return new String(base64Encode(cipher.doFinal(plainString.getBytes())));
        }

        private static byte[] encryptByPublicKey(byte[] array) throws Exception {
            if (array == null) {
                throw new IllegalArgumentException("Input data is null");
            }
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
            if (mPublicKey == null) {
                mPublicKey = getPublicKey(BACKUP_PUBLIC_KEY);
            }
            cipher.init(Cipher.ENCRYPT_MODE, mPublicKey);
            byte[] bOut = cipher.doFinal(array);
            return bOut;
        }

        /**
         * Splits input into 117-byte pieces and encrypts each into one modulus-sized block: 300
         * bytes give pieces of 117, 117 and 66 and, with a 1024-bit key, 3 × 128 = 384 output
         * bytes that decryptPrivateKey can walk.
         */
        public static byte[] encryptPublicKey(byte[] array) throws Exception {
            if (array == null) {
                throw new IllegalArgumentException("Input encryption data is null");
            }
            int inputLen = array.length;
            byte[] ret = new byte[0];
            for (int offSet = 0; offSet < inputLen; offSet += ENCODE_LEN) {
                byte[] subArray = subarray(array, offSet, offSet + ENCODE_LEN);
                ret = addAll(ret, encryptByPublicKey(subArray));
            }
            return ret;
        }

        /**
         * Text that is not a valid PKCS#8 key only prints a trace and returns null; the error then
         * shows up when a Cipher is initialised with that key.
         */
        public static PrivateKey getPrivateKey(String key) {
            PrivateKey privateKey = null;
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(base64Decode(key));
            KeyFactory keyFactory = null;
            try {
                keyFactory = KeyFactory.getInstance("RSA");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            try {
                privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);
            } catch (InvalidKeySpecException e) {
                e.printStackTrace();
            }
            return privateKey;
        }

        public static PublicKey getPublicKey(String key) {
            PublicKey publicKey = null;
            try {
                X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(base64Decode(key));
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidKeySpecException e) {
                e.printStackTrace();
            }
            return publicKey;
        }
    }

    public static class AESCrypt {
        /**
         * PKCS7 padding always adds 1 to 16 bytes: 5 plaintext bytes encrypt to 16, and 16 bytes
         * encrypt to 32.
         */
        private static final String AES_MODE = "AES/CBC/PKCS7Padding";
        /**
         * Every method without an iv parameter uses this array, so data encrypted that way must be
         * decrypted with it too; nothing here changes it.
         */
        private static final byte[] ivBytes = { 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00 };
        private static final String CHARSET = "UTF-8";
        private static final String TAG = com.tallaren.superapp.helper.encrypt.AESCrypt.class.getSimpleName();
        private static final String HASH_ALGORITHM = "SHA-256";

        /**
         * Base64 text decoded into the raw AES key; its decoded length (16, 24 or 32 bytes)
         * selects the AES key size, and other lengths fail at cipher init.
         */
        private static final String KEY = "YOUR_BACKUP_AES_KEY";
        private static AESCrypt mInstance;
        private SecretKeySpec mSecretKeySpec;

        /**
         * Failures while building the key are only logged, so the singleton still exists with a
         * null key and every later encrypt or decrypt fails at cipher.init.
         */
        private AESCrypt() {
            try {
                mSecretKeySpec = generateKey(KEY);
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
        }

        private SecretKeySpec generateKey(String key)
                throws NoSuchAlgorithmException,
                UnsupportedEncodingException {
            byte[] keyBytes = Base64.decode(key, Base64.NO_WRAP);
            return new SecretKeySpec(keyBytes, "AES");
        }

        /**
         * synchronized so concurrent first calls share one instance; the key is built once, during
         * that first call.
         */
        public static synchronized AESCrypt getInStance() {
            if (mInstance == null) {
                mInstance = new AESCrypt();
            }
            return mInstance;
        }

        /**
         * Decrypt data:
         * <p>
         * - decode Base64
         * - decrypt data
         * - to String UTF-8
         *
         * @param base64 must not be null.
         * @throws GeneralSecurityException
         */
        public String decrypt(String base64)
                throws GeneralSecurityException {
            // A wrong key or altered data ends in doFinal as a GeneralSecurityException such as
            // BadPaddingException, while text that is not Base64 makes Base64.decode throw
            // IllegalArgumentException instead.
            try {
                byte[] bytes = Base64.decode(base64, Base64.NO_WRAP);
                byte[] decryptBytes = decrypt(ivBytes, bytes);
                return new String(decryptBytes, CHARSET);
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "UnsupportedEncodingException ", e);
                throw new GeneralSecurityException(e);
            }

        }


        /**
         * Encrypt and Encode bytes:
         * <p>
         *
         * @return Base64 String, or null on failure
         */
        public String encrypt(String string) {
            // Returns null instead of throwing on any crypto or charset failure, so callers must
            // check the result; UTF-8 on both sides matches decrypt(String).
            try {
                byte[] bytes = string.getBytes(CHARSET);
                byte[] encrypt = encrypt(ivBytes, bytes);
                return Base64.encodeToString(encrypt, Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                Log.e(TAG, "GeneralSecurityException ", e);
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "UnsupportedEncodingException", e);
            }
            return null;
        }

        /**
         * Encrypt data
         *
         * @param iv   16 bytes
         * @throws GeneralSecurityException
         */
        public byte[] encrypt(byte[] iv, byte[] data)
                throws GeneralSecurityException {
            // A new Cipher per call keeps no cipher state in the shared instance; iv must be 16
            // bytes, the AES block size, or init throws.
            Cipher cipher = Cipher.getInstance(AESCrypt.AES_MODE);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, mSecretKeySpec,
                    ivParameterSpec);
            return cipher.doFinal(data);
        }

        /**
         * Decrypt data
         *
         * @param iv   16 bytes
         * @throws GeneralSecurityException
         */
        public byte[] decrypt(byte[] iv, byte[] data)
                throws GeneralSecurityException {
            Cipher cipher = Cipher.getInstance(AESCrypt.AES_MODE);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, mSecretKeySpec,
                    ivParameterSpec);
            return cipher.doFinal(data);
        }

        /**
         * Encrypt bytes with the fixed IV.
         *
         * @return byte[]
         */
        public byte[] encrypt(byte[] bytes) throws GeneralSecurityException {
            // Equivalent to encrypt(ivBytes, bytes); the output comes back raw, without Base64.
            Cipher cipher = Cipher.getInstance(AESCrypt.AES_MODE);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
            cipher.init(Cipher.ENCRYPT_MODE, mSecretKeySpec,
                    ivParameterSpec);
            return cipher.doFinal(bytes);
        }

        /**
         * Decrypt data:
         * <p>
         * - decrypt data
         *
         * @throws GeneralSecurityException
         */
        public byte[] decrypt(byte[] encrypted)
                throws GeneralSecurityException {
            // Counterpart of encrypt(byte[]): expects raw ciphertext whose length is a multiple of
            // 16, with no Base64 layer.
            Cipher cipher = Cipher.getInstance(AESCrypt.AES_MODE);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
            cipher.init(Cipher.DECRYPT_MODE, mSecretKeySpec,
                    ivParameterSpec);
            return cipher.doFinal(encrypted);
        }
    }
}
