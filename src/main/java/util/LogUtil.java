/*
 * Static wrappers over android.util.Log: e writes errors under the fixed tag "LogUtil", while
 * error, info and log write at error, info and debug level under the caller's tag.
 */
package util;

import android.util.Log;

/** Logging under a tag; e uses the default tag. */
public final class LogUtil {
    private static final String TAG = "LogUtil";

    /**
     * Private, so the class is never instantiated.
     */
    private LogUtil() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
