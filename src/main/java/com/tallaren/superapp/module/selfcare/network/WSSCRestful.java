/*
 * Builds and queues signed requests to the self-care backend for the account that is signed in.
 * Each public request method reads the current time in milliseconds and the current ReengAccount.
 * It joins a call-specific list of values that ends with the account token and that timestamp,
 * encrypts the result with HttpHelper.encryptDataV2 keyed by the token, and sends it as the
 * security parameter beside the plain fields. GsonRequest calls parse the reply into a Rest* model
 * class, while StringRequest calls pass the raw body to the caller's listeners. The class holds
 * only constant fields, so calls share no state and need no particular order.
 */
package com.tallaren.superapp.module.selfcare.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.android.volley.p_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.network.restful.AbsRestful;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestAirTimeInfo;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestCustomerBalanceInfo;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestCustomerInfo;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCBanner;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCExchangeModel;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCLoyaltyModel;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPackage;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPackageOTT;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPackageUse;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPointHistoryModel;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPostageDetail;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPromotion;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCStore;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCString;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCVoucher;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;
import com.tallaren.superapp.restful.GsonRequest;
import com.tallaren.superapp.restful.ResfulString;
import com.tallaren.superapp.restful.StringRequest;
import com.tallaren.superapp.util.Log;

import java.util.Arrays;

import okhttp3.x_2;

public class WSSCRestful extends AbsRestful {
    /**
     * Prefix of every endpoint path declared below, so editing it moves all of them together; each
     * full URL is getBaseUrl() followed by one of these constants.
     */
    public static final String BASE_URL_SELF_CARE = "/LordeNixAPI/";

    public static final String GET_ACCOUNT_INFO = BASE_URL_SELF_CARE + "wsGetAccountsDetail";
    public static final String GET_LIST_PACKAGE = BASE_URL_SELF_CARE + "wsGetServicesByGroup";
    //lay package dang su dung
    public static final String GET_PACKAGE_USE = BASE_URL_SELF_CARE + "selfcare/tallaren/freetalk";
    //recharge
    public static final String RECHARGE = BASE_URL_SELF_CARE + "wsTopUp";
    //lay chi tiet cuoc goi
    public static final String GET_POSTAGE_DETAIL = BASE_URL_SELF_CARE + "wsGetPostageDetailInfo";
    //list service da dang kys
    public static final String GET_REGISTER_SERVICES = BASE_URL_SELF_CARE + "wsGetCurrentUsedServices";
    //dang ky goi
    public static final String REGISTER_PACKAGE = BASE_URL_SELF_CARE + "wsDoActionServiceAddOn";
    //goi y goi cuoc
    public static final String GET_RECOMMENT_SERVICES = BASE_URL_SELF_CARE + "wsGetServices";
    //lay thong tin may cho
    public static final String GET_SUB = BASE_URL_SELF_CARE + "wsGetSubAccountInfo";
    //change password ishare
    public static final String ISHARE_CHANGE_PASS = BASE_URL_SELF_CARE + "wsResetPasswordIshare";
    //convert minute to mobile
    public static final String AIRTIME_CREDIT = BASE_URL_SELF_CARE + "wsDoActionServiceAirTimeCredit";
    //convert minute to data
    public static final String AIRTIME_DATA = BASE_URL_SELF_CARE + "wsDoActionServiceAirTimeData";
    //lay thong tin call out
    public static final String GET_PACKAGE_OTT_USE = BASE_URL_SELF_CARE + "callout/getLstFree";
    //lay service
    public static final String GET_RECOMMENT_PACKAGE = BASE_URL_SELF_CARE + "wsGetAllDataAddon";
    //lay voai mobile
    public static final String AIRTIME_AMOUNT = BASE_URL_SELF_CARE + "wsGetInfoAirTime";
    //chuyen goi sang ishare
    public static final String TRANSFER_ISHARE = BASE_URL_SELF_CARE + "wsIshare";
    //lay danh sach goi cuoc cua tallaren
    public static final String GET_PACKAGE_LIST_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/data";
    //dang ky goi cuoc cua tallaren
    public static final String REGISTER_PACKAGE_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/vas/reg";
    //package detail
    public static final String GET_PACKAGE_DETAIL = BASE_URL_SELF_CARE + "selfcare/tallaren/v2/vas/info";
    //list chuong trinh khuyen mai cua tallaren
    public static final String GET_PROMOTION_LIST_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/apivas/getCampaignInfo";
    //dang ky goi khuyen mai cua tallaren
    public static final String REGISTER_VAS_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/apivas/registerMps";
    //nap tien cho tallaren
    public static final String TOP_UP_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/topup";
    //get infomation customer for tallaren
    public static final String GET_CUSTOMER_INFO_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/customer";
    //get banner tallaren
    public static final String GET_HOME_BANNER = BASE_URL_SELF_CARE + "selfcare/tallaren/wsGetBanner";
    public static final String GET_STORES = BASE_URL_SELF_CARE + "selfcare/tallaren/wsGetNearestStores";
    //lky danh sach cuoc
    public static final String GET_REGISTER_PACKAGE = BASE_URL_SELF_CARE + "wsGetCurrentUsedServices";
    //get conmsumer info
    public static final String GET_CUSTOMER_BALANCE_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/v2/info";
    //get charging history
    public static final String CHARGING_HISTORY_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/charge/his";
    // get loyalty detail
    public static final String GET_LOYALTY_DETAIL = BASE_URL_SELF_CARE + "loyalty/getConfig";
    // get danh sach cac doi tuong doi thuong
    public static final String GET_LOYALTY_PRODUCT = BASE_URL_SELF_CARE + "loyalty/getProductConfig";
    //doi goi cuoc
    public static final String LOYALTY_EXCHANGE_PACKAGE = BASE_URL_SELF_CARE + "loyalty/changeProduct";
    //doi diem cuoc
    public static final String LOYALTY_EXCHANGE_POINT = BASE_URL_SELF_CARE + "loyalty/redeemPoint";
    //get danh sach voucher
    public static final String LOYALTY_GET_VOUCHER_LIST = BASE_URL_SELF_CARE + "loyalty/getVoucherConfig";
    //mua voucher
    public static final String LOYALTY_BUY_VOUCHER = BASE_URL_SELF_CARE + "loyalty/buyVoucher";
    //lich su quy doi cuoc
    public static final String LOYALTY_GET_POINT_HISTORY = BASE_URL_SELF_CARE + "loyalty/getPointTransferHistory";
    /**
     * Feedback and Rate
     */
    public static final String CALL_FEEDBACK = BASE_URL_SELF_CARE + "cus-care/feedback/call";
    public static final String CALL_RATING = BASE_URL_SELF_CARE + "cus-care/rating/call";

