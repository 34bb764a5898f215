/*
 * Binds to a service that handles the START_SERVICE action, chosen by the highest "version"
 * meta-data, and keeps it alive by pinging it every ten seconds. doWork checks config and location
 * permissions and requires a force flag or an aggressive-location state. It then binds, sends the
 * IDs and location as message 1 once connected, and loops until a deadline passes or a ping fails.
 * The deadline comes from two static lifetimes that a PM_CLT broadcast can shrink, and the service
 * learns the new value through message 6. Cleanup unbinds and unregisters at the end of doWork and
 * in onStopped, which also sends stop message 2.
 */
package com.bradania.android.sdk.Workers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.bradania.android.sdk.Public.Logger;
import com.bradania.android.sdk.collection.CollectionStateProvider;
import com.bradania.android.sdk.encoding.PayloadEncoder;
import com.bradania.android.sdk.jobs.CrashHandler;
import com.bradania.android.sdk.utils.AppSettings;
import com.bradania.android.sdk.utils.DeviceUtils2;
import com.bradania.android.sdk.utils.EventTracker;
import com.bradania.android.sdk.utils.LocationHelper2;
import com.bradania.android.sdk.utils.LocationPermissions;
import com.bradania.android.sdk.utils.NotificationFactory;

import java.util.List;

