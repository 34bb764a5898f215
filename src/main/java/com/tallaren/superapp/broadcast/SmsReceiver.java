/*
 * Handles incoming SMS broadcasts by rebuilding the message text from its PDUs and then routing it
 * by sender and wording. Verification messages from a fixed set of sender numbers pass their code
 * to every registered listener. Messages from the "LIXI" sender have their code pulled out with a
 * pattern. Any other sender longer than four characters is added to the application's SMS queue,
 * but only when two settings are on. Listeners are kept in one static list shared by all receiver
 * instances.
 */
package com.tallaren.superapp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.Version;
import com.tallaren.superapp.helper.message.SmsReceivedObject;
import com.tallaren.superapp.listeners.SmsReceiverListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.regex.Matcher;

public class SmsReceiver extends BroadcastReceiver {
	private static final String TAG = "SmsReceiver";

	/**
	 * Null until the first add or remove call creates it; the notify methods do nothing while it
	 * is null or empty.
	 */
	private static ArrayList<SmsReceiverListener> mSmsPasswordReceivedListener;

	public static synchronized void removeSMSReceivedListener(final SmsReceiverListener smsPasswordReceivedListener) {
		if (mSmsPasswordReceivedListener == null) {
			mSmsPasswordReceivedListener = new ArrayList<>();
		}

		mSmsPasswordReceivedListener.remove(smsPasswordReceivedListener);
	}

	public static synchronized void addSMSReceivedListener(final SmsReceiverListener smsListener) {
		if (mSmsPasswordReceivedListener == null) {
			mSmsPasswordReceivedListener = new ArrayList<>();
		}
		//safe add listener: only one listener per class
		boolean isAdded = false;
		for (SmsReceiverListener item : mSmsPasswordReceivedListener) {
			String nameDynamic = item.getClass().getSimpleName();
			if (smsListener.getClass().getSimpleName().equals(nameDynamic)) {
				isAdded = true;
				break;
			}
		}
		if (!isAdded && !mSmsPasswordReceivedListener.contains(smsListener)) {
			mSmsPasswordReceivedListener.add(smsListener);
		}
	}

	/**
	 * Calls each listener in order and returns only the value from the last one called; for
	 * listeners returning true then false the result is false. It is false when none are
	 * registered.
	 */
	public static synchronized boolean notifySmsChatReceived(String content, String phoneNumber) {
		boolean isReply = false;
		if (mSmsPasswordReceivedListener != null && !mSmsPasswordReceivedListener.isEmpty()) {
			for (SmsReceiverListener smsPasswordReceivedListener : mSmsPasswordReceivedListener) {
				isReply = smsPasswordReceivedListener.onSmsChatReceived(content, phoneNumber);
			}
		}
		return isReply;
	}

	/**
	 * Uses the text after the last colon, trimmed, as the code. For example, "your lordenix code is:
	 * 1234" gives "1234". If there is no colon, the whole body is used.
	 */
	public static void notifySmsPasswordReceived(String smsPassword) {
		// Trailing empty pieces are dropped by split, so "code:" yields ["code"] and "code" is
		// sent; an empty body yields [""], which stays empty after trimming.
		String[] arr = smsPassword.split(":");
		smsPassword = null;
		if (arr != null && arr.length > 0) {
			smsPassword = arr[arr.length - 1];
			smsPassword = smsPassword.trim();
		}
		// Listeners are skipped when the extracted code is empty.
		if (!TextUtils.isEmpty(smsPassword)) {
			if (mSmsPasswordReceivedListener != null && !mSmsPasswordReceivedListener.isEmpty()) {
				for (SmsReceiverListener smsPasswordReceivedListener : mSmsPasswordReceivedListener) {
					smsPasswordReceivedListener.onSmsPasswordReceived(smsPassword);
				}
			}
		}
	}

	private boolean isLixiSmsCenter(String number, String content) {
		// The sender must equal "LIXI" exactly; only the body is compared in lower case.
		return (number.equals("LIXI")) && content.toLowerCase().contains("ma xac thuc");
	}

