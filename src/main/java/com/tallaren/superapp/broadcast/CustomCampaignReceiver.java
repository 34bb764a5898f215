/*
 * Forwards the install referrer of a Play Store INSTALL_REFERRER broadcast to
 * DeviceHelper.sendUtmSource. A missing or empty referrer is sent as "natural".
 */
package com.tallaren.superapp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tallaren.superapp.helper.DeviceHelper;
import com.tallaren.superapp.util.Log;

public class CustomCampaignReceiver extends BroadcastReceiver {
    private static final String UTM_PREFIX = "utm_source=";
    private static final String TAG = CustomCampaignReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "onReceive " + intent.getDataString() + " action = " + intent.getAction());
        String referrer = intent.getStringExtra("referrer");
        Log.i(TAG, "onReceive var3 = " + referrer);
        if (TextUtils.isEmpty(referrer)) {
            referrer = "natural";
        }

        // Other actions are only logged and never forwarded. The "natural" fallback is therefore
        // sent only for the install-referrer action.
        if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            DeviceHelper.sendUtmSource(context, referrer);
        }
    }
}
