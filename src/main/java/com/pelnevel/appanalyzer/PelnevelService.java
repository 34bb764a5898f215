/*
 * Runs the background monitoring service. onStartCommand does one of three things: it applies
 * configuration and actions carried in the intent, switches an already started service between
 * foreground and job mode, or takes the full start path. The start path can first check blacklist
 * status over HTTPS in BlacklistCheckTask. startServiceWork then loads settings, picks foreground
 * or background mode from the API level and the runAsJobService choice, and calls
 * startServiceIfNeeded to start, pause or resume monitoring. Static flags shared with
 * ServiceHelper and PelnevelJobService track the lifecycle, and onDestroy undoes everything
 * through terminateService.
 */
package com.pelnevel.appanalyzer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.security.NetworkSecurityPolicy;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class PelnevelService extends Service {

	/**
	 * Set once a show-notification or run-as-job request has been handled, and cleared on
	 * blacklist or termination. Together with PelnevelJobService.started it decides whether
	 * onStartCommand takes the full start path.
	 */
	static boolean started = false;

	/**
	 * Set only after startForeground succeeds in promoteToForeground. terminateService reads it to
	 * decide whether to call stopForeground, and the blacklisted start path clears it.
	 */
	static boolean runningInForeground = false;

	/**
	 * Created with this service instance; onCreate fills its internalSettings, and the start,
	 * pause and shutdown paths all go through it.
	 */
	ServiceHelper serviceHelper = ServiceHelper.create(this);
	private String instanceId = UUID.randomUUID().toString();
	private boolean monitoringPaused = false;
	private Context serviceContext = this;
	private Handler handler;
	private Executor executor;
	private final Messenger mMessenger = null;
	private boolean serviceTerminating = false;
	/**
	 * True after a completed start path or a debounced repeat call, and false after
	 * terminateService. Configuration-only intents return START_STICKY only while it is set and
	 * the service is not blacklisted.
	 */
	private boolean startedSticky;
	private static Handler restartServiceHandler;
	private boolean blacklisted = false;
	private MonitorStatus monitorStatus;
	private static final String TAG = "PelnevelService";
	private static final String VERSION = "2.6.14-tl-3";

	/**
	 * Raised just before the start path begins. It is lowered when startServiceIfNeeded finds the
	 * service running, when the start is refused for blacklisting, or on termination.
	 */
	static boolean starting = false;
	/**
	 * Static, so it outlives a service instance within the process. It is written only while still
	 * 0, which makes it the time of the first recorded start attempt.
	 */
	private static long onStartCommandCalledMonotonic = 0L;

	/**
	 * Carries the arguments of one onStartCommand call so the start can continue on the main
	 * thread, through startServiceWork, with the same intent, preferences, mode and startId once
	 * the background check finishes.
	 */
	private class BlacklistCheckTask extends AsyncTask<String, Void, Boolean> {

		Intent intent;

		SharedPreferences sharedPreferences;

		boolean runAsJobService;

		int startId;

		BlacklistCheckTask(Intent intent, SharedPreferences sharedPreferences, boolean runAsJobService, int startId) {
			this.intent = intent;
			this.sharedPreferences = sharedPreferences;
			this.runAsJobService = runAsJobService;
			this.startId = startId;
		}

		@Override
		protected Boolean doInBackground(String... serverAddress) {
			return fetchBlacklistStatus(serverAddress);
		}

		@Override
		protected void onPostExecute(Boolean isBlacklisted) {
			handleBlacklistResult(isBlacklisted);
		}

		/**
		 * The result starts as the stored blacklist flag and changes only when the server replies
		 * with "blacklisted" set to false; that reply also clears the stored flag and records the
		 * server time. A true reply, a missing field, or a network or JSON error returns the
		 * stored flag unchanged. Example: stored true with reply {"time":5,"blacklisted":false}
		 * gives false, while stored true with an unreadable reply gives true.
		 */
		protected Boolean fetchBlacklistStatus(String... serverAddress) {
			AppLog.log(TAG, "Checking blacklisted status...");
			HttpsURLConnection urlConnection = null;
			InputStream in = null;
			boolean blacklisted = InternalSettings.isBlacklisted();
			String server = serverAddress[0];
			try {
				final String licenceKey = InternalSettings.getLicenceKey();
				final int appId = PelnevelUtils.getAppId();
				URL url = new URL(server + "/time?key=" + licenceKey + "&id=" + appId);
				// The licence key is left out of the log
				AppLog.log(TAG, "Requesting time from: " + server + "/time");

				urlConnection = (HttpsURLConnection) url.openConnection();
				in = new BufferedInputStream(urlConnection.getInputStream());
				String response = PelnevelUtils.readStream(in);

				String selectedCipherSuite = urlConnection.getCipherSuite();
				AppLog.log(TAG, "Cipher suite: " + selectedCipherSuite);
				AppLog.log(TAG, "Response: " + response);

				AppLog.log(TAG, "Trying to parse response");
				JSONObject object = new JSONObject(response);
				long time = object.getLong("time");
				boolean isBlacklisted = true;
				try {
					isBlacklisted = object.getBoolean("blacklisted");
				} catch (Exception e) {
					AppLog.log(TAG, e.toString());
					// If we cannot determine if blacklisted, we assume we are blacklisted
				}

				if (!isBlacklisted) {
					InternalSettings.setBlacklisted(false);
					TimeUtils.setServerTime(time);
					blacklisted = false;
				}
				AppLog.log(TAG, "Blacklisted: " + isBlacklisted + ", time: " + time);
				return blacklisted;
			} catch (Exception e) {
				AppLog.e(TAG, e.toString());
			} finally {
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
				if (in != null) {
					try {
						in.close();
					} catch (Exception e) {
						AppLog.e(TAG, e.toString());
					}
				}
			}
			return blacklisted;
		}

		/**
		 * Runs on the main thread after doInBackground. A blacklisted result stops the service;
		 * otherwise the start deferred by onStartCommand resumes.
		 */
		protected void handleBlacklistResult(Boolean isBlacklisted) {
			if (isBlacklisted) {
				AppLog.log("QoE monitor", "Service blacklisted, terminating...");
				stopSelf();
			} else {
				AppLog.log(TAG, "Not blacklisted, starting service");
				startServiceWork(intent, sharedPreferences, runAsJobService, startId);
			}
		}
	}

	private void notifyServiceStarted() {
		if (Build.VERSION.SDK_INT >= 26) {
			Intent broadcastIntent = new Intent();
			broadcastIntent.setAction("actionPelnevelServiceStarted");
		}
	}


	@Override
	public IBinder onBind(Intent intent) {
		if (mMessenger != null) {
			return mMessenger.getBinder();
		}
		return null;
	}

	/**
	 * Prepares state that later calls rely on: preferences, the utilities, a single-thread
	 * executor, a main-looper handler and the helper's settings. It also replaces the static SDK
	 * listener in ServiceHelper with one built for this instance and attaches a live stripe to it.
	 */
	@Override
	public void onCreate() {
		SharedPreferences sharedPrefs = PelnevelUtils.initPreferences(this);

		if (Build.VERSION.SDK_INT >= 23) {
			if (NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted()) {

			}
		}
		PelnevelUtils.initialize(this);
		executor = Executors.newSingleThreadExecutor();
		handler = new Handler(Looper.getMainLooper());
		serviceHelper.internalSettings = new InternalSettings(this, sharedPrefs);
		ServiceHelper.pelnevelSDKInternalListener = PelnevelSdkListenerFactory.create(this);
		ServiceHelper.pelnevelSDKInternalListener.setLiveStripe(LiveStripe.create(this));
	}

	/**
	 * Cleanup runs before the ACTION_SERVICE_TERMINATED broadcast, so receivers see the static
	 * flags already reset.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		terminateService();
		Intent broadcastIntent = new Intent();
		broadcastIntent.setAction(InternalBroadcastReceiver.ACTION_SERVICE_TERMINATED);
		sendBroadcast(broadcastIntent);
	}

	/**
	 * Early exits come first: a failed helper initialization or an API level below 23 stops the
	 * service non-sticky. An intent with optionalValues, actions or settings is applied without
	 * starting anything. The full start runs when neither path has started the service, when the
	 * intent is null, or when the intent carries neither showNotification nor runAsJobService.
	 * Only an already started service that receives one of those two extras takes the mode-switch
	 * branch.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		AppLog.log(TAG, "onStartCommand called:" + "\nStarted: " + started + "\nStarting: " + starting);
		AppLog.log(TAG, "" + intent);

		// A new crash handler becomes the process-wide default on every call and is handed to the
		// helper before anything else can fail.
		CrashHandler crashHandler = new CrashHandler(this);
		Thread.setDefaultUncaughtExceptionHandler(crashHandler);
		try {
			serviceHelper.initialize(crashHandler);
		} catch (Exception ex) {
			PelnevelJobService.started = false;
			InternalSettings.isJobService = false;
			stopSelf();
			return Service.START_NOT_STICKY;
		}

		if (Build.VERSION.SDK_INT < 23) {
			stopSelf();
			return Service.START_NOT_STICKY;
		}

		if (intent != null && (intent.hasExtra("optionalValues") || intent.hasExtra("actions") || intent.hasExtra("settings"))) {
			AppLog.log(TAG, intent.toString());
			Bundle bundle = intent.getExtras();
			AppLog.log(TAG, bundle.toString());

			if (intent.hasExtra("optionalValues")) {
				AppLog.log(TAG, "Setting optional values");
				InternalSettings.setOptionalValues(this, bundle);
			}

			if (intent.hasExtra("settings")) {
				InternalSettings.updateSettings(bundle, this);
			}

			if (intent.hasExtra("actions")) {
				processIntentActions(intent, bundle);
			}

			// Otherwise START_NOT_STICKY lets the system leave the service stopped if its process
			// is killed.
			if (startedSticky && !InternalSettings.isBlacklisted()) {
				return Service.START_STICKY;
			} else {
				return Service.START_NOT_STICKY;
			}
		}

		// Start the service unless it is already running
		SharedPreferences sharedPrefs = PelnevelUtils.initPreferences(this);
		boolean runAsJobService = isRunAsJobService(intent);
		// Because && binds tighter than ||, this reads as: (neither started flag is set) or (the
		// intent is null) or (neither extra is present).
		if (!started && !PelnevelJobService.started || intent == null
				|| !intent.hasExtra("showNotification") && !intent.hasExtra("runAsJobService")) {

			if (onStartCommandCalledMonotonic == 0) {
				onStartCommandCalledMonotonic = TimeUtils.monotonicNow();
			} else if (onStartCommandCalledMonotonic > 0) {
				long timeSinceLastOnStartCommandCallMs = TimeUtils.monotonicNow() - onStartCommandCalledMonotonic;
				// Example: the first call at monotonic time 1000 stores 1000 and proceeds. A call
				// at 1150 gives 150 and returns at once. A call at 1300 gives 300 and starts
				// normally, because the stored time is never advanced.
				if (timeSinceLastOnStartCommandCallMs < 200) {
					// A repeated call within 200 ms is ignored
					startedSticky = true;
					return Service.START_STICKY;
				}
			}
			starting = true;
			// When a check is due, the start is handed to BlacklistCheckTask and START_STICKY is
			// returned at once; the task later calls startServiceWork or stopSelf.
			if (PelnevelUtils.shouldCheckBlacklist()) {
				new BlacklistCheckTask(intent, sharedPrefs, runAsJobService, startId).execute(new String[0]);
				return Service.START_STICKY;
			}
			return startServiceWork(intent, sharedPrefs, runAsJobService, startId);
		} else if (intent != null && (intent.hasExtra("showNotification") || intent.hasExtra("runAsJobService"))) {
			Bundle bundle = intent.getExtras();
			// Below API 26 the extra only toggles the notification and saves the choice through
			// setNotificationEnabled; the service stays in the background.
			if (Build.VERSION.SDK_INT < 26) {
				boolean notification = bundle.getBoolean("showNotification", false);
				InternalSettings.setNotificationEnabled(this, notification);
				if (notification) {
					AppLog.log(TAG, "Notification should be shown");
					NotificationHelper.createNotification(getApplicationContext(), this.serviceHelper.internalSettings, true);
				} else {
					AppLog.log(TAG, "Notification should be hidden");
					NotificationHelper.setVisible(this, false);
				}
				started = true;
				PelnevelJobService.started = false;
				return Service.START_STICKY;
			} else {
				// Android O or better
				boolean runAsJob = bundle.getBoolean("runAsJobService", false);
				AppLog.log(TAG, "runAsJobService: " + runAsJob);
				// A failure to leave foreground for job mode is only logged, and the service still
				// counts as started. A failed promotion to foreground stops the service instead.
				if (runAsJob) {
					//Stop foreground service if it is running
					AppLog.log(TAG, "Notification should be hidden, trying to stop foreground service...");
					try {
						stopForeground(true);
						NotificationHelper.setVisible(this, false);
					} catch (Exception e) {
						AppLog.log(TAG, "Failed to move the service to background:\n" + e.toString());
					}
				} else {
					AppLog.log(TAG, "Moving service to foreground\n");
					try {
						promoteToForeground();
					} catch (Exception ex) {
						PelnevelJobService.started = false;
						InternalSettings.isJobService = false;
						stopSelf();
						return Service.START_NOT_STICKY;
					}
				}
				// Both branches end the same way: started is set and both job flags are cleared,
				// even when job mode was chosen.
				started = true;
				PelnevelJobService.started = false;
				InternalSettings.isJobService = false;
				return Service.START_STICKY;
			}
		}
		return Service.START_NOT_STICKY;
	}


	/**
	 * The intent's runAsJobService extra wins when present; otherwise the saved preference with
	 * the same key decides. Both default to false.
	 */
	private boolean isRunAsJobService(Intent intent) {
		SharedPreferences sharedPrefs = PelnevelUtils.getPreferences(this);
		boolean runAsJobService = false;
		if (intent != null && intent.getExtras() != null && intent.hasExtra("runAsJobService")) {
			runAsJobService = intent.getExtras().getBoolean("runAsJobService", false);
		} else {
			runAsJobService = sharedPrefs.getBoolean("runAsJobService", false);
		}
		return runAsJobService;
	}

	/**
	 * Acts only after pauseMonitoring has run: it restarts location and radio logic and marks
	 * monitoring on in the settings.
	 */
	private void resumeMonitoring() {
		// Drop out if we are not paused.
		if (!monitoringPaused) {
			return;
		}

		startLocationLogic();
		serviceHelper.radioLogic.start();

		serviceHelper.internalSettings.setMonitoring(true);

	}

	/**
	 * Starts the services, or resumes or pauses monitoring when the service is already running.
	 *
	 * @param intent  intent that starts the service
	 * @param startId startId
	 */
	private void startServiceIfNeeded(Intent intent, int startId) {
		// A restart-alarm intent for a service that is already running changes nothing except
		// clearing starting.
		if (intent != null && intent.getBooleanExtra("ALARM_RESTART_SERVICE_DIED", false) && ServiceHelper.serviceRunning) {
			starting = false;
			return;
		}

		if (ServiceHostController.shouldRestartHost(getApplicationContext())) {
			ServiceHostController.restartHost();
		}

		// For a running service the active setting decides. Active and paused resumes; inactive
		// pauses unless already paused; active and not paused falls through and calls
		// startServices again.
		if (ServiceHelper.serviceRunning) {
			starting = false;
			if (InternalSettings.isActive() && monitoringPaused) {
				resumeMonitoring();
				return;
			}
			if (!InternalSettings.isActive()) {
				if (!monitoringPaused) {
					pauseMonitoring();
				}
				return;
			}
		}
		serviceHelper.startServices();
	}

	/**
	 * A null intent passes a null bundle to loadSettings; otherwise all of the intent's extras are
	 * handed over.
	 */
	private void applyIntentExtras(Intent intent) {
		// If we are restarting after host's death, the old settings are the best
		Bundle bundle = null;
		if (intent != null) {
			if (intent.getBooleanExtra("ALARM_RESTART_SERVICE_DIED", false) && ServiceHelper.serviceRunning) {
				return;
			}
			bundle = intent.getExtras();
		}
		serviceHelper.internalSettings.loadSettings(bundle);
	}

	/**
	 * Sets the paused flag first, then stops location and radio logic and reports the status to
	 * the SDK listener with false.
	 */
	private void pauseMonitoring() {
		monitoringPaused = true;
		serviceHelper.internalSettings.setMonitoring(false);
		serviceHelper.locationLogic.stop();
		serviceHelper.radioLogic.stop();

		ServiceHelper.pelnevelSDKInternalListener.notifyStatus(this.monitorStatus, false);
	}

	/**
	 * Applies the intent's settings before the blacklist test. A blacklisted service resets
	 * started and starting, leaves foreground on API 26+ unless run as a job, and stops
	 * non-sticky. On API 26+ without job mode, any foreground state is stopped and the service is
	 * promoted again with a new notification; a failed promotion stops it. Otherwise it runs in
	 * background mode and shows a notification below API 26 when settings ask for one. The start
	 * then finishes through startServiceIfNeeded and is marked sticky.
	 */
	private int startServiceWork(Intent intent, SharedPreferences sharedPrefs, boolean runAsJobService, int startId) {
		applyIntentExtras(intent);

		if (InternalSettings.isBlacklisted()) {
			AppLog.d(TAG, "Service disabled/blacklisted, won't start the service");
			starting = false;
			started = false;
			if (Build.VERSION.SDK_INT >= 26 && !runAsJobService) {
				stopForeground(true);
				NotificationHelper.setVisible(this, false);
				runningInForeground = false;
			}
			stopSelf();
			return Service.START_NOT_STICKY;
		}

		if (serviceHelper.hostApplicationLogic != null) {
			serviceHelper.hostApplicationLogic.attach(this);
		}

		if (Build.VERSION.SDK_INT >= 26 && !runAsJobService) {
			AppLog.log(TAG, "Stopping foreground");
			try {
				stopForeground(true);
			} catch (Exception e) {
				AppLog.e(TAG, e.toString());
			}
		}

		if (Build.VERSION.SDK_INT >= 26 && !runAsJobService) {
			AppLog.log(TAG, "Starting foreground mode");
			try {
				promoteToForeground();
			} catch (Exception ex) {
				PelnevelJobService.started = false;
				InternalSettings.isJobService = false;
				InternalSettings.serviceMode = "fg";
				stopSelf();
				return Service.START_NOT_STICKY;
			}
		} else {
			AppLog.log(TAG, "Starting in background mode");
			if (Build.VERSION.SDK_INT < 26 && InternalSettings.isNotificationVisible()) {
				AppLog.log(TAG, "Notification should be visible");
				NotificationHelper.createNotification(getApplicationContext(), this.serviceHelper.internalSettings, true);
			}
			InternalSettings.serviceMode = "bg";
		}

		notifyServiceStarted();
		startServiceIfNeeded(intent, startId);
		startedSticky = true;
		return Service.START_STICKY;
	}

	/**
	 * Each action extra is handled on its own in a fixed order, so one intent can carry several
	 * actions. A stop or blacklist action calls stopSelf, but later actions in the same intent
	 * still run.
	 */
	private void processIntentActions(Intent intent, Bundle bundle) {
		AppLog.log(TAG, "Processing action");
		if (intent.hasExtra("actionSendNow")) {
			AppLog.log(TAG, "Processing SEND_NOW action");
			DataSenderScheduler.sendNow();
		}

		// On API 26 and above this extra is ignored here.
		if (intent.hasExtra("actionShowNotification")) {
			if (Build.VERSION.SDK_INT < 26) {
				boolean showNotification = bundle.getBoolean("actionShowNotification");
				PelnevelUtils.initPreferences(getApplicationContext());
				InternalSettings.setNotificationEnabled(this, showNotification);
				if (showNotification) {
					NotificationHelper.show(getApplicationContext(), this.serviceHelper.internalSettings);
				} else {
					NotificationHelper.cancel();
				}
			}
		}

		if (intent.hasExtra("actionShowHUD")) {
			int hudMode = bundle.getInt("actionShowHUD");
			// Modes outside 0 to 6 fall back to 0; for example, 9 is stored and applied as 0.
			if (hudMode < 0 || hudMode > 6) {
				hudMode = 0;
			}
			InternalSettings.setHudMode(this, hudMode);
			if (this.serviceHelper != null && this.serviceHelper.liveStripe != null) {
				this.serviceHelper.liveStripe.setMode(hudMode);
			}
		}

		if (intent.hasExtra("actionStop")) {
			AppLog.d("QoE monitor", "Stop command given, terminating service...");
			stopSelf();
		}

		if (intent.hasExtra("actionSetLicenceKey")) {
			// If an address is supplied but cannot be applied, the method returns here. The key is
			// then not saved, and every action after this block in the same intent is skipped.
			if (intent.hasExtra("actionSetLicenceKeyAddress") && !serviceHelper.internalSettings.applyLicenceAddress(this, bundle)) {
				return;
			}

			serviceHelper.internalSettings.saveLicenceKey(this, bundle);

			// Each of the three logic parts is refreshed when it exists; otherwise only its
			// enabled setting is turned on.
			if (serviceHelper.deviceLogic != null) {
				serviceHelper.deviceLogic.refresh();
			} else {
				InternalSettings.setDeviceLogicEnabled(true, this);
			}

			if (serviceHelper.hostApplicationLogic != null) {
				serviceHelper.hostApplicationLogic.reload();
			} else {
				InternalSettings.setHostLogicEnabled(true, this);
			}

			if (serviceHelper.radioLogic != null && serviceHelper.radioLogic.getMonitor() != null) {
				serviceHelper.radioLogic.getMonitor().refresh();
			} else {
				InternalSettings.setRadioLogicEnabled(true, this);
			}
		}

		if (intent.hasExtra("actionBlacklist")) {
			// Stops only when applyBlacklist reports true.
			if (InternalSettings.applyBlacklist(this, bundle)) {
				AppLog.d("QoE monitor", "Service disabled, terminating...");
				stopSelf();
			}
		}

		// Add ticket to be uploaded
		if (intent.hasExtra("actionSendTicket")) {
			if (InternalSettings.ticketsEnabled) {
				PelnevelUtils.prepareTicketStorage(this);
				Ticket ticket = bundle.getParcelable("ticket");
				AppLog.log(TAG, ticket.toJsonString());
				TicketSender.getInstance(this, null).send(ticket, PelnevelUtils.createBroadcastIntent(intent.getExtras().getString("actionSendTicket", ""), "actionSendTicket"));
			} else {
				AppLog.d(TAG, "Ticket not added, tickets disabled");
			}
		}

		if (intent.hasExtra("actionSendTimeQuery")) {
			AppLog.log(TAG, "Send time query 2");
			Intent broadcastIntent = PelnevelUtils.createBroadcastIntent(intent.getExtras().getString("actionSendTimeQuery", ""), "actionSendTimeQuery");
			broadcastIntent.putExtra("successTime", PelnevelUtils.getSuccessTime());
			broadcastIntent.putExtra("failTime", PelnevelUtils.getFailTime());
			AppLog.log(TAG, "Sending broadcast:\n" + broadcastIntent.toString());
			sendBroadcast(broadcastIntent);
		}

		if (intent.hasExtra("actionAggressiveMode")) {
			// Any value other than true, including a missing or non-boolean one, disables
			// aggressive mode.
			if (intent.getExtras().getBoolean("actionAggressiveMode", false) == true) {
				if (intent.hasExtra("aggressiveModeEnabledOn")) {
					// If the timestamp extra is not a long, the current time is used instead.
					long enableDate = intent.getLongExtra("aggressiveModeEnabledOn", TimeUtils.now());
					InternalSettings.enableAggressiveModeSince(this, enableDate);
				} else {
					InternalSettings.enableAggressiveMode(this);
				}
			} else {
				InternalSettings.disableAggressiveMode(this);
			}
		}

		if (intent.hasExtra("actionUpdateSettings")) {
			InternalSettings.updateSettings(bundle, this);
		}

		if (intent.hasExtra("actionDbVersionQuery")) {
			String packageName = intent.getExtras().getString("actionDbVersionQuery", "");
			Intent broadcastIntent = PelnevelUtils.createBroadcastIntent(packageName, "actionDbVersionQuery");
			// Reads dbVersion from the "PelnevelTrafficMonitorPrefs" preferences; -1 is sent when
			// no version is stored.
			int dbVersion = getSharedPreferences("PelnevelTrafficMonitorPrefs", Context.MODE_PRIVATE)
					.getInt("dbVersion", -1);
			broadcastIntent.putExtra("dbVersion", dbVersion);

			AppLog.log(TAG, "Sending db version (" + dbVersion + ") broadcast for package " + packageName);
			sendBroadcast(broadcastIntent);
		}

		if (intent.hasExtra("actionSetDbMaxAge")) {
			// The second arguments here and below are the defaults used when the extra does not
			// hold an int.
			InternalSettings.setDbMaxAge(this, intent.getExtras().getInt("actionSetDbMaxAge", 604800000));
		}

		if (intent.hasExtra("actionSetDbMaxSize")) {
			InternalSettings.setDbMaxSize(this, intent.getExtras().getInt("actionSetDbMaxSize", 50000000));
		}

		if (intent.hasExtra("actionLocationUpdateFrequency")) {
			InternalSettings.setLocationUpdateFrequency(this, intent.getExtras().getInt("actionLocationUpdateFrequency", 120000));
		}
	}

	/**
	 * Skips when there is no location logic or when it already runs. Otherwise its start is posted
	 * to the helper's main handler rather than run on the caller's thread.
	 */
	private void startLocationLogic() {
		if (serviceHelper.locationLogic == null || serviceHelper.locationLogic.isStarted()) {
			return;
		}

		serviceHelper.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				serviceHelper.locationLogic.start();
			}
		});
	}

	/**
	 * Uses notification id 11111 and wraps any failure in a plain checked Exception; both callers
	 * stop the service when it is thrown. runningInForeground changes only on success.
	 */
	private void promoteToForeground() throws Exception {
		try {
			startForeground(11111, NotificationHelper.createNotification(this, this.serviceHelper.internalSettings, false));
			runningInForeground = true;
		} catch (Exception e) {
			throw new Exception(e);
		}
	}

	/**
	 * Tears down in this order: notification, helper shutdown, foreground state, the running flag,
	 * held resources, the shared broadcast receiver, network monitoring and the alarm. It then
	 * clears started, starting and startedSticky. Unregistering a receiver that is not registered
	 * fails, and that failure is only logged.
	 */
	private void terminateService() {

		AppLog.log(TAG, "Terminating service...");
		NotificationHelper.cancel();

		if (this.serviceHelper != null) {
			this.serviceHelper.shutdown();
		}

		if (runningInForeground) {
			stopForeground(true);
		}

		ServiceHelper.serviceRunning = false;
		ResourceReleaser.releaseAll();
		NotificationHelper.setVisible(getApplicationContext(), false);

		if (ServiceHelper.commonBroadcastReceiver != null) {
			try {
				unregisterReceiver(ServiceHelper.commonBroadcastReceiver);
			} catch (Exception e) {
				AppLog.e(TAG, "Failed to unregister broadcast receiver:\n" + e.toString());
			}
		}
		NetworkStateMonitor.stop();

		startedSticky = false;
		AlarmScheduler.getInstance(this).cancelAlarm();
		started = false;
		starting = false;
	}
}