	private boolean isLordeNixSmsCenter(String number, String content) {
		// The sender is compared as an exact string against a fixed list, with and without the
		// plus prefix. The body must also contain one of the two phrases in lower case, which is
		// the colon-ended text the code is split from.
		return (number.equals("3304") || number.equals("+3304") || number
				.equals("500") || number.equals("LordeNix") || number
				.equals("0900000001") || number.equals("84900000001") || number
				.equals("+84900000001") || number.equals("+500") || number.equals
					("0100000002") || number.equals("+84100000002"))
				&& (content.toLowerCase().contains("ma xac nhan cua ban la:") || content.toLowerCase().contains("your lordenix code is:"));
	}

	public static void notifySmsPasswordLixiRecived(String content) {
		try {
			String verify = null;
			ArrayList<String> listCodeFound = new ArrayList<>();
			Matcher matcher = PhoneNumberHelper.getInstant().getPatternLixi().matcher(content);
			// Only matches longer than three characters are kept, and the last kept one wins; for
			// matches "12", "4567" and "8901" the code is "8901".
			while (matcher.find()) {
				String match = matcher.group();
				if (match.length() > 3) {
					listCodeFound.add(match);
				}
			}
			if (!listCodeFound.isEmpty()) {
				verify = listCodeFound.get(listCodeFound.size() - 1);
			}
			if (!TextUtils.isEmpty(verify)) {
				if (mSmsPasswordReceivedListener != null && !mSmsPasswordReceivedListener.isEmpty()) {
					for (SmsReceiverListener smsPasswordReceivedListener : mSmsPasswordReceivedListener) {
						smsPasswordReceivedListener.onSmsPasswordLixiReceived(verify);
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		BaseBundle bundle = intent.getExtras();
		Log.d(TAG, "sms received");
		if (bundle == null) return;

		// Holds one byte array per segment of a multipart message.
		Object[] pdus = (Object[]) bundle.get("pdus");
		if (pdus == null) {
			return;
		}

		String originatingAddress = null;
		String content = null;
		try {
			SmsMessage[] messages;

			messages = new SmsMessage[pdus.length];
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < pdus.length; i++) {
				// From Android M the "format" extra is passed along with the PDU; older versions
				// use the one-argument overload.
				if (Version.hasM()) {
					String format = bundle.getString("format");
					messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i], format);
				} else {
					messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
				}

				// Parsing stops at the first segment that cannot be read, keeping the text
				// appended so far.
				if (messages[i] == null) {
					break;
				}

				builder.append(messages[i].getMessageBody());
			}
			// The sender comes from the first segment. If that segment is missing or null, the
			// exception is caught and content stays null, so the check below returns.
			originatingAddress = messages[0].getDisplayOriginatingAddress();
			content = builder.toString();
			Log.d(TAG, "originatingAddress: " + originatingAddress + " ,content length: " + content.length());
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		if (TextUtils.isEmpty(content) || TextUtils.isEmpty(originatingAddress)) return;

		// The fixed sender list is tested before the Lixi check. Senders of four or fewer
		// characters that match neither are dropped.
		if (isLordeNixSmsCenter(originatingAddress, content)) {
			notifySmsPasswordReceived(content);
		} else if (isLixiSmsCenter(originatingAddress, content)) {
			notifySmsPasswordLixiRecived(content);
		} else if (originatingAddress.length() > 4) {
			ApplicationController application = (ApplicationController) context.getApplicationContext();
			// The message is queued only when SMS-in is enabled and the reply-SMS preference is
			// set.
			if (application.getReengAccountBusiness().isSmsInEnable() &&
					SettingBusiness.getInstance(application).getPrefReplySms()) {
				SmsReceivedObject smsReceivedObject = new SmsReceivedObject(originatingAddress, content);
				application.getProcessSmsQueue().addTask(smsReceivedObject);
			}
		}
	}
}
