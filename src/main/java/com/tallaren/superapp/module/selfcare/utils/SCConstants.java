/*
 * Collects shared self-care constants: support link strings, unit suffixes, string keys for stored
 * user values, integer tab and type codes grouped by screen or feature in nested classes, and
 * deep-link strings. Codes are plain ints or strings, not enums, so the compiler does not stop a
 * value from one group being passed where another group is expected. Groups reuse the same
 * numbers, so a value only has meaning together with the group it came from.
 */
package com.tallaren.superapp.module.selfcare.utils;

public class SCConstants {
    /**
     * Stored as an int, not a string, so it must be converted before it is used as text.
     */
    public static final int SC_CALL_CENTER = 188;
    public static final String SC_WEBSITE = "https://www.carrier.example";
    public static final String SC_FANPAGE = "https://www.facebook.com/carrierpage";
    public static final String SC_FAQ = "https://www.carrier.example/support/faqs";

    public static final int NUM_SIZE = 10;

    /**
     * Each suffix starts with a space so it can be appended straight after a number: 500 +
     * SC_DATA_CURRENTCY gives "500 MB".
     */
    public static final String SC_SMS_CURRENTCY = " SMS";
    public static final String SC_SECOND_CURRENTCY = " S";
    public static final String SC_DATA_CURRENTCY = " MB";
    public static final String SC_CURRENTCY = " $";

    /**
     * Key strings equal their constant names; an entry is found by the string value, so changing a
     * value stops matching entries written under the old one.
     */
    public static class PREFERENCE {
        public static final String SC_USER_NAME = "SC_USER_NAME";
        public static final String SC_UUID = "SC_UUID";
        public static final String SC_REFRESH_TOKEN = "SC_REFRESH_TOKEN";
        public static final String SC_KEY_ACCESS_TOKEN = "SC_KEY_ACCESS_TOKEN";
        public static final String SC_SUB_TYPE = "SC_SUB_TYPE";
        public static final String KEY_FROM_SOURCE = "KEY_FROM_SOURCE";

        public static final String SC_FULL_NAME = "SC_FULL_NAME";
        public static final String SC_GENDER_TMP = "SC_GENDER_TMP";
        public static final String SC_BIRHDAY_TMP = "SC_BIRHDAY_TMP";
        public static final String SC_AVATAR = "SC_AVATAR";
    }

    /**
     * Tab codes run from 1 to 23 without gaps, and each is distinct within this group.
     */
    public static final class SELF_CARE {
        public static final int TAB_HOME = 1;
        public static final int TAB_ACCOUNT_DETAIL = 2;
        public static final int TAB_POSTAGE_DETAIL = 3;
        public static final int TAB_RECHARGE = 4;
        public static final int TAB_PACKAGE_DETAIL = 5;
        public static final int TAB_STORES = 6;
        public static final int TAB_STORES_DETAIL = 7;
        public static final int TAB_POSTAGE_OVERVIEW = 8;
        public static final int TAB_PACKAGE_LIST = 9;
        public static final int TAB_RECOMMENT_PACKAGE = 10;
        public static final int TAB_MORE = 11;
        public static final int TAB_NEWS_DETAIL = 12;
        public static final int TAB_LOYALTY_HOME = 13;
        public static final int TAB_MY_SHARE = 14;
        public static final int TAB_MY_CLAIM = 15;
        public static final int TAB_MY_CREDIT = 16;
        public static final int TAB_EXCHANGE_REWARD = 17;
        public static final int TAB_POINT_HISTORY = 18;
        public static final int TAB_MY_SHARE_OTP = 19;
        public static final int TAB_VOUCHER_DETAIL = 20;
        public static final int TAB_LUCKY_GAME = 21;
        public static final int TAB_MOSAN_HISTORY = 22;
        public static final int TAB_MOSAN_HISTORY_DETAIL = 23;
    }

