/*
 * Fetches the signed-in user's Keeng profile from the server, caches it in memory with the time it
 * was fetched, and saves the profile id in shared preferences so the id outlives the process.
 * doRequestGetMyKeengProfile builds a signed GET URL, queues it through VolleyHelper, decrypts the
 * reply with the account token and reports the outcome to a callback. logListenTogether sends a
 * signed play-log request, and fetches the profile first when no id is stored yet. Both requests
 * sign their data with the jid number and token from ReengAccountBusiness.
 */
package com.tallaren.superapp.business;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.restful.ResfulString;
import com.tallaren.superapp.util.Log;

import org.json.JSONObject;

public class KeengProfileBusiness {
    private static final String TAG = KeengProfileBusiness.class.getSimpleName();
    private ReengAccountBusiness mReengAccountBusiness;
    private SettingBusiness mSettingBusiness;
    private ApplicationController mApp;
    /**
     * Loaded from preferences at construction and replaced after each successful profile fetch; an
     * empty value means no id is known yet, which logListenTogether checks before logging.
     */
    private String keengUserId;
    private UserInfo keengUserInfo;
    /**
     * Set whenever the server answers with code 200, even if the profile then parses to null.
     */
    private long lastTimeGetInfo;
    private SharedPreferences mPref;

    public KeengProfileBusiness(ApplicationController app) {
        this.mApp = app;
        this.mReengAccountBusiness = app.getReengAccountBusiness();
        this.mSettingBusiness = SettingBusiness.getInstance(mApp);
        mPref = mApp.getSharedPreferences("com.viettel.reeng.app", 0);
        // Falls back to an empty string when nothing has been saved yet.
        keengUserId = mPref.getString("PREF_KEENG_USER_ID", "");

    }

    /**
     * isUpdateProfile in the failure callback echoes the flag the caller passed, so one callback
     * can tell which kind of request failed.
     */
    public interface KeengProfileRequestCallback {
        void onRequestProfileSuccess(UserInfo keengUserInfo);

        void onRequestProfileFail(boolean isUpdateProfile);

    }

