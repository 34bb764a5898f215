/*
 * Builds and fires account and social HTTP calls through the BaseApi request builders. Most
 * methods read the current user's number and token, stamp the current time, sign a concatenation
 * of number, payload, token and time with an HttpHelper encryption keyed by the token, then
 * execute the request with the caller's HttpCallBack. Endpoints come either from fixed path
 * constants joined to a ConfigLocalized domain or from UrlConfigHelper, whose URL templates are
 * filled positionally with String.format. getInstance keeps one shared instance, created with the
 * first Context it receives.
 */
package com.tallaren.superapp.restful.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.common.api.BaseApi;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.restful.request.DetectImageRequest;

import java.util.ArrayList;
import java.util.List;

public class UtilApi extends BaseApi {
    public static final String API_DETECT_IMAGE_TOPUP = "/CoreService/UserRouting";
    public static final String API_PROMOTION_HBD = "/RingMeAPI/v1/event/getPromotion";

    public static final String DELETE_ACCOUNT = "/RingMeAPI/v1/user/delete";

    public static final String DOMAIN_DETECT_IMAGE = "https://gateway.example";

    public static final String GET_INVITE = "/RingMeAPI/invitation/getInvitation/v2";
    public static final String SENT_INVITE = "/RingMeAPI/invitation/sendInviteSms/v2";

    /**
     * Unlike the other path constants, this one has no leading slash, so whether a separator
     * appears depends on how get joins domain and path.
     */
    public static final String GET_DATA_REGISTERED =
            "RingMeAPI/selfcare/telemor/v2/info/v2";
    private Context context;
    /**
     * Created on the first getInstance call and never replaced, so Context arguments passed to
     * later calls are ignored.
     */
    private static UtilApi mInstance;

    /**
     * Public, so separate instances can exist beside the shared one; the base always gets the
     * application controller, and context is used only for the UrlConfigHelper lookup in
     * generateAuth.
     */
    public UtilApi(Context context) {
        super(ApplicationController.self());
        this.context = context;
    }

