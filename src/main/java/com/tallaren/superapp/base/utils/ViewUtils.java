/*
 * Unit and screen helpers that read display metrics and the package manager.
 */
package com.tallaren.superapp.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

/**
 * Screen and unit helpers.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static int dpToPx(float dp) {
        // Uses the system density, not a context's: 16 dp at density 2.0 gives 32 px, and
        // Math.round gives the nearest pixel.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Whether the app with this package name is installed.
     */
    public static boolean appInstalledOrNot(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that isn't installed,
            // which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
