/*
 * Android Service that boots the SDK through a process-wide ServiceWatchdog and decides whether it
 * may keep running. onCreate calls startSdk, which may call updateForegroundState; that method
 * either continues as a visible foreground service or in legacy mode, or shuts down, gracefully or
 * by killing the process. onStartCommand calls initSdk on each start, which initializes the
 * watchdog once unless stopping is set. Bound clients reach it through a Messenger served by
 * CommandHandler, and most collaborators are Lazy values produced by ServiceProvider kinds.
 */
package app.service;

import app.camera.CallbackDispatcher;
import app.camera.CallbackDispatcher2;
import app.clients.ClientRegistrar;
import com.zalrobex.min.sdk.OsVersion;
import app.lifecycle.StopHandler;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Messenger;

import com.zalrobex.min.sdk.SdkForegroundServiceException;
import com.zalrobex.min.sdk.ServiceMarker;
import com.zalrobex.min.sdk.RemoteConfigManager;
import com.zalrobex.min.sdk.TelephonyUtils;
import com.zalrobex.min.sdk.ProcessImportance;
import com.zalrobex.min.sdk.SdkRunner;
import com.zalrobex.min.sdk.ServiceWatchdog;
import com.zalrobex.min.sdk.ProcessImportance2;
import com.zalrobex.min.sdk.SdkNotificationTypeException;
import com.zalrobex.min.sdk.ReceiverUtils;
import com.zalrobex.min.sdk.ConnectionProvider;
import com.zalrobex.min.sdk.NamedCallback;
import com.zalrobex.min.sdk.PriorityLevel;
import com.zalrobex.min.sdk.AsyncJob;
import com.zalrobex.min.sdk.ConnectivityReceiver;
import com.zalrobex.min.sdk.ListeningSource;
import com.zalrobex.min.sdk.NoOpLifecycle2;
import com.zalrobex.sdk.core.broadcast.receiver.HostNotifier;
import com.zalrobex.sdk.core.broadcast.receiver.HostReceiver;

import app.init.SdkInit;

import java.util.List;
import java.util.Objects;


import kotlin.Lazy;

/**
 * Base service that initializes the SDK and keeps it running,
 * either as a foreground service or in legacy mode.
 */
public abstract class SdkService extends Service {

    /**
     * Fixed at 0 by the static block; other classes only read it.
     */
    public static final int DEFAULT_FLAG;

    /**
     * Set once startSdk's setup has run without throwing; later startSdk calls then return at
     * once.
     */
    public boolean started;
    /**
     * Set when graceful shutdown begins; initSdk checks it so a late start command cannot
     * re-initialize the SDK during shutdown.
     */
    public boolean stopping;
    /**
     * Kind 6: a stats manager from TelephonyUtils, used as an AsyncJob through getManager.
     */
    public final Lazy manager;
    /**
     * Kind 5: the watchdog cached in SdkUtils.serviceWatchdog, so every instance of this service
     * in the process shares one.
     */
    public final Lazy sdkHolder;

    /**
     * Kind 7: the service marker from the shared store; onDestroy unregisters the listener from
     * it.
     */
    public final Lazy telemetry;
    /**
     * Kind 8: an EventHandler2 built for this service.
     */
    public final Lazy listener;

