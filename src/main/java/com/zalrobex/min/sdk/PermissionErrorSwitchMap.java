/*
 * Table from StartupError ordinals to case numbers 1 through 16, in the order listed here. It
 * starts with CoarseLocationPermissionNotAvailable as 1 and ends with PermissionNotAvailable as
 * 16. For example, if NotAuthorized has ordinal 3, slot 3 gets 4.
 */
package com.zalrobex.min.sdk;

public abstract class PermissionErrorSwitchMap {

    public static final int[] $SwitchMap$com$zalrobex$min$sdk$StartupError;

    static {
        // The length follows StartupError.values(). A constant in the enum but not listed here
        // keeps 0, which matches no case in an int switch.
        int[] iArr = new int[StartupError.values().length];
        try {
            // Each store has its own try. A constant missing from the enum at run time raises
            // NoSuchFieldError, which leaves only its own slot at 0 while the remaining slots are
            // still filled.
            iArr[StartupError.CoarseLocationPermissionNotAvailable.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StartupError.FineLocationPermissionNotAvailable.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StartupError.BackgroundLocationPermissionNotAvailable.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StartupError.NotAuthorized.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StartupError.InvalidApiCredential.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StartupError.SdkRegisterError.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StartupError.BackgroundLimitError.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StartupError.Notification.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StartupError.UsageStats.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StartupError.OSVersionNotSupported.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StartupError.MissingNotificationRequirement.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StartupError.CountryNotEnabled.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StartupError.OptOutUser.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StartupError.ClientCredentialsNotValid.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StartupError.Unknown.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StartupError.PermissionNotAvailable.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        // The table is published only after all stores, so readers see the finished array once
        // class setup ends.
        $SwitchMap$com$zalrobex$min$sdk$StartupError = iArr;
    }
}
