/*
 * Broadcast receiver that resets the telephony stats manager. It does so only when the context is
 * non-null and ReceiverUtils.isBackgroundRestricted returns true for it.
 */
package com.zalrobex.min.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectivityReceiver extends BroadcastReceiver {

    public static final int INITIAL_STATE = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || !ReceiverUtils.isBackgroundRestricted(context)) {
            return;
        }
        TelephonyUtils.reset(TelephonyUtils.getStatsManager(context));
    }
}
