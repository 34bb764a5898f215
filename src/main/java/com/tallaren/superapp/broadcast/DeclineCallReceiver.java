/*
 * Hands a decline-call broadcast to the application's call business, passing false.
 */
package com.tallaren.superapp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallaren.superapp.app.ApplicationController;

import java.lang.ref.WeakReference;

public class DeclineCallReceiver extends BroadcastReceiver {
    public DeclineCallReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The application context is cast directly, so this receiver works only inside an
        // ApplicationController process.
        WeakReference<ApplicationController> mApplication = new WeakReference<>((ApplicationController) context.getApplicationContext());
        if (mApplication.get() != null) {
            mApplication.get().getCallBusiness().handleDeclineCall(false);
        }
    }
}
