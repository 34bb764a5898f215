/*
 * Forwards a tagged message to the app's Log class as a debug entry.
 */
package com.lordenix.utils;

import com.tallaren.superapp.util.Log;

public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
