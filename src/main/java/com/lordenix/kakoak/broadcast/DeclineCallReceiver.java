/*
 * On any broadcast, calls setCallDeclined(false) on the application's event manager. The intent's
 * action and extras are never read, so every delivery clears the flag the same way.
 */
package com.lordenix.kakoak.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lordenix.kakoak.app.ApplicationController;

import java.lang.ref.WeakReference;

public class DeclineCallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        WeakReference<ApplicationController> applicationControllerWeakReference =
                new WeakReference<>((ApplicationController) context.getApplicationContext());
        if (applicationControllerWeakReference.get() != null) {
            applicationControllerWeakReference
                    .get()
                    .getEventManagerInstance()
                    .setCallDeclined(false);

        }
    }
}
