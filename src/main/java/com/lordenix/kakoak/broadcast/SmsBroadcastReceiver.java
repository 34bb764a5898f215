/*
 * Passes SMS Retriever results to a single public listener. On success, the message extra is read
 * as a parcelable Intent and handed to onMessage. On timeout, onTimeout is called, and other
 * status codes are ignored. There are no null checks, so the listener must be set and the status
 * extra present before a retrieval broadcast arrives, or a NullPointerException is thrown.
 */
package com.lordenix.kakoak.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class SmsBroadcastReceiver extends BroadcastReceiver {

    public SmsRetrieverListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.getAction()) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            int msgCode = status.getStatusCode();
            switch (msgCode) {
                // On success, the message extra is cast to an Intent before being passed on, so
                // the listener receives an Intent rather than the text itself.
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents
                    Intent messageIntent = (Intent) extras.getParcelable(
                            SmsRetriever.EXTRA_SMS_MESSAGE);
                    listener.onMessage(messageIntent);
                    break;
                case CommonStatusCodes.TIMEOUT:
                    listener.onTimeout();
                    break;
            }
        }
    }

    public interface SmsRetrieverListener {
        void onTimeout();

        void onMessage(Intent messageIntent);
    }
}
