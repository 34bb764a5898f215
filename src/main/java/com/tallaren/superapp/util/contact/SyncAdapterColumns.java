/*
 * Constants for contact operations: the account type set on each new raw contact, and custom MIME
 * types that mark action rows in the Data table.
 */
package com.tallaren.superapp.util.contact;

public interface SyncAdapterColumns {
    public static final String ACCOUNT_TYPE = "com.viettel.mocha";

    /**
     * Mime-type used when storing lordenix call in data table.
     */
    public static final String MIME_LORDENIX_CALL = "vnd.android.cursor.item/vnd.com.viettel.mocha.call";
    public static final String MIME_LORDENIX_CHAT = "vnd.android.cursor.item/vnd.com.viettel.mocha.chat";
    public static final String MIME_LORDENIX_CALL_VIDEO = "vnd.android.cursor.item/vnd.com.viettel.mocha.video";
    public static final String MIME_LORDENIX_CALL_OUT = "vnd.android.cursor.item/vnd.com.viettel.mocha.callout";
    /**
     * Equals the number of MIME_ strings declared above, which is four.
     */
    public static final int MIME_COUNT = 4;
}
