/*
 * A job-scheduler entry point that starts the shared monitoring components through ServiceHelper.
 * It stops early when the platform is older than M, when settings disable the service, or when
 * PelnevelService or this job already counts as running. The running check compares the static
 * started and starting flags with PelnevelService's flags, so only one of the two services does
 * the work. A full start opens the local database, marks InternalSettings as running in a job
 * service, starts services and the SDK listener, then starts the helper. onDestroy tears these
 * down and clears both flags.
 */
package com.pelnevel.appanalyzer;

import android.annotation.SuppressLint;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;

import java.util.UUID;

@SuppressLint("SpecifyJobSchedulerIdRange")
public class PelnevelJobService extends JobService {
    private static final String VERSION = "2.6.14-tl-3";
    private static final String TAG = "PelnevelJobService";
    static boolean started = false;
    static boolean starting = false;

    ServiceHelper serviceHelper;
    private String instanceId;
    private long startTime = 0;
    static final String ACTION_SERVICE_STARTED = "actionPelnevelServiceStarted";
    private boolean terminateComponents = false;

    /**
     * Counts as running if this job service has started or PelnevelService has started or is
     * starting, so only one of them does the work.
     */
    private boolean NRServiceIsRunning() {
        return started || PelnevelService.started || PelnevelService.starting;
    }

    /**
     * Each instance gets its own helper and a random UUID as its instanceId.
     */
    public PelnevelJobService() {
        serviceHelper = ServiceHelper.create(this);
        instanceId = UUID.randomUUID().toString();
    }

    /**
     * Tears down in order: helper shutdown, the running flag, resource release, receiver
     * unregistration, network monitoring and all alarms. It then clears both flags so a later
     * start is not refused. A failed unregister, for example when the receiver was never
     * registered, is logged and the teardown continues.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.info(TAG, "Terminating service...");
        AppLog.info(TAG, "Terminating service components...");
        if(serviceHelper != null) {
            serviceHelper.shutdown();
        }

        ServiceHelper.serviceRunning = false;
        ResourceReleaser.release();
        if(ServiceHelper.commonBroadcastReceiver != null) {
            try{
                unregisterReceiver(ServiceHelper.commonBroadcastReceiver);
            } catch (Exception e) {
                AppLog.error(TAG, "Failed to unregister broadcast receiver:\n" + e.toString());
            }
        }
        NetworkStateMonitor.stopMonitoring();
        AlarmScheduler.from(this).cancelAll();
        started = false;
        starting = false;
    }

    /**
     * Installs a CrashHandler as the default uncaught-exception handler for all threads and gives
     * it to the helper before any early return, so it is in place even when the job stops at once.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        CrashHandler crashHandler = new CrashHandler(this);
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        serviceHelper.setCrashHandler(crashHandler);
        // Below M, and when settings mark the service disabled, the job stops itself and returns
        // false, telling the scheduler no work is pending.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            terminateComponents = false;
            stopSelf();
            return false;
        } else if (InternalSettings.isServiceDisabled(this)) {
            AppLog.debug("QoE monitor", "Service disabled, terminating...");
            stopSelf();
            terminateComponents = true;
            return false;
        }

        // Raised before the running check. Every early exit below resets it to false.
        starting = true;
        AppLog.info(TAG, "Starting...");

        if(NRServiceIsRunning()) {
            AppLog.info(TAG, "Pelnevel service already running, won't start job service");
            terminateComponents = false;
            started = false;
            starting = false;
            // Passing true asks the scheduler to retry the job later, because the other service is
            // already doing the work.
            this.jobFinished(params, true);
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
        }

        try {
            PelnevelUtils.init(getApplicationContext());

            serviceHelper.internalSettings = new InternalSettings(this,
                    PelnevelUtils.getPreferences());

            if (!InternalSettings.canRun()) {
                // Continue with initialization
            } else {
                starting = false;
                started = false;
                jobFinished(params, false);
                return false;
            }

            // From here the order is: database, job-service flag, services, listener, start time,
            // then the helper start.
            serviceHelper.dbHelper = LocalDatabase.getInstance(this);
            serviceHelper.dbHelper.open(this);

            InternalSettings.isJobService = true;


            PelnevelUtils.startServices(this);


            ServiceHelper.pelnevelSDKInternalListener = PelnevelSdkListenerFactory.create(this);

            // elapsedRealtime is a monotonic clock that keeps counting through deep sleep, so
            // changes to the wall clock do not affect startTime.
            startTime = SystemClock.elapsedRealtime();

            serviceHelper.start();

        } catch (IllegalStateException e) {
            starting = false;
            started = false;
            jobFinished(params, true);
            return false;
        }


        // Returning true tells the scheduler the work goes on after this method returns, until
        // jobFinished is called or the job is stopped.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        AppLog.info(TAG, "On stop job");
        // Returning true asks the scheduler to reschedule the job when the system stops it early.
        return true;
    }
}
