/*
 * Sends the two server calls for gifting a CRBT song: one gifts a song to another number, and one
 * accepts a song gifted to the current account. Each public method first checks the account and
 * the network, and reports a failure through its callback before returning. Otherwise it queues a
 * POST request through VolleyHelper whose parameters are built lazily in getParams. There the song
 * is serialised by getSongInfo, and a concatenated string is encrypted with the account token to
 * form the security field. Replies are decrypted with the same token, and code 200 means success;
 * any other code, a parse failure or a network error reaches the callback's onError.
 */
package com.tallaren.superapp.helper.httprequest;

import android.content.res.Resources;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CrbtRequestHelper {

    private ApplicationController mApplication;
    private ReengAccountBusiness mAccountBusiness;
    private Resources mRes;
    /**
     * Single shared instance, created on the first getInstance call; later calls ignore their
     * argument.
     */
    private static CrbtRequestHelper instance;
    private static final String TAG = "CrbtRequestHelper";
    /**
     * Message being accepted, set by acceptCrbtMusic before its request is queued and read by that
     * request's success handler to update and persist it.
     */
    private ReengMessage messageCrbt;
    private CrbtRequestHelper(ApplicationController app) {
        mApplication = app;
        mAccountBusiness = mApplication.getReengAccountBusiness();
        mRes = mApplication.getResources();
    }

    /**
     * Synchronized so that concurrent first calls still build only one instance.
     */
    public static synchronized CrbtRequestHelper getInstance(ApplicationController app) {
        if (instance == null) {
            instance = new CrbtRequestHelper(app);
        }
        return instance;
    }

    /**
     * Serialises the song fields into the JSON string that is sent as songinfo and also enters the
     * security string. If building the JSON throws, it returns an empty string, so the request
     * still goes out with an empty song.
     */
    private String getSongInfo(MediaModel mediaModel) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("songid", mediaModel.getId());
            jsonObject.put("songname", mediaModel.getName());
            jsonObject.put("singername", mediaModel.getSinger());
            jsonObject.put("songurl", mediaModel.getUrl());
            jsonObject.put("mediaurl", mediaModel.getMedia_url());
            jsonObject.put("songthumb", mediaModel.getImage());
            jsonObject.put("crbt_code", mediaModel.getCrbtCode());
            jsonObject.put("crbt_price", mediaModel.getCrbtPrice());
            return jsonObject.toString();
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            return "";
        }
    }

    /**
     * Tells the server that the current account accepts a song gifted by gifterNumber in
     * giftSession. On success the given message gets music state 1 and is saved before onResponse
     * is called.
     */
    public void acceptCrbtMusic(ThreadMessage mThreadMessage, ReengMessage messageCrbt, final String gifterNumber, String giftSession,
                                final MediaModel mediaModel, final onResponseAcceptCrbt mResponseAcceptCrbt) {
        // Both pre-checks report through onError and return before the message field is set or any
        // request is built, so an offline call leaves the message untouched.
        if (!mAccountBusiness.isValidAccount()) {
            mResponseAcceptCrbt.onError(mRes.getString(R.string.e601_error_but_undefined));
            return;
        }
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            mResponseAcceptCrbt.onError(mRes.getString(R.string.error_internet_disconnect));
            return;
        }
        String externalCode = "";
        String fromNick = "";
        String toNick = "";
        StrangerPhoneNumber mStrangerPhoneNumber = mThreadMessage.getStrangerPhoneNumber();
        // External code and nicknames are filled only for stranger threads that have stranger
        // data; otherwise all three stay empty strings, which are still sent and hashed. The
        // receiver's nick falls back to the account user name, and the gifter's nick to a masked
        // form of gifterNumber.
        if (mStrangerPhoneNumber != null && mThreadMessage.isStranger()) {
            externalCode = mStrangerPhoneNumber.getAppId();
            toNick = TextUtils.isEmpty(mStrangerPhoneNumber.getMyName()) ? mApplication.getReengAccountBusiness().getUserName() : mStrangerPhoneNumber.getMyName();
            fromNick = TextUtils.isEmpty(mStrangerPhoneNumber.getFriendName()) ? Utilities.hidenPhoneNumber(gifterNumber) : mStrangerPhoneNumber.getFriendName();
        }
        this.messageCrbt = messageCrbt;
        String urlRequest = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.CRBT_ACCEPT);
        // The anonymous request classes need effectively final copies of these reassigned locals.
        final String finalExternalCode = externalCode;
        final String finalFromNick = fromNick;
        final String finalToNick = toNick;
        Request getRequest = new StringRequest(Request.Method.POST, urlRequest, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onResponse: " + response);
                // The body is decrypted with the account token before parsing; a result that does
                // not parse as JSON lands in the catch and yields the generic error.
                response = HttpHelper.decryptResponse(response, mAccountBusiness.getToken());
                Log.i(TAG, "onResponse: decrypt: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing code becomes -1 and so counts as failure. The server's desc is
                    // shown if present and non-empty, and the generic message otherwise.
                    int code = jsonObject.optInt("code", -1);
                    String desc = jsonObject.has("desc") ? jsonObject.getString("desc") : null;
                    if (code == 200) {
                        // The field is read here, at response time, so it holds whatever
                        // acceptCrbtMusic last stored.
                        CrbtRequestHelper.this.messageCrbt.setMusicState(1);
                        mApplication.getMessageBusiness().updateAllFieldsOfMessage(CrbtRequestHelper.this.messageCrbt);
                        mResponseAcceptCrbt.onResponse();
                    } else {
                        if (TextUtils.isEmpty(desc)) {
                            desc = mRes.getString(R.string.e601_error_but_undefined);
                        }
                        mResponseAcceptCrbt.onError(desc);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    mResponseAcceptCrbt.onError(mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error:", error);
                mResponseAcceptCrbt.onError(mRes.getString(R.string.e601_error_but_undefined));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // getParams runs when Volley builds the body, so the timestamp and song info are
                // taken then, not when acceptCrbtMusic was called.
                long timeStamp = TimeHelper.getCurrentTime();
                String songInfo = getSongInfo(mediaModel);
                String msisdn = mAccountBusiness.getJidNumber();
                // Joins from, to, session, song info, external code, both nicks, token and
                // timestamp in that order with no separators. The encrypted result is sent as
                // security, alongside the same values in plain form.
                String security = gifterNumber + msisdn + giftSession + songInfo + finalExternalCode + finalFromNick + finalToNick + mAccountBusiness.getToken() + timeStamp;

                Map<String, String> params = new HashMap<>();
                params.put("from", gifterNumber);
                // The account's own number, the same value used as msisdn in the security string.
                params.put("to", mAccountBusiness.getJidNumber());
                params.put("session", giftSession);
                params.put("songinfo", songInfo);
                params.put("external", finalExternalCode);
                params.put("fromnick", finalFromNick);
                params.put("tonick", finalToNick);
                params.put("timestamp", String.valueOf(timeStamp));
                params.put("security", HttpHelper.encryptDataV2(mApplication, security, mAccountBusiness.getToken()));
                return params;
            }
        };
        // Queued under TAG, so it can be cancelled together with the other requests that use this
        // tag.
        VolleyHelper.getInstance(mApplication).addRequestToQueue(getRequest, TAG, false);
    }

    /**
     * Gifts a song from the current account to rcvNumber. On success it calls onResponse with an
     * empty string and changes no local state.
     */
    public void sendCrbtMusic(ThreadMessage mThreadMessage, final String rcvNumber, final MediaModel mediaModel, final onResponseGiftCrbt mResponseGiftCrbt) {
        if (!mAccountBusiness.isValidAccount()) {
            mResponseGiftCrbt.onError(mRes.getString(R.string.e601_error_but_undefined));
            return;
        }
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            mResponseGiftCrbt.onError(mRes.getString(R.string.error_internet_disconnect));
            return;
        }
        String externalCode = "";
        String fromNick = "";
        StrangerPhoneNumber mStrangerPhoneNumber = mThreadMessage.getStrangerPhoneNumber();
        // For stranger threads the external code and sender nick come from the stranger data, with
        // the nick falling back to the account user name; other threads send both empty. This path
        // sends no receiver nick and no session.
        if (mStrangerPhoneNumber != null && mThreadMessage.isStranger()) {
            externalCode = mStrangerPhoneNumber.getAppId();
            fromNick = TextUtils.isEmpty(mStrangerPhoneNumber.getMyName()) ? mApplication.getReengAccountBusiness().getUserName() : mStrangerPhoneNumber.getMyName();
        }
        String urlRequest = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.CRBT_GIFT);
        final String finalExternalCode = externalCode;
        final String finalFromNick = fromNick;
        Request getRequest = new StringRequest(Request.Method.POST, urlRequest, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onResponse: " + response);
                response = HttpHelper.decryptResponse(response, mAccountBusiness.getToken());
                Log.i(TAG, "onResponse: decrypt: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code", -1);
                    String desc = jsonObject.has("desc") ? jsonObject.getString("desc") : null;
                    if (code == 200) {
                        mResponseGiftCrbt.onResponse("");
                    } else {
                        if (TextUtils.isEmpty(desc)) {
                            desc = mRes.getString(R.string.e601_error_but_undefined);
                        }
                        mResponseGiftCrbt.onError(desc);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    mResponseGiftCrbt.onError(mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error:", error);
                mResponseGiftCrbt.onError(mRes.getString(R.string.e601_error_but_undefined));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long timeStamp = TimeHelper.getCurrentTime();
                String songInfo = getSongInfo(mediaModel);
                String msisdn = mAccountBusiness.getJidNumber();
                // The order here is from, to, song info, external code, sender nick, token and
                // timestamp; unlike the accept request, there is no session or receiver nick.
                String security = msisdn + rcvNumber + songInfo + finalExternalCode + finalFromNick + mAccountBusiness.getToken() + timeStamp;
                Map<String, String> params = new HashMap<>();
                params.put("from", mAccountBusiness.getJidNumber());
                params.put("to", rcvNumber);
                params.put("songinfo", songInfo);
                params.put("external", finalExternalCode);
                params.put("fromnick", finalFromNick);
                params.put("timestamp", String.valueOf(timeStamp));
                params.put("security", HttpHelper.encryptDataV2(mApplication, security, mAccountBusiness.getToken()));
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(getRequest, TAG, false);
    }

    /**
     * Errors from the two pre-checks are delivered synchronously, inside the calling method before
     * it returns; all other results arrive later from the queued request.
     */
    public interface onResponseGiftCrbt {
        void onResponse(String message);

        void onError(String error);
    }

    public interface onResponseAcceptCrbt {
        void onResponse();

        void onError(String error);
    }
}
