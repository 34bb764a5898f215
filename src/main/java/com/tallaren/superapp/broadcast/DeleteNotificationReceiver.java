/*
 * Dismisses the message notification whose id arrives in the broadcast, once the application's
 * data is ready.
 */
package com.tallaren.superapp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.notification.MessageNotificationManager;
import com.tallaren.superapp.util.Log;

public class DeleteNotificationReceiver extends BroadcastReceiver {
    private static final String TAG = DeleteNotificationReceiver.class.getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 marks a missing id, and the receiver returns without doing anything.
        int id = intent.getExtras().getInt("id", -1);
        Log.d(TAG, "onReceive: "+ id);
        if (id == -1) {
            return;
        }
        ApplicationController application = (ApplicationController) context.getApplicationContext();
        // Until the data is ready the broadcast is dropped, not queued, so the notification entry
        // is left as it is.
        if(application.isDataReady()) {
            MessageNotificationManager.getInstance(application).deleteNotifyMessage(id);
        }
    }
}
