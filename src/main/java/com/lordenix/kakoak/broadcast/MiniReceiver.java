/*
 * When the screen turns off, sends a broadcast carrying a pause-video action so that a receiver
 * listening for it can stop playback. Empty actions are ignored, and other actions are only
 * logged.
 */
package com.lordenix.kakoak.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lordenix.kakoak.util.Logger;

public class MiniReceiver extends BroadcastReceiver {
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        Logger.debug("MiniReceiver", "onReceive: " + action);
        // The context is kept in a field only so stopVideo can send its broadcast. It is replaced
        // on every call before the switch runs.
        this.context = context;
        switch (action) {
            case Intent.ACTION_SCREEN_OFF:
                stopVideo();
                break;
        }
    }

    private void stopVideo() {
        if (context != null) {
            Intent i = new Intent("com.viettel.mocha.ui.tabvideo.service.PAUSE_VIDEO_SERVICE");
            context.sendBroadcast(i);
        }

        Logger.debug("MiniReceiver", "stopVideoMini: stop");
    }
}
