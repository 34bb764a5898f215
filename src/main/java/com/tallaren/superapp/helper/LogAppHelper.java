/*
 * Sends named app events to the backend through one lazily created shared instance that holds a
 * BaseApi. Each send method first checks for an internet connection and drops the event without a
 * call when offline. The response arrives later in a callback. For the first-open and open-app
 * events, that callback also stores values in SharedPrefs. logAppUsing also reports a duration
 * taken from timeStart and timeEnd, which callers set through the setters beforehand, and it
 * clears both after a response whose code is 200. Helpers turn a string into a hex SHA-1 digest,
 * and a nested interface holds the event names.
 */
package com.tallaren.superapp.helper;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.Log;
import com.tallaren.superapp.common.api.BaseApi;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.utils.SharedPrefs;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

/**
 * Gửi log app
 */
public class LogAppHelper {
    // API path for logging app events
    public final static String API_LOG_APP = "/kakoaklogevent/apikakoak/v1/logevent";

    private static final String TAG = "LogAppHelper";

    /**
     * Created on the first getInstance call and reused afterwards, so timeStart and timeEnd are
     * shared by every caller.
     */
    private static LogAppHelper mInstance;
    private BaseApi mApi;
    private SharedPrefs sharedPreferences = SharedPrefs.getInstance();
    /**
     * timeStart and timeEnd are both 0 until set. A duration is only computed when both are
     * positive.
     */
    private long timeStart;
    private long timeEnd;

    /**
     * Synchronized so that concurrent first calls build only one instance. The BaseApi is attached
     * before the instance is returned, so callers never see a null mApi.
     */
    public static synchronized LogAppHelper getInstance() {
        if (mInstance == null) {
            mInstance = new LogAppHelper();
            mInstance.mApi = new BaseApi(ApplicationController.self());
        }
        return mInstance;
    }

