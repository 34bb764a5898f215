/*
 * Shows short toasts; each overload returns silently on a null context or message, and the toast
 * uses the application context rather than the caller's activity.
 */
package com.tallaren.superapp.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from a message or a string resource.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void makeText(Context context, String message) {
        if (context == null || message == null) return;
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void makeText(Context context, int stringRes) {
        if (context == null) return;
        // getString throws if the resource id doesn't exist.
        makeText(context, context.getString(stringRes));
    }

    public static void showToast(Context context, String message) {
        makeText(context, message);
    }
}
