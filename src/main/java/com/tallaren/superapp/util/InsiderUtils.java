package com.tallaren.superapp.util;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the Insider analytics calls: the Insider SDK is not served by Maven Central, so
 * the events are written to the app's log (and its debug log file) instead of being sent.
 */
public class InsiderUtils {
    private static final String TAG = "InsiderUtils";

    public static void logEvent(Context context, String eventName, Map<String, Object> params) {
        Log.f(TAG, "event " + eventName + (params == null ? "" : " " + params));
    }
}
