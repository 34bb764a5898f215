package com.zalrobex.min.sdk;

import android.os.Build;

/**
 * The SDK's checks of the device's API level, each named by the level or the platform feature
 * that it guards.
 */
public final class OsVersion {
    private OsVersion() {
    }

    private static boolean atLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }

    public static boolean isGingerbreadOrLess() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1;
    }

    /** Before API 26 the LTE RSRP and notification channels do not exist. */
    public static boolean isRestricted() {
        return !atLeast(Build.VERSION_CODES.O);
    }

    public static boolean skipsChannelReset() {
        return !atLeast(Build.VERSION_CODES.O);
    }

    public static boolean isAtLeastMarshmallow() {
        return atLeast(Build.VERSION_CODES.M);
    }

    public static boolean isAtLeastOreo() {
        return atLeast(Build.VERSION_CODES.O);
    }

    public static boolean isAtLeastPie() {
        return atLeast(Build.VERSION_CODES.P);
    }

    public static boolean isAtLeastQ() {
        return atLeast(Build.VERSION_CODES.Q);
    }

    public static boolean isAtLeastR() {
        return atLeast(Build.VERSION_CODES.R);
    }

    public static boolean isAtLeastS() {
        return atLeast(Build.VERSION_CODES.S);
    }

    public static boolean isAtLeastTiramisu() {
        return atLeast(Build.VERSION_CODES.TIRAMISU);
    }
}
