/*
 * Cancels a single notification whose id comes from the int "id" extra. An id of -1, which is also
 * the default when the extra is absent, ends the handler early, and the cancel happens only once
 * the application reports its data as ready.
 */
package com.lordenix.kakoak.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.notification.NotificationHelper;
import com.lordenix.kakoak.util.Logger;

public class DeleteNotificationReceiver extends BroadcastReceiver {
  private static final String TAG = DeleteNotificationReceiver.class.getSimpleName();

  @Override public void onReceive(Context context, Intent intent) {
    int notificationId = intent.getExtras().getInt("id", -1);
    Logger.info(TAG, "onReceive: " + notificationId);
    if (notificationId == -1) {
      return;
    }
    ApplicationController applicationController =
        (ApplicationController) context.getApplicationContext();
    // When the data is not ready, the broadcast is dropped and the notification stays shown.
    if (applicationController.isDataReady()) {
      NotificationHelper.getInstance(applicationController).cancel(notificationId);
    }
  }
}
