/*
 * Sends the app's selfcare, loyalty, wallet-payment and voucher HTTP requests through the get,
 * post and upload builders inherited from BaseApi, with one method per endpoint. Each method reads
 * the signed-in number and token from ApplicationController and stamps the request with the
 * current time in milliseconds. Most methods join chosen fields with the token and timestamp, pass
 * that string and the token to HttpHelper.encryptDataV2, and send the result as the security
 * parameter. Nothing is returned: callers get responses only through the HttpCallBack given to
 * withCallBack before execute. The only instance state is the timestamp that paymentMosanStep1
 * writes and paymentMosanStep2 reuses, so step 1 must run first on the same instance.
 */
package com.tallaren.superapp.restful.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.BaseApi;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;

/**
 * Endpoint của Selfcare. /LordeNixAPI/
 */
public class SelfcareApi extends BaseApi {
    /**
     * Shared instance, created on the first getInstance call and returned unchanged after that.
     */
    private static SelfcareApi mInstance;

    /**
     * Returns mInstance and creates it only when it is still null. Because timePaymentMosan lives
     * on the instance, the two payment steps share a timestamp only when both are called on the
     * same object, such as the one returned here.
     */
    public static SelfcareApi getInstance() {
        if (mInstance == null) {
            mInstance = new SelfcareApi();
        }
        return mInstance;
    }
    /**
     * Timestamp string written by paymentMosanStep1 and read by paymentMosanStep2. Step 2 signs
     * and sends this value instead of reading the clock again. It starts empty and keeps the last
     * step 1 value until the next step 1 call overwrites it.
     */
    private String timePaymentMosan = "";

    /**
     * Hands ApplicationController.self() to BaseApi. The constructor is public, so code can also
     * build instances outside getInstance, and each such instance has its own timePaymentMosan.
     */
    public SelfcareApi() {
        super(ApplicationController.self());
    }

    /**
     * Every path below is relative and starts with this prefix. The host is chosen per call by
     * passing ConfigLocalized.DOMAIN_SELFCARE or ConfigLocalized.DOMAIN_KAKOAK_API to get, post or
     * upload, so the same prefix is used on both hosts.
     */
    public static final String BASE_URL_SELF_CARE = "/LordeNixAPI/";
    public static final String RECHARGE = BASE_URL_SELF_CARE + "wsTopUp";
    public static final String GET_ACCOUNT_INFO = BASE_URL_SELF_CARE + "wsGetAccountsDetail";
    public static final String GET_POSTAGE_DETAIL = BASE_URL_SELF_CARE + "wsGetPostageDetailInfo";
    public static final String GET_PACKAGE_USE = BASE_URL_SELF_CARE + "selfcare/tallaren/freetalk";
    public static final String GET_REGISTER_SERVICES = BASE_URL_SELF_CARE + "wsGetCurrentUsedServices";
    /**
     * Holds the same path as GET_REGISTER_SERVICES. As a result, getRegisterPackage and
     * getRegisterService reach one endpoint with identical parameters.
     */
    public static final String GET_REGISTER_PACKAGE = BASE_URL_SELF_CARE + "wsGetCurrentUsedServices";
    public static final String GET_RECOMMENT_PACKAGE = BASE_URL_SELF_CARE + "wsGetAllDataAddon";
    public static final String AIRTIME_DATA = BASE_URL_SELF_CARE + "wsDoActionServiceAirTimeData";
    public static final String AIRTIME_CREDIT = BASE_URL_SELF_CARE + "wsDoActionServiceAirTimeCredit";
    public static final String AIRTIME_AMOUNT = BASE_URL_SELF_CARE + "wsGetInfoAirTime";
    public static final String REGISTER_PACKAGE = BASE_URL_SELF_CARE + "wsDoActionServiceAddOn";
    public static final String GET_RECOMMENT_SERVICES = BASE_URL_SELF_CARE + "wsGetServices";
    public static final String GET_LIST_PACKAGE = BASE_URL_SELF_CARE + "wsGetServicesByGroup";
    public static final String GET_SUB = BASE_URL_SELF_CARE + "wsGetSubAccountInfo";
    public static final String TRANSFER_ISHARE = BASE_URL_SELF_CARE + "wsIshare";
    public static final String ISHARE_CHANGE_PASS = BASE_URL_SELF_CARE + "wsResetPasswordIshare";
    /**
     * Selfcare Tallaren
     */
    public static final String GET_CUSTOMER_INFO_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/customer";
    public static final String GET_CUSTOMER_BALANCE_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/v2/info";
    public static final String CHARGING_HISTORY_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/charge/his";
    public static final String REGISTER_VAS_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/apivas/registerMps";
    public static final String TOP_UP_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/topup";
    public static final String GET_PACKAGE_LIST_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/data";
    public static final String REGISTER_PACKAGE_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/vas/reg";
    public static final String CANCEL_PACKAGE_DATA = BASE_URL_SELF_CARE + "selfcare/tallaren/reg/pkg/data";
    public static final String CANCEL_PACKAGE_VAS = BASE_URL_SELF_CARE + "selfcare/tallaren/reg/pkg/vas";
    public static final String GET_HOME_BANNER = BASE_URL_SELF_CARE + "selfcare/tallaren/wsGetBanner";
    public static final String GET_STORES = BASE_URL_SELF_CARE + "selfcare/tallaren/wsGetNearestStores";
    public static final String CALL_FEEDBACK = BASE_URL_SELF_CARE + "cus-care/feedback/call";
    public static final String CALL_RATING = BASE_URL_SELF_CARE + "cus-care/rating/call";
    public static final String GET_PROMOTION_LIST_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/apivas/getCampaignInfo";
    public static final String GET_LOYALTY_DETAIL = BASE_URL_SELF_CARE + "loyalty/getConfig";
    public static final String LOYALTY_TIER_CONTENT = BASE_URL_SELF_CARE + "loyalty/get/tier";
    public static final String LOYALTY_GET_VOUCHER_LIST = BASE_URL_SELF_CARE + "loyalty/getVoucherConfig";
    public static final String LOYALTY_EXCHANGE_POINT = BASE_URL_SELF_CARE + "loyalty/redeemPoint";
    public static final String LOYALTY_EXCHANGE_PACKAGE = BASE_URL_SELF_CARE + "loyalty/changeProduct";
    public static final String GET_LOYALTY_PRODUCT = BASE_URL_SELF_CARE + "loyalty/getProductConfig";
    public static final String LOYALTY_GET_POINT_HISTORY = BASE_URL_SELF_CARE + "loyalty/getPointTransferHistory";
    public static final String GET_PACKAGE_OTT_USE = BASE_URL_SELF_CARE + "callout/getLstFree";
    public static final String LOYALTY_BUY_VOUCHER = BASE_URL_SELF_CARE + "loyalty/buyVoucher";
    public static final String LOYALTY_EXCHANGE_VAS = BASE_URL_SELF_CARE + "loyalty/register";
    /**
     * The OTP path is used by genOtpMosan and the two step paths by the payment methods. Step 1
     * takes the OTP as a parameter, and step 2 reuses the timestamp that step 1 stored.
     */
    public static final String API_OTP_MOSAN = BASE_URL_SELF_CARE + "wallet/otp/v2";
    public static final String API_PAYMENT_MOSAN_STEP1 = BASE_URL_SELF_CARE + "wallet/payment/step-one";
    public static final String API_PAYMENT_MOSAN_STEP2 = BASE_URL_SELF_CARE + "wallet/payment/step-two";
    public static final String API_CHECK_DATA_SC = BASE_URL_SELF_CARE + "selfcare/tallaren/check/data/balance";
    public static final String GET_PACKAGE_DETAIL = BASE_URL_SELF_CARE + "selfcare/tallaren/v2/vas/info";


