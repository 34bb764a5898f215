package com.tallaren.superapp.base.utils;

import android.content.Context;

import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.util.Utilities;

/** Small helpers of the base/ module; they hand on to the app's helpers. */
public class CommonUtils {

    public static boolean isConnected(Context context) {
        return NetworkHelper.isConnectInternet(context);
    }

    /** The id of this installation. */
    public static String getUIID(Context context) {
        return Utilities.getUuidApp();
    }
}