    /**
     * Tab codes 1 to 5 here overlap SELF_CARE's codes, so a tab number must be read together with
     * the group it belongs to.
     */
    public static final class UMONEY {
        public static final String KEY_CODE_INFO = "code_info";
        public static final String KEY_DESC_INFO = "desc_info";
        public static final int TAB_CHECK_REGISTER = 1;
        public static final int TAB_REGISTER = 2;
        public static final int TAB_HOME = 3;
        public static final int TAB_MOBILE = 4;
        public static final int TAB_COMPLETE = 5;
    }

    public static final class KEY_DATA {
        public static final String FEE = "FEE";
        public static final String PACKAGE_DATA = "PACKAGE_DATA";
        public static final String STORE_DATA = "STORE_DATA";
        public static final String POST_TYPE = "POST_TYPE";
        public static final String TYPE = "TYPE";
        public static final String COUNT = "COUNT";
        public static final String START_DATE = "START_DATE";
        public static final String END_DATE = "END_DATE";
    }

    public static final class TELECOM_REWARD_TYPE {
        public static final String TYPE_TELECOM_MMK = "MMK";
        public static final String TYPE_TELECOM_DATA = "DATA";
        public static final String TYPE_TELECOM_SMS = "SMS";
        public static final String TYPE_TELECOM_VOICE = "VOICE";
    }

    /**
     * Two-state history direction: 0 for earned points and 1 for spent points.
     */
    public static final class POINT_HISTORY_TYPE {
        public static final int EARN = 0;
        public static final int SPENT = 1;
    }

    /**
     * Rank names are matched as exact upper-case strings.
     */
    public static final class RANK_TYPE {
        public static final String DIAMOND = "DIAMOND";
        public static final String PLATINUM = "PLATINUM";
        public static final String GOLD = "GOLD";
        public static final String SILVER = "SILVER";
        public static final String WELCOME = "WELCOME";
    }

    public static final class SCREEN_TYPE {
        public static final int TYPE_PACKAGE = 0;
        public static final int TYPE_SERVICES = 1;
        public static final int TYPE_UTILITIES = 2;
        public static final int TYPE_TELECOM_VOICE = 4;
        public static final int TYPE_TELECOM_SMS = 4;
        public static final int TYPE_TELECOM_DATA = 4;
    }

    /**
     * These codes differ from PACKAGE below for the same words, and include negative values:
     * TYPE_FREETALK is 0 here but 2 in PACKAGE, and TYPE_VAS is 2 here but 3 there.
     */
    public static final class EXCHANGE {
        public static final int TYPE_DATA = 1;
        public static final int TYPE_VAS = 2;
        public static final int TYPE_FREETALK = 0;
        public static final int TYPE_SMS = -1;
        public static final int TYPE_VOICE = -2;
    }

    public static final class PACKAGE {
        public static final int TYPE_FREETALK = 2;
        public static final int TYPE_DATA = 1;
        public static final int TYPE_VAS = 3;
        public static final int TYPE_VAS_OTHER = 4;
        public static final int TYPE_PROMOTION = 5;
    }

    /**
     * Post type codes 0 to 4 are distinct within this group.
     */
    public static final class POST_TYPE {
        public static final int CALL = 0;
        public static final int SMS = 1;
        public static final int OTHER = 2;
        public static final int DATA = 3;
        public static final int VAS = 4;
    }

    /**
     * Deep links use a custom scheme with a self-care or feature path, and all of them carry the
     * same ref query value.
     */
    public static final class DEEPLINK {
        public static final String CHARGING_HISTORY = "kakoak://selfcare/charginghistory?ref=95";
        public static final String ALL_VAS = "kakoak://selfcare/vas?ref=95";

        public static final String STORE_CENTER = "kakoak://findstores?ref=95";
        public static final String ALL_PACKAGE = "kakoak://selfcare/packages?ref=95";

        public static final String MY_SHARE = "kakoak://myshare?ref=95";
        public static final String MY_CLAIM = "kakoak://myclaim?ref=95";
        public static final String MY_CREDIT = "kakoak://mycredit?ref=95";
    }
}