    /**
     * These voucher paths are private and are used only by the voucher methods near the end of the
     * class. Those methods always pair them with ConfigLocalized.DOMAIN_KAKOAK_API.
     */
    private static final String API_USE_VOUCHER = BASE_URL_SELF_CARE + "v1/voucher/use";
    private static final String API_GET_VOUCHER_LIST_ALL = BASE_URL_SELF_CARE + "v1/voucher/list/all";
    private static final String API_GET_VOUCHER_LIST_AVAILABLE = BASE_URL_SELF_CARE + "v1/voucher/list/available";
    private static final String API_GET_VOUCHER_LIST_BY_MERCHANT = BASE_URL_SELF_CARE + "v1/voucher/list/by/merchant";
    private static final String API_GET_VOUCHER_LIST_EXPIRE = BASE_URL_SELF_CARE + "v1/voucher/list/expire";
    private static final String API_GET_VOUCHER_LIST_USE = BASE_URL_SELF_CARE + "v1/voucher/list/use";
    private static final String API_CHECK_STAFF = BASE_URL_SELF_CARE + "v1/voucher/check/staff";
    private static final String API_EXCHANGE_VOUCHER = BASE_URL_SELF_CARE + "v1/voucher/exchange";
    private static final String API_UPLOAD_BILL_VOUCHER = BASE_URL_SELF_CARE + "v1/voucher/upload/bill";
    private static final String API_GET_VOUCHER_DETAIL = BASE_URL_SELF_CARE + "v1/voucher/detail";

    /******************
     * Selfcare Tallaren
     **********************/
    public void checkDataUser(HttpCallBack listener) {
        // Checks the data balance on DOMAIN_KAKOAK_API with only number, language and timestamp:
        // no security signature and no sec-api header are built. The language comes from the base
        // class's getReengAccountBusiness().getCurrentLanguage(), not from SCUtils.getLanguage()
        // as in most later methods.
        String phoneNumber = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String language = getReengAccountBusiness().getCurrentLanguage();
        post(ConfigLocalized.DOMAIN_KAKOAK_API, API_CHECK_DATA_SC)
                .putParameter("msisdn", phoneNumber)
                .putParameter("language", language).putParameter("timestamp", timestamp)
                .withCallBack(listener).execute();
    }
    /**
     * Requests an OTP for the wallet payment. The signed string is msisdn, the fixed role id, the
     * token and the timestamp, joined in that order with no separators, and the token is also the
     * second argument to encryptDataV2. Both payment steps build the same string, so changing the
     * role id or the order here means changing it in all three methods.
     */
    public void genOtpMosan(HttpCallBack listener) {
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String language = getReengAccountBusiness().getCurrentLanguage();
        // Sent as roleId and also placed inside the signature. The same literal is repeated in
        // paymentMosanStep1 and paymentMosanStep2.
        String roleID = "4";
        String token = ApplicationController.self().getReengAccountBusiness().getToken();
        String security = HttpHelper.encryptDataV2(ApplicationController.self(), msisdn + roleID + token + timestamp, token);
        post(ConfigLocalized.DOMAIN_SELFCARE, API_OTP_MOSAN)
                .putParameter("msisdn", msisdn)
                .putParameter("roleId", roleID)
                .putParameter("language", language)
                .putParameter("timestamp", timestamp)
                .putParameter("security", security).withCallBack(listener).execute();
    }

