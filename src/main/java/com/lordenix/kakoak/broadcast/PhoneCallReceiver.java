/*
 * Follows phone call states from the EXTRA_STATE extra and keeps the shared CallStateHelper
 * current. RINGING records the incoming number and the ringing flag. OFFHOOK records that a call
 * was picked up or placed. Both then mark the app as in a call and pause playback through
 * updateCallState. IDLE treats a ring without pickup as a missed call and reports its number to
 * the event manager, then clears the flags, resumes the billing manager and marks the call as
 * over.
 */
package com.lordenix.kakoak.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.helper.call.CallStateHelper;
import com.lordenix.kakoak.util.Logger;

public class PhoneCallReceiver extends BroadcastReceiver {
  private static final String TAG = PhoneCallReceiver.class.getSimpleName();
  private ApplicationController application;

  @Override public void onReceive(Context context, Intent intent) {
    String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
    Logger.info(TAG, "onCallStateChanged: state: " + state);
    // A missing or empty state ends the handler before the application is looked up.
    if (TextUtils.isEmpty(state)) return;
    application = (ApplicationController) context.getApplicationContext();
    if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
      /* Mark incoming phone call has happened for later update */
      CallStateHelper.getInstance(application)
          .setIncomingNumber(intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
      CallStateHelper.getInstance(application).setRinging(true);
      updateCallState(application);
    } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
      // OFFHOOK arrives both when an incoming call is answered and when an outgoing call starts.
      // In either case setting callReceived keeps IDLE from counting a missed call.
      CallStateHelper.getInstance(application).setCallReceived(true);
      updateCallState(application);
    } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
      Logger.info(TAG, "EXTRA_STATE_IDLE: "
          + CallStateHelper.getInstance(application).getIncomingNumber()
          + " ,ring: "
          + CallStateHelper.getInstance(application).isRinging()
          + " ,callReceived: "
          + CallStateHelper.getInstance(application).isCallReceived());
      // RINGING followed by IDLE leaves ringing true and callReceived false, so the number is
      // tracked. RINGING, OFFHOOK, IDLE sets callReceived, and nothing is tracked.
      if (CallStateHelper.getInstance(application).isRinging()
          && !CallStateHelper.getInstance(application).isCallReceived()) {
        /* Phone used has ring but there was no call received, so it is a missed call */
        if (application != null && !TextUtils.isEmpty(
            CallStateHelper.getInstance(application).getIncomingNumber())) {
          application.getEventManagerInstance()
              .trackCallout(CallStateHelper.getInstance(application).getIncomingNumber());
        }
        CallStateHelper.getInstance(application).setRinging(false);
      }
      // Clearing the number and callReceived here means the next call starts with no stored number
      // and no pickup recorded.
      CallStateHelper.getInstance(application).setIncomingNumber(null);
      CallStateHelper.getInstance(application).setCallReceived(false);
      if (application != null && application.getBillingManager() != null) {
        // resume is called on every IDLE, including one with no ring or pickup before it.
        application.getBillingManager().resume();
      }
      if (application != null) {
        application.getEventManagerInstance().setInCall(false);
      }
    }
  }

  /*
      Marks the call as ongoing and pauses playback while the call lasts
     */
  private void updateCallState(ApplicationController application) {
    if (application != null) {
      application.getEventManagerInstance().setInCall(true);
    }
    if (application != null && application.getBillingManager() != null) {
      // Playback is flagged as paused by the call only when it was actually playing.
      // setResumeOnCallEnd(true) is set in both cases.
      if (application.getBillingManager().isPlaying()) {
        application.getBillingManager().setPausedByCall(true);
        application.getBillingManager().pause();
      }
      application.getBillingManager().setResumeOnCallEnd(true);
    }
  }
}
