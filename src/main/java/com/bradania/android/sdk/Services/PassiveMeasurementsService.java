/*
 * Runs a background Android service that checks settings and location permission, then feeds
 * location fixes to a PassiveWorker until a collection deadline passes. onCreate records the start
 * time and hands setup to a separate thread. That thread sets the deadlines, registers a broadcast
 * receiver, starts the observer loop, waits for the worker to become ready and only then schedules
 * location updates. Every location source (scheduler, last known location, active request, client
 * message, broadcast) goes through one shared callback, which pushes non-null fixes into the
 * worker. Static flags and deadlines are shared across threads, and every teardown path goes
 * through finishService2, which ends the whole process.
 */
package com.bradania.android.sdk.Services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.bradania.android.sdk.Public.Logger;
import com.bradania.android.sdk.core.CrashHandler;
import com.bradania.android.sdk.core.MetricsCollector;
import com.bradania.android.sdk.core.PassiveDataManager;
import com.bradania.android.sdk.core.location.LocationCallback;
import com.bradania.android.sdk.core.location.LocationRequestScheduler;
import com.bradania.android.sdk.core.location.LocationRequestSchedulerFactory;
import com.bradania.android.sdk.model.LocationData;
import com.bradania.android.sdk.passive.CollectionState;
import com.bradania.android.sdk.passive.CollectionStateProvider;
import com.bradania.android.sdk.passive.PassiveWorker;
import com.bradania.android.sdk.util.DeviceUtils2;
import com.bradania.android.sdk.util.EventTracker;
import com.bradania.android.sdk.util.LocationHelper2;
import com.bradania.android.sdk.util.LocationPermissions;
import com.bradania.android.sdk.util.SettingsManager;

import config.AppSettings;

import java.util.ArrayList;

public class PassiveMeasurementsService extends Service {

    public static Long checkIntervalSeconds = 60L;
    public static Integer maxRetryCount = 10;
    /**
     * Written by the broadcast receivers on the main thread; volatile so other threads read the
     * latest value without locking.
     */
    public static volatile boolean isActiveTestRunning = false;
    public static volatile boolean isSpeedTestRunning = false;

    /**
     * Set from the LOCATION_REQUIRED_ACTION broadcast. While true, a missing fix puts the worker
     * into location mode 1; while false, a missing fix leaves the mode unchanged.
     */
    public static boolean isLocationRequired = true;

    public static boolean isTestMode = false;
    public static String serviceTag;

