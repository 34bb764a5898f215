/*
 * Reads the device's Android id and size class, and sends device reports over HTTP through OkHttp.
 * The two check methods keep sending until one request succeeds. A flag in the device_helper
 * preferences is written only after a successful response, so a failed request is tried again on
 * the next call. sendUtmSource sets no flag, so it sends every time it is called. All requests are
 * asynchronous and share one client that is created lazily.
 */
package com.tallaren.superapp.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.tallaren.superapp.BuildConfig;
import com.tallaren.superapp.R;
import com.tallaren.superapp.helper.encrypt.EncryptUtil;
import com.tallaren.superapp.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The device: its id, its kind, and the one-time reports of the device id (first start, each
 * account) and of the install referrer to the device-log server (setting core_url_log_device).
 */
public class DeviceHelper {
    private static final String TAG = DeviceHelper.class.getSimpleName();
    private static final String PREF_NAME = "device_helper";
    private static final String PREF_SENT_FIRST_TIME = "device_id_sent_first_time";
    private static final String PREF_SENT_USER = "device_id_sent_user_";
    /**
     * Created on the first send, inside the class lock so that two threads sending at once can't
     * create two clients, and then reused for every request.
     */
    private static OkHttpClient client;

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // ANDROID_ID comes from secure settings; a null value becomes an empty string, so callers
        // never get null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The device id, or its MD5 when hashed is true. */
    public static String getDeviceId(Context context, boolean hashed) {
        String id = getDeviceId(context);
        return hashed ? EncryptUtil.encryptMD5(id) : id;
    }

    public static boolean isTablet(Context context) {
        // The device counts as a tablet when its smallest width is at least 600 dp or its size
        // class is large or extra large. For example, a 360 dp phone with a normal layout returns
        // false.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600
                || (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isBackCameraAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    private static SharedPreferences pref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Reports the device once, on the first start of the app. */
    public static void checkToSendDeviceIdOnFirstTime(Context context) {
        // While the first-start report hasn't succeeded, every call sends another request.
        if (pref(context).getBoolean(PREF_SENT_FIRST_TIME, false)) return;
        send(context, "first_time", null, null, PREF_SENT_FIRST_TIME);
    }

    /** Reports the device once for each account that logs in on it. */
    public static void checkToSendDeviceIdAfterLogin(Context context, String userName) {
        // There is one key per account, device_id_sent_user_ followed by the name. An empty or
        // null name sends nothing.
        if (TextUtils.isEmpty(userName) || pref(context).getBoolean(PREF_SENT_USER + userName, false)) return;
        send(context, "login", userName, null, PREF_SENT_USER + userName);
    }

    /** Reports where the app was installed from (the Play install referrer). */
    public static void sendUtmSource(Context context, String referrer) {
        // doneKey is null here, so no flag is stored.
        send(context, "utm_source", null, referrer, null);
    }

    private static void send(Context context, String action, String userName, String referrer, final String doneKey) {
        // The endpoint is a string resource. If it doesn't parse as an http or https URL, nothing
        // is sent and no flag is set.
        HttpUrl base = HttpUrl.parse(context.getString(R.string.core_url_log_device));
        if (base == null) return;
        HttpUrl.Builder url = base.newBuilder()
                .addQueryParameter("action", action)
                .addQueryParameter("device_id", getDeviceId(context))
                .addQueryParameter("os", "android")
                .addQueryParameter("os_version", Build.VERSION.RELEASE)
                .addQueryParameter("device", Build.MANUFACTURER + " " + Build.MODEL)
                .addQueryParameter("version", BuildConfig.VERSION_NAME);
        // The account name is sent as msisdn, and only the login report has one.
        if (userName != null) url.addQueryParameter("msisdn", userName);
        if (referrer != null) url.addQueryParameter("utm_source", referrer);
        final SharedPreferences pref = pref(context);
        synchronized (DeviceHelper.class) {
            if (client == null) client = new OkHttpClient();
        }
        // enqueue returns at once and the callback runs later on an OkHttp thread, so this method
        // never blocks its caller.
        client.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged and the flag stays unset, so the next check
                // tries again.
                Log.e(TAG, "send " + action, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A reply that is not a 2xx also leaves the flag unset. apply writes the flag in
                // the background.
                if (response.isSuccessful() && doneKey != null) pref.edit().putBoolean(doneKey, true).apply();
                // Closing releases the connection, because the body is never read.
                response.close();
            }
        });
    }
}
