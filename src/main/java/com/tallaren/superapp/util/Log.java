package com.tallaren.superapp.util;

import com.lordenix.utils.LogFileSaver;
import com.tallaren.superapp.BuildConfig;

/**
 * The app's logger: d/i/v go to logcat in debug builds, e always; f and sys also append to the
 * debug log file that LogFileSaver keeps while the user has it switched on.
 */
public class Log {
    private static final String TAG = "Log";

    private static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static void v(String tag, String msg) {
        if (isDebug()) android.util.Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (isDebug()) android.util.Log.d(tag, String.valueOf(msg));
    }

    /** For a tag that is not a String (a request's getTag() inside a request class). */
    public static void d(Object tag, String msg) {
        d(String.valueOf(tag), msg);
    }

    public static void e(Object tag, String msg, Throwable tr) {
        e(String.valueOf(tag), msg, tr);
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (isDebug()) android.util.Log.d(tag, String.valueOf(msg), tr);
    }

    public static void i(String tag, String msg) {
        if (isDebug()) android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (isDebug()) android.util.Log.i(tag, String.valueOf(msg), tr);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        android.util.Log.e(tag, String.valueOf(tr), tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, String.valueOf(msg), tr);
    }

    /** Logs and appends the line to the debug log file. */
    public static void f(String tag, String msg) {
        i(tag, msg);
        writeFile(tag, msg);
    }

    public static void f(String tag, String msg, Throwable tr) {
        e(tag, msg, tr);
        writeFile(tag, msg + ": " + android.util.Log.getStackTraceString(tr));
    }

    /** System events: always in logcat; with saveFile also in the debug log file. */
    public static void sys(String tag, String msg) {
        sys(tag, msg, false);
    }

    public static void sys(String tag, String msg, boolean saveFile) {
        android.util.Log.i(tag, String.valueOf(msg));
        if (saveFile) writeFile(tag, msg);
    }

    private static void writeFile(String tag, String msg) {
        LogFileSaver saver = LogFileSaver.getInstance();
        if (saver != null) saver.writeLog(tag + ": " + msg);
    }
}
