package com.zalrobex.min.sdk;

import android.util.Log;

/**
 * Logging for the SDK's unexpected cases: a when/switch value that no branch takes is logged and
 * the caller goes on with its fallback.
 */
public final class Logger2 {
    private static final String TAG = "Sdk";

    private Logger2() {
    }

    public static void unexpectedBranch() {
        Log.w(TAG, "No branch matched", new IllegalStateException());
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Debug log whose text is built only when the call is reached. */
    public static void debug(kotlin.jvm.functions.Function0 message) {
        Log.d(TAG, String.valueOf(message.invoke()));
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
