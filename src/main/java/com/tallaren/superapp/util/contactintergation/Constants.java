/*
 * Holds the account type and name used by DeviceAccountManager, and chat and call MIME types whose
 * values equal the same-named strings in SyncAdapterColumns.
 */
package com.tallaren.superapp.util.contactintergation;

public class Constants {

    public static String ACCOUNT_TYPE = "com.viettel.mocha.app";
    public static String ACCOUNT_NAME = "Mocha";
    public static String MIME_LORDENIX_CHAT =
            // MIMETYPE is action
            "vnd.android.cursor.item/vnd.com.viettel.mocha.chat";
    public static String MIME_LORDENIX_CALL =
            // MIMETYPE is action
            "vnd.android.cursor.item/vnd.com.viettel.mocha.call";

}