    /**
     * Starts a wallet payment for scPackage with the user's PIN and OTP. The package fee, vas type
     * and short code are turned into text with String.valueOf, while the name and vas code are
     * sent as they are. The PIN and OTP are sent but are not part of the signed string.
     */
    public void paymentMosanStep1(HttpCallBack listener, SCPackage scPackage, String pin, String otp) {
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        // Stores a fresh timestamp in the shared field before signing, so the signature and the
        // timestamp parameter agree and step 2 can resend the same value. Calling step 1 again
        // before step 2 replaces the value that step 2 will use.
        timePaymentMosan = String.valueOf(System.currentTimeMillis());
        String language = getReengAccountBusiness().getCurrentLanguage();
        String roleID = "4";
        String token = ApplicationController.self().getReengAccountBusiness().getToken();
        // The signature uses the stored field rather than a local time read. This keeps it equal
        // to the timestamp parameter that step 2 sends later.
        String security = HttpHelper.encryptDataV2(ApplicationController.self(), msisdn + roleID + token + timePaymentMosan, token);
        post(ConfigLocalized.DOMAIN_SELFCARE, API_PAYMENT_MOSAN_STEP1)
                .putParameter("msisdn", msisdn)
                .putParameter("roleId", roleID)
                .putParameter("amount", String.valueOf(scPackage.getFee()))
                .putParameter("language", language)
                .putParameter("timestamp", timePaymentMosan)
                .putParameter("security", security)
                .putParameter("pin", pin)
                .putParameter("pkgName", scPackage.getName())
                .putParameter("otp", otp)
                .putParameter("pkgType", String.valueOf(scPackage.getVasType()))
                .putParameter("shortCode", String.valueOf(scPackage.getShortCode()))
                .putParameter("content", scPackage.getVasCode())
                .withCallBack(listener).execute();
    }

    /**
     * Completes the payment begun by paymentMosanStep1, using the actionId, status and
     * transactionId the caller supplies. The package fields are sent again exactly as in step 1.
     * No new time is read, so if step 1 never ran on this instance, both the timestamp parameter
     * and the signature carry the field's initial value.
     */
    public void paymentMosanStep2(HttpCallBack listener, SCPackage scPackage, String actionId, String status, String transactionId) {
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        String language = getReengAccountBusiness().getCurrentLanguage();
        String roleID = "4";
        String token = ApplicationController.self().getReengAccountBusiness().getToken();
        // Signs the same string as step 1 over the stored timestamp. Given the same account and
        // token, the security value therefore matches the one step 1 sent.
        String security = HttpHelper.encryptDataV2(ApplicationController.self(), msisdn + roleID + token + timePaymentMosan, token);
        post(ConfigLocalized.DOMAIN_SELFCARE, API_PAYMENT_MOSAN_STEP2)
                .putParameter("msisdn", msisdn)
                .putParameter("roleId", roleID)
                .putParameter("amount", String.valueOf(scPackage.getFee()))
                .putParameter("language", language)
                .putParameter("timestamp", timePaymentMosan)
                .putParameter("security", security)
                .putParameter("actionId", actionId)
                .putParameter("status", status)
                .putParameter("pkgName", scPackage.getName())
                .putParameter("transactionId", transactionId)
                .putParameter("pkgType", String.valueOf(scPackage.getVasType()))
                .putParameter("shortCode", String.valueOf(scPackage.getShortCode()))
                .putParameter("content", scPackage.getVasCode())
                .withCallBack(listener).execute();}

