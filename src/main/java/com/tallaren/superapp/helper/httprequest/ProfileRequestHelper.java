/*
 * Wraps the profile and settings calls a user account makes: fetching user info, the two SMS-out
 * switches, visibility permission, hiding stranger history, friend-birthday reminders, status text
 * and a name/birthday/gender update. Each public method starts one asynchronous request and
 * reports back through one of the nested listener interfaces, where a JSON "code" of 200 means
 * success, except the birthday call, which reads "errorCode". Most requests go through UtilApi
 * with an HttpCallBack. The stranger-history call builds its signed URL here and queues a Volley
 * StringRequest directly. The user-info fetch decrypts the body, rewrites the stored account and
 * image profiles, then copies three server flags into SettingBusiness.
 */
package com.tallaren.superapp.helper.httprequest;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.VolleyError;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ImageProfileBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.restful.api.UtilApi;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class ProfileRequestHelper {
    private static final String TAG = ProfileRequestHelper.class.getSimpleName();
    /**
     * Shared instance, built on the first getInstance call and kept for the life of the process.
     */
    private static ProfileRequestHelper instance;
    private ReengAccountBusiness mAccountBusiness;
    private ApplicationController mApplication;
    private ImageProfileBusiness mImageProfileBusiness;

    /**
     * The two business objects are read from the application once, here, so later calls reuse
     * these references rather than asking the application again.
     */
    private ProfileRequestHelper(ApplicationController app) {
        this.mApplication = app;
        this.mAccountBusiness = app.getReengAccountBusiness();
        this.mImageProfileBusiness = this.mApplication.getImageProfileBusiness();
    }

    /**
     * The method lock and the inner block both lock ProfileRequestHelper.class, so the nested lock
     * re-enters the same monitor. The app argument matters only on the first call, and later calls
     * get the existing instance whatever they pass.
     */
    public static synchronized ProfileRequestHelper getInstance(ApplicationController app) {
        ProfileRequestHelper profileRequestHelper;
        synchronized (ProfileRequestHelper.class) {
            if (instance == null) {
                instance = new ProfileRequestHelper(app);
            }
            profileRequestHelper = instance;
        }
        return profileRequestHelper;
    }

    /**
     * The listener may be null here, so every callback checks it. A transport failure reports -1.
     */
    public void getUserInfo(ReengAccount account, final onResponseUserInfoListener listener) {
        UtilApi.getInstance(this.mApplication.getCurrentActivity()).getUserInfo(account, this.mAccountBusiness, this.mApplication, new HttpCallBack() {
            @Override
            public void onFailure(String response) {
                super.onFailure(response);
                if (listener != null) {
                    listener.onError(-1);
                }
            }

            @Override
            public void onSuccess(String response) throws Exception {
                // Stays 0 unless the server's birthday_reminder flag is set, then becomes 1 and is
                // turned back into a boolean below.
                int reminderDefault = 0;
                // The body is decrypted with the token held by the account business, not with the
                // token of the account argument.
                String decryptResponse = HttpHelper.decryptResponse(response, ProfileRequestHelper.this.mAccountBusiness.getToken());
                Log.i(ProfileRequestHelper.TAG, "decryptResponse" + decryptResponse);
                try {
                    JSONObject responseObject = new JSONObject(decryptResponse);
                    // A body with no "code" yields -1 and takes the error branch.
                    int errorCode = responseObject.optInt("code", -1);
                    ReengAccount currentAccount;
                    if (errorCode == 200) {
                        // This may be null. The listener then gets null, and the three settings
                        // below are still stored.
                        currentAccount = ProfileRequestHelper.this.mAccountBusiness.getCurrentAccount();
                        ArrayList<ImageProfile> oldAlbum;
                        if (currentAccount != null) {
                            currentAccount.setJsonObject(responseObject);
                            ProfileRequestHelper.this.mAccountBusiness.updateReengAccount(currentAccount);
                            // All stored image profiles are cleared first, so afterwards only the
                            // cover built below and the account's albums remain.
                            ProfileRequestHelper.this.mImageProfileBusiness.deleteAllImageProfile();
                            String coverUrl = currentAccount.getCoverUrl();
                            if (!TextUtils.isEmpty(coverUrl)) {
                                ImageProfile imageProfile = new ImageProfile();
                                imageProfile.setUpload(true);
                                // The cover row is marked uploaded, given type 1 and stamped with
                                // the current time in milliseconds.
                                imageProfile.setTypeImage(1);
                                imageProfile.setTime(new Date().getTime());
                                imageProfile.setImageUrl(coverUrl);
                                // Both keys are optional. isCover counts as true for any non-zero
                                // value, so 0 gives false and 1 or 2 give true.
                                if (responseObject.has("coverSId")) {
                                    imageProfile.setIdServerString(responseObject.getString("coverSId"));
                                }
                                if (responseObject.has("isCover")) {
                                    imageProfile.setHasCover(responseObject.getInt("isCover") != 0);
                                }
                                ProfileRequestHelper.this.mImageProfileBusiness.insertOrUpdateCover(imageProfile);
                            }
                            // Only a non-null, non-empty album list is inserted, so an empty list
                            // leaves no album rows after the wipe above.
                            oldAlbum = currentAccount.getAlbums();
                            if (!(oldAlbum == null || oldAlbum.isEmpty())) {
                                ProfileRequestHelper.this.mImageProfileBusiness.insertListImageProfile(oldAlbum);
                            }
                        }
                        // The listener runs before the settings below are written, so code inside
                        // onResponse that reads these preferences still sees the earlier values.
                        if (listener != null) {
                            listener.onResponse(currentAccount);
                        }
                        // A missing flag defaults to 1, meaning enabled. An absent autoConvertSms
                        // gives optInt 1, so the preference is true, while a value of 0 makes it
                        // false.
                        SettingBusiness.getInstance(ProfileRequestHelper.this.mApplication).setPrefEnableAutoSmsOut(responseObject.optInt("autoConvertSms", 1) == 1);
                        SettingBusiness.getInstance(ProfileRequestHelper.this.mApplication).setPrefEnableReceiveSmsOut(responseObject.optInt("allowReceiveSms", 1) == 1);
                        boolean remind = responseObject.optInt("birthday_reminder", 1) == 1;
                        SettingBusiness instance = SettingBusiness.getInstance(ProfileRequestHelper.this.mApplication);
                        if (remind) {
                            reminderDefault = 1;
                        }
                        instance.setPrefBirthdayReminder(reminderDefault != 0);
                    } else if (listener != null) {
                        listener.onError(errorCode);
                    }
                } catch (Exception e) {
                    Log.e(ProfileRequestHelper.TAG, "Exception", e);
                    if (listener != null) {
                        listener.onError(-1);
                    }
                }
            }
        });
    }

    /**
     * The listener must not be null, because no callback checks it. With no valid account,
     * onError(-1) is called at once and no request is sent. The body is parsed without decryption,
     * and every non-200 code is reported as -1 rather than passed on.
     */
    public void requestSettingReceiveSmsOut(boolean state, final onResponseReceiveSmsOutListener listener) {
        if (this.mAccountBusiness.isValidAccount()) {
            UtilApi.getInstance(this.mApplication.getCurrentActivity()).requestSettingReceiveSmsOut(state, this.mApplication, this.mAccountBusiness, new HttpCallBack() {
                @Override
                public void onFailure(String response) {
                    super.onFailure(response);
                    listener.onError(-1);
                }

                @Override
                public void onSuccess(String response) throws Exception {
                    Log.d(ProfileRequestHelper.TAG, "settingReceiverSmsOut onResponse : " + response);
                    try {
                        if (new JSONObject(response).optInt("code", -1) == 200) {
                            listener.onRequestSuccess();
                        } else {
                            listener.onError(-1);
                        }
                    } catch (Exception e) {
                        Log.e(ProfileRequestHelper.TAG, "Exception", e);
                        listener.onError(-1);
                    }
                }
            });
            // Stops here so the invalid-account error below runs only when no request was sent.
            return;
        }
        listener.onError(-1);
    }

    /**
     * Uses the same pattern as requestSettingReceiveSmsOut. A non-valid account fails at once with
     * -1, and every non-200 or unreadable reply is collapsed to -1.
     */
    public void setAutoSmsOut(boolean enable, final onResponseSetAutoSmsOutListener listener) {
        if (this.mAccountBusiness.isValidAccount()) {
            UtilApi.getInstance(this.mApplication.getCurrentActivity()).setAutoSmsOut(enable, this.mApplication, this.mAccountBusiness, new HttpCallBack() {
                @Override
                public void onFailure(String response) {
                    super.onFailure(response);
                    listener.onError(-1);
                }

                @Override
                public void onSuccess(String response) throws Exception {
                    try {
                        if (new JSONObject(response).optInt("code", -1) == 200) {
                            listener.onRequestSuccess();
                        } else {
                            listener.onError(-1);
                        }
                    } catch (Exception e) {
                        Log.e(ProfileRequestHelper.TAG, "Exception", e);
                        listener.onError(-1);
                    }
                }
            });
        } else {
            listener.onError(-1);
        }
    }

    /**
     * Unlike the SMS calls, this one does not check that the account is valid and forwards the
     * server's own code on failure. A missing "code" gives -1, and a non-numeric one makes getInt
     * throw, which also ends as -1.
     */
    public void setPermission(ReengAccount account, int visibility, final onResponseSettingPermissionListener listener) {
        UtilApi.getInstance(this.mApplication.getCurrentActivity()).setPermission(account, visibility, this.mApplication, new HttpCallBack() {
            @Override
            public void onFailure(String response) {
                super.onFailure(response);
                listener.onError(-1);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                Log.i(ProfileRequestHelper.TAG, "setPermission response" + response);
                try {
                    JSONObject responseObject = new JSONObject(response);
                    int errorCode = -1;
                    if (responseObject.has("code")) {
                        errorCode = responseObject.getInt("code");
                    }
                    if (errorCode == 200) {
                        listener.onResponse();
                    } else {
                        listener.onError(errorCode);
                    }
                } catch (Exception e) {
                    Log.e(ProfileRequestHelper.TAG, "Exception", e);
                    listener.onError(-1);
                }
            }
        });
    }

    /**
     * The request is signed here instead of in UtilApi, and the reply is read like
     * setPermission's: 200 means success, and any other code is forwarded.
     */
    public void setPermissionHideStrangerHistory(ReengAccount account, int visibility, final onResponseSettingPermissionListener listener) {
        String token = account.getToken();
        String msisdn = account.getJidNumber();
        String numberEncrypt = HttpHelper.EncoderUrl(account.getJidNumber());
        UrlConfigHelper urlConfigHelper = UrlConfigHelper.getInstance(this.mApplication);
        // One timestamp feeds both the signature and the URL, so the signed text and the query
        // values agree.
        long currentTime = System.currentTimeMillis();
        // The signed text is msisdn, visibility, token and time joined with no separators. With
        // visibility 1 and time T it is msisdn + "1" + token + T, encrypted with the token and
        // then URL-encoded.
        String urlEncrypt = HttpHelper.EncoderUrl(HttpHelper.encryptDataV2(this.mApplication, msisdn + visibility + token + currentTime, account.getToken()));
        // The argument order is encoded number, visibility, time, signature, and it must match the
        // placeholders in the SET_HIDE_STRANGER_HISTORY template.
        String url = String.format(urlConfigHelper.getUrlConfigOfFile(Config.UrlEnum.SET_HIDE_STRANGER_HISTORY), numberEncrypt, Integer.valueOf(visibility), Long.valueOf(currentTime), urlEncrypt);
        Log.d(TAG, "setPermission url:" + url);
        Response.Listener<String> successListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(ProfileRequestHelper.TAG, "setPermission response" + response);
                try {
                    JSONObject responseObject = new JSONObject(response);
                    int errorCode = -1;
                    if (responseObject.has("code")) {
                        errorCode = responseObject.getInt("code");
                    }
                    if (errorCode == 200) {
                        listener.onResponse();
                    } else {
                        listener.onError(errorCode);
                    }
                } catch (Exception e) {
                    Log.e(ProfileRequestHelper.TAG, "Exception", e);
                    listener.onError(-1);
                }
            }
        };
        // Volley's request method 0 is GET. Any Volley error, including an HTTP error status,
        // reaches the listener as -1.
        VolleyHelper.getInstance(this.mApplication).addRequestToQueue(new StringRequest(0, url, successListener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(ProfileRequestHelper.TAG, "VolleyError", volleyError);
                listener.onError(-1);
            }
        }), TAG, false);
    }

    /**
     * The request uses the account business, not the account argument. The listener must not be
     * null.
     */
    public void setRemindFriendBirthday(ReengAccount account, int remindBirthday, final onResponseSettingPermissionListener listener) {
        UtilApi.getInstance(this.mApplication.getCurrentActivity()).getRemindFriendBirthday(remindBirthday, this.mApplication, this.mAccountBusiness, new HttpCallBack() {
            @Override
            public void onFailure(String response) {
                super.onFailure(response);
                listener.onError(-1);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                Log.d(ProfileRequestHelper.TAG, "onResponse: setRemindFriendBirthday : " + response);
                int code = -1;
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // This reply uses the key "errorCode", and optInt without a default returns 0,
                    // so a reply lacking the key reports onError(0). If the JSON cannot be parsed,
                    // code is still -1.
                    code = responseObject.optInt("errorCode");
                    if (code == 200) {
                        listener.onResponse();
                    } else {
                        listener.onError(code);
                    }
                } catch (Exception e) {
                    Log.e(ProfileRequestHelper.TAG, "Exception", e);
                    listener.onError(code);
                }
            }
        });
    }

    /**
     * On success the account takes the server's "status" if present, otherwise the requested text,
     * and is then saved. On any error the account object is left unchanged.
     */
    public void setStatus(final ReengAccount account, final String status, final onResponseChangeStatusListener listener) {
        UtilApi.getInstance(this.mApplication.getCurrentActivity()).setStatus(account, this.mApplication, status, new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                Log.d(ProfileRequestHelper.TAG, "onResponse: " + response);
                int code = -1;
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // A missing "code" keeps -1. If parsing throws first, the catch also reports
                    // -1.
                    if (responseObject.has("code")) {
                        code = responseObject.getInt("code");
                    }
                    if (code == 200) {
                        if (responseObject.has("status")) {
                            account.setStatus(responseObject.getString("status"));
                        } else {
                            account.setStatus(status);
                        }
                        ProfileRequestHelper.this.mAccountBusiness.updateReengAccount(account);
                        listener.onResponse();
                        return;
                    }
                    listener.onError(code);
                } catch (Exception e) {
                    Log.e(ProfileRequestHelper.TAG, "Exception", e);
                    listener.onError(code);
                }
            }

            @Override
            public void onFailure(String response) {
                super.onFailure(response);
                listener.onError(-1);
            }
        });
    }

    /**
     * This uses getUserInfoV2 and decrypts with the token of the given account. Every failure
     * path, whether a non-200 code, an exception or a transport failure, calls
     * initAccountFromDatabase before onError.
     */
    public void setUserInfo(final ReengAccount account, final onResponseUserInfoListener listener) {
        UtilApi.getInstance(this.mApplication.getCurrentActivity()).getUserInfoV2(account, this.mAccountBusiness, this.mApplication, new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                Log.d(ProfileRequestHelper.TAG, "response: " + response);
                String decryptResponse = HttpHelper.decryptResponse(response, account.getToken());
                Log.d(ProfileRequestHelper.TAG, "decryptResponse: " + decryptResponse);
                int code = -1;
                try {
                    JSONObject responseObject = new JSONObject(decryptResponse);
                    code = responseObject.optInt("code", -1);
                    if (code == 200) {
                        // Each field falls back to the account's current value. A reply without
                        // "gender" leaves the gender as it was, while the name and birthday still
                        // update if present.
                        account.setName(responseObject.optString("name", account.getName()));
                        account.setBirthdayString(responseObject.optString("birthdayStr", account.getBirthdayString()));
                        account.setGender(responseObject.optInt("gender", account.getGender()));
                        ProfileRequestHelper.this.mAccountBusiness.updateReengAccount(account);
                        listener.onResponse(account);
                        return;
                    }
                    ProfileRequestHelper.this.mAccountBusiness.initAccountFromDatabase();
                    listener.onError(code);
                } catch (Exception e) {
                    Log.e(ProfileRequestHelper.TAG, "Exception", e);
                    ProfileRequestHelper.this.mAccountBusiness.initAccountFromDatabase();
                    listener.onError(code);
                }
            }

            @Override
            public void onFailure(String response) {
                super.onFailure(response);
                ProfileRequestHelper.this.mAccountBusiness.initAccountFromDatabase();
                listener.onError(-1);
            }
        });
    }

    /**
     * onError carries the server's code or -1, and the status case has no success payload.
     */
    public interface onResponseChangeStatusListener {
        void onError(int i);

        void onResponse();
    }

    /**
     * onError always receives -1 from this class, whatever the server replied.
     */
    public interface onResponseReceiveSmsOutListener {
        void onError(int i);

        void onRequestSuccess();
    }

    public interface onResponseRemoveImageProfileListener {
        void onError(int i);

        void onResponse();
    }

    /**
     * As with the receive-SMS listener, the only error value sent is -1.
     */
    public interface onResponseSetAutoSmsOutListener {
        void onError(int i);

        void onRequestSuccess();
    }

    /**
     * Shared by setPermission, setPermissionHideStrangerHistory and setRemindFriendBirthday. The
     * codes passed can be the server's own value, -1, or 0 from a birthday reply lacking
     * "errorCode".
     */
    public interface onResponseSettingPermissionListener {
        void onError(int i);

        void onResponse();
    }

    /**
     * getUserInfo can pass null to onResponse when no current account exists. setUserInfo passes
     * back the same account object it was given.
     */
    public interface onResponseUserInfoListener {
        void onError(int i);

        void onResponse(ReengAccount reengAccount);
    }
}