    /**
     * Built in the constructor; onBind wraps its binder for each bind.
     */
    public final Messenger messenger;
    /**
     * Kind 0: the connection provider, read for the identifier sent with a non-graceful stop.
     */
    public final Lazy sdkConfig;
    /**
     * Built by the app.maps ServiceProvider rather than this package's one; onDestroy unregisters
     * it.
     */
    public final Lazy receiver;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Collaborators are wrapped in Lazy and resolved on first getValue, not here. The service
     * context is not attached yet while the constructor runs.
     */
    public SdkService() {
        ServiceProvider provider1 = new ServiceProvider(this, 0);
        sdkConfig = kotlin.LazyKt.lazy(provider1);
        ServiceProvider provider5 = new ServiceProvider(this, 5);
        sdkHolder = kotlin.LazyKt.lazy(provider5);
        app.maps.ServiceProvider factory4 = new app.maps.ServiceProvider(24);
        receiver = kotlin.LazyKt.lazy(factory4);
        ServiceProvider provider6 = new ServiceProvider(this, 6);
        manager = kotlin.LazyKt.lazy(provider6);
        ServiceProvider provider7 = new ServiceProvider(this, 7);
        telemetry = kotlin.LazyKt.lazy(provider7);
        ServiceProvider provider9 = new ServiceProvider(this, 8);
        listener = kotlin.LazyKt.lazy(provider9);
        // The handler's gate is kind 9, whose invoke reads sdkHolder; that field is already
        // assigned above, and the watchdog is resolved when the first non-Init message arrives.
        ServiceProvider provider8 = new ServiceProvider(this, 9);
        messenger = new Messenger(new CommandHandler(this, provider8, new ClientRegistrar(this)));
    }

