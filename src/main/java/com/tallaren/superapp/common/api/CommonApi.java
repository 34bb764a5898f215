/*
 * Builds and sends signed HTTP requests for account info, main-tab ads, data packages, vouchers,
 * loyalty, location and call reports, using the get, post and builder methods it inherits from
 * BaseApi. Most methods read the phone number and token from the account business. They join
 * selected fields with the token and a millisecond timestamp, encrypt that with
 * HttpHelper.encryptDataV2 keyed by the token, and send the result as the security parameter next
 * to the plain fields. Two boolean flags stop overlapping ad and location loads: each is set
 * before its request and cleared in that request's onCompleted. getMyLocation chains into
 * sendMyLocation once its decrypted response yields a location.
 */
package com.tallaren.superapp.common.api;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.Http;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.utils.SharedPrefs;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.encrypt.XXTEACrypt;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.model.DataPackagesResponse;
import com.tallaren.superapp.model.LocationObject;
import com.tallaren.superapp.model.home.AdsMainTab;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

import org.json.JSONObject;

public class CommonApi extends BaseApi {

    public static final String TAG_GET_LIST_MEDIA_BOX = "LIST_MEDIA_BOX";
    public static final String TAG_UPLOG_REPORT_CALL = "TAG_UPLOG_REPORT_CALL";

    /**
     * Lazily created shared instance handed out by getInstance.
     */
    private static CommonApi mInstance = null;
    private final String TAG = "CommonApi";
    /**
     * True while a lookup started by getMyLocation is running; later calls return at once until
     * onCompleted clears it through updateLoadingLocation.
     */
    private boolean isLoadingLocation = false;
    /**
     * Same guard for getAdsMainTab, cleared through updateLoadingAdsMainTab when that request
     * completes.
     */
    private boolean isLoadingAdsMainTab = false;

