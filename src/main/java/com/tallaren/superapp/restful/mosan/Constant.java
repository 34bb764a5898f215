/*
 * Holds the wallet service URLs: MAIN_URL is the Retrofit base, and the short names are endpoint
 * paths resolved against it.
 */
package com.tallaren.superapp.restful.mosan;

import com.tallaren.superapp.helper.ConfigLocalized;

public class Constant {
    public static class Apis {
        /**
         * Must end with a slash, because Retrofit rejects a base URL whose path does not.
         */
        public static final String MAIN_URL = ConfigLocalized.DOMAIN_SELFCARE + "/LordeNixAPI/wallet/";
        public static final String POST_ACCOUNT_INFOR = "/LordeNixAPI/wallet/account-info";
        public static final String GET_ACCOUNT_INFOR = "account-info";
        public static final String HISTORY = "history";
        public static final String TRANSFER = "transfer";
        public static final String PAYMENT_TOPUP = "topup";
        public static final String SEND_OTP = "otp";
    }
}