    public static final x_2 JSON = x_2.g("application/json; charset=utf-8");

    public WSSCRestful(Context applicationContext) {
        super(applicationContext);

    }

    /**
     * Every endpoint is appended to this domain. Because BASE_URL_SELF_CARE starts with '/', a
     * domain ending in '/' would give "//LordeNixAPI/".
     */
    private String getBaseUrl() {
        return ConfigLocalized.DOMAIN_KAKOAK_API;
    }

    /**
     * Reads the stored subscriber type from app preferences under the key "SC_SUB_TYPE" and
     * returns 1 when that key has never been written.
     */
    private int getSubType() {
        return ApplicationController.self().getPref().getInt("SC_SUB_TYPE", 1);
    }

    /**
     * Asks for the packages in use. Every field, the signature included, travels in the query
     * string, and the reply is parsed into RestSCPackageUse.
     */
    public void getPackageUse(p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        // Milliseconds since the epoch as a decimal string. The same string is sent as "timestamp"
        // and folded into the signature, so both must come from this single read and not from two
        // separate calls to currentTimeMillis.
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        ResfulString url = new ResfulString(getBaseUrl() + GET_PACKAGE_USE);
        url.addParam("msisdn", mReengAccount.getJidNumber());
        url.addParam("language", SCUtils.getLanguage());
        url.addParam("timestamp", timeStamp);
        // Signature input is account number, then token, then timestamp, with no separators. For
        // number "555", token "abc" and timestamp "1000" it is "555abc1000". Adding a parameter to
        // the URL does not add it to this string.
        String data = mReengAccount.getJidNumber() + mReengAccount.getToken() + timeStamp;
        // The token is both part of the input and the key given to encryptDataV2, so a new token
        // changes the security value even when every other input is the same.
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        url.addParam("security", security);
        GsonRequest gsonRequest = new GsonRequest(0, url.toString(), RestSCPackageUse.class, null, reponseListener, errorListener);
        // The sec-api header value is read from getKakoakApi at call time. Every GsonRequest in
        // this class sets it except the ones in callFeedback and callRating.
        gsonRequest.setHeader("sec-api", mApplication.getReengAccountBusiness().getKakoakApi());
        addReq(gsonRequest, GET_PACKAGE_USE);
    }


    /**
     * Puts every field into body params on a StringRequest, so the listener gets the reply
     * unparsed. destNumber travels under the key "serviceCode" and amountAirTime under
     * "actionType".
     */
    public void airTimeCredit(String destNumber, int amountAirTime, p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String revision = "16187";
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        ResfulString url = new ResfulString(getBaseUrl() + AIRTIME_CREDIT);
        StringRequest stringRequest = new StringRequest(1, url.toString(), reponseListener, errorListener);
        stringRequest.setParams("msisdn", mReengAccount.getJidNumber());
        stringRequest.setParams("serviceCode", destNumber);
        stringRequest.setParams("actionType", amountAirTime);
        stringRequest.setParams("language", SCUtils.getLanguage());
        stringRequest.setParams("timestamp", timeStamp);
        stringRequest.setParams("clientType", "Android");
        stringRequest.setParams("revision", revision);
        // String concatenation appends the int as decimal text. For number "555", destNumber
        // "777", amount 20, token "abc" and timestamp "1000" the input is "55577720abc1000".
        String data = mReengAccount.getJidNumber() + destNumber + amountAirTime + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        stringRequest.setParams("security", security);
        addReq(stringRequest, AIRTIME_CREDIT);
    }