    public static UtilApi getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new UtilApi(context);
        }
        return mInstance;
    }

    /**
     * Posts an account deletion for the current number, passing hisMessageId through as
     * his_message_id together with language, timestamp and a signature.
     */
    public void deleteAccount(String hisMessageId, HttpCallBack callBack) {
        ReengAccountBusiness reengAccountBusiness = ApplicationController.self().getReengAccountBusiness();
        ReengAccount reengAccount = reengAccountBusiness.getCurrentAccount();
        String msisdn = reengAccount.getJidNumber();
        String apiKey = reengAccountBusiness.getKakoakApi();
        // Built once and reused, so the timestamp that is sent is exactly the text that was
        // signed.
        String timestamp = "" + System.currentTimeMillis();
        String language = getReengAccountBusiness().getCurrentLanguage();
        // Signature input is number, token and timestamp joined with no separators; for example,
        // number 12345, token t and time 99 give 12345t99, which is then encrypted with the token
        // as key.
        String securityString = reengAccount.getJidNumber() + reengAccount.getToken() + timestamp;
        String encryptSecretString = HttpHelper.encryptDataV2(ApplicationController.self(), securityString, reengAccount.getToken());

        post(ConfigLocalized.DOMAIN_KAKOAK_API, DELETE_ACCOUNT)
                .putParameter("msisdn", msisdn)
                .putParameter("his_message_id", hisMessageId)
                .putParameter("language", language)
                .putParameter("timestamp", timestamp)
                .putParameter("security", encryptSecretString)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .withCallBack(callBack)
                .execute();
    }

    /**
     * Posts an image-detection request with fixed language, type, platform and channel values;
     * unlike most calls here, it reads no account data and carries no signature.
     */
    public void detectImageTopup(String image, HttpCallBack callBack) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String lang = "en";
        String platform = "Android";
        String channel = "mBCCS";
        String type = "SCRATCH";
        // The WSRequest arguments must follow its constructor order: language, timestamp, image,
        // type, platform, channel.
        DetectImageRequest detectImageRequest = new DetectImageRequest("mb_detectImageScratch",
                new DetectImageRequest.WSRequest(lang, timestamp, image, type, platform, channel));
        // The request object is turned into JSON with the app's shared Gson and put under an empty
        // parameter name, handed to postByParamRequestBody.
        String json = ApplicationController.self().getGson().toJson(detectImageRequest);

        postByParamRequestBody(DOMAIN_DETECT_IMAGE, API_DETECT_IMAGE_TOPUP)
                .putParameter("", json)
                .withCallBack(callBack)
                .execute();
    }

    /**
     * Posts to the path configured under GEN_OTP_INTERNATIONAL, sending the channel argument as
     * countryCode, and carries no token or security value. The device text joins manufacturer,
     * brand and model with hyphens, so Build values A, B and C give A-B-C.
     */
    public void generateAuth(String username, String channel, HttpCallBack urlCallBack) {
        String url = UrlConfigHelper.getInstance(context).getUrlByKey(Config.UrlEnum.GEN_OTP_INTERNATIONAL);
        post(ConfigLocalized.DOMAIN_KAKOAK_API, url)
                .putParameter("username", username)
                .putParameter("countryCode", channel)
                .putParameter("platform", "Android")
                .putParameter("os_version", Build.VERSION.RELEASE)
                .putParameter("device", Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL)
                .putParameter("revision", "16187")
                .putParameter("version", "1.3.4")
                .putParameter("clientType", "Android")
                .withCallBack(urlCallBack)
                .execute();
    }

    /**
     * Unsigned GET of paged invitation history for the current number; page and size are sent as
     * decimal text, and the date strings are passed through as given.
     */
    public void getInvteHistory(int page, int size, String startDate, String endDate, HttpCallBack callBack) {
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        get(ConfigLocalized.DOMAIN_KAKOAK_API, GET_INVITE)
                .putParameter("msisdn", msisdn)
                .putParameter("page", String.valueOf(page))
                .putParameter("size", String.valueOf(size))
                .putParameter("startDate", startDate)
                .putParameter("endDate", endDate)
                .withCallBack(callBack)
                .execute();
    }

    /**
     * Unsigned GET with the event fixed to HBD; clientType here is lowercase android, whereas
     * several other calls send Android.
     */
    public void getPromotionHBD(HttpCallBack httpCallBack) {
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String revision = "16187";
        String event = "HBD";
        String clientTye = "android";
        get(ConfigLocalized.DOMAIN_KAKOAK_API, API_PROMOTION_HBD)
                .putParameter("msisdn", msisdn)
                .putParameter("event", event)
                .putParameter("revision", revision)
                .putParameter("clientType", clientTye)
                .putParameter("timestamp", timestamp)
                .withCallBack(httpCallBack)
                .execute();
    }

    public void getRegisterData(HttpCallBack callBack) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String msisdn = application.getReengAccountBusiness().getJidNumber();
        // With no stored number it returns before any request, so the callback is never invoked
        // and a caller waiting on it gets neither success nor failure.
        if (TextUtils.isEmpty(msisdn)) {
            return;
        }
        get(ConfigLocalized.DOMAIN_SELFCARE, GET_DATA_REGISTERED)
                .putParameter("language", "")
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timestamp)
                .putParameter("security", "")
                .withCallBack(callBack)
                .execute();
    }

    /**
     * Posts the birthday reminder setting: remind is sent as birthdayReminder and is part of the
     * signed text.
     */
    public void getRemindFriendBirthday(int remind,
                                        ApplicationController app,
                                        ReengAccountBusiness mReengAccountBusiness,
                                        HttpCallBack callBack) {
        UrlConfigHelper mUrlConfigHelper = UrlConfigHelper.getInstance(app);
        String urlSetRemindBD = mUrlConfigHelper.getUrlConfigOfFile(Config.UrlEnum.SET_REMINDER);
        // Time comes from TimeHelper rather than System.currentTimeMillis, and the same reqTime
        // value is both signed and sent.
        long reqTime = TimeHelper.getCurrentTime();
        String msisdn = mReengAccountBusiness.getJidNumber();
        // The int concatenates as decimal text; number 12345, remind 1, token t and time 99 sign
        // 123451t99.
        String secure = msisdn + remind + mReengAccountBusiness.getToken() + reqTime;
        String dataEncrypt = HttpHelper.encryptDataV2(app, secure, mReengAccountBusiness.getToken());
        post(urlSetRemindBD)
                .putParameter("msisdn", mReengAccountBusiness.getJidNumber())
                .putParameter("birthdayReminder", String.valueOf(remind))
                .putParameter("timestamp", String.valueOf(reqTime))
                .putParameter("security", dataEncrypt)
                .withCallBack(callBack)
                .execute();
    }

    /**
     * The signed text takes number and token from accountBusiness, while the encryption key is
     * account's token.
     */
    public void getUserInfo(ReengAccount account, ReengAccountBusiness accountBusiness, ApplicationController app, HttpCallBack callBack) {
        String msisdn = HttpHelper.EncoderUrl(account.getJidNumber());
        long reqTime = System.currentTimeMillis();
        String secure = accountBusiness.getJidNumber() + accountBusiness.getToken() + reqTime;
        secure = HttpHelper.encryptDataV2(app, secure, account.getToken());
        // The number and signature are URL-encoded here because they are substituted straight into
        // a URL template rather than added as builder parameters.
        secure = HttpHelper.EncoderUrl(secure);
        UrlConfigHelper mUrlConfigHelper = UrlConfigHelper.getInstance(app);
        String url = mUrlConfigHelper.getUrlConfigOfFile(Config.UrlEnum.GET_USER_INFO);
        // Placeholders are filled in the order number, time, signature, so the GET_USER_INFO
        // template must expect that order.
        url = String.format(url, msisdn, String.valueOf(reqTime), secure);
        get(url).withCallBack(callBack).execute();
    }

    /**
     * Posts the account's JSON form, built with the stored email, to the SET_USER_INFO URL.
     */
    public void getUserInfoV2(ReengAccount account, ReengAccountBusiness accountBusiness, ApplicationController app, HttpCallBack callBack) {
        UrlConfigHelper mUrlConfigHelper = UrlConfigHelper.getInstance(app);
        String urlUserInfo = mUrlConfigHelper.getUrlConfigOfFile(Config.UrlEnum.SET_USER_INFO);
        String email = accountBusiness.getEmail(app);
        String msisdn = account.getJidNumber();
        long reqTime = System.currentTimeMillis();
        // Built once, so the signed text and the info parameter hold the identical JSON string.
        String jsonUser = account.getJsonObject(email).toString();
        // Signature input is number, JSON, a fixed client tag, the desktop flag, token and time,
        // concatenated with no separators.
        String securityString = msisdn + jsonUser + "Android16187" + app.getReengAccountBusiness().getUsingDesktop() + account.getToken() + reqTime;
        String dataEncrypt = HttpHelper.encryptDataV2(app, securityString, account.getToken());
        post(urlUserInfo)
                .putParameter("msisdn", msisdn)
                .putParameter("info", jsonUser)
                .putParameter("timestamp", String.valueOf(reqTime))
                .putParameter("security", dataEncrypt)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("desktop", String.valueOf(app.getReengAccountBusiness().getUsingDesktop()))
                .withCallBack(callBack)
                .execute();
    }

    /**
     * Sends an SMS invite to a single receiver, the only call here that also adds a header,
     * sec-api, holding the value from getKakoakApi.
     */
    public void inviteFriend(String msisdnReceiver, HttpCallBack callBack) {
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        List<String> msisdnFriend = new ArrayList<>();
        // The single receiver is wrapped in a list so that List.toString yields a bracketed form,
        // for example [12345], which is both signed and sent as receivers.
        msisdnFriend.add(msisdnReceiver);
        ReengAccount reengAccount = application.getReengAccountBusiness().getCurrentAccount();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String apiKey = ApplicationController.self().getReengAccountBusiness().getKakoakApi();
        // Signature order is sender number, receivers text, lowercase client tag, token,
        // timestamp; the receivers text must match the sent parameter exactly.
        String securityString = reengAccount.getJidNumber() + msisdnFriend.toString() + "android16187" + reengAccount.getToken() + timestamp;
        String encryptSecretString = HttpHelper.encryptDataV2(application, securityString, reengAccount.getToken());
        post(ConfigLocalized.DOMAIN_KAKOAK_API, SENT_INVITE)
                .putParameter("msisdn", msisdn)
                .putParameter("receivers", msisdnFriend.toString())
                .putParameter("revision", "16187")
                .putParameter("clientType", "android")
                .putParameter("timestamp", timestamp)
                .putParameter("security", encryptSecretString)
                .putHeader("sec-api", apiKey)
                .withCallBack(callBack)
                .execute();
    }

    public void requestSettingReceiveSmsOut(boolean isAllow,
                                            ApplicationController app,
                                            ReengAccountBusiness mReengAccountBusiness,
                                            HttpCallBack callBack) {
        UrlConfigHelper mUrlConfigHelper = UrlConfigHelper.getInstance(app);
        String urlSetting = mUrlConfigHelper.getUrlConfigOfFile(Config.UrlEnum.SETTING_RECEIVE_SMSOUT);
        String msisdn = mReengAccountBusiness.getJidNumber();
        long reqTime = TimeHelper.getCurrentTime();
        // The boolean becomes 1 or 0, and that same digit is both signed and placed in the URL.
        int smsTV = isAllow ? 1 : 0;
        String secure = msisdn + smsTV + mReengAccountBusiness.getToken() + reqTime;
        String dataEncrypt = HttpHelper.encryptDataV2(app, secure, mReengAccountBusiness.getToken());
        // Placeholders take the encoded number, the flag, the time and the encoded signature in
        // that order; the flag and time are plain numbers and need no encoding.
        urlSetting = String.format(urlSetting, HttpHelper.EncoderUrl(msisdn),
                smsTV,
                reqTime,
                HttpHelper.EncoderUrl(dataEncrypt));
        get(urlSetting).withCallBack(callBack).execute();
    }

    /*
     * 0: turn off
     * 1: turn on
     * */
    public void setAutoSmsOut(boolean isAutoSmsOut,
                              ApplicationController app,
                              ReengAccountBusiness mReengAccountBusiness,
                              HttpCallBack callBack) {
        UrlConfigHelper mUrlConfigHelper = UrlConfigHelper.getInstance(app);
        // Signs and sends through the AUTO_SMS_OUT template in the same shape as
        // requestSettingReceiveSmsOut: number, flag, token and time are signed, and the encoded
        // number, flag, time and encoded signature fill the template.
        String url = mUrlConfigHelper.getUrlConfigOfFile(Config.UrlEnum.AUTO_SMS_OUT);
        String msIsdn = mReengAccountBusiness.getJidNumber();
        long reqTime = TimeHelper.getCurrentTime();
        int autoSmsOut = 0;
        String secure = msIsdn + autoSmsOut + mReengAccountBusiness.getToken() + reqTime;
        String dataEncrypt = HttpHelper.encryptDataV2(app, secure, mReengAccountBusiness.getToken());
        url = String.format(url, HttpHelper.EncoderUrl(msIsdn),
                autoSmsOut,
                reqTime,
                HttpHelper.EncoderUrl(dataEncrypt));
        get(url).withCallBack(callBack).execute();
    }

    public void setPermission(ReengAccount reengAccount,
                              int permission,
                              ApplicationController app,
                              HttpCallBack callBack) {
        // Returns with no request and no callback when the account is null.
        if (reengAccount == null) {
            return;
        }
        String msisdn = HttpHelper.EncoderUrl(reengAccount.getJidNumber());
        long reqTime = System.currentTimeMillis();
        // encryptDataObject takes number, token, time and permission text as separate arguments
        // instead of a prebuilt string as encryptDataV2 does.
        String dataEncrypt = HttpHelper.encryptDataObject(app, reengAccount.getJidNumber(),
                reengAccount.getToken(), reqTime, String.valueOf(permission));
        dataEncrypt = HttpHelper.EncoderUrl(dataEncrypt);
        UrlConfigHelper mUrlConfigHelper = UrlConfigHelper.getInstance(app);
        String url = mUrlConfigHelper.getUrlConfigOfFile(Config.UrlEnum.SET_PERMISSION);
        // Placeholders take number, signature, time and permission, an order different from the
        // other templates here, so the SET_PERMISSION template must match it.
        url = String.format(url, msisdn, dataEncrypt, reqTime, permission);
        get(url).withCallBack(callBack).execute();
    }

    public void setStatus(ReengAccount account, ApplicationController app, String status, HttpCallBack callBack) {
        UrlConfigHelper mUrlConfigHelper = UrlConfigHelper.getInstance(app);
        String urlStatus = mUrlConfigHelper.getUrlConfigOfFile(Config.UrlEnum.CHANGE_STATUS);

        String msisdn = account.getJidNumber();
        long reqTime = System.currentTimeMillis();
        // encryptData covers only number, token and time, so the status text is not part of the
        // signature.
        String dataEncrypt = HttpHelper.encryptData(app, msisdn, account.getToken(), reqTime);

        // A null status is sent as an empty string; the desktop flag is read from the
        // application's account business rather than from the account argument.
        post(urlStatus)
                .putParameter("msisdn", msisdn)
                .putParameter("reqTime", String.valueOf(reqTime))
                .putParameter("dataEncrypt", dataEncrypt)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("desktop", String.valueOf(app.getReengAccountBusiness().getUsingDesktop()))
                .putParameter("status", status != null ? status : "")
                .withCallBack(callBack)
                .execute();
    }

}
