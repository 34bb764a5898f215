package com.tallaren.superapp.helper.httprequest;

import android.content.Context;

import com.tallaren.superapp.helper.encrypt.XXTEACrypt;
import com.tallaren.superapp.util.Log;

import java.net.URI;
import java.net.URLEncoder;

/**
 * Request signing and response decoding shared by the REST callers. A "security" value is the
 * signed text XXTEA-encrypted with the account token as key (Base64); a response encrypted by the
 * server the same way is opened by {@link #decryptResponse}.
 */
public class HttpHelper {
    private static final String TAG = "HttpHelper";
    /**
     * The AES-encrypted URL-config blocks that UrlConfigHelper reads. The first commit holds none;
     * the URLs come from the settings instead.
     */
    private static final String[] PLM_TYPE = new String[0];

    public static String encryptDataV2(Context context, String data, String token) {
        return XXTEACrypt.encryptToBase64String(data, token);
    }

    public static String encryptData(Context context, String msisdn, String token, Object timestamp) {
        return encryptDataV2(context, msisdn + token + timestamp, token);
    }

    public static String encryptDataObject(Context context, String msisdn, String token, Object timestamp, String object) {
        return encryptDataV2(context, msisdn + object + token + timestamp, token);
    }

    public static String encryptDataProfile(Context context, String msisdn, String token, Object timestamp, String otherNumber) {
        return encryptDataV2(context, msisdn + otherNumber + token + timestamp, token);
    }

    /** null when the response is not encrypted with this token. */
    public static String decryptResponse(String response, String token) {
        return XXTEACrypt.decryptBase64StringToString(response, token);
    }

    public static String EncoderUrl(String value) {
        if (value == null) return "";
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            Log.e(TAG, e);
            return value;
        }
    }

    public static String getDomainName(String url) {
        try {
            String host = new URI(url).getHost();
            return host == null ? url : (host.startsWith("www.") ? host.substring(4) : host);
        } catch (Exception e) {
            Log.e(TAG, e);
            return url;
        }
    }

    public static String[] getPlmTye() {
        return PLM_TYPE;
    }
}