    public CommonApi() {
        super(ApplicationController.self());
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards; the public
     * constructor can still make separate instances, and those do not share the loading flags.
     */
    public static CommonApi getInstance() {
        if (mInstance == null) {
            mInstance = new CommonApi();
        }
        return mInstance;
    }

    /**
     * Posts a location to the POST_LOCATION URL from UrlConfigHelper and signs every field it
     * sends; the success, failure and completion handlers are empty, so nothing reaches the
     * caller.
     */
    private void sendMyLocation(LocationObject location) {
        if (application == null) {
            return;
        }
        Log.i(TAG, "sendMyLocation");
        String getCarrierUrl = UrlConfigHelper.getInstance(application)
                .getUrlConfigOfFile(Config.UrlEnum.POST_LOCATION);
        long timestamp = System.currentTimeMillis();
        String msisdn = getReengAccountBusiness().getJidNumber();
        String token = getReengAccountBusiness().getToken();
        // created_at is the formatted form of the same timestamp that is also sent raw, so both
        // describe one moment.
        String createAt = TimeHelper.formatTimeLocation(timestamp);


        String countryCode = location.getCountryCode();
        String countryName = location.getCountryName();
        String city = location.getCity();
        String postal = location.getPostal();
        String lat = location.getLatitude();
        String lng = location.getLongitude();
        String IPv4 = location.getIPv4();
        String state = location.getState();
        String clientType = "Android";
        String revision = "16187";

        // The signed string joins the fields in exactly this order and ends with the token and
        // timestamp; changing the order, or adding or dropping a value, changes the security value
        // for the same request.
        String security = HttpHelper.encryptDataV2(application, msisdn + countryCode + countryName + city + postal + lat + lng + IPv4 + state
                + createAt + clientType + revision + token + timestamp, token);

        Http.Builder request = post(getCarrierUrl);
        request.putParameter("msisdn", msisdn);
        // These parameters re-read the getters rather than the locals above, so they match the
        // signed values only while the location object is left unchanged in between.
        request.putParameter("country_code", location.getCountryCode());
        request.putParameter("country_name", location.getCountryName());
        request.putParameter("city", location.getCity());
        request.putParameter("postal", location.getPostal());
        request.putParameter("latitude", location.getLatitude());
        request.putParameter("longitude", location.getLongitude());
        request.putParameter("IPv4", location.getIPv4());
        request.putParameter("state", location.getState());
        request.putParameter("created_at", createAt);
        request.putParameter("clientType", clientType);
        request.putParameter("revision", revision);
        request.putParameter("timestamp", String.valueOf(timestamp));
        request.putParameter("security", security);
        request.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String responseString) throws Exception {

            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onCompleted() {

            }
        });
        request.execute();
    }

    /**
     * Fetches wallet account info and hands the response to the caller's callback as it is; the
     * number is sent without a leading plus, so "+123456" becomes "123456".
     */
    public void getAccountInfor(final HttpCallBack callBack) {
        String isdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        if (isdn.startsWith("+")) {
            isdn = isdn.substring(1);
        } else {
            isdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        }
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The literal "44" is part of the signed string between the number and the token, so the
        // security value depends on it even though no parameter carries it.
        String rawData = isdn + "44" + ApplicationController.self().getReengAccountBusiness().getToken() + timestamp;
        String kakoakApi = ApplicationController.self().getReengAccountBusiness().getKakoakApi();
        String security = HttpHelper.encryptDataV2(ApplicationController.self(), rawData, ApplicationController.self().getReengAccountBusiness().getToken());
        // Besides the security parameter, the request carries a separate sec-api header whose
        // value comes from the account business.
        Http.Builder builderHttp = post(ConfigLocalized.DOMAIN_KAKOAK_API, "/LordeNixAPI/wallet/account-info")
                .putParameter("msisdn", isdn)
                .putParameter("roleId", "4")
                .putParameter("msisdnCheck", "")
                .putParameter("roleIdCheck", "4")
                .putParameter("security", security)
                .putParameter("timestamp", timestamp)
                .putHeader("sec-api", kakoakApi)
                .withCallBack(callBack);
        builderHttp.execute();
    }

    /**
     * Fetches main-tab popup ads and caches them in SharedPrefs; it returns at once while an
     * earlier call has not yet completed.
     */
    public void getAdsMainTab() {
        if (isLoadingAdsMainTab) {
            return;
        }
        isLoadingAdsMainTab = true;
        String DOMAIN_MOCHA_API = getDomainFile();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String msisdn = getReengAccountBusiness().getJidNumber();
        // VIP status is both signed and sent as the string "VIP" or "NOVIP".
        String isVip = getReengAccountBusiness().isVip() ? "VIP" : "NOVIP";
        String gender = "";
        String birthday = "0";
        // Without an account, gender stays empty and birthday stays "0"; a null birthday from the
        // account becomes an empty string, so "null" never enters the signed string for it.
        if (getReengAccount() != null) {
            gender = String.valueOf(getReengAccount().getGender());
            birthday = getReengAccount().getBirthday();
        }
        if (birthday == null) {
            birthday = "";
        }
        String countryCode = getReengAccountBusiness().getRegionCode();
        String languageCode = getReengAccountBusiness().getCurrentLanguage();
        // The converted domainParam, not the full domain, is both signed and sent as the domain
        // parameter.
        String domainParam = convertDomainToDomainParam(DOMAIN_MOCHA_API);
        String rawData = msisdn + domainParam + isVip + gender + birthday + "Android"
                + "16187" + countryCode + languageCode +
                getReengAccountBusiness().getToken() + timestamp;
        String security = HttpHelper.encryptDataV2(application, rawData, getReengAccountBusiness().getToken());

        Http.Builder request = get(DOMAIN_MOCHA_API, "/LordeNixAPI/data/maintab/popup");
        request.putParameter("msisdn", msisdn);
        request.putParameter("domain", domainParam);
        request.putParameter("vip", isVip);
        request.putParameter("gender", gender);
        request.putParameter("birthday", birthday);
        request.putParameter("clientType", "Android");
        request.putParameter("revision", "16187");
        request.putParameter("countryCode", countryCode);
        request.putParameter("languageCode", languageCode);
        request.putParameter("security", security);
        request.putParameter("timestamp", timestamp);

        request.withCallBack(new HttpCallBack() {

            @Override
            public void onCompleted() {
                updateLoadingAdsMainTab(CommonApi.this, false);
            }

            @Override
            public void onSuccess(String responseString) throws Exception {
                // The fetch time, the removal of the old list and the loaded mark all happen
                // before parsing, so a parse error or a missing data object leaves the cache empty
                // but still marked as loaded.
                SharedPrefs.getInstance().put("PREF_LAST_TIME_GET_ADS_MAIN_TAB_DATA", System.currentTimeMillis());
                SharedPrefs.getInstance().remove("PREF_LIST_ADS_MAIN_TAB");
                application.setLoadedAdsMainTab(true);

                JSONObject objResp = new JSONObject(responseString);
                JSONObject data = objResp.optJSONObject("data");
                if (data != null) {
                    String listAds = data.optString("listAdsMaintab");
                    // A TypeToken is used so Gson keeps the AdsMainTab element type of the generic
                    // list when it deserializes the listAdsMaintab string.
                    ArrayList<AdsMainTab> lstAdsMainTab = gson.fromJson(listAds, new TypeToken<ArrayList<AdsMainTab>>() {
                    }.getType());
                    Log.d(TAG, "getAdsMainTab: " + lstAdsMainTab);
                    SharedPrefs.getInstance().put("PREF_LIST_ADS_MAIN_TAB", lstAdsMainTab);

                }
            }

            @Override
            public void onFailure(String message) {
            }
        });

        request.execute();
    }

    /**
     * Fetches data packages, parses the whole body into DataPackagesResponse and passes its label
     * extension and result to the callback; every callback step is skipped when apiCallback is
     * null.
     */
    public void getListDataPackages(ApiCallbackV2<ArrayList<DataPackagesResponse.ListDataPackages>> apiCallback) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String msisdn = getReengAccountBusiness().getJidNumber();
        String countryCode = getReengAccountBusiness().getRegionCode();
        String languageCode = getReengAccountBusiness().getCurrentLanguage();
        String mCarrier = getReengAccountBusiness().getOperator();
        // Here the operator follows the number and the language comes before the country, unlike
        // the ads signature, so each endpoint's order has to be kept on its own.
        String rawData = msisdn + mCarrier + "Android"
                + "16187" + languageCode + countryCode +
                getReengAccountBusiness().getToken() + timestamp;
        String security = HttpHelper.encryptDataV2(application, rawData, getReengAccountBusiness().getToken());
        Http.Builder request = get(ConfigLocalized.DOMAIN_KAKOAK_API + "/LordeNixAPI/data/getInfo");
        request.putParameter("msisdn", msisdn);
        request.putParameter("currOperator", mCarrier);
        request.putParameter("clientType", "Android");
        request.putParameter("revision", "16187");
        request.putParameter("languageCode", languageCode);
        request.putParameter("countryCode", countryCode);
        request.putParameter("timestamp", timestamp);
        request.putParameter("security", security);
        // The same security value is sent both as a parameter and as a header.
        request.putHeader("security", security);
        request.withCallBack(new HttpCallBack() {

            @Override
            public void onCompleted() {
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }

            @Override
            public void onSuccess(String responseString) throws Exception {
                // A body that Gson cannot map throws from onSuccess before apiCallback.onSuccess
                // is reached.
                DataPackagesResponse response = gson.fromJson(responseString, DataPackagesResponse.class);
                if (apiCallback != null) {
                    apiCallback.onSuccess(response.getLabelExtend(), response.getResult());
                }
            }

            @Override
            public void onFailure(String message) {
                if (apiCallback != null) {
                    apiCallback.onError(message);
                }
            }
        });

        request.execute();
    }

    /**
     * Fetches voucher config for the current account; the signature covers only number, token and
     * timestamp, the language is sent unsigned, and the result goes straight to the caller's
     * callback.
     */
    public void getListVoucher(HttpCallBack callBack) {

        String timestamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        String security = HttpHelper.encryptDataV2(mApplication, account.getJidNumber() + account.getToken() + timestamp, account.getToken());
        Http.Builder request = get(ConfigLocalized.DOMAIN_KAKOAK_API, "/LordeNixAPI/loyalty/getVoucherConfig");
        request.putParameter("language", SCUtils.getLanguage());
        request.putParameter("msisdn", account.getJidNumber());
        request.putParameter("timestamp", timestamp);
        request.putParameter("security", security);
        request.withCallBack(callBack);
        request.execute();
    }

    /**
     * Fetches loyalty config by POST with the same three signed values; the number is sent as
     * phoneNumber, and sec-api travels here as a request parameter.
     */
    public void getLoyaltyDetail(HttpCallBack callBack) {
        String timestamp = System.currentTimeMillis() + "";
        ApplicationController application = ApplicationController.self();
        ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        String security = HttpHelper.encryptDataV2(application, account.getJidNumber() + account.getToken() + timestamp, account.getToken());
        Http.Builder request = post(ConfigLocalized.DOMAIN_KAKOAK_API, "/LordeNixAPI/loyalty/getConfig");
        request.putParameter("phoneNumber", account.getJidNumber());
        request.putParameter("language", SCUtils.getLanguage());
        request.putParameter("clientType", "Android");
        request.putParameter("revision", "16187");
        request.putParameter("timestamp", timestamp);
        request.putParameter("security", security);
        request.putParameter("sec-api", application.getReengAccountBusiness().getKakoakApi());
        request.withCallBack(callBack);
        request.execute();
    }

    /**
     * Looks up the client's IP and country from the URL held under config key "api.location.get";
     * it does nothing when the application is missing, a lookup is already running, or the key
     * yields no URL.
     */
    public void getMyLocation() {
        if (application == null) {
            return;
        }
        Log.i(TAG, "getMyLocation isLoadingLocation: " + isLoadingLocation);
        if (isLoadingLocation) {
            return;
        }
        String url = application.getConfigBusiness().getContentConfigByKey("api.location.get");
        if (Utilities.notEmpty(url)) {
            // The flag is set only once a URL exists, so an empty config never blocks later calls.
            isLoadingLocation = true;
        } else {
            isLoadingLocation = false;
            return;
        }
        Http.Builder request = get(url);
        request.putParameter("clientType", "mocha_app");
        request.withCallBack(new HttpCallBack() {

            @Override
            public void onCompleted() {
                updateLoadingLocation(CommonApi.this, false);
            }

            @Override
            public void onSuccess(String responseString) throws Exception {
                // The cached IP and country are cleared before decrypting, so a body that fails to
                // decrypt or parse leaves them empty and the exception is only logged.
                SharedPrefs.getInstance().remove("PREF_CLIENT_IP");
                SharedPrefs.getInstance().remove("PREF_CLIENT_COUNTRY_CODE");
                try {
                    if (Utilities.notEmpty(responseString)) {
                        String key = application.getConfigBusiness().getContentConfigByKey("secure.location.get");
                        // The body is Base64 XXTEA ciphertext, decrypted with the key under config
                        // "secure.location.get" before it is parsed as JSON.
                        String tmpDecrypt = XXTEACrypt.decryptBase64StringToString(responseString, key);
                        Log.d(TAG, "getMyLocation tmpDecrypt: " + tmpDecrypt);
                        JSONObject jsonObject = new JSONObject(tmpDecrypt);
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data != null) {
                            String ip = data.optString("ipAddress");
                            String countryCode = data.optString("countryCode");
                            String country = data.optString("countryName");
                            SharedPrefs.getInstance().put("PREF_CLIENT_IP", ip);
                            SharedPrefs.getInstance().put("PREF_CLIENT_COUNTRY_CODE", countryCode);
                            // Only country code, country name and IP are filled in before the
                            // object goes to sendMyLocation through sendLocationObject.
                            LocationObject location = new LocationObject();
                            location.setCountryCode(countryCode);
                            location.setCountryName(country);
                            location.setIPv4(ip);
                            sendLocationObject(CommonApi.this, location);
                        }
                    }
                } catch (Exception ex) {
                    Log.e(TAG, ex);
                }
            }

            @Override
            public void onFailure(String message) {
                // The cache is cleared on failure only while the device reports an internet
                // connection, so offline failures keep the last known IP and country.
                if (NetworkHelper.isConnectInternet(application)) {
                    SharedPrefs.getInstance().remove("PREF_CLIENT_IP");
                    SharedPrefs.getInstance().remove("PREF_CLIENT_COUNTRY_CODE");
                }
            }
        });
        request.execute();
    }


    /**
     * Overwrites the guard directly; setting it to false lets the next getAdsMainTab send a
     * request even while an earlier one is still running.
     */
    public void setLoadingAdsMainTab(boolean loadingAdsMainTab) {
        isLoadingAdsMainTab = loadingAdsMainTab;
    }

    /**
     * Same direct override for the location guard used by getMyLocation.
     */
    public void setLoadingLocation(boolean loadingLocation) {
        isLoadingLocation = loadingLocation;
    }

    /**
     * Posts a call report whose payload is previous; it returns without sending when previous is
     * null or empty.
     */
    public void uploadCallReport(String previous, String caller, String callee, String isdn, boolean isMT, String callType) {
        if (TextUtils.isEmpty(previous)) {
            return;
        }

        String timestamp = String.valueOf(System.currentTimeMillis());
        String msisdn = application.getReengAccountBusiness().getJidNumber();
        String token = application.getReengAccountBusiness().getToken();
        // isMT is concatenated as "true" or "false", which is the same text String.valueOf
        // produces for is_caller below.
        String rawData = msisdn + caller + callee + isdn + "Android" + isMT + callType + previous
                + "16187" + token + timestamp;
        String security = HttpHelper.encryptDataV2(application, rawData, application.getReengAccountBusiness().getToken());
        Http.Builder request = post(ConfigLocalized.DOMAIN_KAKOAK_API, "/LordeNixAPI/call_logger/webrtc_dump");
        request.putParameter("msisdn", application.getReengAccountBusiness().getJidNumber());
        request.putParameter("caller", caller);
        request.putParameter("callee", callee);
        // The isdn argument is sent as session, and isMT is sent as is_caller.
        request.putParameter("session", isdn);
        request.putParameter("clientType", "Android");
        request.putParameter("is_caller", String.valueOf(isMT));
        request.putParameter("call_type", callType);
        request.putParameter("data", previous);
        request.putParameter("revision", "16187");
        request.putParameter("security", security);
        request.putParameter("timestamp", timestamp);

        request.withCallBack(new HttpCallBack() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onSuccess(String responseString) throws Exception {
                Log.d("uploadCallReport", responseString);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Log.d("uploadCallReport", message);
            }
        });
        request.setTag(TAG_UPLOG_REPORT_CALL);
        request.execute();
    }

    /**
     * String constants for call kinds; uploadCallReport signs and sends its callType argument
     * unchanged, so the server gets exactly the string the caller passes.
     */
    public static class CALLTYPE {
        public static final String CALL_IN = "callin";
        public static final String CALL_OUT = "callout";
        public static final String CALL_DATA = "calldata";
        public static final String CALL_VIDEO = "callvideo";
        public static final String CALL_FS = "callfs";
    }

    /**
     * Static helpers let the anonymous callbacks set an instance's flag through an explicit
     * CommonApi reference.
     */
    static void updateLoadingAdsMainTab(CommonApi commonApi, boolean isLoadingAdsMainTab) {
        commonApi.isLoadingAdsMainTab = isLoadingAdsMainTab;
    }

    static void updateLoadingLocation(CommonApi commonApi, boolean isLoadingLocation) {
        commonApi.isLoadingLocation = isLoadingLocation;
    }

    /**
     * Forwards to the private sendMyLocation so the success handler in getMyLocation can reach it.
     */
    static void sendLocationObject(CommonApi commonApi, LocationObject location) {
        commonApi.sendMyLocation(location);
    }
}
