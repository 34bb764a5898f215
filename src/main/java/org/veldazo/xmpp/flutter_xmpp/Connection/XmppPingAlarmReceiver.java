/*
 * Handles each ping alarm broadcast by first scheduling the next alarm and then asking
 * FlutterXmppConnection to send a ping. It ignores null arguments and broadcasts with any other
 * action.
 */
package org.veldazo.xmpp.flutter_xmpp.Connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.veldazo.xmpp.flutter_xmpp.Utils.Utils;

/** Fires every 55s while app is backgrounded and sends a native XMPP ping. */
public class XmppPingAlarmReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    if (context == null || intent == null) {
      return;
    }
    if (!XmppNativePing.ACTION_PING_ALARM.equals(intent.getAction())) {
      return;
    }
    Utils.printLog(" XmppPingAlarmReceiver: tick");
    // Rescheduling before the ping keeps the alarm chain alive even if the ping call throws.
    XmppNativePing.scheduleNextAlarm(context);
    FlutterXmppConnection.sendPacketPing(context.getApplicationContext());
  }
}
