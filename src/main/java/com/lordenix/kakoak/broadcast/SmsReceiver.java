/*
 * Reads incoming SMS broadcasts, joins the message parts into one body and routes it by sender and
 * text. Code messages from a fixed set of senders have the text after their last colon sent to
 * registered listeners, and messages from one other sender have the last long number found sent as
 * an OTP. Other messages from senders longer than four characters go to the application's SMS
 * handler, but only when the account is valid and receiving SMS is enabled. Listeners live in one
 * static list shared by all instances, and add, remove and dispatch change or read it under the
 * class lock.
 */
package com.lordenix.kakoak.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.lordenix.kakoak.api.SettingsManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.SmsListener;
import com.lordenix.kakoak.helper.DeviceUtils;
import com.lordenix.kakoak.helper.PhoneNumberHelper;
import com.lordenix.kakoak.helper.sms.IncomingSmsEvent;
import com.lordenix.kakoak.util.Logger;

import java.util.ArrayList;
import java.util.regex.Matcher;

public class SmsReceiver extends BroadcastReceiver {

    private static final String TAG = SmsReceiver.class.getSimpleName();
    /**
     * Created lazily by addListener or removeListener; while it is null, the notify and dispatch
     * methods treat it as having no listeners.
     */
    private static ArrayList<SmsListener> listeners = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        Logger.info(TAG, "sms received");
        if (extras != null) {
            // Each entry under "pdus" is one raw PDU, and a long message arrives as several parts
            // that are decoded and joined in order.
            Object[] smsExtra = (Object[]) extras.get("pdus");
            if (smsExtra == null) {
                return;
            }
            SmsMessage[] sms = new SmsMessage[smsExtra.length];
            StringBuilder bodyText = new StringBuilder();
            String format = "";
            String originatingAddress = null;
            String content = null;
            try {
                for (int i = 0; i < smsExtra.length; ++i) {
                    if (DeviceUtils.isAtLeastMarshmallow()) {
                        // The format extra is read and passed only on Marshmallow and later; older
                        // releases use the single-argument decode call.
                        format = extras.getString("format");
                        sms[i] = SmsMessage.createFromPdu((byte[]) smsExtra[i], format);
                    } else {
                        sms[i] = SmsMessage.createFromPdu((byte[]) smsExtra[i]);
                    }
                    // A part that fails to decode stops the loop, so the body keeps only the text
                    // gathered before it.
                    if (sms[i] == null) {
                        break;
                    }
                    bodyText.append(sms[i].getMessageBody());
                }
                // The sender comes from the first part. If that part failed to decode, this call
                // throws, the catch logs it, content stays null and the empty check below ends the
                // method.
                originatingAddress = sms[0].getDisplayOriginatingAddress();
                content = bodyText.toString();
                Logger.info(TAG, "originatingAddress: " + originatingAddress + " ,content length: " + content.length());
            } catch (Exception e) {
                Logger.error(TAG, "Exception", e);
            }
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(originatingAddress)) {
                return;
            }
            if (isVerificationSms(originatingAddress, content)) {
                notifyCodeAfterColon(content);
                return;
            } else if (isLixiOtpSms(originatingAddress, content)) {
                notifyMatchedNumber(content);
                return;
            } else if (originatingAddress.length() <= 4) {
                return;
            }

            // Other messages from full-length numbers are handed on only for an active account with the setting on
            ApplicationController application = (ApplicationController) context.getApplicationContext();
            if (application.getAccountManager().isValidAccount()
                    && SettingsManager.getInstance(application).isReceiveSmsEnabled()) {
                application.getSmsHandler().handle(new IncomingSmsEvent(originatingAddress, content));
            }
        }
    }


    /**
     * Duplicates are judged by simple class name, so a listener whose class already has an
     * instance in the list is ignored even though it is a different object.
     */
    public static synchronized void addListener(SmsListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        for (SmsListener l : listeners) {
            String listenerClassName = l.getClass().getSimpleName();
            String newListenerName = listener.getClass().getSimpleName();
            if (newListenerName.equals(listenerClassName)) {
                return;
            }
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void removeListener(SmsListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.remove(listener);
    }


    /**
     * Every listener is called, but only the last one's return value is kept; with no listeners
     * the result is false.
     */
    public static synchronized boolean dispatchToListeners(String phoneNumber, String message) {
        boolean isContainKeyword = false;
        if (listeners != null && !listeners.isEmpty()) {
            for (SmsListener listener : listeners) {
                isContainKeyword = listener.onSmsReceived(phoneNumber, message);
            }
        }

        return isContainKeyword;
    }

    /**
     * True only when the sender exactly equals one of the listed addresses and the lowercased body
     * contains one of the two phrases, so the phrase check ignores case but the sender match does
     * not.
     */
    private boolean isVerificationSms(String originatingAddress, String content) {
        return (originatingAddress.equals("3304")
                || originatingAddress.equals("+3304")
                || originatingAddress.equals("500")
                || originatingAddress.equals("LordeNix")
                || originatingAddress.equals("0900000001")
                || originatingAddress.equals("84900000001")
                || originatingAddress.equals("+84900000001")
                || originatingAddress.equals("+500")
                || originatingAddress.equals("01600000002")
                || originatingAddress.equals("+841600000002"))
                && (content.toLowerCase().contains("ma xac nhan cua ban la:")
                || content.toLowerCase().contains("your lordenix code is:"));
    }

    /**
     * The sender must match exactly, while the phrase is matched against the lowercased body.
     */
    private boolean isLixiOtpSms(String originatingAddress, String content) {
        return originatingAddress.equals("LIXI")
                && content.toLowerCase().contains("ma xac thuc");
    }

    /**
     * The code is the trimmed text after the last colon: "Your LordeNix code is: 1234" gives "1234".
     * A body of only colons, such as "::", splits to an empty array and notifies no one.
     */
    public static void notifyCodeAfterColon(String message) {
        String code = null;
        String[] arrays = message.split(":");
        if (arrays == null || arrays.length <= 0) {
            return;
        }
        // split drops trailing empty strings, so a body ending in a colon such as "code: 12:"
        // still yields "12".
        code = arrays[arrays.length - 1].trim();
        if (!TextUtils.isEmpty(code) && listeners != null && !listeners.isEmpty()) {
            for (SmsListener listener : listeners)
                listener.onConfirmCode(code);
        }
    }

    public static void notifyMatchedNumber(String strMessage) {
        try {
            ArrayList<String> listPhoneHasOTP = new ArrayList<>();
            // Every match of the shared number pattern longer than three characters is collected,
            // and the last one collected becomes the OTP sent to each listener.
            Matcher matcher = PhoneNumberHelper.getInstance().getNumberPattern().matcher(strMessage);
            while (matcher.find()) {
                String strMatchTmp = matcher.group();
                if (strMatchTmp.length() > 3) {
                    listPhoneHasOTP.add(strMatchTmp);
                }
            }

            String code = null;
            if (!listPhoneHasOTP.isEmpty()) {
                code = listPhoneHasOTP.get(listPhoneHasOTP.size() - 1);
            }
            if (!TextUtils.isEmpty(code) && listeners != null && !listeners.isEmpty()) {
                for (SmsListener listener : listeners)
                    listener.onOtpCode(code);
            }
        } catch (Exception e) {
            // Failures while matching or notifying are logged, and no further listeners are
            // called.
            Logger.error(TAG, "Exception", e);
        }
    }
}
