package app.logging;

import android.util.Log;

/** Logging with a tag, at the level named by the method. */
public final class LogFilter {
    private LogFilter() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
