/*
 * Asks the application to reconnect if needed on every broadcast it receives. The intent's action
 * and extras are never checked, so any broadcast delivered here triggers reconnectIfNeeded.
 */
package com.lordenix.kakoak.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.util.Logger;

public class RestartServiceReceiver  extends BroadcastReceiver {
    private static final String TAG = RestartServiceReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.verbose(TAG, "onReceive");
        ApplicationController app = (ApplicationController) context.getApplicationContext();

        if(app != null) {
            app.reconnectIfNeeded();
        }
    }
}
