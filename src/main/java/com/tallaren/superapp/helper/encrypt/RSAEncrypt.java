package com.tallaren.superapp.helper.encrypt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with a server's public key (X.509, Base64). The app's key is the one the server
 * last sent (PREF_PUBLIC_RSA_KEY, stored by UrlConfigHelper), else UrlConfigHelper.RSA_KEY.
 */
public class RSAEncrypt {
    private static final String TAG = RSAEncrypt.class.getSimpleName();
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static RSAEncrypt mInstance;

    public static synchronized RSAEncrypt getInStance(Context context) {
        if (mInstance == null) mInstance = new RSAEncrypt();
        return mInstance;
    }

    public static PublicKey getPublicKeyFromString(String key) throws GeneralSecurityException {
        byte[] bytes = Base64.decode(key, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bytes));
    }

    /** The text encrypted in blocks that fit the key, all blocks in one Base64 string. */
    public static String encrypt(String text, PublicKey publicKey) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        int block = ((RSAPublicKey) publicKey).getModulus().bitLength() / 8 - 11;
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) {
            byte[] part = cipher.doFinal(data, i, Math.min(block, data.length - i));
            out.write(part, 0, part.length);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The text encrypted with the app's server key; "" when it fails. */
    public String encrypt(Context context, String text) {
        try {
            String key = ((ApplicationController) context.getApplicationContext()).getPref()
                    .getString("PREF_PUBLIC_RSA_KEY", null);
            if (TextUtils.isEmpty(key)) key = UrlConfigHelper.RSA_KEY;
            return encrypt(text, getPublicKeyFromString(key));
        } catch (Exception e) {
            Log.e(TAG, e);
            return "";
        }
    }
}