    /**
     * Reply Messengers of bound clients, static so they are shared across service instances in the
     * process. The message handler adds and removes entries, and the observer thread sends to and
     * prunes them.
     */
    static ArrayList<Messenger> clientMessengers = new ArrayList<>();
    /**
     * Absolute deadline in epoch milliseconds. Null means it has not been set yet, so
     * initPassiveService sets a default only once per process, and message 6 can move it relative
     * to startTime.
     */
    private static Long collectionDeadline = null;
    private static Long wifiCollectionDeadline = null;
    /**
     * Wall-clock time recorded in onCreate; message 6 adds the requested living time to this
     * value, not to the current time.
     */
    long startTime;
    /**
     * When true, scheduleFlush starts PassiveDataManager collecting and flushes its stored data
     * ten seconds later.
     */
    public static boolean isDelayedStartEnabled;
    /**
     * Number of observer loop passes, sent to clients as arg1 of message 3.
     */
    int observerCounter = 0;
    private int locationMinAccuracy;
    private long locationMaxAge;
    /**
     * How long waitForLocation sleeps after a fix before falling back to the last known location.
     */
    private long locationWaitMillis = 10000L;
    /**
     * Its binder is returned from onBind; messages sent to it run on IncomingHandler, created
     * during field initialisation with the no-argument Handler constructor.
     */
    Messenger messenger = new Messenger(new IncomingHandler());
    Thread observerThread = null;
    Thread locationThread = null;
    Thread workerThread = null;
    PassiveWorker passiveWorker = null;
    LocationRequestScheduler locationScheduler = null;
    LocationCallback locationListener = null;
    /**
     * Set once location updates are scheduled; the observer loop schedules them itself while this
     * is still false.
     */
    boolean isLocationRequested = false;
    BroadcastReceiver activeTestsReceiver = null;
    BroadcastReceiver speedTestStateReceiver = null;
    Location lastLocation = null;
    Gson gson = new Gson();
    /**
     * The no-argument constructor binds to the looper of the thread constructing the service, so
     * flushStoredData posted here runs on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Dispatches client message codes: 1 registers a client with its ids and an optional location,
     * 2 unregisters, 4 answers a ping, 5 flushes worker data and 6 changes the deadlines.
     */
    class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // register client
                case 1:
                    try {
                        // The ids and location travel in a Bundle in msg.obj. A missing or wrongly
                        // typed obj throws, the error is caught below, and the replyTo
                        // registration still runs in its own try block.
                        String customerTag = ((Bundle) msg.obj).getString("customerTag");
                        String customerId = ((Bundle) msg.obj).getString("customerID");
                        String uniqueId = ((Bundle) msg.obj).getString("uniqueID");
                        String locationStr = ((Bundle) msg.obj).getString("locationStr");
                        Logger.debug("IncomingHandler::MSG_REGISTER_CLIENT: customerTag -> " + customerTag);
                        Logger.debug("IncomingHandler::MSG_REGISTER_CLIENT: customerID -> " + customerId);
                        Logger.debug("IncomingHandler::MSG_REGISTER_CLIENT: uniqueID -> " + uniqueId);
                        Logger.debug("IncomingHandler::MSG_REGISTER_CLIENT: locationStr -> " + locationStr);

                        if (passiveWorker != null) {
                            // passiveWorker is null until the init thread reaches startWorker, so
                            // ids sent before then are dropped.
                            passiveWorker.setUniqueId(uniqueId);
                            passiveWorker.setCustomerTag(customerTag);
                            passiveWorker.setCustomerId(customerId);
                        }

                        if (locationStr != null && !locationStr.isEmpty()) {
                            Location location = null;
                            try {
                                // locationStr is JSON for LocationData. A parse failure is logged
                                // and leaves location null, so no fix is delivered.
                                location = new Gson().fromJson(locationStr, LocationData.class).toLocation();
                            } catch (Exception e) {
                                Logger.error(e);
                            }

                            if (location != null) {
                                if (locationListener != null) {
                                    // Sends the client's fix through the same callback as
                                    // scheduler updates, so it sets the worker's location and
                                    // starts collection.
                                    locationListener.onLocation(location);
                                    Logger.debug("IncomingHandler::MSG_REGISTER_CLIENT: Valid locationListener");
                                } else {
                                    Logger.debug("@ IncomingHandler::MSG_REGISTER_CLIENT: INVALID locationListener!!!");
                                }
                            }
                        }

                    } catch (Exception e) {
                        Logger.error(e);
                    }
                    try {
                        if (msg.replyTo != null) {
                            // No duplicate check: a Messenger registered twice is kept twice and
                            // receives every observer message twice.
                            clientMessengers.add(msg.replyTo);
                        }
                        for (Messenger m : clientMessengers) {
                            Logger.debug(m.toString());
                        }
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                    break;
                // unregister client
                case 2:
                    // Removal uses Messenger equality and does nothing if the client was never
                    // registered.
                    clientMessengers.remove(msg.replyTo);
                    break;

                // force save data
                case 5:
                    Logger.debug("IncomingHandler::MSG_FORCE_SAVE_DATA");
                    if (passiveWorker != null) {
                        passiveWorker.flushData();
                    }
                    break;

                // change service living time
                case 6:

                    Logger.debug("IncomingHandler::MSG_CHANGE_SERVICE_LIVING_TIME");
                    // getLong returns 0 when the key is absent, and the check below ignores zero
                    // and negative values.
                    long newServiceLivingTime = ((Bundle) msg.obj).getLong("serviceLivingTime");

                    Logger.debug("IncomingHandler::MSG_CHANGE_SERVICE_LIVING_TIME: newServiceLivingTime -> " + newServiceLivingTime);

                    if (newServiceLivingTime > 0) {
                        Logger.debug("IncomingHandler::MSG_CHANGE_SERVICE_LIVING_TIME: time BEFORE -> " +
                                collectionDeadline + " | " + wifiCollectionDeadline);
                        // Example: startTime 1,000,000 and living time 300,000 give both deadlines
                        // 1,300,000, five minutes after onCreate. If that moment has already
                        // passed, the observer's next check ends the service.
                        collectionDeadline = startTime + newServiceLivingTime;
                        wifiCollectionDeadline = startTime + newServiceLivingTime;
                        Logger.debug("IncomingHandler::MSG_CHANGE_SERVICE_LIVING_TIME: time AFTER -> " +
                                collectionDeadline + " | " + wifiCollectionDeadline);
                    }


                    break;

                // reply to ping
                case 4:
                    try {
                        // The answer has what 4, arg1 1 and arg2 1. A ping without replyTo throws
                        // a NullPointerException, which is caught and logged.
                        msg.replyTo.send(Message.obtain(null, 4, 1, 1));
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                    break;

                default:
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * Runs on the init thread. Each failed check (passive allowed, Wi-Fi-only with no Wi-Fi,
     * background testing setting, location permission) tears the service down and returns. An
     * exception during the checks is only logged, and setup then continues.
     */
    private void initPassiveService() {

        try {
            if (!AppSettings.getInstance(getApplicationContext()).isPassiveAllowed()) {
                Logger.debug("PassiveMeasurementsService::initPMS: PassiveWorker - permission denied");
                finishService2();
                return;
            }

            if (AppSettings.getInstance(getApplicationContext()).isWifiOnly()
                    && !DeviceUtils2.isWifiConnected(getApplicationContext())) {
                Logger.debug("PassiveMeasurementsService::initPMS: - TestsWithWifiConnectionOnly");
                finishService2();
                return;
            }

            if (!SettingsManager.getInstance(getApplicationContext()).getSettingsBackgroundNetworkTesting()) {
                Logger.debug("PassiveMeasurementsService::initPMS: getSettingsBackgroundNetworkTesting == false");
                finishService2();
                return;
            }

            if (!LocationPermissions.isPermissionGranted(getApplicationContext())) {
                Logger.debug("@ PassiveMeasurementsService::initPMS() LocationPermission not allowed");
                finishService2();
                return;
            }

            LocationHelper2.initialize(getApplicationContext(), null);
        } catch (Exception e) {
            Logger.error(e);
        }

        if (collectionDeadline == null) {
            // The default is nine minutes, 540,000 ms, after this call. Because the field is
            // static, a later service instance in the same process keeps the earlier deadline.
            collectionDeadline = System.currentTimeMillis() + (9 * 60 * 1000L);
        }
        if (wifiCollectionDeadline == null) {
            wifiCollectionDeadline = System.currentTimeMillis() + (9 * 60 * 1000L);
        }


        Bundle bundle = new Bundle();
        // Tells listeners the service has started; the location callback later sends PMS_NL the
        // same way.
        bundle.putString("state", "PMS_STARTED");
        DeviceUtils2.sendStateBroadcast(getApplicationContext(), bundle);

        EventTracker.getInstance().track(getApplicationContext(), EventTracker.EventType.PASSIVE_SERVICE_START);

        registerActiveTestsReceiver();

        registerStateReceiver();

        scheduleFlush();

        logLocationStatus();

        // The observer starts before the worker exists. Its first pass only checks the deadlines,
        // so a null passiveWorker does not matter yet.
        startObserverThread();

        // Blocks this thread until the worker reports ready.
        startWorker();

        // Runs after startWorker so passiveWorker is non-null whenever the location callback uses
        // it.
        startPassiveLocationUpdates2();
    }

    private void startInitThread() {
        // Setup runs off the main thread because startWorker polls in a sleep loop and the
        // settings checks may take time.
        new Thread(this::initPassiveService).start();
    }

    private void scheduleFlush() {
        if (isDelayedStartEnabled) {
            PassiveDataManager.getInstance(getApplicationContext()).startCollecting();
            // Ten seconds after collecting starts, flushStoredData runs on the handler's looper.
            handler.postDelayed(this::flushStoredData, 10000L);
        }
    }

    private void flushStoredData() {
        PassiveDataManager.getInstance(getApplicationContext()).flush();
    }

    private void registerStateReceiver() {
        // Maps the string extra "state" to isSpeedTestRunning: WST_STARTED sets it and
        // WST_FINISHED clears it. Intents without the extra, or with any other value, leave it
        // unchanged.
        speedTestStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    if (intent != null && intent.getExtras() != null) {
                        if (intent.getExtras().getString("state", null) != null) {
                            String state = intent.getExtras().getString("state", "");
                            if (state.contentEquals("WST_STARTED")) {
                                isSpeedTestRunning = true;
                            } else if (state.contentEquals("WST_FINISHED")) {
                                isSpeedTestRunning = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        };
    }

    private void registerActiveTestsReceiver() {
        // Handles three actions: active-test start, active-test finish, and the location-required
        // switch.
        activeTestsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger.debug("! listenActiveTestsChanges()");
                if (intent != null && intent.getAction() != null) {
                    Bundle extras = intent.getExtras();
                    Logger.debug("! listenActiveTestsChanges(): action -> " + intent.getAction());
                    if (intent.getAction().contentEquals("com.bradania.android.sdk.ACTIVE_TEST_IS_WORKING_ACTION")) {
                        isActiveTestRunning = true;
                    } else if (intent.getAction().contentEquals("com.bradania.android.sdk.ACTIVE_TEST_FINISHED_ACTION")) {
                        isActiveTestRunning = false;
                    } else if (intent.getAction().contentEquals("com.bradania.android.sdk.LOCATION_REQUIRED_ACTION") && extras != null) {
                        // Defaults to true when the extra is absent.
                        isLocationRequired = extras.getBoolean("isLocation", true);

                        if (isLocationRequired) {
                            // A null fix takes the callback's else branch, which sets worker
                            // location mode 1 because location is now required.
                            locationListener.onLocation(null);
                        } else {
                            Logger.debug("*DEBUG -> DUMMY LOCATION: onCreate");
                            // A Location built with provider DEBUG has zero coordinates. Passing
                            // it as a fix starts collection without a real position.
                            Location location = new Location("DEBUG");
                            locationListener.onLocation(location);
                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.bradania.android.sdk.ACTIVE_TEST_IS_WORKING_ACTION");
        filter.addAction("com.bradania.android.sdk.ACTIVE_TEST_FINISHED_ACTION");
        filter.addAction("com.bradania.android.sdk.LOCATION_REQUIRED_ACTION");
        // On API 33 and later the receiver is registered with RECEIVER_NOT_EXPORTED, so other apps
        // cannot send it these actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(activeTestsReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(activeTestsReceiver, filter);
        }
    }

    /**
     * Only logs. The cached-location and database lookups run just when permission is missing or
     * location is switched off.
     */
    private void logLocationStatus() {
        boolean isAllowedLocationPermission = LocationPermissions.isPermissionGranted(getApplicationContext());
        boolean isLocationEnabled = LocationPermissions.isLocationEnabled(getApplicationContext());
        boolean isMLSLocation = false;
        boolean isDBLocation = false;

        if (!isAllowedLocationPermission || !isLocationEnabled) {
            // Checks the cached location against the accuracy and age limits read from
            // SettingsManager in onCreate.
            isMLSLocation = LocationPermissions.isLocationValid(LocationPermissions.getCachedLocation(getApplicationContext(), false), locationMinAccuracy, locationMaxAge);
            isDBLocation = LocationPermissions.getLastKnownLocation(getApplicationContext()) != null;
        }

        if (!isAllowedLocationPermission) {
            Logger.debug("@ PassiveMeasurementsService: PMServ_disallowed_location_perm");
        }

        if (!isLocationEnabled) {
            Logger.debug("@ PassiveMeasurementsService: PMServ_location_not_enabled");
        }

        if (isMLSLocation) {
            Logger.debug("@ PassiveMeasurementsService: PMServ_mls_location");
        }
        if (isDBLocation) {
            Logger.debug("@ PassiveMeasurementsService: PMServ_db_location");
        }

        // Logs that no location is available only when a device-side source is missing and both
        // fallbacks are also missing.
        if (isAllowedLocationPermission == false || isLocationEnabled == false) {
            if (!isMLSLocation && !isDBLocation) {
                Logger.debug("@ PassiveMeasurementsService: PMServ_none_location");
            }
        }


    }

    private void checkWifiLocation() {
        // Takes the state snapshot before starting the thread; the thread reads
        // isActiveLocationAllowed from it.
        CollectionState state = CollectionStateProvider.getInstance()
                .getState(getApplicationContext());

        // A live location wait thread means a fix arrived within the last wait period, so no extra
        // lookup is started.
        if (locationThread == null || locationThread.getState() == Thread.State.TERMINATED) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Tries the stored last known location first and requests an active fix only
                    // if there is none and the state allows it.
                    Location location = LocationPermissions.getLastKnownLocation(getApplicationContext());
                    if (location != null) {
                        Logger.debug("PassiveMeasurementsService::checkLocation() -> USE WIFI LOCATION FROM DB");
                        Logger.debug("@ PassiveMeasurementsService: PMServ_db_location_3");
                        if (locationListener != null) {
                            locationListener.onLocation(location);
                        }
                    } else if (state.isActiveLocationAllowed) {
                        EventTracker.getInstance().track(getApplicationContext(), EventTracker.EventType.PASSIVE_SERVICE_FORCE_REQUEST_LOCATION);
                        Logger.debug("PassiveMeasurementsService::checkLocation(): active location START");
                        requestActiveLocation();
                    }
                }
            }).start();

        } else {
            Logger.debug("PassiveMeasurementsService::checkLocation() -> something happens. No need Wifi location");
        }
    }

    /**
     * Asks for a single active fix; a result goes to the shared locationListener, and a failure is
     * only logged.
     */
    private void requestActiveLocation() {
        Logger.debug("PassiveMeasurementsService::requestLocation()");
        LocationPermissions.requestLocation(getApplicationContext(), new LocationCallback() {
            @Override
            public void onFailed(String error) {
                Logger.debug("PassiveMeasurementsService::requestLocation():onFailed: " + error);
            }

            @Override
            public void onLocation(Location location) {
                locationListener.onLocation(location);
            }
        });
    }

    /**
     * Creates the scheduler under the tag SC_PASSIVE and installs the shared callback that every
     * location source uses.
     */
    private void startPassiveLocationUpdates2() {
        locationScheduler = LocationRequestSchedulerFactory.create(getApplicationContext(), "SC_PASSIVE");

        locationListener = new LocationCallback() {
            @Override
            public void onFailed(String error) {
                Logger.debug("@ PassiveMeasurementsService::startPassiveLocationUpdates():onFailed: " + error);
            }

            @Override
            public void onLocation(Location location) {
                if (location != null) {
                    // A non-null fix is stored, announced with PMS_NL, and set on the worker with
                    // mode 2. Collection starts, and the wait thread restarts.
                    lastLocation = location;

                    Bundle bundle = new Bundle();
                    bundle.putString("state", "PMS_NL");
                    DeviceUtils2.sendStateBroadcast(getApplicationContext(), bundle);

                    passiveWorker.setLocation(location);
                    passiveWorker.setLocationMode(2);
                    passiveWorker.startCollection();
                    startLocationWaitThread();
                } else {
                    if (isLocationRequired) {
                        passiveWorker.setLocationMode(1);
                    }
                }
            }
        };

        // Gives the scheduler 10,000 ms and the callback, then immediately tries the database or
        // an active request as well.
        locationScheduler.schedule(10000L, locationListener);
        isLocationRequested = true;

        checkWifiLocation();
    }

    private void startLocationWaitThread() {
        // Interrupts the previous wait thread so only one runs; the interrupted thread returns
        // without acting.
        if (locationThread != null) {
            locationThread.interrupt();
        }

        locationThread = new Thread(this::waitForLocation);

        try {
            locationThread.start();
        } catch (Exception e) {
            Logger.error(e);
            if (locationThread != null) {
                locationThread.interrupt();
                locationThread = null;
            }
        }
    }

    /**
     * Sleeps locationWaitMillis, then feeds the last known location back into the callback. That
     * call starts a new wait thread, so while a stored location exists the cycle repeats every 10
     * s. Without one, worker mode 1 is set if location is required.
     */
    private void waitForLocation() {
        try {
            Thread.sleep(locationWaitMillis);

            Location lastKnownLocation = LocationPermissions.getLastKnownLocation(getApplicationContext());
            if (lastKnownLocation != null && locationListener != null) {
                locationListener.onLocation(lastKnownLocation);
            } else {
                if (isLocationRequired) {
                    passiveWorker.setLocationMode(1);
                }
            }
        } catch (InterruptedException interruptedException) {
            return;
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private void startWorker() {
        // Uses the PassiveWorker singleton, initialises and starts it, then checks readiness every
        // 10 ms. A thrown exception is logged and ends the wait.
        passiveWorker = PassiveWorker.getInstance();
        passiveWorker.init(getApplicationContext());
        try {
            passiveWorker.start();

            while (!passiveWorker.isReady()) {
                Thread.sleep(10);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Uses the Wi-Fi deadline on a Wi-Fi network and the general deadline otherwise; a null Wi-Fi
     * answer counts as not Wi-Fi. The provider's reachMaxCollectionTime forces true, and any
     * exception yields false.
     */
    private boolean isCollectionTimeReached() {
        boolean isAvailable = false;
        try {
            Boolean isWifi = DeviceUtils2.isWifiNetwork(getApplicationContext());
            if (isWifi != null && isWifi) {
                isAvailable = System.currentTimeMillis() > wifiCollectionDeadline;
            } else {
                isAvailable = System.currentTimeMillis() > collectionDeadline;
            }
            CollectionState state = CollectionStateProvider.getInstance().getState(getApplicationContext());
            if (state.reachMaxCollectionTime) {
                Logger.debug("!!! PassiveMeasurementsService::startCounterThread: reachMaxCollectionTime == true");
                EventTracker.getInstance().track(getApplicationContext(), EventTracker.EventType.PASSIVE_SERVICE_REACH_MAX_COLLECTION_TIME);
                isAvailable = true;
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        return isAvailable;
    }

    private void startObserverThread() {
        observerThread = new Thread(this::runObserverLoop);
        observerThread.start();
    }

    /**
     * Each pass checks the deadline, sleeps 60 s, checks again, retries location and messages
     * clients. An interrupt or exception during the sleep ends the loop.
     */
    private void runObserverLoop() {
        while (!Thread.interrupted()) {

            observerCounter += 1;
            Logger.debug("#### ObserverThread: PassiveMeasurementsService:: size: " + clientMessengers.size() + " counter: " + observerCounter);

            if (isCollectionTimeReached()) {
                killServiceOnTimeout();
                return;
            }

            try {
                Thread.sleep(60000L);
            } catch (Exception e) {
                Logger.error(e);
                return;
            }

            try {
                if (isCollectionTimeReached()) {
                    killServiceOnTimeout();
                    return;
                }

                checkWifiLocation();

                // Schedules location updates if init returned before reaching that step.
                if (!isLocationRequested) {
                    startPassiveLocationUpdates2();
                }

            } catch (Exception ee) {
                Logger.error(ee);
            }

            // notify clients; drop the ones that are gone
            for (int i = clientMessengers.size() - 1; i >= 0; i--) {
                try {
                    // Message what 3 carries the pass number in arg1.
                    clientMessengers.get(i).send(Message.obtain(null, 3, observerCounter, 0));
                } catch (RemoteException e) {
                    try {
                        clientMessengers.remove(i);
                    } catch (Exception ignored) {
                    }
                } catch (Exception ee) {
                    Logger.error(ee);
                }
            }

        }
    }

    /**
     * Flushes worker data and waits three seconds before tearing down; without a worker it tears
     * down at once.
     */
    private void killServiceOnTimeout() {
        Logger.debug("!!! PassiveService timeout. KILL SERVICE!");
        try {
            if (passiveWorker != null) {
                passiveWorker.flushData();
                Thread.sleep(3000L);
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        finishService2();
    }

    private void quitHandlerThread() {
        if (passiveWorker != null) {
            passiveWorker.quit();
        }
    }

    /**
     * Shared teardown, called from the init thread, the observer thread and main-thread callbacks.
     * It cancels the scheduler, quits the worker, interrupts threads, unregisters receivers and
     * clears clients. Each receiver is unregistered in its own try so one failure does not skip
     * the other.
     */
    private void finishService2() {
        try {
            Logger.debug("@@@ PassiveMeasurementsService::finishService()");
            if (locationScheduler != null) {
                locationScheduler.cancel();
            }
            quitHandlerThread();
            stopThreads();

            try {
                if (activeTestsReceiver != null) {
                    unregisterReceiver(activeTestsReceiver);
                }
            } catch (Exception e) {
                Logger.error(e);
            }

            try {
                if (speedTestStateReceiver != null) {
                    unregisterReceiver(speedTestStateReceiver);
                }
            } catch (Exception e) {
                Logger.error(e);
            }

            clientMessengers.clear();
        } catch (Exception e) {
            Logger.error(e);
        }

        try {
            stopSelf();
            // onDestroy is called directly after stopSelf, and it kills the process, so teardown
            // ends here.
            onDestroy();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Interrupts and clears each thread reference. When called from the observer thread, this
     * interrupts the observer itself, and the loop has already returned by then.
     */
    private void stopThreads() {
        if (locationScheduler != null) {
            locationScheduler.cancel();
        }
        if (workerThread != null) {
            workerThread.interrupt();
            workerThread = null;
        }
        if (observerThread != null) {
            observerThread.interrupt();
            observerThread = null;
        }
        if (locationThread != null) {
            locationThread.interrupt();
            locationThread = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Clients bind to get the Messenger and then talk to IncomingHandler through it.
        return messenger.getBinder();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        startTime = System.currentTimeMillis();

        // Replaces the default uncaught-exception handler for every thread in this process.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(getApplicationContext()));

        Logger.init(getApplicationContext());

        Logger.debug("PassiveMeasurementsService::onCreate()");

        MetricsCollector.getInstance().start("F_PM_TOTAL_ACTIVE_TIME");

        // These limits feed logLocationStatus's check of the cached location.
        locationMinAccuracy = SettingsManager.getInstance(getApplicationContext()).getLocationMinAccuracy();
        locationMaxAge = SettingsManager.getInstance(getApplicationContext()).getLocationMaxAge();

        // Returns from onCreate promptly and leaves the checks and the worker wait to the init
        // thread.
        startInitThread();
    }

    @Override
    public void onDestroy() {
        // The active-time metric is stopped before the process is killed.
        MetricsCollector.getInstance().stop(getApplicationContext(), "F_PM_TOTAL_ACTIVE_TIME");
        try {
            EventTracker.getInstance().track(getApplicationContext(), EventTracker.EventType.PASSIVE_SERVICE_ON_DESTROY);
            Logger.debug("@@@ PassiveMeasurementsService::onDestroy(): KILL PROCESS");
            // Kills this service's own process, which ends the observer, worker and wait threads
            // along with it.
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            Logger.error(e);
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.debug("@@@ PassiveMeasurementsService::onLowMemory()");
        // Low memory triggers the full teardown, which ends the process.
        finishService2();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removing the app's task also runs the full teardown.
        finishService2();
    }
}
