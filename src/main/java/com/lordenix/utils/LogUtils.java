/*
 * Forwards tagged info messages, and error messages with their throwable, to the app's Log class.
 */
package com.lordenix.utils;

import com.tallaren.superapp.util.Log;

public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