import api.ApiClient;
import config.ProbeConfig;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PassiveWorker extends Worker {
    /**
     * Set in onServiceConnected and cleared on disconnect; pings, the stop message and the
     * receiver's message 6 all send through it.
     */
    Messenger serviceMessenger = null;
    /**
     * When false, the next pingService call clears isRunning and ends the wait loop.
     */
    boolean isServiceBound;

    private Messenger replyMessenger = null;
    /**
     * Volatile because the loop reads it on the worker thread while IncomingHandler and
     * pingService write it.
     */
    private volatile boolean isRunning = false;
    BroadcastReceiver stateReceiver = null;
    private ServiceConnection serviceConnection;
    public static float maxBatteryLevel = 100;

    /**
     * Static, so a PM_CLT change applies to every instance and to later runs in the process; the
     * default is 540 s, nine minutes.
     */
    private static int serviceLivingTimeSec = 9 * 60;
    private static int chargingLivingTimeSec = 9 * 60;

    public PassiveWorker(Context context, WorkerParameters params) {
        super(context, params);
        Logger.init(context);
    }

    @Override
    public Result doWork() {
        try {
            // Built before any gate; onStopped unregisters it even after an early return.
            createStateReceiver();

            Context appContext = getApplicationContext();

            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(appContext));

            // An early return here leaves serviceConnection null; the unbind in onStopped then
            // throws and is caught.
            if (!ProbeConfig.getInstance(appContext).isPassiveWorkerAllowed()) {
                Logger.log("PassiveWorker::doWork: PassiveWorker - permission denied");
                return Result.c();
            }

            if (!LocationPermissions.hasLocationPermission(appContext)) {
                Logger.log("@ PassiveWorker::doWork() LocationPermission not allowed");
                return Result.c();
            }

            Data inputData = getInputData();
            Logger.log("! PassiveWorker::doWork() IS_FORCE_KEY -> " + inputData.getBoolean("IS_FORCE_KEY", false));
            boolean isForce = getInputData().getBoolean("IS_FORCE_KEY", false);
            boolean isAggressiveLocationRequest = CollectionStateProvider.getInstance().getState(getApplicationContext()).isAggressiveLocationRequest;
            // Runs only when forced, as ConfigWorker's request does, or when the collection state
            // still wants aggressive location sampling.
            if (!isForce && !isAggressiveLocationRequest) {
                Logger.log("! PassiveWorker::doWork: we have enough data (expected samples)");
                return Result.c();
            }

            LocationHelper2.updateLocation(getApplicationContext(), null);

            boolean isPassiveDisabled = false;
            Logger.log("PassiveWorker::doWork() isPassiveDisabled -> " + isPassiveDisabled);

            EventTracker.getInstance().track(getApplicationContext(), EventTracker.EventType.PASSIVE_WORKER_START);
            Logger.log("PassiveWorker::doWork()");
            AppSettings.getInstance(appContext).setLastPassiveWorkerRunTime(System.currentTimeMillis());

            long nowMillis = System.currentTimeMillis();
            // Default deadline: start plus 540000 ms.
            long timeout = nowMillis + (serviceLivingTimeSec * 1000L);

            String uniqueID = AppSettings.getInstance(appContext).getUniqueId();
            String customerTag = AppSettings.getInstance(appContext).getCustomerTag();
            String customerID = AppSettings.getInstance(appContext).getCustomerId();
            String locationStr = getInputData().getString("LOCATION_KEY");

            // Sends the setup message as soon as the bind completes; replyMessenger is created
            // here so service replies reach IncomingHandler.
            serviceConnection = new ServiceConnection() {
                public void onServiceConnected(ComponentName className, IBinder service) {
                    Logger.log("PassiveWorker::onServiceConnected() -> " + className.toString());

                    replyMessenger = new Messenger(new IncomingHandler());
                    serviceMessenger = new Messenger(service);

                    isServiceBound = true;

                    sendMessageToService(uniqueID, customerTag, customerID, locationStr);
                }

                // Clearing the bound flag makes the next ping end the loop, within about ten
                // seconds.
                public void onServiceDisconnected(ComponentName className) {
                    Logger.log("PassiveWorker::onServiceDisconnected() -> " + className.toString());

                    serviceMessenger = null;
                    isServiceBound = false;
                }
            };

            Intent intent = new Intent("com.bradania.android.sdk.passive.START_SERVICE");

            PackageManager pm = appContext.getPackageManager();
            // Meta-data must be requested so the version key can be read from each candidate.
            List<ResolveInfo> list = pm.queryIntentServices(intent, PackageManager.GET_META_DATA);

            ResolveInfo maxInfo = null;
            int latestVersion = 0;

            // Keeps the highest positive version, first one on ties; e.g. versions 3, 7 and 5
            // select 7. Versions of 0 or below never win because latestVersion starts at 0.
            if (!list.isEmpty()) {
                for (ResolveInfo info : list) {
                    if (info.serviceInfo.metaData != null) {
                        if (info.serviceInfo.metaData.containsKey("version")) {
                            if (info.serviceInfo.metaData.getInt("version") > latestVersion) {
                                latestVersion = info.serviceInfo.metaData.getInt("version");
                                maxInfo = info;
                            }
                        }
                    }
                }
            }

            // Falls back to the first candidate when none carries a positive version.
            if (maxInfo == null && !list.isEmpty()) {
                maxInfo = list.get(0);
            }

            if (maxInfo != null) {
                ComponentName name = new ComponentName(maxInfo.serviceInfo.packageName, maxInfo.serviceInfo.name);

                // Copies the action intent and makes it explicit for the chosen package and class.
                intent = new Intent(intent);
                intent.setComponent(name);

                int version = 0;
                if (maxInfo.serviceInfo.metaData != null) {
                    if (maxInfo.serviceInfo.metaData.containsKey("version")) {
                        version = maxInfo.serviceInfo.metaData.getInt("version");
                    }
                }

                Logger.log("PassiveWorker::doWork(): Launch intent -> " + maxInfo.serviceInfo.packageName + " | v." + version);
            }

            // With no candidate the intent stays implicit, and Android 5.0 and later reject
            // implicit bindService calls with IllegalArgumentException; the outer catch then skips
            // straight to cleanup.
            appContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            DeviceUtils2.acquireWakeLock(getApplicationContext(), 5 * 60 * 1000);

            // Set before the loop so the first check passes; each type-4 reply from the service
            // sets it true again.
            isRunning = true;
            // The deadline is recomputed from the original start each pass, so a PM_CLT of 120000
            // ms cuts even a run in progress to about two minutes.
            while (System.currentTimeMillis() <= timeout && isRunning) {
                DeviceUtils2.sleep(10000);

                Boolean isCharging = DeviceUtils2.isCharging(appContext);
                Logger.log("PassiveWorker::isCharging -> " + isCharging);
                // A null charging state counts as not charging.
                timeout = nowMillis + (isCharging != null && isCharging ? chargingLivingTimeSec * 1000L : serviceLivingTimeSec * 1000L);

                // The ping comes last, so a failed send ends the loop at the next check rather
                // than after another sleep.
                pingService();
                Logger.log("PassiveWorker::Timeout: " + System.currentTimeMillis() + " | " + timeout);
            }

            Logger.log("PassiveWorker::EXIT! Execution time: " + ((float) (System.currentTimeMillis() - nowMillis) / 1000.0f) / 60.0f + " min.");

            // Sent only when the loop ends without an exception.
            Bundle data = new Bundle();
            data.putString("state", "PW_FINISHED");
            DeviceUtils2.sendStateBroadcast(getApplicationContext(), data);
        } catch (Exception e) {
            Logger.logError(e);
        }

        try {
            // Outside the main try, so it runs after errors too; if nothing was ever bound, the
            // exception is caught.
            getApplicationContext().unbindService(serviceConnection);
        } catch (Exception e) {
            Logger.logError(e);
        }

        try {
            if (stateReceiver != null) getApplicationContext().unregisterReceiver(stateReceiver);
        } catch (Exception e) {
            Logger.logError(e);
        }

        // Written again so the stored time reflects when the worker finished, not when it started.
        AppSettings.getInstance(getApplicationContext()).setLastPassiveWorkerRunTime(System.currentTimeMillis());
        // Every path that reaches here returns the same result, whatever happened above.
        return Result.c();
    }

    /**
     * Message type 1 carries the Bundle as obj and replyTo so the service can answer; it is
     * skipped if the connection has dropped.
     */
    private void sendMessageToService(final String uniqueID, final String customerTag, final String customerID, final String locationStr) {
        if (!isServiceBound) return;

        Bundle data = new Bundle();
        data.putString("uniqueID", uniqueID);
        data.putString("customerTag", customerTag);
        data.putString("customerID", customerID);
        data.putString("locationStr", locationStr);

        Message msg = Message.obtain(null, 1, data);

        msg.replyTo = replyMessenger;

        try {
            serviceMessenger.send(msg);
        } catch (RemoteException e) {
            Logger.logError(e);
        }
    }

    /**
     * Type 3 only logs a counter from arg1; type 4 is the service's alive reply and keeps the wait
     * loop going; other types are ignored.
     */
    private class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    Logger.log("PassiveWorker:: COUNTER -> " + msg.arg1);
                    break;
                case 4:
                    Logger.log("PassiveWorker:: SERVICE IS_ALIVE...");
                    isRunning = true;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends type 4 as the ping; a dropped binding or a failed send stops the wait loop at its next
     * check.
     */
    private void pingService() {
        if (!isServiceBound) {
            isRunning = false;
            return;
        }

        try {
            Message msg = Message.obtain(null, 4);
            msg.replyTo = replyMessenger;
            serviceMessenger.send(msg);

        } catch (Exception e) {
            Logger.logError(e);
            isRunning = false;
        }
    }

    /**
     * Type 2 asks the service to stop; if the service never connected, serviceMessenger is null
     * and the exception is caught and logged.
     */
    private void sendStopMessage() {
        Message msg = Message.obtain(null, 2, 0, 0);
        msg.replyTo = replyMessenger;

        try {
            serviceMessenger.send(msg);

        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Encodes the JSON payload, picks the URL, checks send rules and posts to url + "/logPM" in
     * place, blocking the calling thread; it returns true only for HTTP 200.
     */
    public static boolean sendLogToServer(Context context, String messageJson) {
        messageJson = PayloadEncoder.encode(messageJson);

        String url = ProbeConfig.getInstance(context).getLogPmUrl();

        String cfgLogPmUrl = LocationHelper2.getConfigLogPmUrl(context);
        // A non-null URL from LocationHelper2 overrides the config URL.
        if (cfgLogPmUrl != null) url = cfgLogPmUrl;

        // The config's log permission is checked only when the URL contains the default logger
        // host; any other URL skips this check.
        if (url.contains("logger.example")) { // validate default url
            if (!ProbeConfig.getInstance(context).isLogPmAllowed()) {
                Logger.log("PassiveWorker::SendToLogPM - permission denied");
                return false;
            }
        }

        // Applies to every URL after the default-host check.
        if (!DeviceUtils2.isSendAllowed(context)) {
            Logger.log("PassiveWorker::SendToLogPM - only wifi send allowed");
            return false;
        }

        int responseCode = 0;
        Logger.log("SpeedTest::sendToLogPM: " + url);

        try {
            RequestBody requestBody =
                    RequestBody.create(MediaType.g("application/json; charset=utf-8"),
                            messageJson
                    );
            responseCode = ApiClient
                    .getInstance()
                    .service
                    .sendLogPm(url + "/logPM", requestBody)
                    .execute()
                    .code();
        } catch (Exception e) {
            // Any exception leaves responseCode at 0, so the method returns false.
            Logger.log("Error send LogPM: " + e);
        }

        return responseCode == 200;
    }

    /**
     * Only a PM_CLT broadcast with a positive lt value has an effect; all other intents and
     * missing extras are ignored.
     */
    private void createStateReceiver() {
        stateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent aIntent) {
                try {
                    if (aIntent != null) {
                        if (aIntent.getExtras() != null) {
                            if (aIntent.getExtras().getString("state", null) != null) {
                                if (aIntent.getExtras().getString("state", "").contentEquals("PM_CLT")) { // PM_CHANGE_LIVING_TIME

                                    long newServiceLivingTime = aIntent.getExtras().getLong("lt", 0);

                                    Logger.log("PassiveWorker::listenSDKStates():PM_CLT: newServiceLivingTime -> " + newServiceLivingTime);

                                    if (newServiceLivingTime > 0) {
                                        Logger.log("PassiveWorker::listenSDKStates(): changing timeout: BEFORE: " + PassiveWorker.serviceLivingTimeSec + " | " + PassiveWorker.chargingLivingTimeSec);

                                        // The cast applies before the division: 120000 ms becomes
                                        // 120 s, and values past int range wrap before dividing.
                                        PassiveWorker.serviceLivingTimeSec = (int) newServiceLivingTime / 1000;
                                        PassiveWorker.chargingLivingTimeSec = (int) newServiceLivingTime / 1000;

                                        Logger.log("PassiveWorker::listenSDKStates(): changing timeout: AFTER: " + PassiveWorker.serviceLivingTimeSec + " | " + PassiveWorker.chargingLivingTimeSec);

                                        try {
                                            Bundle data = new Bundle();
                                            data.putLong("serviceLivingTime", newServiceLivingTime);

                                            // Forwards the millisecond value to the service as
                                            // message type 6; with no connection the null
                                            // messenger throws and is caught.
                                            Message msg = Message.obtain(null, 6, data);

                                            serviceMessenger.send(msg);
                                        } catch (Exception e) {
                                            Logger.logError(e);
                                        }
                                    }
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    Logger.logError(e);
                }
            }
        };
    }

    @Override
    public ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
        // Resolves the future at once, the same way as ConfigWorker's version, and with the same
        // notification ID 101.
        return CallbackToFutureAdapter.getFuture(completer -> completeForegroundInfo(completer));
    }

    private Object completeForegroundInfo(CallbackToFutureAdapter.Completer<ForegroundInfo> completer) {
        completer.set(new ForegroundInfo(101, NotificationFactory.createNotification(getApplicationContext())));
        return "Completer";
    }

    /**
     * Unregisters the receiver, sends the stop message while the messenger is still set, unbinds,
     * then clears the bound flag so a still-running doWork loop ends at its next ping.
     */
    @Override
    public void onStopped() {
        Logger.log("PassiveWorker::onStopped()");

        try {
            getApplicationContext().unregisterReceiver(stateReceiver);
        } catch (Exception e) {
            Logger.logError(e);
        }

        sendStopMessage();

        try {
            getApplicationContext().unbindService(serviceConnection);
        } catch (Exception e) {
            Logger.logError(e);
        }

        isServiceBound = false;

        super.onStopped();
    }
}