    /**
     * Adding 0x100 forces three hex digits, and substring(1) drops the first, which keeps the
     * leading zero. For example, byte 0x0A gives 10+256=266, then "10a", then "0a". Byte -1 masks
     * to 255, giving 511, then "1ff", then "ff". The output is always two characters per byte.
     */
    public String convertByteToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
        }
        return sb.toString();
    }

    /**
     * getBytes uses the platform default charset, and a null message throws NullPointerException
     * there. SHA-1 gives 20 bytes, so the result is 40 hex characters. NoSuchAlgorithmException is
     * rethrown unchecked.
     */
    public String getSHAHash(String message) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] hash = digest.digest(message.getBytes());
            result = convertByteToHex(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * Sends an empty second argument and "0" as the third. Nothing is returned; any effect happens
     * later in onSuccess.
     */
    public void logApp(final String eventName) {
        if (!NetworkHelper.isConnectInternet(ApplicationController.self())) {
            return;
        }
        mApi.logApp(eventName, "", "0", new HttpCallBack() {
            @Override
            public void onSuccess(String data) throws Exception {
                Log.d(TAG, eventName + " Data: " + data);
                // optLong returns 0 when "data" is missing or not numeric. The date is stored
                // either way, but the first-open flag is only set when the value is positive.
                if (eventName.equals(ConstantLogApp.EVENT_FIRST_OPEN)) {
                    JSONObject jsonResponse = new JSONObject(data);
                    long dateTimeOpen = jsonResponse.optLong("data");
                    Log.d(TAG, eventName + " Date open: " + dateTimeOpen);
                    SharedPrefs.getInstance().put("KEY_DATE_OPEN_APP", dateTimeOpen);
                    if (dateTimeOpen > 0) {
                        SharedPrefs.getInstance().put("KEY_FIRST_OPEN_APP", true);
                    }
                } else if (eventName.equals(ConstantLogApp.EVENT_OPEN_APP)) {
                    // Stores the device clock time at the moment the response arrives, not a
                    // server time.
                    SharedPrefs.getInstance().put("KEY_OPEN_APP_IN_DAY", System.currentTimeMillis());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
            }
        });
    }

    /**
     * Works like logApp but passes videoID as the second argument and only logs the response.
     */
    public void logAppAction(final String eventName, String videoID) {
        if (!NetworkHelper.isConnectInternet(ApplicationController.self())) {
            return;
        }
        mApi.logApp(eventName, videoID, "0", new HttpCallBack() {
            @Override
            public void onSuccess(String data) throws Exception {
                Log.d(TAG, eventName + " Data: " + data);
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
            }
        });
    }

    /**
     * The time string is forwarded as the second argument and the computed duration as the third.
     */
    public void logAppUsing(final String eventName, String time) {
        if (!NetworkHelper.isConnectInternet(ApplicationController.self())) {
            return;
        }
        long callTime = 0;
        // For example, timeStart 1000 and timeEnd 4500 give callTime 3500, sent as "3500". If
        // either value is still 0, "0" is sent.
        if (timeStart > 0 && timeEnd > 0) {
            callTime = timeEnd - timeStart;
            Log.d(TAG, "Time call: " + callTime);
        }

        mApi.logApp(eventName, time, String.valueOf(callTime), new HttpCallBack() {
            @Override
            public void onSuccess(String data) throws Exception {
                Log.d(TAG, eventName + " Data: " + data);
                JSONObject jsonObject = new JSONObject(data);
                int code = jsonObject.optInt("code");
                // Only code 200 clears the times. Any other code, or a failure, leaves them set,
                // so a later call sends the same duration unless the setters change it first.
                if (code == 200) {
                    timeEnd = 0;
                    timeStart = 0;
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
            }
        });

    }

    /**
     * Call this together with setTimeEnd before logAppUsing; the values persist in the shared
     * instance.
     */
    public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }

    public void setTimeEnd(long timeEnd) {
        this.timeEnd = timeEnd;
    }

    /**
     * These values are passed as eventName. Only EVENT_FIRST_OPEN and EVENT_OPEN_APP get extra
     * handling in logApp's callback. The server receives the string value, which for
     * EVENT_SC_SHOW_INFO differs from the constant's name.
     */
    public interface ConstantLogApp {
        String EVENT_SC_OPEN_STORES = "EVENT_SC_OPEN_STORES";
        String EVENT_SC_OPEN_CUPID = "EVENT_SC_OPEN_CUPID";
        String EVENT_SC_OPEN_PACKAGES = "EVENT_SC_OPEN_PACKAGES";
        String EVENT_SC_OPEN_HISTORY = "EVENT_SC_OPEN_HISTORY";
        String EVENT_SC_OPEN_MYLOYALTY = "EVENT_SC_OPEN_MYLOYALTY";
        String EVENT_SC_OPEN_PUBG_VOUCHER = "EVENT_SC_OPEN_PUBG_VOUCHER";
        String EVENT_SC_OPEN_MOSAN = "EVENT_SC_OPEN_MOSAN";
        String EVENT_SC_MOSAN_REGISTER = "EVENT_SC_MOSAN_REGISTER";
        String EVENT_SC_MOSAN_TRANFER = "EVENT_SC_MOSAN_TRANFER";
        String EVENT_SC_MOSAN_TOPUP = "EVENT_SC_MOSAN_TOPUP";
        String EVENT_SC_MOSAN_HISTORY = "EVENT_SC_MOSAN_HISTORY";
        String EVENT_SC_OPEN_TOPUP = "EVENT_SC_OPEN_TOPUP";
        String EVENT_SC_BUY_PACKAGES = "EVENT_SC_BUY_PACKAGES";
        String EVENT_SC_EXCHANGE_VOUCHER = "EVENT_SC_EXCHANGE_VOUCHER";
        String EVENT_SC_OPEN_LUCKY = "EVENT_SC_OPEN_LUCKY";
        String EVENT_SC_SHOW_INFO = "EVENT_SHOW_INFO_SC";

        String EVENT_FIRST_OPEN = "EVENT_FIRST_OPEN";
        String EVENT_OPEN_APP = "EVENT_OPEN_APP";
        String EVENT_OPEN_TAB_MUSIC = "EVENT_OPEN_TAB_MUSIC";
        String EVENT_DOWNLOAD_SONG = "EVENT_DOWNLOAD_SONG";
        String EVENT_PLAY_SONG = "EVENT_PLAY_SONG";
        String EVENT_SEE_PLAYLIST = "EVENT_SEE_PLAYLIST";
        String EVENT_LIVESTREAM_DETAIL = "EVENT_LIVESTREAM_DETAIL";
        String EVENT_HOME_OPEN_BANNER = "EVENT_HOME_OPEN_BANNER";
        String EVENT_HOME_OPEN_MOVIE_DETAIL = "EVENT_HOME_OPEN_MOVIE_DETAIL";
        String EVENT_HOME_DURATION_MOVIE_DETAIL = "EVENT_HOME_DURATION_MOVIE_DETAIL";
        String EVENT_HOME_OPEN_GAME_DETAIL = "EVENT_HOME_OPEN_GAME_DETAIL";
        String EVENT_HOME_DURATION_GAME_DETAIL = "EVENT_HOME_DURATION_GAME_DETAIL";
        String EVENT_VIDEO_PLAY_DETAIL = "EVENT_VIDEO_PLAY_DETAIL";
        String EVENT_VIDEO_PLAY_ERROR = "EVENT_VIDEO_PLAY_ERROR";
        String EVENT_VIDEO_LIKE = "EVENT_VIDEO_LIKE";
        String EVENT_VIDEO_UNLIKE = "EVENT_VIDEO_UNLIKE";
        String EVENT_VIDEO_SHARE = "EVENT_VIDEO_SHARE";
        String EVENT_VIDEO_COMMENT = "EVENT_VIDEO_COMMENT";

        String EVENT_UPLOAD_STORY_SUCCESS = "EVENT_UPLOAD_STORY_SUCCESS";
        String EVENT_SEEN_STORY = "EVENT_SEEN_STORY";
        String EVENT_REPLY_STORY = "EVENT_REPLY_STORY";

        String EVENT_SEE_AUTHOR = "EVENT_SEE_AUTHOR";
        String EVENT_LIKE_AUTHOR = "EVENT_LIKE_AUTHOR";
        String EVENT_UNLIKE_AUTHOR = "EVENT_UNLIKE_AUTHOR";

        String EVENT_SEE_ARTIST = "EVENT_SEE_ARTIST";
        String EVENT_LIKE_ARTIST = "EVENT_LIKE_ARTIST";
        String EVENT_UNLIKE_ARTIST = "EVENT_UNLIKE_ARTIST";

        String EVENT_SEE_ALBUM = "EVENT_SEE_ALBUM";
        String EVENT_LIKE_ALBUM = "EVENT_LIKE_ALBUM";
        String EVENT_UNLIKE_ALBUM = "EVENT_UNLIKE_ALBUM";

        String EVENT_LIKE_SONG = "EVENT_LIKE_SONG";
        String EVENT_UNLIKE_SONG = "EVENT_UNLIKE_SONG";

        String EVENT_GEN_OTP_ERROR = "EVENT_GEN_OTP_ERROR";
        String EVENT_LOGIN_ERROR = "EVENT_LOGIN_ERROR";
        String EVENT_LOGIN_PHONE_NUMBER = "EVENT_LOGIN_PHONE_NUMBER";
        String EVENT_LOGIN_3G4G = "EVENT_LOGIN_3G4G";
        String EVENT_SIGNUP_PHONE_NUMBER = "EVENT_SIGNUP_PHONE_NUMBER";
        String EVENT_USER_LOGOUT = "EVENT_USER_LOGOUT";

        String EVENT_MISSION_DAILY = "EVENT_MISSION_DAILY";
        String EVENT_INVITE_SUCCESS = "EVENT_INVITE_SUCCESS";
        String EVENT_CALL_DURATION = "EVENT_CALL_DURATION";
    }
}
