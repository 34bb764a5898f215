/*
 * Receives Play Services SMS-retriever broadcasts and passes their outcome to a listener held in a
 * static field. A SUCCESS status delivers the consent Intent from the broadcast, and TIMEOUT calls
 * the timeout callback. Other status codes, a missing status and other actions are ignored.
 */
package com.tallaren.superapp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.tallaren.superapp.util.Log;

public class MySMSBroadcastReceiver extends BroadcastReceiver {

    /**
     * Static, so it is shared by every instance. The constructor and addSMSReceivedListener both
     * overwrite it, and the most recent one wins.
     */
    private static OTPReceiveListener mSmsPasswordReceivedListener;

    public interface OTPReceiveListener {
        boolean onOTPReceived(Intent intent);

        boolean onOTPTimeOut();
    }

    public MySMSBroadcastReceiver(OTPReceiveListener listener) {
        mSmsPasswordReceivedListener = listener;
    }

    public static synchronized void addSMSReceivedListener(OTPReceiveListener listener) {
        mSmsPasswordReceivedListener = listener;
    }

    public static synchronized void removeSMSReceivedListener(OTPReceiveListener listener) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("OtpDebug","Nhan tin nhan msg");
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            // Any exception in this block is caught and printed, including one from a listener
            // callback or a null extras bundle. The booleans the callbacks return are not used.
            try {
                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                if (status != null) {
                    Log.d("OtpDebug","Nhan tin nhan status "+status.getStatusCode());
                    switch (status.getStatusCode()) {
                        case CommonStatusCodes.SUCCESS:
                            // This is the consent Intent from the SMS user-consent flow, not the
                            // message text. The listener is expected to launch it to get the SMS.
                            Intent messageIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                            mSmsPasswordReceivedListener.onOTPReceived(messageIntent);
                            break;
                        case CommonStatusCodes.TIMEOUT:
                            mSmsPasswordReceivedListener.onOTPTimeOut();
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