    /**
     * Same keys, fixed values and signature layout as airTimeCredit; only the endpoint differs, so
     * keeping the two in step means editing both.
     */
    public void airTimeData(String destNumber, int amountAirTime, p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String revision = "16187";
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        ResfulString url = new ResfulString(getBaseUrl() + AIRTIME_DATA);
        StringRequest stringRequest = new StringRequest(1, url.toString(), reponseListener, errorListener);
        stringRequest.setParams("msisdn", mReengAccount.getJidNumber());
        stringRequest.setParams("serviceCode", destNumber);
        stringRequest.setParams("actionType", amountAirTime);
        stringRequest.setParams("language", SCUtils.getLanguage());
        stringRequest.setParams("timestamp", timeStamp);
        stringRequest.setParams("clientType", "Android");
        stringRequest.setParams("revision", revision);
        String data = mReengAccount.getJidNumber() + destNumber + amountAirTime + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        stringRequest.setParams("security", security);
        addReq(stringRequest, AIRTIME_DATA);
    }


    /**
     * Sends a fixed offset of 0 and limit of 10 that callers cannot change. The signature covers
     * only number, token and timestamp, not offset, limit, clientType or revision.
     */
    public void getListPackageOTTUse(p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        // The revision literal "16187" is repeated in many methods here, so changing it means
        // editing every copy.
        String revision = "16187";
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        ResfulString url = new ResfulString(getBaseUrl() + GET_PACKAGE_OTT_USE);
        url.addParam("msisdn", mReengAccount.getJidNumber());
        url.addParam("language", SCUtils.getLanguage());
        url.addParam("offset", "0");
        url.addParam("limit", 10);
        url.addParam("clientType", "Android");
        url.addParam("revision", revision);
        url.addParam("timestamp", timeStamp);
        String data = mReengAccount.getJidNumber() + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        url.addParam("security", security);
        GsonRequest gsonRequest = new GsonRequest(0, url.toString(), RestSCPackageOTT.class, null, reponseListener, errorListener);
        gsonRequest.setHeader("sec-api", mApplication.getReengAccountBusiness().getKakoakApi());
        addReq(gsonRequest, GET_PACKAGE_OTT_USE);
    }

    /**
     * Query-string request parsed into RestSCBanner. It sends the same fixed offset 0 and limit 10
     * as the OTT list and signs only number, token and timestamp.
     */
    public void getHomeBanner(p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String revision = "16187";
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        ResfulString url = new ResfulString(getBaseUrl() + GET_HOME_BANNER);
        url.addParam("msisdn", mReengAccount.getJidNumber());
        url.addParam("language", SCUtils.getLanguage());
        url.addParam("offset", "0");
        url.addParam("limit", 10);
        url.addParam("timestamp", timeStamp);
        url.addParam("clientType", "Android");
        url.addParam("revision", revision);
        url.addParam("timestamp", timeStamp);
        String data = mReengAccount.getJidNumber() + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        url.addParam("security", security);
        GsonRequest gsonRequest = new GsonRequest(0, url.toString(), RestSCBanner.class, null, reponseListener, errorListener);
        gsonRequest.setHeader("sec-api", mApplication.getReengAccountBusiness().getKakoakApi());
        addReq(gsonRequest, GET_HOME_BANNER);
    }


    /**
     * dataOrVoice is sent as "typebalance" and is also signed. This is the only call here that
     * puts the language into the signature, between the number and the type.
     */
    public void getAirTimeAmount(int dataOrVoice, p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String revision = "16187";
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        ResfulString url = new ResfulString(getBaseUrl() + AIRTIME_AMOUNT);
        url.addParam("typebalance", dataOrVoice);
        url.addParam("msisdn", mReengAccount.getJidNumber());
        url.addParam("language", SCUtils.getLanguage());
        url.addParam("timestamp", timeStamp);
        url.addParam("clientType", "Android");
        url.addParam("revision", revision);
        // For number "555", language "en", dataOrVoice 1, token "abc" and timestamp "1000" the
        // input is "555en1abc1000". getLanguage is read again for the query, so both reads feed
        // the same request.
        String data = mReengAccount.getJidNumber() + SCUtils.getLanguage() + dataOrVoice + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        url.addParam("security", security);
        GsonRequest gsonRequest = new GsonRequest(0, url.toString(), RestAirTimeInfo.class, null, reponseListener, errorListener);
        gsonRequest.setHeader("sec-api", mApplication.getReengAccountBusiness().getKakoakApi());
        addReq(gsonRequest, AIRTIME_AMOUNT);
    }

    /**
     * typePackage goes out as "vasType" but is not signed. Here the signature is computed before
     * the URL is built, which works because it uses only account values and the timestamp.
     */
    public void getListPackageTallaren(int typePackage,p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        String data = mReengAccount.getJidNumber() + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        ResfulString url = new ResfulString(getBaseUrl() + GET_PACKAGE_LIST_TALLAREN);
        url.addParam("vasType", typePackage);
        url.addParam("language", SCUtils.getLanguage());
        url.addParam("msisdn", mReengAccount.getJidNumber());
        url.addParam("timestamp", timeStamp);
        url.addParam("security", security);
        GsonRequest gsonRequest = new GsonRequest(0, url.toString(), RestSCPackage.class, null, reponseListener, errorListener);
        gsonRequest.setHeader("sec-api", mApplication.getReengAccountBusiness().getKakoakApi());
        addReq(gsonRequest, GET_PACKAGE_LIST_TALLAREN);
    }

