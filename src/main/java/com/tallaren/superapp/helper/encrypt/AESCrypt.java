/*
 * Decrypts Base64 AES text into a UTF-8 string with one key, read from the app's resources on
 * first use and held by a lazily made singleton.
 */
package com.tallaren.superapp.helper.encrypt;

import android.text.TextUtils;
import android.util.Base64;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with a zero IV over Base64 text. The key (Base64) is the setting core_aes_key; the code
 * names none, so while the setting is empty every call fails with GeneralSecurityException.
 */
public class AESCrypt {
    private static final String AES_MODE = "AES/CBC/PKCS5Padding";
    /**
     * Sixteen zero bytes, used as the IV for every decryption.
     */
    private static final byte[] IV = new byte[16];
    private static AESCrypt mInstance;
    private final SecretKeySpec mKey;

    private AESCrypt(String base64Key) {
        mKey = TextUtils.isEmpty(base64Key) ? null : new SecretKeySpec(Base64.decode(base64Key, Base64.NO_WRAP), "AES");
    }

    public static synchronized AESCrypt getInStance() {
        // The setting is read once, so a later change to it isn't seen by this instance.
        if (mInstance == null) mInstance = new AESCrypt(ApplicationController.self().getString(R.string.core_aes_key));
        return mInstance;
    }

    private Cipher cipher(int mode) throws GeneralSecurityException {
        if (mKey == null) throw new GeneralSecurityException("no AES key set (core_aes_key)");
        // A fresh Cipher on each call keeps no cipher state between callers.
        Cipher cipher = Cipher.getInstance(AES_MODE);
        cipher.init(mode, mKey, new IvParameterSpec(IV));
        return cipher;
    }

    public String decrypt(String base64) throws GeneralSecurityException {
        // A wrong key or damaged data fails in doFinal with a GeneralSecurityException; text that
        // isn't Base64 fails earlier with IllegalArgumentException.
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(base64, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
