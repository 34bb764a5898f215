/*
 * Receives SMS broadcasts and passes the digits of each message body to the listener set through
 * the static bindListener, which has to be called before messages arrive.
 */
package com.tallaren.superapp.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.tallaren.superapp.listeners.SmsListener;

public class SmsReceiver extends BroadcastReceiver {
    /**
     * Static, so one binding is shared by every instance of this receiver.
     */
    private static SmsListener mListener;
    String abcd;
    Boolean b;
    String xyz;

    public static void bindListener(SmsListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each raw PDU in the broadcast is decoded and handled on its own, so one broadcast can
        // reach the listener several times.
        for (Object obj : (Object[]) intent.getExtras().get("pdus")) {
            SmsMessage sms = SmsMessage.createFromPdu((byte[]) obj);
            sms.getDisplayOriginatingAddress();
            // keep only the digits of the message body
            abcd = sms.getMessageBody().replaceAll("[^0-9]", "");
            // Forwarding happens only while b is true.
            if (b) {
                mListener.messageReceived(abcd);
            }
        }
    }
}
