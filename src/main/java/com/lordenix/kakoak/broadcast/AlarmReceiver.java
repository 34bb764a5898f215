/*
 * Keeps a periodic ping going to the chat connection by re-arming itself. Each alarm broadcast
 * carries its id in an extra. On KitKat and later, onReceive schedules the next alarm for that id,
 * checks whether a long background stay should drop the connection, and then sends a ping.
 * scheduleAlarm sets the first alarm about one millisecond ahead, and scheduleExactAlarm then
 * chains each following one using getAlarmInterval. createAlarmIntent and cancelAlarm both build
 * the broadcast PendingIntent with the alarm id as request code, which lets cancelAlarm match an
 * alarm set earlier.
 */
package com.lordenix.kakoak.broadcast;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.lordenix.common.VersionUtil;
import com.lordenix.kakoak.api.AppState;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.helper.DeviceUtils;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.network.api.ChatConnection;
import com.lordenix.kakoak.util.Logger;

import java.util.Calendar;

/**
 * Receives alarm broadcasts and sends pings to the server.
 * 
 */
public class AlarmReceiver extends BroadcastReceiver {
	private static final String TAG = AlarmReceiver.class.getSimpleName();
	/**
	 * These fields are filled in from the application context on each onReceive call and hold
	 * nothing before the first broadcast.
	 */
	private ApplicationController applicationController;
	private SharedPreferences preferences;

	private ChatConnection connection;
	private AppState appState;

	@Override
	public void onReceive(Context context, Intent intent) {
		// The value is -1 when the extra is missing, and scheduleExactAlarm then returns without
		// re-arming, so an intent without an id starts no chain.
		int alarmId = intent.getIntExtra("mocha_alarm_id", -1);
		applicationController = (ApplicationController) context
				.getApplicationContext();
		connection = applicationController.getImClient();
		appState = applicationController.getFileManager();

		// Exact alarms fire once, so the next one must be set here. Before KitKat, scheduleAlarm
		// uses setInexactRepeating, which repeats on its own.
		if (DeviceUtils.isKitKatOrLater()) {
			scheduleExactAlarm(applicationController, alarmId);
		}
		updateConnectionState(appState, connection);
		if (alarmId != 13579) {
			connection.sendPing();
		} else {
			connection.sendPing();
		}
	}