    /**
     * Sends the account number under "phoneNumber" rather than "msisdn" and parses the reply into
     * RestSCPromotion.
     */
    public void getListPromotionTallaren(p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        String data = mReengAccount.getJidNumber() + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        ResfulString url = new ResfulString(getBaseUrl() + GET_PROMOTION_LIST_TALLAREN);
        url.addParam("phoneNumber", mReengAccount.getJidNumber());
        url.addParam("language", SCUtils.getLanguage());
        url.addParam("timestamp", timeStamp);
        url.addParam("security", security);
        GsonRequest gsonRequest = new GsonRequest(0, url.toString(), RestSCPromotion.class, null, reponseListener, errorListener);
        gsonRequest.setHeader("sec-api", mApplication.getReengAccountBusiness().getKakoakApi());
        addReq(gsonRequest, GET_PROMOTION_LIST_TALLAREN);
    }

    /**
     * Reads customer details into RestCustomerInfo; the signature covers only number, token and
     * timestamp.
     */
    public void getCustomerInfoTallaren(p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        String data = mReengAccount.getJidNumber() + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        ResfulString url = new ResfulString(getBaseUrl() + GET_CUSTOMER_INFO_TALLAREN);
        url.addParam("msisdn", mReengAccount.getJidNumber());
        url.addParam("language", SCUtils.getLanguage());
        url.addParam("security", security);
        url.addParam("timestamp", timeStamp);
        GsonRequest gsonRequest = new GsonRequest(0, url.toString(), RestCustomerInfo.class, null, reponseListener, errorListener);
        gsonRequest.setHeader("sec-api", mApplication.getReengAccountBusiness().getKakoakApi());
        addReq(gsonRequest, GET_CUSTOMER_INFO_TALLAREN);
    }

    /**
     * Parsed into RestSCPackage, the same model class used by getListPackageTallaren and
     * getRegisterService, so a change to that class reaches all three calls.
     */
    public void getRegisterPackage(p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String revision = "16187";
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        String data = mReengAccount.getJidNumber() + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        ResfulString url = new ResfulString(getBaseUrl() + GET_REGISTER_PACKAGE);
        url.addParam("msisdn", mReengAccount.getJidNumber());
        url.addParam("language", SCUtils.getLanguage());
        url.addParam("timestamp", timeStamp);
        url.addParam("clientType", "Android");
        url.addParam("revision", revision);
        url.addParam("security", security);
        GsonRequest gsonRequest = new GsonRequest(0, url.toString(), RestSCPackage.class, null, reponseListener, errorListener);
        gsonRequest.setHeader("sec-api", mApplication.getReengAccountBusiness().getKakoakApi());
        addReq(gsonRequest, GET_REGISTER_PACKAGE);
    }


    /**
     * Same URL, query fields and model as getRegisterPackage; only the constant passed to addReq
     * differs, and both constants hold the same path.
     */
    public void getRegisterService(p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String revision = "16187";
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        String data = mReengAccount.getJidNumber() + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        ResfulString url = new ResfulString(getBaseUrl() + GET_REGISTER_PACKAGE);
        url.addParam("msisdn", mReengAccount.getJidNumber());
        url.addParam("language", SCUtils.getLanguage());
        url.addParam("timestamp", timeStamp);
        url.addParam("clientType", "Android");
        url.addParam("revision", revision);
        url.addParam("security", security);
        GsonRequest gsonRequest = new GsonRequest(0, url.toString(), RestSCPackage.class, null, reponseListener, errorListener);
        gsonRequest.setHeader("sec-api", mApplication.getReengAccountBusiness().getKakoakApi());
        addReq(gsonRequest, GET_REGISTER_SERVICES);
    }

    /**
     * Sends lat_1 and lng_1 as "latitude" and "longitude" exactly as given, with no parsing or
     * range check. The coordinates are not part of the signature.
     */
    public void getStores(String lat, String lng, String lat_1, String lng_1, p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String revision = "16187";
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        String data = mReengAccount.getJidNumber() + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        ResfulString url = new ResfulString(getBaseUrl() + GET_STORES);
        url.addParam("msisdn", mReengAccount.getJidNumber());
        url.addParam("language", SCUtils.getLanguage());
        url.addParam("latitude", lat_1);
        url.addParam("longitude", lng_1);
        url.addParam("timestamp", timeStamp);
        url.addParam("clientType", "Android");
        url.addParam("revision", revision);
        url.addParam("timestamp", timeStamp);
        url.addParam("security", security);
        GsonRequest gsonRequest = new GsonRequest(0, url.toString(), RestSCStore.class, null, reponseListener, errorListener);
        gsonRequest.setHeader("sec-api", mApplication.getReengAccountBusiness().getKakoakApi());
        addReq(gsonRequest, GET_STORES);
    }