    /**
     * Starts the pattern most getters below follow. The current ReengAccount is read once, and the
     * phone number plus token plus timestamp is signed. The request sends msisdn, language from
     * SCUtils.getLanguage(), timestamp and security, and adds a sec-api header from
     * getKakoakApi(). If getCurrentAccount returns null, the getJidNumber call throws
     * NullPointerException before any request is built.
     */
    public void getCustomerInfoTallaren(HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        // The signed input is a plain concatenation with no separators. For number N, token T and
        // time 1234 it is N + T + "1234", so any change to the number, token or time changes
        // security.
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_SELFCARE, GET_CUSTOMER_INFO_TALLAREN)
                .putParameter("msisdn", phoneNumber)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("security", security)
                .putParameter("timestamp", timestamp)
                .putHeader("sec-api", controller.getReengAccountBusiness().getKakoakApi())
                .withCallBack(listener).execute();
    }

    /**
     * Uses the same signing as getCustomerInfoTallaren and adds one fixed user value.
     */
    public void getCustomerBalanceTallaren(final HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        // This literal is sent as the user parameter but is not part of the signed string.
        String user = "progw";
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_SELFCARE, GET_CUSTOMER_BALANCE_TALLAREN)
                .putParameter("msisdn", phoneNumber)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("user", user)
                .putParameter("timestamp", timestamp).putParameter("security", security)
                .putHeader("sec-api", controller.getReengAccountBusiness().getKakoakApi())
                .withCallBack(listener).execute();
    }

    /**
     * fromTime and toTime are sent as decimal strings of the given longs, in whatever unit the
     * caller uses, without range or order checks. They are outside the signature, which covers
     * only number, token and timestamp.
     */
    public void chargingHistoryTallaren(long fromTime, long toTime, HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_SELFCARE, CHARGING_HISTORY_TALLAREN)
                .putParameter("msisdn", phoneNumber)
                .putParameter("fromDate", String.valueOf(fromTime))
                .putParameter("toDate", String.valueOf(toTime))
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putHeader("sec-api", controller.getReengAccountBusiness().getKakoakApi())
                .withCallBack(listener).execute();
    }

    /**
     * lat and lng are passed through as strings without checks and are not signed. clientType and
     * the fixed revision go out as literals here and in many later methods. They are outside the
     * signature everywhere except callFeedback and callRating.
     */
    public void getStores(String lat, String lng, HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_SELFCARE, GET_STORES)
                .putParameter("msisdn", phoneNumber)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("latitude", lat)
                .putParameter("longitude", lng)
                .putParameter("timestamp", timestamp)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putHeader("sec-api", controller.getReengAccountBusiness().getKakoakApi())
                .withCallBack(listener).execute();
    }

    /**
     * vasType is the only caller input. It is sent as a decimal string and is not part of the
     * signature.
     */
    public void getListPackageTallaren(int vasType, HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_SELFCARE, GET_PACKAGE_LIST_TALLAREN)
                .putParameter("vasType", String.valueOf(vasType))
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("msisdn", phoneNumber)
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putHeader("sec-api", controller.getReengAccountBusiness().getKakoakApi())
                .withCallBack(listener).execute();
    }

    /**
     * Asks for the first page only: offset is fixed at 0 and limit at 10. The method takes no
     * paging arguments, so entries past the tenth cannot be requested through it.
     */
    public void getListPackageOTTUse(HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_SELFCARE, GET_PACKAGE_OTT_USE)
                .putParameter("msisdn", phoneNumber)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("offset", "0")
                .putParameter("limit", String.valueOf(10))
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putHeader("sec-api", controller.getReengAccountBusiness().getKakoakApi())
                .withCallBack(listener).execute();
    }
    /**
     * Chooses the endpoint and action from cycle and vasType. Cycle 3 posts to
     * REGISTER_VAS_TALLAREN, signed over phone + shortCode + token + timestamp, with vasName sent
     * as content and the number as phoneNumber. Any other cycle posts to REGISTER_PACKAGE_TALLAREN
     * after actionType, and sometimes cycle, has been remapped by the branches below.
     */
    public void registerPackageTallaren(int vasType, int cycle, String vasName, String vasCode, int shortCode, HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        // Default action. It survives only when vasType is 1 and cycle is 4, because every other
        // path outside cycle 3 assigns actionType explicitly.
        int actionType = 1;
        String security;
        String token = currentAccount.getToken();

        // cycle 3 is registered through MPS
        if(cycle == 3){
            security = HttpHelper.encryptDataV2(controller, phoneNumber + shortCode + token + timestamp, token);
            post(ConfigLocalized.DOMAIN_SELFCARE, REGISTER_VAS_TALLAREN)
                    .putParameter("phoneNumber", phoneNumber)
                    .putParameter("shortCode", String.valueOf(shortCode))
                    .putParameter("content", vasName)
                    .putParameter("language", SCUtils.getLanguage())
                    .putParameter("timestamp", timestamp).putParameter("security", security)
                    .withCallBack(listener).execute();
        }else{
            // With vasType 1, cycle 1 gives actionType 16, cycle 2 gives 7, and cycle 4 keeps the
            // default 1. Any other cycle, such as 0 or 5, gives 0. Cycle itself is left unchanged
            // on this branch.
            if(vasType == 1){
                if(cycle == 1)
                    actionType = 16;
                else if(cycle == 2)
                    actionType = 7;
                else if(cycle != 4)
                    actionType = 0;

            }else{
                // For any vasType other than 1, cycle 2 returns before a request is built. The
                // listener is then never called, so the caller receives no response at all.
                if(cycle == 2)
                    return;
                // Cycles 1 and 4 are folded into 5 before signing, so both the request and its
                // signature carry 5. Other cycles pass through unchanged, and every cycle on this
                // branch gets actionType 0. For example, vasType 2 with cycle 4 becomes cycle 5
                // with actionType 0.
                if(cycle == 1 || cycle == 4)
                    cycle = 5;
                actionType = 0;
            }

            // requestId is a second read of the clock, so it can differ from timestamp by a few
            // milliseconds. It is sent but is not part of the signature.
            String requestId = "" + System.currentTimeMillis();
            // The signed order is phone, cycle, vasName, shortCode, actionType, token, timestamp,
            // using the remapped values. For vasType 1 and cycle 1 that is phone + "1" + vasName +
            // shortCode + "16" + token + timestamp. In the request, the vasType parameter carries
            // cycle and channel carries shortCode.
            security = HttpHelper.encryptDataV2(controller, phoneNumber + cycle + vasName + shortCode + actionType + token + timestamp, token);
            post(ConfigLocalized.DOMAIN_SELFCARE, REGISTER_PACKAGE_TALLAREN)
                    .putParameter("vasType", String.valueOf(cycle))
                    .putParameter("msisdn", phoneNumber)
                    .putParameter("pkgName", vasName)
                    .putParameter("requestId", requestId)
                    .putParameter("channel", String.valueOf(shortCode))
                    .putParameter("actionType", String.valueOf(actionType))
                    .putParameter("language", SCUtils.getLanguage())
                    .putParameter("timestamp", timestamp)
                    .putParameter("security", security)
                    .withCallBack(listener).execute();
        }
    }

    /**
     * Cancels a data package with actionType 2. replace removes every "+" in the number, so "+123"
     * is sent as "123". No timestamp, language, security or header is sent.
     */
    public void cancelPackageData(HttpCallBack listener, String vasCode) {
        String phoneNumber = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        phoneNumber = phoneNumber.replace("+", "");
        int actionType = 2;
        post(ConfigLocalized.DOMAIN_SELFCARE, CANCEL_PACKAGE_DATA)
                .putParameter("msisdn", phoneNumber)
                .putParameter("pkgName", vasCode)
                .putParameter("actionType", String.valueOf(actionType))
                .withCallBack(listener).execute();
    }

    /**
     * Sends the same request as cancelPackageData, with the same "+" stripping and actionType 2,
     * to CANCEL_PACKAGE_VAS.
     */
    public void cancelPackageVas(HttpCallBack listener, String vasCode) {
        String phoneNumber = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        phoneNumber = phoneNumber.replace("+", "");
        int actionType = 2;
        post(ConfigLocalized.DOMAIN_SELFCARE, CANCEL_PACKAGE_VAS)
                .putParameter("msisdn", phoneNumber)
                .putParameter("pkgName", vasCode)
                .putParameter("actionType", String.valueOf(actionType))
                .withCallBack(listener).execute();}

    /**
     * Signs topUpPhone twice, then serialCard, pinCode, method, token and timestamp. The account's
     * own number, which goes out as msisdn, is not in the signed string. method is appended as its
     * decimal digits, so method 2 adds "2". topUpPhone is sent as calling, the card serial as
     * userId and method as serviceId.
     */
    public void topUpTallaren(String topUpPhone, String pinCode, String serialCard, int method, HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, topUpPhone + topUpPhone + serialCard + pinCode + method + token + timestamp, token);
        post(ConfigLocalized.DOMAIN_SELFCARE, TOP_UP_TALLAREN)
                .putParameter("msisdn", currentAccount.getJidNumber())
                .putParameter("calling", topUpPhone)
                .putParameter("pin", pinCode)
                .putParameter("userId", serialCard)
                .putParameter("serviceId", String.valueOf(method))
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("timestamp", timestamp).putParameter("security", security)
                .withCallBack(listener).execute();
    }

    /**
     * Uses the same account read, signing, parameters and sec-api header as
     * getCustomerInfoTallaren, aimed at GET_PACKAGE_USE.
     */
    public void getPackageUse(HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_SELFCARE, GET_PACKAGE_USE)
                .putParameter("msisdn", phoneNumber)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putHeader("sec-api", controller.getReengAccountBusiness().getKakoakApi())
                .withCallBack(listener).execute();
    }

    /**
     * Fetches banners with offset 0 and limit 10, like getListPackageOTTUse, so only the first ten
     * are requested. clientType and revision are added outside the signature.
     */
    public void getHomeBanner(HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_SELFCARE, GET_HOME_BANNER)
                .putParameter("msisdn", phoneNumber)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("offset", "0")
                .putParameter("limit", String.valueOf(10))
                .putParameter("timestamp", timestamp)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putHeader("sec-api", controller.getReengAccountBusiness().getKakoakApi())
                .withCallBack(listener).execute();
    }

    /**
     * Signs phone + language + typeBalance + token + timestamp, so here the language is part of
     * the signature. The signed value is read once into language, but the parameter calls
     * SCUtils.getLanguage() again. If the two calls returned different strings, the sent language
     * would differ from the signed one.
     */
    public void getAirTimeAmount(int typeBalance, HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        String language = SCUtils.getLanguage();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + language + typeBalance + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_SELFCARE, AIRTIME_AMOUNT)
                .putParameter("typebalance", String.valueOf(typeBalance))
                .putParameter("msisdn", phoneNumber)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("timestamp", timestamp)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("security", security)
                .putHeader("sec-api", controller.getReengAccountBusiness().getKakoakApi())
                .withCallBack(listener).execute();
    }

    /**
     * Signs phone + code + type + token + timestamp. code is sent as serviceCode and type as
     * actionType, its decimal digits. Unlike airTimeCredit, this post adds no sec-api header.
     */
    public void airTimeData(String code, int type, HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + code + type + token + timestamp, token);
        post(ConfigLocalized.DOMAIN_SELFCARE, AIRTIME_DATA)
                .putParameter("msisdn", phoneNumber)
                .putParameter("serviceCode", code)
                .putParameter("actionType", String.valueOf(type))
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("timestamp", timestamp)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("security", security).withCallBack(listener).execute();
    }

    /**
     * Uses the same parameters and signature as airTimeData against AIRTIME_CREDIT, with the
     * sec-api header added.
     */
    public void airTimeCredit(String code, int type, HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + code + type + token + timestamp, token);
        post(ConfigLocalized.DOMAIN_SELFCARE, AIRTIME_CREDIT)
                .putParameter("msisdn", phoneNumber)
                .putParameter("serviceCode", code)
                .putParameter("actionType", String.valueOf(type))
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("timestamp", timestamp)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("security", security)
                .putHeader("sec-api", controller.getReengAccountBusiness().getKakoakApi())
                .withCallBack(listener).execute();
    }

    /**
     * pkgName is sent as package_name and is not part of the signature, which covers number, token
     * and timestamp only.
     */
    public void getPackageDetail(String pkgName, HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_SELFCARE, GET_PACKAGE_DETAIL)
                .putParameter("msisdn", phoneNumber)
                .putParameter("package_name", pkgName)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putHeader("sec-api", controller.getReengAccountBusiness().getKakoakApi())
                .withCallBack(listener).execute();
    }

    /**
     * The number goes out under the key phoneNumber rather than msisdn, while the signature is
     * still built from it.
     */
    public void getListPromotionTallaren(HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_SELFCARE, GET_PROMOTION_LIST_TALLAREN)
                .putParameter("phoneNumber", phoneNumber)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putHeader("sec-api", controller.getReengAccountBusiness().getKakoakApi())
                .withCallBack(listener).execute();
    }

    /**
     * Reports call feedback together with device and network details. feedbackId is sent as type,
     * and content is both sent and signed.
     */
    public void callFeedback(int feedbackId, String content, HttpCallBack listener) {
        ConnectivityManager cm =
                (ConnectivityManager) ApplicationController.self().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active. The check below then leaves
        // networkType empty.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        String networkType = "";
        // Wi-Fi gives "WIFI" and a cellular link gives the mobile subtype name, such as "LTE". Any
        // other connection type leaves the empty string.
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = "WIFI";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                networkType = networkInfo.getSubtypeName();
            }
        }
        // Joins maker, brand and model with hyphens into one string, for example
        // Maker-Brand-Model. The value is both sent and signed.
        String deviceName = Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL;

        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        // The signed order is phone, revision, "Android", deviceName, content, "Android",
        // revision, networkType, token, timestamp. The literals sent as appVersion and deviceOS
        // each appear twice in this string, so changing either one means editing the parameter and
        // both places here.
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + "16187" + "Android" + deviceName + content + "Android" + "16187" + networkType + token + timestamp, token);
        post(ConfigLocalized.DOMAIN_SELFCARE, CALL_FEEDBACK)
                .putParameter("msisdn", phoneNumber)
                .putParameter("type", String.valueOf(feedbackId))
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putParameter("appVersion", "16187")
                .putParameter("deviceOS", "Android")
                .putParameter("deviceName", deviceName)
                .putParameter("networkType", networkType)
                .putParameter("content", content).withCallBack(listener)
                .execute();
    }

    /**
     * Detects the network type the same way as callFeedback. It signs phone, callId, numOfStar,
     * "Android", revision, networkType, token and timestamp, but sends only msisdn, type, rank,
     * networkType, timestamp and security. The platform and revision literals are signed without
     * being sent.
     */
    public void callRating(int callId, int numOfStar, HttpCallBack listener) {
        ConnectivityManager cm =
                (ConnectivityManager) ApplicationController.self().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        String networkType = "";
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = "WIFI";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                networkType = networkInfo.getSubtypeName();
            }
        }
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + callId + numOfStar + "Android" + "16187" + networkType + token + timestamp, token);
        post(ConfigLocalized.DOMAIN_SELFCARE, CALL_RATING)
                .putParameter("msisdn", phoneNumber)
                .putParameter("type", String.valueOf(callId))
                .putParameter("rank", String.valueOf(numOfStar))
                .putParameter("networkType", networkType)
                .putParameter("timestamp", timestamp).putParameter("security", security)
                .withCallBack(listener).execute();
    }

    /**
     * Posts only the number and language, with no timestamp, security or header.
     */
    public void getLoyaltyTierContent(HttpCallBack listener) {
        String phoneNumber = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        post(ConfigLocalized.DOMAIN_SELFCARE, LOYALTY_TIER_CONTENT)
                .putParameter("msisdn", phoneNumber)
                .putParameter("language", SCUtils.getLanguage())
                .withCallBack(listener).execute();
    }

    /**
     * A standard signed get against LOYALTY_GET_VOUCHER_LIST, using the same fields and header as
     * getCustomerInfoTallaren.
     */
    public void getListVoucher(HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_SELFCARE, LOYALTY_GET_VOUCHER_LIST)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("msisdn", phoneNumber)
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putHeader("sec-api", controller.getReengAccountBusiness().getKakoakApi())
                .withCallBack(listener).execute();
    }

    /**
     * Exchanges loyalty points for an allowance. The signature covers only number, token and
     * timestamp, so pointAmount and the fixed transfer fields are unsigned. The number is sent as
     * isdn, and userSystem is set as a header rather than a parameter.
     */
    public void exchangePoint(int type, int pointAmount, HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + token + timestamp, token);
        // type chooses datatype: -1 gives "SMS", 0 gives "VOICE", and every other value, such as 1
        // or 5, keeps "DATA".
        String dataType = "DATA";
        if (type == -1) {
            dataType = "SMS";
        } else if (type == 0) {
            dataType = "VOICE";
        }
        post(ConfigLocalized.DOMAIN_SELFCARE, LOYALTY_EXCHANGE_POINT)
                .putParameter("isdn", phoneNumber)
                .putParameter("pointAmount", String.valueOf(pointAmount))
                .putParameter("datatype", dataType)
                .putParameter("transferType", "POINT")
                .putParameter("pointId", "1000001")
                .putParameter("option", String.valueOf(1))
                .putParameter("staffUser", "viettelStaff")
                .putParameter("isSendSms", String.valueOf(1))
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("timestamp", timestamp).putParameter("security", security)
                .putHeader("userSystem", "mobile")
                .withCallBack(listener).execute();
    }

    /**
     * packageCode is sent as productCode and the number as phoneNumber. No sec-api header is set
     * on this post.
     */
    public void exchangePackage(String packageCode, HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + token + timestamp, token);
        post(ConfigLocalized.DOMAIN_SELFCARE, LOYALTY_EXCHANGE_PACKAGE)
                .putParameter("phoneNumber", phoneNumber)
                .putParameter("productCode", packageCode)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("timestamp", timestamp).putParameter("security", security)
                .withCallBack(listener)
                .execute();
    }

    /**
     * Unlike the get methods, this post puts the value of getKakoakApi() as an ordinary parameter
     * named sec-api rather than as a header.
     */
    public void getLoyaltyDetail(HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + token + timestamp, token);
        post(ConfigLocalized.DOMAIN_SELFCARE, GET_LOYALTY_DETAIL)
                .putParameter("phoneNumber", phoneNumber)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("timestamp", timestamp).putParameter("security", security)
                .putParameter("sec-api",
                        controller.getReengAccountBusiness().getKakoakApi())
                .withCallBack(listener)
                .execute();
    }

    /**
     * Sends no number, only language, timestamp, security and the sec-api header. The signature is
     * still built from the phone number.
     */
    public void getProductExchange(HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_SELFCARE, GET_LOYALTY_PRODUCT)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("timestamp", timestamp).putParameter("security", security)
                .putHeader("sec-api", controller.getReengAccountBusiness().getKakoakApi())
                .withCallBack(listener)
                .execute();
    }

    /**
     * The number is sent under the key isdn. The rest follows the standard signed get.
     */
    public void getPointHistory(HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_SELFCARE, LOYALTY_GET_POINT_HISTORY)
                .putParameter("isdn", phoneNumber)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putHeader("sec-api", controller.getReengAccountBusiness().getKakoakApi())
                .withCallBack(listener)
                .execute();
    }

    /**
     * quantity is sent as its decimal string. Like voucherCode, it is outside the signature.
     */
    public void buyVoucher(String voucherCode, int quantity, HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + token + timestamp, token);
        post(ConfigLocalized.DOMAIN_SELFCARE, LOYALTY_BUY_VOUCHER)
                .putParameter("phoneNumber", phoneNumber)
                .putParameter("voucherCode", voucherCode)
                .putParameter("quantity", String.valueOf(quantity))
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .withCallBack(listener)
                .execute();
    }

    public void exchangeVasPackage(String code, int action, int point, HttpCallBack listener) {
        // Reads the number through the inherited application field instead of
        // ApplicationController.self(). No timestamp, language or security is sent with this post.
        String msisdn = application.getReengAccountBusiness().getJidNumber();

        // Strips only a leading "+", so "+123" becomes "123" while a "+" elsewhere stays.
        // cancelPackageData, by contrast, removes every "+".
        if (msisdn.startsWith("+")) {
            msisdn = msisdn.substring(1);
        }
        post(ConfigLocalized.DOMAIN_SELFCARE, LOYALTY_EXCHANGE_VAS)
                .putParameter("msisdn", msisdn)
                .putParameter("action", String.valueOf(action))
                .putParameter("point", String.valueOf(point))
                .putParameter("serviceName", code)
                .withCallBack(listener)
                .execute();
    }

    /**
     * A standard signed get with clientType and revision added. It reaches the same path as
     * getRegisterService.
     */
    public void getRegisterPackage(HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_SELFCARE, GET_REGISTER_PACKAGE)
                .putParameter("msisdn", phoneNumber)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("timestamp", timestamp)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("security", security)
                .putHeader("sec-api", controller.getReengAccountBusiness().getKakoakApi())
                .withCallBack(listener).execute();
    }

    /***** Core Voucher Api ***************/
    public void useVoucher(String userId, HttpCallBack listener) {
        // Pattern for the voucher calls that follow. The msisdn parameter comes from
        // getReengAccountBusiness().getJidNumber(), while the signed number comes from the current
        // account's getJidNumber(). The request matches its signature only when both return the
        // same number. All of these calls use DOMAIN_KAKOAK_API, sign number + token + timestamp,
        // and set no sec-api header.
        String timestamp = "" + System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, currentAccount.getJidNumber() + token + timestamp, token);
        // user_voucher_id is sent as given and is not part of the signature.
        post(ConfigLocalized.DOMAIN_KAKOAK_API, API_USE_VOUCHER)
                .putParameter("msisdn", msisdn)
                .putParameter("user_voucher_id", userId)
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .withCallBack(listener)
                .execute();
    }

    /**
     * page and size are sent as decimal strings and are left out of the signature. There is no
     * range check, so 0 or negative values reach the server unchanged.
     */
    public void getVoucherListAll(int page, int size, HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, currentAccount.getJidNumber() + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_KAKOAK_API, API_GET_VOUCHER_LIST_ALL)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putParameter("page", String.valueOf(page))
                .putParameter("size", String.valueOf(size))
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .withCallBack(listener)
                .execute();
    }

    /**
     * Same paging parameters and signing as getVoucherListAll, against the available-voucher path.
     */
    public void getVoucherListAvailable(int page, int size, HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, currentAccount.getJidNumber() + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_KAKOAK_API, API_GET_VOUCHER_LIST_AVAILABLE)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putParameter("page", String.valueOf(page))
                .putParameter("size", String.valueOf(size))
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .withCallBack(listener)
                .execute();
    }

    /**
     * merchantId is sent as merchant_id beside page and size. None of the three is signed.
     */
    public void getVoucherListByMerchant(int page, int size, int merchantId, HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, currentAccount.getJidNumber() + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_KAKOAK_API, API_GET_VOUCHER_LIST_BY_MERCHANT)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putParameter("merchant_id", String.valueOf(merchantId))
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("clientType", "Android")
                .putParameter("page", String.valueOf(page))
                .putParameter("size", String.valueOf(size))
                .putParameter("revision", "16187")
                .withCallBack(listener)
                .execute();
    }

    /**
     * Same paging and signing as getVoucherListAll, against the expired-voucher path.
     */
    public void getVoucherListExpire(int page, int size, HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, currentAccount.getJidNumber() + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_KAKOAK_API, API_GET_VOUCHER_LIST_EXPIRE)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putParameter("page", String.valueOf(page))
                .putParameter("size", String.valueOf(size))
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .withCallBack(listener)
                .execute();
    }

    /**
     * Same paging and signing as getVoucherListAll, against the used-voucher path.
     */
    public void getVoucherListUse(int page, int size, HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, currentAccount.getJidNumber() + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_KAKOAK_API, API_GET_VOUCHER_LIST_USE)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putParameter("page", String.valueOf(page))
                .putParameter("size", String.valueOf(size))
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .withCallBack(listener)
                .execute();
    }

    /**
     * voucherId is sent as the decimal string voucher_id and is outside the signature.
     */
    public void exchangeVoucher(int voucherId, HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, currentAccount.getJidNumber() + token + timestamp, token);
        post(ConfigLocalized.DOMAIN_KAKOAK_API, API_EXCHANGE_VOUCHER)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("voucher_id", String.valueOf(voucherId))
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .withCallBack(listener)
                .execute();
    }

    /**
     * Sends only the standard signed voucher fields with no caller input, so the result depends
     * only on the signed-in number.
     */
    public void checkStaff(HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, currentAccount.getJidNumber() + token + timestamp, token);
        post(ConfigLocalized.DOMAIN_KAKOAK_API, API_CHECK_STAFF)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .withCallBack(listener)
                .execute();
    }

    /**
     * A signed get identical in parameters to getRegisterPackage, aimed at GET_REGISTER_SERVICES.
     */
    public void getRegisterService(HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String phoneNumber = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_SELFCARE, GET_REGISTER_SERVICES)
                .putParameter("msisdn", phoneNumber)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("timestamp", timestamp)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("security", security)
                .putHeader("sec-api", controller.getReengAccountBusiness().getKakoakApi())
                .withCallBack(listener).execute();
    }

    /**
     * Posts only the number, language, client fields and the standard number + token + timestamp
     * signature. There is no caller input apart from the listener.
     */
    public void resetPasswordIShare(HttpCallBack listener) {
        String phoneNumber;
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        phoneNumber = currentAccount.getJidNumber();

        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, phoneNumber + token + timestamp, token);
        post(ConfigLocalized.DOMAIN_SELFCARE, ISHARE_CHANGE_PASS)
                .putParameter("msisdn", phoneNumber)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("timestamp", timestamp)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("security", security)
                .withCallBack(listener).execute();

    }

    /**
     * Signs msisdn + receivedMsisdn + otp + point + token + timestamp. point is sent as amount and
     * otp as password, both passed through unchanged with no format check.
     */
    public void transferIshare(final String receivedMsisdn, String point, String otp, HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String msisdn = currentAccount.getJidNumber();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, msisdn + receivedMsisdn + otp + point + token + timestamp, token);
        post(ConfigLocalized.DOMAIN_SELFCARE, TRANSFER_ISHARE)
                .putParameter("msisdn", msisdn)
                .putParameter("receiveIsdn", receivedMsisdn)
                .putParameter("amount", point)
                .putParameter("password", otp)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("timestamp", timestamp)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("security", security)
                .withCallBack(listener)
                .execute();
    }

    public void uploadImageBillVoucher(final String userVoucherId, String path, HttpCallBack listener) {
        // The file later put under image_bill is the path returned by
        // MessageHelper.getPathOfCompressedFile for path, not path itself.
        String pathImageUpload = MessageHelper.getPathOfCompressedFile(path, "/.Profile", "", false);
        String timestamp = "" + System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, currentAccount.getJidNumber() + token + timestamp, token);
        // Uses the upload builder instead of post. It carries the same signed voucher fields as
        // the other voucher calls, plus user_voucher_id, which is not signed.
        upload(ConfigLocalized.DOMAIN_KAKOAK_API, API_UPLOAD_BILL_VOUCHER)
                .putParameter("msisdn", msisdn)
                .putFile("image_bill", pathImageUpload)
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("clientType", "Android")
                .putParameter("user_voucher_id", userVoucherId)
                .putParameter("revision", "16187")
                .withCallBack(listener)
                .execute();
    }

    /**
     * Fetches one voucher by user_voucher_id, which is sent as given and is outside the signature.
     */
    public void getVoucherDetail(String userVoucherId, HttpCallBack listener) {
        String timestamp = "" + System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        ApplicationController controller = ApplicationController.self();
        ReengAccount currentAccount = controller.getReengAccountBusiness().getCurrentAccount();
        String token = currentAccount.getToken();
        String security = HttpHelper.encryptDataV2(controller, currentAccount.getJidNumber() + token + timestamp, token);
        get(ConfigLocalized.DOMAIN_KAKOAK_API, API_GET_VOUCHER_DETAIL)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putParameter("user_voucher_id", userVoucherId)
                .putParameter("revision", "16187")
                .putParameter("language", SCUtils.getLanguage())
                .putParameter("clientType", "Android")
                .withCallBack(listener)
                .execute();
    }

}