	/*
	 Disconnects when the app has stayed in background for a long time
	 and the connection has been idle meanwhile.
	 */
	private void updateConnectionState(AppState fileManager, ChatConnection imClient) {
		// Zero means no background timestamp is recorded. The first alarm that finds the app in
		// background stores the current time, so the 30-minute window counts from that alarm.
		if (fileManager.getBackgroundTime() == 0) {
			Logger.debug(TAG, "app is on foreground or (background but not set time)");
			if (fileManager.isBackground()) {
				Logger.debug(TAG, "app is went to background --> update ");
				fileManager.setBackgroundTime(System.currentTimeMillis());
			}
		} else if (TimeUtils.isElapsed(fileManager.getBackgroundTime(), 30 * 60 * 1000)
				&& TimeUtils.isElapsed(ChatConnection.getLastActivityTime(),
				5 * 60 * 1000)) {
			// This branch is reached only when the stored background time is over 30 minutes
			// (1,800,000 ms) old and the last connection activity is over 5 minutes (300,000 ms)
			// old. For example, 40 minutes in background with activity 2 minutes ago keeps the
			// connection.
			Logger.debug(TAG, "app enter background too long --> kill connection");
			// Resetting to zero makes the next background alarm record a fresh timestamp, so
			// another 30 minutes must pass before another disconnect.
			fileManager.setBackgroundTime(0);
			if (imClient != null) {
				imClient.disconnect();
			}
		} else {
			Logger.debug(TAG, "app just recently entered background --> keep connection");
		}
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void scheduleAlarm(ApplicationController applicationController, int alarmId) {
		// Get the AlarmManager service
		AlarmManager am = (AlarmManager) applicationController
				.getSystemService(Context.ALARM_SERVICE);
		if (am != null) {
			PendingIntent sender = createAlarmIntent(applicationController, alarmId);
			Calendar calendar = Calendar.getInstance();
			// The interval is used only by the pre-KitKat repeating branch.
			long interval = getAlarmInterval(applicationController, alarmId);
			if (DeviceUtils.isMarshmallowOrLater()) {
				// On Marshmallow and later, the first alarm fires 1 ms from now even while the
				// device is idle. Each later alarm is set by scheduleExactAlarm from onReceive.
				am.setExactAndAllowWhileIdle(AlarmManager.RTC, calendar.getTimeInMillis() + 1, sender);
			} else if (DeviceUtils.isKitKatOrLater()) {
				am.setExact(AlarmManager.RTC, calendar.getTimeInMillis() + 1, sender);
			} else {
				am.setInexactRepeating(AlarmManager.RTC,
						calendar.getTimeInMillis(), interval, sender);
			}
		}
	}

	/**
	 * The PendingIntent here has no id extra, but PendingIntent matching ignores extras. The same
	 * request code and component therefore match the one built by createAlarmIntent.
	 */
	public void cancelAlarm(Context context, int alarmId) {
		// If the alarm has been set, cancel it.
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// Cancel alarms
		PendingIntent sender = PendingIntent.getBroadcast(context, alarmId,
				new Intent(context, AlarmReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT);
		if (am != null) {
			Logger.info(TAG, "cancelAlarm alarmId:-> " + alarmId);
			am.cancel(sender);
		}
	}

	/**
	 * The alarm id doubles as the request code, so each id has its own PendingIntent, and setting
	 * the same id again replaces its earlier alarm.
	 */
	private PendingIntent createAlarmIntent(ApplicationController applicationController, int alarmId) {
		Intent intent = new Intent(applicationController, AlarmReceiver.class);
		intent.putExtra("mocha_alarm_id", alarmId);
		return PendingIntent.getBroadcast(applicationController, alarmId, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Ids 11112 and 11113 use 30 s. Other ids read a millisecond string preference and add slack:
	 * 2000 ms in power-save mode, 5000 ms otherwise. With the defaults that gives 10000 + 2000 =
	 * 12000 ms, or 60000 + 5000 = 65000 ms. A stored value that is not a number makes Long.valueOf
	 * throw NumberFormatException.
	 */
	private long getAlarmInterval(ApplicationController applicationContext, int alarmId) {
		long timeInterval = 30000;
		if (alarmId == 11112
				|| alarmId == 11113) {
			timeInterval = 30000;
		} else {
			preferences = applicationContext.getSharedPreferences(
					"com.viettel.reeng.app", Context.MODE_PRIVATE);
			if (VersionUtil.isPowerSaveMode(ApplicationController.getInstance())) {
				timeInterval = 2000 + Long.valueOf(preferences.getString(
						"ping.interval.power", "10000"));
			} else {
				timeInterval = 5000 + Long.valueOf(preferences.getString(
						"ping.interval", "60000"));
			}
		}

		Logger.info(TAG, "getTimeIntervalAlarm: " + timeInterval);
		return timeInterval;
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void scheduleExactAlarm(ApplicationController applicationController, int alarmId) {
		// Negative ids come from intents without the id extra.
		if (alarmId <= -1 || applicationController == null)
			return;
		// Get the AlarmManager service
		AlarmManager am = (AlarmManager) applicationController
				.getSystemService(Context.ALARM_SERVICE);
		if (am != null) {
			PendingIntent sender = createAlarmIntent(applicationController, alarmId);
			Calendar calendar = Calendar.getInstance();
			// The next fire time is now plus the interval, for example now + 65000 ms with default
			// preferences outside power-save mode.
			long timeMillis = calendar.getTimeInMillis() + getAlarmInterval(applicationController, alarmId);
			try {
				if (DeviceUtils.isMarshmallowOrLater()) {
					am.setExactAndAllowWhileIdle(AlarmManager.RTC, timeMillis,
							sender);
				} else {
					am.setExact(AlarmManager.RTC, timeMillis, sender);
				}
			} catch (Exception e){
				e.printStackTrace();
			}
		}
	}
}
