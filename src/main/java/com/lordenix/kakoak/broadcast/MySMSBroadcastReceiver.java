/*
 * Hands one-time codes read by the SMS Retriever API to a static listener list shared by every
 * receiver instance. On a success status, onReceive takes the first run of six digits from the
 * message and passes it to dispatchSmsCode. On timeout it calls dispatchTimeout. Every method
 * touching the list is static synchronized, so registration and dispatch do not interleave.
 */
package com.lordenix.kakoak.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MySMSBroadcastReceiver extends BroadcastReceiver {

    /**
     * The list is created lazily by addListener or removeListener, and null means nobody has
     * registered yet.
     */
    private static ArrayList<SmsCodeListener> listeners;

    public static synchronized void addListener(SmsCodeListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // The contains check means a listener added twice is still called only once per dispatch.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void removeListener(SmsCodeListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Every listener is called, but only the last one's return value is kept. For example, if
     * listeners return true and then false, the result is false. A null or empty list gives false.
     */
    public static synchronized boolean dispatchSmsCode(String code) {
        boolean result = false;
        if (listeners != null && !listeners.isEmpty()) {
            for (SmsCodeListener listener : listeners) {
                result = listener.onCode(code);
            }
        }
        return result;
    }

    public static synchronized boolean dispatchTimeout() {
        boolean result = false;
        if (listeners != null && !listeners.isEmpty()) {
            for (SmsCodeListener listener : listeners) {
                result = listener.onTimeout();
            }
        }
        return result;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            try {
                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                if (status != null) {
                    switch (status.getStatusCode()) {
                        case CommonStatusCodes.SUCCESS: {
                            String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);

                            // The first run of six consecutive digits is used, so "Code 1234567"
                            // yields "123456". A message with no such run dispatches an empty
                            // string.
                            Pattern p = Pattern.compile("(\\d{6})");
                            if (message != null) {
                                Matcher m = p.matcher(message);
                                String smsCode = "";
                                if (m.find()) {
                                    smsCode = m.group(1); // get the string that is number.
                                }

                                // When the message extra is null, nothing is dispatched.
                                dispatchSmsCode(smsCode);
                            }
                        }
                        break;
                        case CommonStatusCodes.TIMEOUT: {
                            dispatchTimeout();
                        }
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * onCode receives the six-digit code, or an empty string when the message had no such run.
     */
    public interface SmsCodeListener {
        boolean onTimeout();

        boolean onCode(String code);
    }
}
