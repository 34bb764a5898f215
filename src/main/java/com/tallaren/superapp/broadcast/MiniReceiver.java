/*
 * Watches for the screen turning off and sends a pause-video broadcast to the app's video service.
 * Every other action is ignored.
 */
package com.tallaren.superapp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tallaren.superapp.util.Log;

public class MiniReceiver extends BroadcastReceiver {

    private static final String ACTION_SCREEN_OFF = "android.intent.action.SCREEN_OFF";
    private static final String TAG = "MiniReceiver";
    private Context context;
    public MiniReceiver() {
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) return;
        Log.i(TAG, "onReceive: " + action);
        // stopVideoMini takes its context from this field, so it must be set before the switch
        // calls it.
        this.context = context;
        switch (action) {
            case ACTION_SCREEN_OFF:
                stopVideoMini();
                break;

            default:
                break;
        }
    }

    /**
     * Does nothing but log if no broadcast has set the context yet.
     */
    private void stopVideoMini() {
        if (context != null) {
            context.sendBroadcast(new Intent("com.viettel.mocha.ui.tabvideo.service.PAUSE_VIDEO_SERVICE"));
        }
        Log.i(TAG, "stopVideoMini: stop");
    }
}