    /**
     * A body-param StringRequest signed over number, token and timestamp. No password value is
     * sent from the client in this call.
     */
    public void resetPasswordIShare(p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String revision = "16187";
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        String data = mReengAccount.getJidNumber() + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        ResfulString url = new ResfulString(getBaseUrl() + ISHARE_CHANGE_PASS);
        StringRequest stringRequest = new StringRequest(1, url.toString(), reponseListener, errorListener);
        stringRequest.setParams("msisdn", mReengAccount.getJidNumber());
        stringRequest.setParams("language", SCUtils.getLanguage());
        stringRequest.setParams("timestamp", timeStamp);
        stringRequest.setParams("clientType", "Android");
        stringRequest.setParams("revision", revision);
        stringRequest.setParams("security", security);
        addReq(stringRequest, ISHARE_CHANGE_PASS);
    }

    /**
     * Body params carry destNumber as "receiveIsdn" along with the amount and password, all as
     * strings.
     */
    public void transferIshare(String destNumber, String amount, String password, p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String revision = "16187";
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        ResfulString url = new ResfulString(getBaseUrl() + TRANSFER_ISHARE);
        StringRequest stringRequest = new StringRequest(1, url.toString(), reponseListener, errorListener);
        stringRequest.setParams("msisdn", mReengAccount.getJidNumber());
        stringRequest.setParams("receiveIsdn", destNumber);
        stringRequest.setParams("amount", amount);
        stringRequest.setParams("password", password);
        stringRequest.setParams("language", SCUtils.getLanguage());
        stringRequest.setParams("timestamp", timeStamp);
        stringRequest.setParams("clientType", "Android");
        stringRequest.setParams("revision", revision);
        // The signature order (number, destNumber, password, amount) differs from the order of the
        // params above. For "555", "777", password "pw", amount "10", token "abc" and timestamp
        // "1000" the input is "555777pw10abc1000".
        String data = mReengAccount.getJidNumber() + destNumber + password + amount + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        stringRequest.setParams("security", security);
        addReq(stringRequest, TRANSFER_ISHARE);
    }


    /**
     * Picks one of two endpoints from typePage. A value of 3 goes to REGISTER_VAS_TALLAREN, with
     * isdnType as "shortCode" and packageCode as "content". Any other value goes to
     * REGISTER_PACKAGE_TALLAREN, with actionType and vasType worked out from typeService and
     * typePage.
     */
    public void registerPackageTallaren(int typeService, int typePage, String packageCode, String destNumber, int isdnType, p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        if (typePage == 3) { // MPS registration
            // This branch signs number, isdnType, token and timestamp, so packageCode is sent but
            // not signed. For example, "555" + 9 + "abc" + "1000" gives "5559abc1000".
            String data = mReengAccount.getJidNumber() + isdnType + mReengAccount.getToken() + timeStamp;
            String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
            ResfulString url = new ResfulString(getBaseUrl() + REGISTER_VAS_TALLAREN);
            StringRequest stringRequest = new StringRequest(1, url.toString(), reponseListener, errorListener);
            stringRequest.setParams("phoneNumber", mReengAccount.getJidNumber());
            stringRequest.setParams("shortCode", isdnType);
            stringRequest.setParams("content", packageCode);
            stringRequest.setParams("language", SCUtils.getLanguage());
            stringRequest.setParams("timestamp", timeStamp);
            stringRequest.setParams("security", security);
            addReq(stringRequest, REGISTER_VAS_TALLAREN);
        } else { // VAS package registration
            int actionType;
            int vasType;
            // When typeService is 1, vasType stays equal to typePage. typePage 1 maps to
            // actionType 16, 2 to 7, 4 to 1 and anything else to 0, so typeService 1 with typePage
            // 2 yields actionType 7 and vasType 2.
            if (typeService == 1) {
                if (typePage == 1) {
                    actionType = 16;
                    vasType = typePage;
                } else if (typePage == 2) {
                    actionType = 7;
                    vasType = typePage;
                } else if (typePage == 4) {
                    actionType = 1;
                    vasType = typePage;
                } else {
                    actionType = 0;
                    vasType = typePage;
                }
            } else {
                // Any typeService other than 1 uses actionType 0. typePage 1 or 4 switches vasType
                // to 5, so typeService 2 with typePage 4 sends vasType 5 and actionType 0.
                if (typePage == 1) {
                    actionType = 0;
                    vasType = 5;
                } else if (typePage == 2) {
                    actionType = 0;
                    // With typePage 2 this path returns before any request is built, so nothing is
                    // queued and neither listener is called.
                    return;
                } else if (typePage == 4) {
                    actionType = 0;
                    vasType = 5;
                } else {
                    // Remaining typePage values, such as 5, pass through unchanged as vasType.
                    actionType = 0;
                    vasType = typePage;
                }
            }

            // requestId comes from a second millisecond read separate from timeStamp, so the two
            // values can differ. It is sent but not signed.
            String requestId = System.currentTimeMillis() + "";
            // Signed in the order number, vasType, packageCode, isdnType, actionType, token,
            // timestamp. For example, "555" + 2 + "P1" + 9 + 7 + "abc" + "1000" gives
            // "5552P197abc1000". isdnType is sent under the key "channel".
            String data = mReengAccount.getJidNumber() + vasType + packageCode + isdnType + actionType + mReengAccount.getToken() + timeStamp;
            String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
            ResfulString url = new ResfulString(getBaseUrl() + REGISTER_PACKAGE_TALLAREN);
            StringRequest stringRequest = new StringRequest(1, url.toString(), reponseListener, errorListener);
            stringRequest.setParams("vasType", vasType);
            stringRequest.setParams("msisdn", mReengAccount.getJidNumber());
            stringRequest.setParams("pkgName", packageCode);
            stringRequest.setParams("requestId", requestId);
            stringRequest.setParams("channel", isdnType);
            stringRequest.setParams("actionType", actionType);
            stringRequest.setParams("language", SCUtils.getLanguage());
            stringRequest.setParams("timestamp", timeStamp);
            stringRequest.setParams("security", security);
            addReq(stringRequest, REGISTER_PACKAGE_TALLAREN);
        }
    }

