/*
 * SDK error codes, each tied to an explicit integer from 0 to 15 that getCode returns, with a
 * Placeholder FACTORY and a private cached EnumEntries of all values.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum SdkErrorCode {
    Unknown(0),
    NotAuthorized(1),

    // PERMISSIONS
    PermissionNotAvailable(2),
    CoarseLocationPermissionNotAvailable(3),
    FineLocationPermissionNotAvailable(4),
    BackgroundLocationPermissionNotAvailable(5),

    InvalidApiCredential(6),
    SdkRegisterError(7),
    BackgroundLimitError(8),
    Notification(9),
    UsageStats(10),
    OSVersionNotSupported(11),
    MissingNotificationRequirement(12),
    CountryNotEnabled(13),
    OptOutUser(14),
    ClientCredentialsNotValid(15);

    /**
     * Each code currently equals its constant's ordinal, but getCode returns this field, so
     * reordering the constants changes ordinal() and leaves getCode() unchanged.
     */
    private final int code;

    SdkErrorCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public static final Placeholder FACTORY = new Placeholder();
    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