    /**
     * Every failure path calls onRequestProfileFail with the caller's flag: a network error, an
     * empty decryption, a code other than 200, a parse exception or a null profile. A null
     * callback is allowed and makes the request fire-and-forget.
     */
    public void doRequestGetMyKeengProfile(final KeengProfileRequestCallback callback, final boolean isUpdateProfile) {
        // The same timestamp goes into the URL and into the signed string, so both must use this
        // one value.
        long timeStamp = System.currentTimeMillis();
        String encodeParam_msisdn = HttpHelper.EncoderUrl(mReengAccountBusiness.getJidNumber());
        // The security value is msisdn + token + timestamp, encrypted with the token as key and
        // then URL-encoded.
        String encodeParam_security = HttpHelper.EncoderUrl(HttpHelper.encryptDataV2(mApp, mReengAccountBusiness
                .getJidNumber() + mReengAccountBusiness.getToken() + timeStamp,
                mReengAccountBusiness.getToken()));

        // The configured format is filled in this order: msisdn, timestamp, security.
        String url = String.format(UrlConfigHelper.getInstance(mApp).getUrlConfigOfFile(Config.UrlEnum
                        .GET_PROFILE_V2),
                encodeParam_msisdn, timeStamp, encodeParam_security);
        Log.d(TAG, "getUserInfo url:" + url);
        StringRequest requestInfo = new StringRequest(Request.Method.GET, url,
                new Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(TAG, "doRequestGetKeengProfile response" + response);
                        // The token is read again here, when the response arrives, not when the
                        // request was built.
                        String decryptData = HttpHelper.decryptResponse(response, mApp.getReengAccountBusiness()
                                .getToken());
                        if (!TextUtils.isEmpty(decryptData)) {
                            Log.i(TAG, "doRequestGetKeengProfile onResponse: decrypt: " + decryptData);
                            try {
                                JSONObject jsonObjectResponse = new JSONObject(decryptData);
                                // The default of -1 treats a reply with no code as a failure.
                                int errorCode = jsonObjectResponse.optInt("code", -1);
                                if (errorCode == 200) {
                                    // getString throws if "data" is absent, and the catch below
                                    // turns that into a failure callback.
                                    String dataObject = jsonObjectResponse.getString("data");
                                    UserInfo userInfo = new Gson().fromJson(dataObject, UserInfo.class);
                                    // Assigned before the null check, so a null parse also clears
                                    // the cached profile.
                                    keengUserInfo = userInfo;
                                    lastTimeGetInfo = TimeHelper.getCurrentTime();
                                    Log.i(TAG, "userInfo = " + userInfo);
                                    if (userInfo != null) {
                                        keengUserId = userInfo.getId();
                                        // apply writes the preference in the background; the
                                        // in-memory field is already updated for callers.
                                        mPref.edit().putString("PREF_KEENG_USER_ID", keengUserId)
                                                .apply();
                                        if (callback != null) {
                                            callback.onRequestProfileSuccess(userInfo);
                                        }
                                    } else {
                                        if (callback != null) {
                                            callback.onRequestProfileFail(isUpdateProfile);
                                        }
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onRequestProfileFail(isUpdateProfile);
                                    }
                                }
                            } catch (Exception e) {
                                // Catches JSON errors and Gson parse errors alike.
                                Log.e(TAG, "Exception", e);
                                if (callback != null) {
                                    callback.onRequestProfileFail(isUpdateProfile);
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onRequestProfileFail(isUpdateProfile);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                if (callback != null) {
                    callback.onRequestProfileFail(isUpdateProfile);
                }
            }
        });
        VolleyHelper.getInstance(mApp).addRequestToQueue
                (requestInfo, TAG, false);
    }

    /**
     * Null until the first successful fetch or a call to setKeengUserInfo.
     */
    public UserInfo getKeengUserInfo() {
        return keengUserInfo;
    }

    public long getLastTimeGetInfo() {
        return lastTimeGetInfo;
    }

    public void setKeengUserInfo(UserInfo keengUserInfo) {
        this.keengUserInfo = keengUserInfo;
    }

    public void setLastTimeGetInfo(long lastTimeGetInfo) {
        this.lastTimeGetInfo = lastTimeGetInfo;
    }

    /**
     * Does nothing for a null or invalid model. If the profile fetch fails, the log entry is
     * dropped without notice.
     */
    public void logListenTogether(MediaModel mediaModel) {
        if (mediaModel != null && mediaModel.isValid()) {
            if (!TextUtils.isEmpty(keengUserId)) {
                handleLogListenTogether(mediaModel.getType(), mediaModel.getId());
            } else {
                // the Keeng user id is needed for the log, so fetch the profile first
                doRequestGetMyKeengProfile(new KeengProfileRequestCallback() {
                    @Override
                    public void onRequestProfileSuccess(UserInfo keengUserInfo) {
                        // The success path saves keengUserId before calling this callback, so
                        // handleLogListenTogether reads the newly fetched id.
                        handleLogListenTogether(mediaModel.getType(), mediaModel.getId());
                    }

                    @Override
                    public void onRequestProfileFail(boolean isUpdateProfile) {
                    }
                }, false);
            }
        }
    }

    /**
     * The signed string must join the same values in the same order as the parameters. For
     * example, with type 2, id "abc" and user id "u1" it begins "12abckeengu1", then the password
     * value, msisdn, token and timestamp.
     */
    private void handleLogListenTogether(int type, String id) {
        String hostName = UrlConfigHelper.getInstance(mApp).getUrlConfigOfFile(Config.UrlEnum.LOG_LISTEN_TOGETHER);
        String timestamp = String.valueOf(System.currentTimeMillis());
        ResfulString restful = new ResfulString(hostName);
        // Must stay equal to the leading "1" in dataEncrypt, or the signature will not match.
        restful.addParam("actionType", "1");
        restful.addParam("itemType", String.valueOf(type));
        restful.addParam("itemId", id);
        restful.addParam("channel", "keeng");
        restful.addParam("userId", keengUserId);
        restful.addParam("password", "KEENG_PASSWORD_PLACEHOLDER");
        restful.addParam("msisdn", mReengAccountBusiness.getJidNumber());
        restful.addParam("timestamp", timestamp);

        String dataEncrypt = "1" + type + id + "keeng" + keengUserId + "KEENG_PASSWORD_PLACEHOLDER"
                + mReengAccountBusiness.getJidNumber() +
                mReengAccountBusiness.getToken() + timestamp;
        // It is keyed with the same token that is also part of the signed text.
        restful.addParam("security", HttpHelper.encryptDataV2(mApp, dataEncrypt, mReengAccountBusiness.getToken()));
        Log.d(TAG, "handleLogListenTogether request------------------->");
        StringRequest request = new StringRequest(Request.Method.GET,
                restful.toString(), new Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The response is only logged; no result goes back to the caller and nothing is
                // retried.
                Log.d(TAG, "handleLogListenTogether response -------------------> " + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError: " + error);
            }
        });
        // Only the host is logged, not the full URL with its signed parameters.
        Log.i(TAG, "url: " + hostName);
        VolleyHelper.getInstance(mApp).addRequestToQueue(request, TAG, false);
    }
}
