/*
 * Static logging methods for the base package. Each passes its arguments unchanged to the
 * same-named method of com.tallaren.superapp.util.Log, so levels, tags and output all follow that
 * class.
 */
package com.tallaren.superapp.base.utils;

/**
 * Logger of the base/ module; hands on to the app's logger.
 */
public class Log {

    public static void v(String tag, String msg) {
        com.tallaren.superapp.util.Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        com.tallaren.superapp.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        com.tallaren.superapp.util.Log.i(tag, msg);
    }

    /**
     * This overload passes only the message, with no tag.
     */
    public static void e(String msg) {
        com.tallaren.superapp.util.Log.e(msg);
    }

    public static void e(String tag, String msg) {
        com.tallaren.superapp.util.Log.e(tag, msg);
    }

    public static void e(String tag, Throwable tr) {
        com.tallaren.superapp.util.Log.e(tag, tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        com.tallaren.superapp.util.Log.e(tag, msg, tr);
    }
}
