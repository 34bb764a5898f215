/*
 * Keeps a periodic XMPP keep-alive running through AlarmManager and closes the connection once the
 * app has sat in the background too long. startAlarmManager arms the first alarm and onReceive
 * handles each firing: on KitKat and later it re-arms the next one-shot exact alarm, runs the
 * background check, then sends a ping. getPendingIntentAlarm and getTimeIntervalAlarm are shared
 * by scheduling and re-arming, so every alarm id maps to one PendingIntent and one interval. The
 * recorded background time in ApplicationStateManager is the state that carries over between
 * firings.
 */
package com.tallaren.superapp.broadcast;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.lordenix.utils.PowerSaveUtils;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ApplicationStateManager;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.Version;
import com.tallaren.superapp.network.xmpp.XMPPManager;
import com.tallaren.superapp.util.Log;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
    private static final String TAG = AlarmReceiver.class.getSimpleName();
    private ApplicationController application;
    private XMPPManager mXmppManager;
    private ApplicationStateManager applicationStateManager;
    private SharedPreferences mPref;

    /**
     * Runs on every alarm. A recorded background time of 0 means "not recorded yet", so the first
     * tick after the app goes to the background only stamps the current time. Later ticks compare
     * that stamp and the last successful connection against the two limits in the comment below.
     * The manager may be null here: the disconnect is skipped, but the stamp is still cleared.
     */
    private void checkToKillConnectionOnBackground(ApplicationStateManager stateManager, XMPPManager xmppManager) {
        if (stateManager.getLastTimeAppEnterBackground() == 0) {
            Log.i(TAG, "app is on foreground or (background but not set time)");
            if (stateManager.isAppWentToBg()) {
                Log.i(TAG, "app is went to background --> update ");
                stateManager.setLastTimeAppEnterBackground(System.currentTimeMillis());
            }
        } else {
            // background for 30 min and no successful connection for 5 min
            if (TimeHelper.isPassedARangeTime(stateManager.getLastTimeAppEnterBackground(), 1800000L)
                    && TimeHelper.isPassedARangeTime(XMPPManager.getLastTimeConnectedSucceed(), 300000L)) {
                Log.i(TAG, "app enter background too long --> kill connection");
                // Clearing the stamp makes the next tick record a fresh time if the app is still
                // in the background, so a further disconnect needs another full 30-minute window.
                stateManager.setLastTimeAppEnterBackground(0);
                if (xmppManager != null) {
                    xmppManager.manualDisconnect();
                }
            } else {
                Log.i(TAG, "app just recently entered background --> keep connection");
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Falls back to -1 when the extra is missing. repeatAlarm then skips re-arming, but the
        // check and the ping below still run.
        int alarmId = intent.getIntExtra("mocha_alarm_id", -1);
        application = (ApplicationController) context.getApplicationContext();
        mXmppManager = application.getXmppManager();
        applicationStateManager = application.getAppStateManager();
        // Exact alarms set by repeatAlarm fire only once, so on KitKat and later each firing has
        // to schedule the next one. On older versions startAlarmManager's inexact repeating alarm
        // keeps firing by itself.
        if (Version.hasKitKat()) {
            repeatAlarm(application, alarmId);
        }
        checkToKillConnectionOnBackground(applicationStateManager, mXmppManager);
        // Both branches send the same ping, so every alarm id ends in a keep-alive packet.
        switch (alarmId) {
            default:
                mXmppManager.sendPacketPing();
                break;
            case 13579:
                mXmppManager.sendPacketPing();
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void repeatAlarm(final ApplicationController application, int alarmId) {
        if (alarmId > -1 && application != null) {
            AlarmManager alarmManager = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                PendingIntent sender = getPendingIntentAlarm(application, alarmId);
                Calendar calendar = Calendar.getInstance();
                // Example: for alarm id 11112 the next firing is 30000 ms from now. For other ids
                // it is 55000 ms with the default stored interval.
                calendar.setTimeInMillis(calendar.getTimeInMillis() + getTimeIntervalAlarm(application, alarmId));
                try {
                    if (Version.hasM()) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC,
                                calendar.getTimeInMillis(), sender);
                    } else {
                        alarmManager.setExact(AlarmManager.RTC, calendar.getTimeInMillis(), sender);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Arms the first alarm for an id. On Android 12 and later, if exact alarms are not allowed, it
     * opens the system settings screen that grants them and still tries to schedule. Any
     * exception, including one thrown while scheduling, is caught and printed.
     */
    public void startAlarmManager(ApplicationController application, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            try {
                if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                    intent.setData(Uri.parse("package:" + application.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    application.startActivity(intent);
                }
                PendingIntent sender = getPendingIntentAlarm(application, alarmId);
                Calendar calendar = Calendar.getInstance();
                // The interval is used only by the pre-KitKat repeating alarm. The exact branches
                // fire once, and onReceive then schedules each following firing.
                long timeInterval = getTimeIntervalAlarm(application, alarmId);
                if (Version.hasM()) {
                    // Firing 1 ms from now sends the first ping almost immediately, and onReceive
                    // takes over from there.
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC,
                            calendar.getTimeInMillis() + 1L, sender);
                } else if (Version.hasKitKat()) {
                    alarmManager.setExact(AlarmManager.RTC, calendar.getTimeInMillis() + 1L, sender);
                } else {
                    alarmManager.setInexactRepeating(AlarmManager.RTC, calendar.getTimeInMillis()
                            , timeInterval, sender);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The Intent here has no alarm-id extra. PendingIntent matching ignores extras, so the same
     * request code and receiver class still find the alarm created by getPendingIntentAlarm.
     */
    public void cancelAlarmManager(Context context, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent sender = PendingIntent.getBroadcast(context, alarmId,
                new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        if (alarmManager != null) {
            Log.d(TAG, "cancelAlarm alarmId:-> " + alarmId);
            alarmManager.cancel(sender);
        }
    }

    private PendingIntent getPendingIntentAlarm(ApplicationController application, int alarmId) {
        Intent intent = new Intent(application, AlarmReceiver.class);
        intent.putExtra("mocha_alarm_id", alarmId);
        // The alarm id is also the request code, which keeps a separate PendingIntent, and so a
        // separate alarm, for each id. FLAG_UPDATE_CURRENT replaces the extra on an existing one.
        return PendingIntent.getBroadcast(application, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Ids 11112 and 11113 use a fixed 30000 ms. Other ids read a stored interval as a string and
     * add a margin: in power-save mode the default is 10000 + 2000 = 12000 ms, otherwise 50000 +
     * 5000 = 55000 ms. A stored value that is not a number makes Long.valueOf throw
     * NumberFormatException.
     */
    private long getTimeIntervalAlarm(ApplicationController application, int alarmId) {
        long timeInterval;

        if (alarmId == 11112 || alarmId == 11113) {
            timeInterval = 30000L;
        } else {
            mPref = application.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
            if (PowerSaveUtils.isPowerSaveMode(ApplicationController.self())) {
                timeInterval = Long.valueOf(mPref.getString("ping.interval.power", "10000")) + 2000L;
            } else {
                timeInterval = Long.valueOf(mPref.getString("ping.interval", "50000")) + 5000L;
            }
        }
        Log.d(TAG, "getTimeIntervalAlarm: " + timeInterval);
        return timeInterval;
    }
}