    /**
     * Adds the fixed value "progw" as "user" in the query, outside the signature, and parses the
     * reply into RestCustomerBalanceInfo.
     */
    public void getCustomerBalanceTallaren(p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        String data = mReengAccount.getJidNumber() + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        ResfulString url = new ResfulString(getBaseUrl() + GET_CUSTOMER_BALANCE_TALLAREN);
        url.addParam("msisdn", mReengAccount.getJidNumber());
        url.addParam("language", SCUtils.getLanguage());
        url.addParam("user", "progw");
        url.addParam("timestamp", timeStamp);
        url.addParam("security", security);
        GsonRequest gsonRequest = new GsonRequest(0, url.toString(), RestCustomerBalanceInfo.class, null, reponseListener, errorListener);
        gsonRequest.setHeader("sec-api", mApplication.getReengAccountBusiness().getKakoakApi());
        addReq(gsonRequest, GET_CUSTOMER_BALANCE_TALLAREN);
    }


    /**
     * fromTime and toTime go into the query as the given long values, without any check that
     * fromTime is not after toTime, and are not signed. The reply is parsed into
     * RestSCPostageDetail.
     */
    public void chargingHistoryTallaren(long fromTime, long toTime, p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        String data = mReengAccount.getJidNumber() + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        ResfulString url = new ResfulString(getBaseUrl() + CHARGING_HISTORY_TALLAREN);
        url.addParam("msisdn", mReengAccount.getJidNumber());
        url.addParam("fromDate", fromTime);
        url.addParam("toDate", toTime);
        url.addParam("language", SCUtils.getLanguage());
        url.addParam("timestamp", timeStamp);
        url.addParam("security", security);
        GsonRequest gsonRequest = new GsonRequest(0, url.toString(), RestSCPostageDetail.class, null, reponseListener, errorListener);
        gsonRequest.setHeader("sec-api", mApplication.getReengAccountBusiness().getKakoakApi());
        addReq(gsonRequest, CHARGING_HISTORY_TALLAREN);
    }

