/*
 * Gathers the path and base-URL strings that the Retrofit annotations in ApiCollections refer to.
 * Because annotation values must be compile-time constants, these are static final Strings built
 * only by concatenation. The nested Apis class holds the base URLs and the short relative paths
 * for the wallet calls. The outer constants are absolute paths under BASE_URL_SELF_CARE, so
 * Retrofit keeps only the host of whatever base URL it was built with.
 */
package com.tallaren.superapp.newui.selfcare.resful;

import com.tallaren.superapp.helper.ConfigLocalized;

public class Constant {
    /**
     * This value has a leading and a trailing slash, so appending "selfcare/..." gives an absolute
     * path such as /LordeNixAPI/selfcare/tallaren/data with no doubled slash.
     */
    public static final String BASE_URL_SELF_CARE = "/LordeNixAPI/";

    /**
     * Base URLs and relative wallet paths. MAIN_URL_REAL_MOSAN ends with a slash, so a relative
     * name such as transfer resolves to that URL followed by transfer. Without the trailing slash,
     * Retrofit would reject the URL as a base.
     */
    public static class Apis {
        public static final String MAIN_URL_REAL_MOSAN = "http://wallet-api.example/LordeNixAPI/wallet/";
        /**
         * This value is read from ConfigLocalized and is not a literal. ApiSummoner treats it as a
         * base URL, so it has to end with a slash.
         */
        public static final String MAIN_URL_USER_INFO = ConfigLocalized.DOMAIN_KAKOAK_API;

        /**
         * These names have no leading slash, so they are added after the base URL's path and are
         * not placed at the host root.
         */
        public static final String TRANSFER = "transfer";
        public static final String HISTORY = "history";
        public static final String PAYMENT_TOPUP = "topup";
        public static final String SEND_OTP = "otp";

        public static final String GET_ACCOUNT_INFOR = "account-info";
    }

    /**
     * Used by getBalance. The V2 constant below adds one more "/v2" segment after this same path.
     */
    public static final String GET_CUSTOMER_BALANCE_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/v2/info";
    public static final String GET_CUSTOMER_BALANCE_TALLAREN_V2 = BASE_URL_SELF_CARE + "selfcare/tallaren/v2/info/v2";
    public static final String GET_CUSTOMER_INFO_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/customer";
    public static final String GET_PACKAGE_LIST_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/data";
    public static final String GET_PROMOTION_LIST_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/apivas/getCampaignInfo";
    public static final String GET_PACKAGE_DETAIL = BASE_URL_SELF_CARE + "selfcare/tallaren/v2/vas/info";
    public static final String GET_PACKAGE_USE = BASE_URL_SELF_CARE + "selfcare/tallaren/freetalk";
    public static final String GET_PACKAGE_OTT_USE = BASE_URL_SELF_CARE + "callout/getLstFree";
    public static final String CHARGING_HISTORY_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/charge/his";
    public static final String TOP_UP_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/topup";
    /**
     * Used by getAccountInforUser, which sends it as a POST.
     */
    public static final String GET_LOYALTY_DETAIL = BASE_URL_SELF_CARE + "loyalty/getConfig";
    public static final String GET_LOYALTY_PRODUCT = BASE_URL_SELF_CARE + "loyalty/getProductConfig";
    public static final String CALL_RATING = BASE_URL_SELF_CARE + "cus-care/rating/call";
    public static final String CALL_FEEDBACK = BASE_URL_SELF_CARE + "cus-care/feedback/call";
    public static final String GET_STORES = BASE_URL_SELF_CARE + "selfcare/tallaren/wsGetNearestStores";
    public static final String GET_HOME_BANNER = BASE_URL_SELF_CARE + "selfcare/tallaren/wsGetBanner";
    public static final String REGISTER_PACKAGE_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/vas/reg";
    /**
     * Used by registerPackage. REGISTER_PACKAGE_TALLAREN, above, is a different path.
     */
    public static final String REGISTER_VAS_TALLAREN = BASE_URL_SELF_CARE + "selfcare/tallaren/apivas/registerMps";


    public static final String LOYALTY_GET_VOUCHER_LIST = BASE_URL_SELF_CARE + "loyalty/getVoucherConfig";
    public static final String LOYALTY_GET_POINT_HISTORY = BASE_URL_SELF_CARE + "loyalty/getPointTransferHistory";
    public static final String LOYALTY_EXCHANGE_POINT = BASE_URL_SELF_CARE + "loyalty/redeemPoint";
    public static final String LOYALTY_EXCHANGE_PACKAGE = BASE_URL_SELF_CARE + "loyalty/changeProduct";
    public static final String LOYALTY_BUY_VOUCHER = BASE_URL_SELF_CARE + "loyalty/buyVoucher";

    /**
     * These paths are written out in full rather than built from BASE_URL_SELF_CARE, and they sit
     * directly under /LordeNixAPI/ with no selfcare segment.
     */
    public static final String GET_ACCOUNT_INFO = "/LordeNixAPI/wsGetAccountsDetail";
    public static final String GET_SUB = "/LordeNixAPI/wsGetSubAccountInfo";
    public static final String GET_LIST_PACKAGE = "/LordeNixAPI/wsGetServicesByGroup";
    public static final String GET_POSTAGE_DETAIL = "/LordeNixAPI/wsGetPostageDetailInfo";
    public static final String GET_RECOMMENT_PACKAGE = "/LordeNixAPI/wsGetAllDataAddon";
    public static final String GET_REGISTER_PACKAGE = "/LordeNixAPI/wsGetCurrentUsedServices";
    public static final String REGISTER_PACKAGE = "/LordeNixAPI/wsDoActionServiceAddOn";
    public static final String GET_RECOMMENT_SERVICES = "/LordeNixAPI/wsGetServices";
    /**
     * This holds the same path as GET_REGISTER_PACKAGE, so both constants reach one endpoint.
     */
    public static final String GET_REGISTER_SERVICES = "/LordeNixAPI/wsGetCurrentUsedServices";
    public static final String TRANSFER_ISHARE = "/LordeNixAPI/wsIshare";
    public static final String ISHARE_CHANGE_PASS = "/LordeNixAPI/wsResetPasswordIshare";
    public static final String AIRTIME_AMOUNT = "/LordeNixAPI/wsGetInfoAirTime";
    public static final String AIRTIME_CREDIT = "/LordeNixAPI/wsDoActionServiceAirTimeCredit";
    public static final String AIRTIME_DATA = "/LordeNixAPI/wsDoActionServiceAirTimeData";
    public static final String RECHARGE = "/LordeNixAPI/wsTopUp";
}
