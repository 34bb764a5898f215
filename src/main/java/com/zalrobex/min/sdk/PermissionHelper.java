package com.zalrobex.min.sdk;

import android.content.Context;
import android.os.Process;

/**
 * The SDK's permission checks for a context.
 */
public final class PermissionHelper {
    public final Context context;

    private PermissionHelper(Context context) {
        this.context = context;
    }

    public static PermissionHelper from(Context context) {
        return new PermissionHelper(context);
    }

    /** Fine location; coarse is checked by the callers on context. */
    public final boolean isLocationGranted() {
        return this.context.checkPermission("android.permission.ACCESS_FINE_LOCATION", Process.myPid(), Process.myUid()) == 0;
    }
}
