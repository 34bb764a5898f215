/*
 * Implements the user API as HTTP requests to the file domain, each parsing a JSON reply in which
 * code 200 means success. The avatar and image requests are signed from the phone number, request
 * fields, token and a timestamp, keyed by the token, and send that same timestamp alongside. In
 * getAvatars, getInfoAnonymous and removeAvatar, a non-200 code is routed into the callback's own
 * onFailure, so callers see one error path. getInfoAnonymous instead decrypts its reply with a
 * caller key and creates an anonymous account, then schedules Firebase registration. setRegId and
 * unregisterRegid register and drop the push registration id.
 */
package com.tallaren.superapp.common.api;

import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.firebase.FireBaseHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.helper.httprequest.ProfileRequestHelper;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserImpl extends BaseApi implements UserApi {

    private static final String TAG = "UserImpl";

    public UserImpl(ApplicationController application) {
        super(application);
    }

    @Override
    public void getAvatars(CompositeDisposable compositeDisposable, String contact, AvatarCallback avatarCallback) {
        // Signed input is phone number, contact, client type, revision, token and timestamp in
        // that order; the timestamp parameter reuses this same value.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String security = HttpHelper.encryptDataV2(application, getReengAccountBusiness().getJidNumber()
                        + contact
                        + "Android"
                        + "16187"
                        + getReengAccountBusiness().getToken() + timestamp,
                getReengAccountBusiness().getToken());

        get(getDomainFile(), "/LordeNixAPI/user/getListAvatar")
                .setCompositeDisposable(compositeDisposable)
                .putParameter("msisdn", getReengAccountBusiness().getJidNumber())
                .putParameter("contact", contact)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .withCallBack(new HttpCallBack() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (avatarCallback != null) avatarCallback.onGetAvatarCompleted();
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        if (avatarCallback != null) avatarCallback.onGetAvatarError(message);
                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {
                        JSONObject object = new JSONObject(data);
                        // optInt gives 0 when code is missing or not a number, so such replies
                        // take the else branch.
                        int code = object.optInt("code");
                        if (code == 200) {
                            // getJSONArray throws JSONException when listUsersAvatar is absent
                            // even though code is 200, unlike the opt calls below.
                            JSONArray jsonArray = object.getJSONArray("listUsersAvatar");
                            ArrayList<ImageProfile> arrImages = new ArrayList<>();
                            // Missing onmediaId or imageUrl become empty strings and a missing
                            // lavatar becomes 0. Example:
                            // {"code":200,"listUsersAvatar":[{"onmediaId":"7","imageUrl":"u","lavatar":5}]}
                            // yields one profile with id "7" and time 5. An empty array yields an
                            // empty list, which is still passed to onGetAvatarSuccess.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                ImageProfile ip = new ImageProfile();
                                ip.setIdServerString(jsonObject.optString("onmediaId"));
                                ip.setImageUrl(jsonObject.optString("imageUrl"));
                                ip.setTime(jsonObject.optLong("lavatar"));
                                arrImages.add(ip);
                            }
                            if (avatarCallback != null) avatarCallback.onGetAvatarSuccess(arrImages);
                        } else {
                            // Calls this callback's own onFailure, so a reply with code 401, or
                            // with no code at all, reaches onGetAvatarError with the generic
                            // message.
                            onFailure(application.getResources().getString(R.string.e601_error_but_undefined));
                        }
                    }
                })
                .execute();
    }


    @Override
    public void getInfoAnonymous(String key, ApiCallbackV2<String> apiCallback) {
        String requestId = String.valueOf(System.currentTimeMillis());

        // Unlike the other requests this one carries no signature; instead the reply is encrypted
        // and opened with the caller's key.
        post(getDomainFile() + "/LordeNixAPI/genotp/getInfoAnonymous")
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("countryCode", "VN")
                .putParameter("uuid", Utilities.getUuidApp())
                .putParameter("app_name", "mocha")
                .putParameter("switchCode", application.getReengAccountBusiness().isDev() ? "dev" : "prod")
                .putParameter("device", Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL)
                .withCallBack(new HttpCallBack() {
                    @Override
                    public void onSuccess(String data) throws JSONException {
                        // An empty result from decryptResponse is treated as a failure before any
                        // JSON parsing.
                        String decrypted = HttpHelper.decryptResponse(data, key);
                        if (TextUtils.isEmpty(decrypted)) {
                            onFailure(application.getResources().getString(R.string.e601_error_but_undefined));
                            return;
                        }
                        // The decrypted response carries the account token, so its content is not logged
                        Log.i(TAG, "getInfoAnonymous decryptResponse received");
                        JSONObject object = new JSONObject(decrypted);
                        int code = object.optInt("code");
                        if (code == 200) {
                            // optString yields empty strings for a missing msisdn or token, and
                            // these are stored as they are.
                            String msisdn = object.optString("msisdn");
                            String token = object.optString("token");
                            // country_code defaults to VN when absent, and it replaces the VN
                            // region passed to createReengAccountBeforeLogin.
                            String country_code = object.optString("country_code", "VN");
                            application.getReengAccountBusiness().createReengAccountBeforeLogin(application, msisdn, "VN");
                            // getCurrentAccount is read right after creation. The name, token,
                            // active flag and region are set on that object before
                            // updateReengAccount stores it.
                            ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
                            account.setName("Mocha");
                            account.setToken(token);
                            account.setActive(true);
                            account.setRegionCode(country_code);
                            application.getReengAccountBusiness().setAnonymous(true);
                            application.getReengAccountBusiness().updateReengAccount(account);

                            // new Handler() binds to the calling thread's Looper, so this code
                            // needs a thread that has one. The Firebase service check runs 10000
                            // ms (10 s) later, after the account above has been stored.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    FireBaseHelper.getInstance(application).checkServiceAndRegister(false);
                                }
                            }, 10000L);

                            // The caller receives an empty first argument and the raw,
                            // still-encrypted response body, not the decrypted JSON.
                            if (apiCallback != null) apiCallback.onSuccess("", data);
                        } else {
                            onFailure(application.getResources().getString(R.string.e601_error_but_undefined));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (apiCallback != null) apiCallback.onComplete();
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        // Empty decryption results and non-200 codes also arrive here through the
                        // explicit onFailure calls above, so onError covers them along with
                        // transport failures.
                        if (apiCallback != null) apiCallback.onError(message);
                    }
                })
                .execute();
    }

    @Override
    public void removeAvatar(CompositeDisposable compositeDisposable, String id, RemoveAvatarCallback avatarCallback) {

        final String timestamp = String.valueOf(System.currentTimeMillis());
        String domain = getDomainFile();
        // getReengAccount is dereferenced without a check, so a current account must exist before
        // this is called.
        ReengAccount reengAccount = getReengAccount();
        // Signed input is phone number, avatar id, token and timestamp; the id is also sent as the
        // lavatar parameter.
        String dataEncrypt = HttpHelper.encryptDataV2(application, reengAccount.getJidNumber() + id
                + reengAccount.getToken() + timestamp, reengAccount.getToken());

        post(domain + "/LordeNixAPI/upload/avatar/remove")
                .setCompositeDisposable(compositeDisposable)
                .putParameter("msisdn", reengAccount.getJidNumber())
                .putParameter("lavatar", id)
                .putParameter("timestamp", timestamp)
                .putParameter("security", dataEncrypt)
                .withCallBack(new HttpCallBack() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        if (avatarCallback != null) avatarCallback.onRemoveFail(message);
                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            // The id reported to the caller comes from the reply, not from the id
                            // argument; a reply without lavatar yields an empty string.
                            String avatarId = jsonObject.optString("lavatar");
                            if (avatarCallback != null) avatarCallback.onRemoveSuccess(avatarId);
                        } else {
                            onFailure(application.getResources().getString(R.string.e601_error_but_undefined));
                        }
                    }
                })
                .execute();
    }

    @Override
    public void removeImageAlbum(CompositeDisposable compositeDisposable, ImageProfile imageProfile, ProfileRequestHelper.onResponseRemoveImageProfileListener listener) {
        // The listener is called on every outcome without a null check, so callers must pass one;
        // imageProfile and the current account must also be non-null.
        long reqTime = System.currentTimeMillis();
        String domainFile = getDomainFile();
        ReengAccount account = getReengAccount();
        // encryptDataObject takes phone number, token, request time and image id as separate
        // arguments rather than one concatenated string; reqTime is also sent as a decimal string.
        String dataEncrypt = HttpHelper.encryptDataObject(application, account.getJidNumber(), account.getToken(), reqTime, imageProfile.getIdServerString());
        post(domainFile + "/LordeNixAPI/user/removeImage")
                .setCompositeDisposable(compositeDisposable)
                .putParameter("msisdn", account.getJidNumber())
                .putParameter("dataEncrypt", dataEncrypt)
                .putParameter("reqTime", String.valueOf(reqTime))
                .putParameter("imageId", imageProfile.getIdServerString())
                .withCallBack(new HttpCallBack() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        // Transport failures report -1, the same value used below when the reply
                        // has no code field.
                        listener.onError(-1);
                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = -1;
                        if (jsonObject.has("code")) {
                            // getInt throws JSONException if code is present but not numeric,
                            // whereas a missing code leaves -1.
                            code = jsonObject.getInt("code");
                        }
                        if (code == 200) {
                            listener.onResponse();
                        } else {
                            // Any other code, such as 500, is passed to the listener unchanged.
                            listener.onError(code);
                        }
                    }
                })
                .execute();
    }

    @Override
    public void setRegId(String regId) {
        // ANDROID_ID serves as the device uuid; a null value is sent as an empty string rather
        // than left out.
        String androidId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.i(TAG, "uuid: " + androidId);
        if (androidId == null) androidId = "";
        String cmd = getDomainFile() + "/LordeNixAPI/anonymous/registerRegId";
        post(cmd)
                .putParameter("msisdn", application.getReengAccountBusiness().getJidNumber())
                .putParameter("uuid", androidId)
                .putParameter("regid", regId)
                .putParameter("packageId", application.getPackageName())
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("countryCode", application.getReengAccountBusiness().getRegionCode())
                .putParameter("languageCode", application.getReengAccountBusiness().getCurrentLanguage())
                .withCallBack(new HttpCallBack() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onFailure(String message) {
                        FireBaseHelper.getInstance(application).saveSendingRegIdToServerResult(application, false);
                        super.onFailure(message);
                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {
                        Log.i(TAG, "data: " + data);
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.optInt("code");
                        // Only a reply with code 200 records true. Non-200 codes here and
                        // transport failures in onFailure both record false through
                        // FireBaseHelper.
                        if (code == 200) {
                            FireBaseHelper.getInstance(application).saveSendingRegIdToServerResult(application, true);
                        } else {
                            FireBaseHelper.getInstance(application).saveSendingRegIdToServerResult(application, false);
                        }
                    }
                })
                .execute();
    }

    @Override
    public void unregisterRegid() {
        // Same uuid source and null fallback as setRegId.
        String androidId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) androidId = "";
        String cmd = getDomainFile() + "/LordeNixAPI/anonymous/unRegisterRegId";
        // Sends no regid; unlike setRegId it adds the OS version and an empty provision_profile,
        // and its reply handling changes no stored state.
        post(cmd)
                .putParameter("msisdn", application.getReengAccountBusiness().getJidNumber())
                .putParameter("uuid", androidId)
                .putParameter("packageId", application.getPackageName())
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("os_version", Build.VERSION.RELEASE)
                .putParameter("provision_profile", "")
                .putParameter("countryCode", application.getReengAccountBusiness().getRegionCode())
                .putParameter("languageCode", application.getReengAccountBusiness().getCurrentLanguage())
                .withCallBack(new HttpCallBack() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {
                        Log.i(TAG, "data: " + data);
                        new JSONObject(data).optInt("code");
                    }
                })
                .execute();
    }
}
