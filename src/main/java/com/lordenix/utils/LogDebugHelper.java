package com.lordenix.utils;

import android.content.Context;

/** Switches the debug log file on and off (hidden codes in the About screen). */
public class LogDebugHelper {
    private static LogDebugHelper mInstance;
    private final Context mContext;

    private LogDebugHelper(Context context) {
        mContext = context;
    }

    public static synchronized LogDebugHelper getInstance(Context context) {
        if (mInstance == null) mInstance = new LogDebugHelper(context.getApplicationContext());
        return mInstance;
    }

    public void setLogEnabled(boolean enabled) {
        LogFileSaver.getInstance(mContext).setEnabled(enabled);
    }
}