    /**
     * First works out a network label. It is "WIFI" on Wi-Fi and the mobile subtype name such as
     * "LTE" on a cellular link. It stays an empty string when there is no active network or the
     * network is of another type.
     */
    public void callFeedback(int type, String content, p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        ConnectivityManager connManager = (ConnectivityManager) ApplicationController.self().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        String typeNetwork = "";
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                typeNetwork = "WIFI";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                typeNetwork = networkInfo.getSubtypeName();
            }
        }
        // The device name joins manufacturer, brand and model with dashes, for example "A-B-C".
        String deviceName = Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL;
        String revision = "16187";
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        // The signature repeats revision and "Android" twice, in the order the body fields mirror.
        // For number "555", device "A-B-C", content "hi", label "WIFI", token "abc" and timestamp
        // "1000" the input is "55516187AndroidA-B-ChiAndroid16187WIFIabc1000". The type argument
        // is sent but not signed.
        String data = mReengAccount.getJidNumber() + revision + "Android" + deviceName + content + "Android" + revision + typeNetwork + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        ResfulString url = new ResfulString(getBaseUrl() + CALL_FEEDBACK);
        // msisdn, type, timestamp and security ride in the query, while app version, OS, device
        // name, network label and content are body params on the same request. No sec-api header
        // is set.
        url.addParam("msisdn", mReengAccount.getJidNumber());
        url.addParam("type", type);
        url.addParam("timestamp", timeStamp);
        url.addParam("security", security);
        GsonRequest gsonRequest = new GsonRequest(1, url.toString(), RestSCString.class, null, reponseListener, errorListener);
        gsonRequest.setParams("appVersion", revision);
        gsonRequest.setParams("deviceOS", "Android");
        gsonRequest.setParams("deviceName", deviceName);
        gsonRequest.setParams("networkType", typeNetwork);
        gsonRequest.setParams("content", content);
        addReq(gsonRequest, CALL_FEEDBACK);
    }

    /**
     * Uses the same network-label rules as callFeedback, but every field goes in the query string,
     * with rate sent under the key "rank".
     */
    public void callRating(int type, int rate, p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        ConnectivityManager connManager = (ConnectivityManager) ApplicationController.self().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        String typeNetwork = "";
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                typeNetwork = "WIFI";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                typeNetwork = networkInfo.getSubtypeName();
            }
        }
        String revision = "16187";
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        // "Android" and the revision are signed though neither is sent. For number "555", type 2,
        // rate 4, label "WIFI", token "abc" and timestamp "1000" the input is
        // "55524Android16187WIFIabc1000".
        String data = mReengAccount.getJidNumber() + type + rate + "Android" + revision + typeNetwork + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        ResfulString url = new ResfulString(getBaseUrl() + CALL_RATING);
        url.addParam("msisdn", mReengAccount.getJidNumber());
        url.addParam("type", type);
        url.addParam("rank", rate);
        url.addParam("networkType", typeNetwork);
        url.addParam("timestamp", timeStamp);
        url.addParam("security", security);
        GsonRequest gsonRequest = new GsonRequest(1, url.toString(), RestSCString.class, null, reponseListener, errorListener);
        addReq(gsonRequest, CALL_RATING);
    }

    /**
     * Both "msisdn" and "calling" carry destNumber, not the signed-in account's number. The
     * account supplies only the token, which is part of the signature input and is also its key.
     */
    public void topUpTallaren(String destNumber, String pin, String userId, int serviceId, p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        // For destNumber "777", userId "u1", pin "1234", serviceId 3, token "abc" and timestamp
        // "1000" the input is "777777u112343abc1000"; the pin itself is also sent in the body.
        String data = destNumber + destNumber + userId + pin + serviceId + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        ResfulString url = new ResfulString(getBaseUrl() + TOP_UP_TALLAREN);
        StringRequest stringRequest = new StringRequest(1, url.toString(), reponseListener, errorListener);
        stringRequest.setParams("msisdn", destNumber);
        stringRequest.setParams("calling", destNumber);
        stringRequest.setParams("pin", pin);
        stringRequest.setParams("userId", userId);
        stringRequest.setParams("serviceId", serviceId);
        stringRequest.setParams("language", SCUtils.getLanguage());
        stringRequest.setParams("timestamp", timeStamp);
        stringRequest.setParams("security", security);
        addReq(stringRequest, TOP_UP_TALLAREN);
    }

    /**
     * Loyalty
     */
    public void getLoyaltyDetail(p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        String data = mReengAccount.getJidNumber() + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        ResfulString url = new ResfulString(getBaseUrl() + GET_LOYALTY_DETAIL);
        GsonRequest gsonRequest = new GsonRequest(1, url.toString(), RestSCLoyaltyModel.class, null, reponseListener, errorListener);
        gsonRequest.setParams("phoneNumber", mReengAccount.getJidNumber());
        gsonRequest.setParams("language", SCUtils.getLanguage());
        gsonRequest.setParams("clientType", "Android");
        gsonRequest.setParams("revision", "16187");
        gsonRequest.setParams("timestamp", timeStamp);
        gsonRequest.setParams("security", security);
        gsonRequest.setHeader("sec-api", mApplication.getReengAccountBusiness().getKakoakApi());
        addReq(gsonRequest, GET_LOYALTY_DETAIL);
        // Runs after the request is queued. It logs the body content type followed by the body
        // bytes, which Arrays.toString prints as a list of decimal byte values.
        Log.e("GetLoyaltyConfig", gsonRequest.getBodyContentType() + Arrays.toString(gsonRequest.getBody()));
    }

    /**
     * Sends only language, timestamp and security in the query. The account number is signed but
     * not sent.
     */
    public void getProductExchange(p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        String data = mReengAccount.getJidNumber() + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        ResfulString url = new ResfulString(getBaseUrl() + GET_LOYALTY_PRODUCT);
        url.addParam("language", SCUtils.getLanguage());
        url.addParam("timestamp", timeStamp);
        url.addParam("security", security);
        GsonRequest gsonRequest = new GsonRequest(0, url.toString(), RestSCExchangeModel.class, null, reponseListener, errorListener);
        gsonRequest.setHeader("sec-api", mApplication.getReengAccountBusiness().getKakoakApi());
        addReq(gsonRequest, GET_LOYALTY_PRODUCT);
    }

    /**
     * productCode is sent as a body param but is not part of the signature, which covers only
     * number, token and timestamp.
     */
    public void exchangePackage(String productCode, p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        String data = mReengAccount.getJidNumber() + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        ResfulString url = new ResfulString(getBaseUrl() + LOYALTY_EXCHANGE_PACKAGE);
        StringRequest stringRequest = new StringRequest(1, url.toString(), reponseListener, errorListener);
        stringRequest.setParams("phoneNumber", mReengAccount.getJidNumber());
        stringRequest.setParams("productCode", productCode);
        stringRequest.setParams("language", SCUtils.getLanguage());
        stringRequest.setParams("clientType", "Android");
        stringRequest.setParams("revision", "16187");
        stringRequest.setParams("timestamp", timeStamp);
        stringRequest.setParams("security", security);
        addReq(stringRequest, LOYALTY_EXCHANGE_PACKAGE);
    }

    public void exchangePoint(int voiceOrDataOrSMS, int number, p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        String data = mReengAccount.getJidNumber() + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        ResfulString url = new ResfulString(getBaseUrl() + LOYALTY_EXCHANGE_POINT);
        // Maps voiceOrDataOrSMS 1 to "DATA", 0 to "VOICE" and -1 to "SMS". Any other value keeps
        // the initial "DATA", so an input of 7 is sent as DATA.
        String dataType = "DATA";
        if (voiceOrDataOrSMS == 1) {
            dataType = "DATA";
        } else if (voiceOrDataOrSMS == 0) {
            dataType = "VOICE";
        } else if (voiceOrDataOrSMS == -1) {
            dataType = "SMS";
        }
        StringRequest stringRequest = new StringRequest(1, url.toString(), reponseListener, errorListener);
        // The account number goes out as "isdn". pointAmount and the data type are not signed, and
        // transferType, pointId, option, staffUser and isSendSms are fixed values that callers
        // cannot change.
        stringRequest.setParams("isdn", mReengAccount.getJidNumber());
        stringRequest.setParams("pointAmount", number);
        stringRequest.setParams("datatype", dataType);
        stringRequest.setParams("transferType", "POINT");
        stringRequest.setParams("pointId", "1000001");
        stringRequest.setParams("option", 1);
        stringRequest.setParams("staffUser", "viettelStaff");
        stringRequest.setParams("isSendSms", 1);
        stringRequest.setParams("language", SCUtils.getLanguage());
        stringRequest.setParams("clientType", "Android");
        stringRequest.setParams("revision", "16187");
        stringRequest.setParams("timestamp", timeStamp);
        stringRequest.setParams("security", security);
        // Sets a "userSystem" header of "mobile" instead of the sec-api header used elsewhere.
        stringRequest.setHeader("userSystem", "mobile");
        addReq(stringRequest, LOYALTY_EXCHANGE_POINT);
    }

    /**
     * Query-string request for the voucher list, parsed into RestSCVoucher and signed over number,
     * token and timestamp.
     */
    public void getListVoucher(p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        String data = mReengAccount.getJidNumber() + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        ResfulString url = new ResfulString(getBaseUrl() + LOYALTY_GET_VOUCHER_LIST);
        url.addParam("language", SCUtils.getLanguage());
        url.addParam("msisdn", mReengAccount.getJidNumber());
        url.addParam("timestamp", timeStamp);
        url.addParam("security", security);
        GsonRequest gsonRequest = new GsonRequest(0, url.toString(), RestSCVoucher.class, null, reponseListener, errorListener);
        gsonRequest.setHeader("sec-api", mApplication.getReengAccountBusiness().getKakoakApi());
        addReq(gsonRequest, LOYALTY_GET_VOUCHER_LIST);
    }

    /**
     * serial is sent as "voucherCode" and quantity as given. Neither is signed, and quantity is
     * not checked here for zero or negative values.
     */
    public void buyVoucher(String serial, int quantity, p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        String data = mReengAccount.getJidNumber() + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        ResfulString url = new ResfulString(getBaseUrl() + LOYALTY_BUY_VOUCHER);
        StringRequest stringRequest = new StringRequest(1, url.toString(), reponseListener, errorListener);
        stringRequest.setParams("phoneNumber", mReengAccount.getJidNumber());
        stringRequest.setParams("voucherCode", serial);
        stringRequest.setParams("quantity", quantity);
        stringRequest.setParams("language", SCUtils.getLanguage());
        stringRequest.setParams("clientType", "Android");
        stringRequest.setParams("revision", "16187");
        stringRequest.setParams("timestamp", timeStamp);
        stringRequest.setParams("security", security);
        addReq(stringRequest, LOYALTY_BUY_VOUCHER);
    }

    /**
     * Sends the account number under "isdn" and parses the reply into RestSCPointHistoryModel.
     */
    public void getPointHistory(p_2.b_2 reponseListener, p_2.a_2 errorListener) {
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        String data = mReengAccount.getJidNumber() + mReengAccount.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(mApplication, data, mReengAccount.getToken());
        ResfulString url = new ResfulString(getBaseUrl() + LOYALTY_GET_POINT_HISTORY);
        url.addParam("isdn", mReengAccount.getJidNumber());
        url.addParam("language", SCUtils.getLanguage());
        url.addParam("timestamp", timeStamp);
        url.addParam("security", security);
        GsonRequest gsonRequest = new GsonRequest(0, url.toString(), RestSCPointHistoryModel.class, null, reponseListener, errorListener);
        gsonRequest.setHeader("sec-api", mApplication.getReengAccountBusiness().getKakoakApi());
        addReq(gsonRequest, LOYALTY_GET_POINT_HISTORY);
    }

}
