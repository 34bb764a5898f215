/*
 * Keeps a chain of one-shot wake-up alarms that broadcast ACTION_PING_ALARM to
 * XmppPingAlarmReceiver 55 seconds apart. The receiver calls scheduleNextAlarm on each tick, so
 * the chain continues until stopPingAlarm cancels it. Every method builds its PendingIntent from
 * the same receiver, action and request code. That lets a new alarm replace a pending one and lets
 * cancel find it.
 */
package org.veldazo.xmpp.flutter_xmpp.Connection;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.veldazo.xmpp.flutter_xmpp.Utils.Utils;

/** Schedules a native XMPP ping every 55s using AlarmManager. */
public final class XmppNativePing {

  public static final String ACTION_PING_ALARM =
      "org.veldazo.xmpp.flutter_xmpp.PING_ALARM";
  public static final long PING_INTERVAL_MS = 55_000L;
  private static final int REQUEST_CODE = 13579;

  private XmppNativePing() {}

  private static PendingIntent buildPendingIntent(Context context) {
    Intent intent = new Intent(context, XmppPingAlarmReceiver.class);
    intent.setAction(ACTION_PING_ALARM);
    // Because the request code and intent action always match, repeated calls refer to the same
    // PendingIntent, and FLAG_UPDATE_CURRENT keeps that one rather than creating another.
    return PendingIntent.getBroadcast(
        context,
        REQUEST_CODE,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  private static void scheduleAlarm(
      Context context, AlarmManager am, long triggerAtMillis) {
    PendingIntent pendingIntent = buildPendingIntent(context);
    try {
      // If the exact, idle-allowed call throws, the inexact set below schedules the same trigger
      // time instead, so a ping still fires, possibly later or deferred while the device is idle.
      am.setExactAndAllowWhileIdle(
          AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
    } catch (Exception e) {
      am.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
    }
  }

  public static void scheduleNextAlarm(Context context) {
    // A null context, like a missing alarm service below, makes each public method here return
    // without doing anything.
    if (context == null) {
      return;
    }
    Context app = context.getApplicationContext();
    AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    if (am == null) {
      return;
    }
    // Example: at wall-clock time T the alarm is set for T + 55000 ms, and RTC_WAKEUP wakes the
    // device at that time.
    scheduleAlarm(app, am, System.currentTimeMillis() + PING_INTERVAL_MS);
  }

  public static void startPingAlarm(Context context) {
    if (context == null) {
      return;
    }
    Context app = context.getApplicationContext();
    AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    if (am == null) {
      return;
    }
    long triggerAt = System.currentTimeMillis() + PING_INTERVAL_MS;
    scheduleAlarm(app, am, triggerAt);
    Utils.printLog(" XmppNativePing: alarm started");
  }

  public static void stopPingAlarm(Context context) {
    if (context == null) {
      return;
    }
    Context app = context.getApplicationContext();
    AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    if (am == null) {
      return;
    }
    am.cancel(buildPendingIntent(app));
    Utils.printLog(" XmppNativePing: alarm stopped");
  }
}