    /**
     * Reads this process's importance with getMyMemoryState and returns true only for
     * FOREGROUND_SERVICE; any other importance gives false.
     */
    public static boolean isForegroundService() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        ProcessImportance importance = ProcessImportance.Companion.fromValue(info.importance);
        new StringBuilder("Current Process Importance: ").append(importance);
        return importance == ProcessImportance.FOREGROUND_SERVICE;
    }

    /**
     * Initializes the shared watchdog at most once: it is skipped when the watchdog already
     * reports initialized or shutdown has begun. The kind 4 callback passed in resets the
     * manager's state when isBackgroundRestricted holds.
     */
    public final void initSdk() {
        "OnStart ".concat(SdkRunner.class.getSimpleName());
        if (!((ServiceWatchdog) sdkHolder.getValue()).initialized && !stopping) {
            "Starting ".concat(SdkRunner.class.getSimpleName());
            ServiceProvider provider2 = new ServiceProvider(this, 4);
            CallbackDispatcher callback3 = new CallbackDispatcher(this, 21);
            ((ServiceWatchdog) sdkHolder.getValue()).init(provider2, callback3);
            return;
        }
        new StringBuilder("Sdk already init -> JS: ").append(stopping);
    }

    /**
     * Setup runs the first time isBackgroundRestricted(context) is true: the manager's listener is
     * cleared to NONE, ensureSdkRunning runs, and started is set. With startSdk true it also adds
     * pt as a listener and re-evaluates the foreground state. An exception abandons setup
     * silently; if thrown before started is set, the next call retries. When the check is false,
     * it only subscribes ServiceHidden.
     */
    public final void startSdk(Context context, boolean startSdk, PriorityLevel pt) {
        if (ReceiverUtils.isBackgroundRestricted(context)) {
            if (started) {
                return;
            }
            try {
                getManager().setListener(PriorityLevel.NONE);
                ensureSdkRunning();
                // started is set before the optional listener step, so a failure in that step does
                // not cause a retry.
                started = true;

                if (startSdk) {
                    getManager().addListener(pt);
                    updateForegroundState();
                }
            } catch (Exception ignore) {
            }
            return;
        }
        ReceiverUtils.subscribeToEvents(context, ProcessImportance2.ServiceHidden);
    }

    // Decides whether to keep running visibly, continue in legacy mode, or stop.
    public final void updateForegroundState() {
        boolean latestRules = OsVersion.isAtLeastS();
        boolean legacyMode;
        // On S and later, or before Oreo, the manager decides legacy mode. Between Oreo and R a
        // legacy manager stays legacy only on Q or later without background location;
        // checkPermission returns 0 when granted. Example: API 29, manager legacy, background
        // location granted gives legacyMode false; on API 27 the same manager also gives false
        // because isAtLeastQ fails.
        if (latestRules || !OsVersion.isAtLeastOreo()) {
            legacyMode = getManager().isLegacyMode();
        } else if (getManager().isLegacyMode()) {
            Context baseContext = getBaseContext();
            legacyMode = OsVersion.isAtLeastQ()
                    && baseContext.checkPermission("android.permission.ACCESS_BACKGROUND_LOCATION",
                    android.os.Process.myPid(), android.os.Process.myUid()) != 0;
        } else {
            // On Oreo through R a non-legacy manager never yields legacy mode.
            legacyMode = false;
        }
        if (!legacyMode) {
            SdkInit instance = SdkInit.instance;
            // Continuing needs both a shown notification and FOREGROUND_SERVICE importance;
            // otherwise the service stops and returns before the final job.
            if (!SdkInit.isNotificationShown(getApplicationContext()) || !isForegroundService()) {
                TelephonyUtils.ensureStringNotNullLazy(null, new ServiceProvider(this, 1));
                Context baseContext = getBaseContext();
                boolean stopGracefully = false;
                // A graceful stop is only considered when coarse or fine location is granted;
                // without either, the branch below notifies the host and kills the process.
                if (baseContext.checkPermission("android.permission.ACCESS_COARSE_LOCATION",
                        android.os.Process.myPid(), android.os.Process.myUid()) == 0
                        || baseContext.checkPermission("android.permission.ACCESS_FINE_LOCATION",
                        android.os.Process.myPid(), android.os.Process.myUid()) == 0) {
                    Context applicationContext = getApplicationContext();
                    boolean declaresLocationType;
                    try {
                        // Reads the manifest's requested permissions; a NameNotFoundException
                        // counts as not declared.
                        String[] requestedPermissions = applicationContext.getPackageManager()
                                .getPackageInfo(applicationContext.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
                        declaresLocationType = requestedPermissions != null
                                && kotlin.collections.ArraysKt.contains(requestedPermissions, "android.permission.FOREGROUND_SERVICE_LOCATION");
                    } catch (PackageManager.NameNotFoundException e) {
                        declaresLocationType = false;
                    }
                    // Graceful when FOREGROUND_SERVICE_LOCATION is not requested or no
                    // notification is shown. With both present, only the non-foreground importance
                    // led here, so the process is killed instead.
                    if (!declaresLocationType || !SdkInit.isNotificationShown(getApplicationContext())) {
                        stopGracefully = true;
                    }
                }
                // Graceful path: stopping blocks initSdk, stopForeground(true) removes the
                // notification, the manager shuts down, and a kind 2 callback, which calls
                // stopSelf, is handed to a job on SdkExecutor.
                if (stopGracefully) {
                    stopping = true;
                    StopHandler.onStopping(getBaseContext());
                    stopForeground(true);
                    getManager().shutdown();
                    executor.SdkExecutor.execute(this, new CallbackDispatcher2(18, this, new ServiceProvider(this, 2)));
                } else {
                    int receiverFlag = HostReceiver.RECEIVER_FLAG;
                    Context applicationContext = getApplicationContext();
                    String identifier = ((ConnectionProvider) sdkConfig.getValue()).getSettings().getIdentifier();
                    // The host is told why: the DEFAULT notification-type exception when no
                    // notification is shown, otherwise the foreground-service exception. stopSelf
                    // and killProcess then end the process at once.
                    HostNotifier.notifyStop(applicationContext, identifier,
                            !SdkInit.isNotificationShown(getApplicationContext())
                                    ? SdkNotificationTypeException.DEFAULT
                                    : SdkForegroundServiceException.INSTANCE);
                    stopSelf();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
                return;
            }
            // Visible foreground service: it subscribes ForegroundServiceVisible and falls through
            // to the final job.
            ReceiverUtils.subscribeToEvents(this, ProcessImportance2.ForegroundServiceVisible);
        } else {
            // Legacy mode subscribes ForegroundServiceHidden and logs the kind 3 message before
            // the final job.
            ReceiverUtils.subscribeToEvents(this, ProcessImportance2.ForegroundServiceHidden);
            TelephonyUtils.ensureStringNotNullLazy(null, new ServiceProvider(this, 3));
        }
        // Reached only when running continues, either visibly or in legacy mode.
        executor.SdkExecutor.execute(this, new CallbackDispatcher2(18, this, new app.maps.ServiceProvider(25)));
    }

    /**
     * The first call builds the stats manager through kind 6; later calls return the same object.
     */
    public final AsyncJob getManager() {
        return (AsyncJob) manager.getValue();
    }

    /**
     * Configures the manager with this service. On Oreo and later it skips this when the process
     * is already a foreground service or when no listed process reports a visible importance; a
     * null process list counts as none. Before Oreo it always configures.
     */
    public final void ensureSdkRunning() {
        if (OsVersion.isAtLeastOreo()) {
            if (isForegroundService()) {
                return;
            }
            Object systemService = getBaseContext().getSystemService("activity");
            ActivityManager.RunningAppProcessInfo next = null;
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) systemService).getRunningAppProcesses();
            if (runningAppProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                    if (ProcessImportance.Companion.fromValue(info.importance).isVisible()) {
                        next = info;
                        break;
                    }
                }
            }
            if (next == null) {
                return;
            }
        }
        getManager().setConfig(this);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Each bind returns a new ServiceBinder around this service and the messenger's binder;
        // requireNonNull throws if that binder is null.
        return new ServiceBinder(this, Objects.requireNonNull(messenger.getBinder()));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        startFromCreate(this, this);
    }

    @Override
    public final void onDestroy() {
        // Logs the kind 10 text. Resolving telemetry and listener here builds them if they were
        // never used, and the listener is then unregistered.
        TelephonyUtils.ensureStringNotNullLazy(null, new ServiceProvider(this, 10));
        ServiceMarker nullEventProcessor = (ServiceMarker) telemetry.getValue();
        NamedCallback receiver1 = (NamedCallback) listener.getValue();
        ((ListeningSource) nullEventProcessor).unregister(receiver1);
        // Watchdog teardown only runs when it was initialized: it stops the runner, unregisters
        // the config and lifecycle listeners, and kills the process when the SDK is disabled but
        // the service process is still running.
        if (((ServiceWatchdog) sdkHolder.getValue()).initialized) {

            ServiceWatchdog value = (ServiceWatchdog) sdkHolder.getValue();
            Context sdkContext = value.context;
            if (value.initialized) {
                // Stop the SDK and unregister its config listener
                ((SdkRunner) value.runner.getValue()).stop();
                ((RemoteConfigManager) value.configManager.getValue()).unregisterListener(value.optInConsent);
            }

            // Failures here are ignored so the remaining teardown still runs.
            try {
                NoOpLifecycle2.instance.unregister((NamedCallback) value.callback.getValue());
            } catch (Exception ignore) {
            }
            try {
                SdkInit instance = SdkInit.instance;
                if (!SdkInit.isSdkEnabled(sdkContext) && SdkInit.isServiceProcessRunning(sdkContext, true)) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            } catch (Exception ignore) {
            }
        }
        try {
            // Getting the receiver builds it if it was never used; unregisterReceiver throws
            // IllegalArgumentException for a receiver that was never registered, and that
            // exception is swallowed.
            unregisterReceiver((ConnectivityReceiver) receiver.getValue());
        } catch (Exception ignore) {
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
        }
        initSdk();
        // 1 is START_STICKY, so the system recreates the service after killing it and passes a
        // null intent, which the null check above covers.
        return 1;
    }

    /**
     * Bridge used by onCreate; it always requests listener setup with PriorityLevel.NONE.
     */
    public static void startFromCreate(SdkService sdkService, Context context) {
        sdkService.startSdk(context, true, PriorityLevel.NONE);
    }
}
