/*
 * When started, this JobService picks a process-importance value from the background-location
 * permission, subscribes to events with it and records it in analytics. It then hands the job to a
 * ServiceWatchdog. A timeout posted on the main looper at start calls jobFinished with a
 * reschedule request if it runs, and onStopJob removes that timeout. jobParameters is stored in
 * onStartJob so the timeout can finish the right job.
 */
package com.zalrobex.sdk.core.domain.controller.sampling;

import app.camera.CallbackDispatcher2;

import android.app.ActivityManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import events.ImportanceEventParams;

import com.zalrobex.min.sdk.AnalyticsTracker;
import com.zalrobex.min.sdk.ProcessImportance2;
import com.zalrobex.min.sdk.ReceiverUtils;
import com.zalrobex.min.sdk.ServiceWatchdog;
import com.zalrobex.min.sdk.TelephonyUtils;


import unnamed.IndexedCallback;

import kotlin.Lazy;
import com.zalrobex.min.sdk.OsVersion;

public final class SdkSamplingController$SdkSampleJobService extends JobService {
    public static final int DEFAULT_FLAGS = 0;
    public final Lazy samplingManager;
    public final Lazy handler;
    public final Lazy timeoutTask;
    public JobParameters jobParameters;

    public SdkSamplingController$SdkSampleJobService() {
        // Lazy so getSystemService runs only after the service has its base context attached;
        // calling it during construction would fail.
        this.samplingManager = kotlin.LazyKt.lazy(() -> {
            Object systemService = this.getSystemService("activity");

            return new ServiceWatchdog((ActivityManager) systemService, this);
        });
        this.handler = kotlin.LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));
        this.timeoutTask = kotlin.LazyKt.lazy(() -> {
            return new Runnable() {

                @Override
                public void run() {
                    try {
                        // Passing true asks JobScheduler to reschedule the job. Any exception from
                        // jobFinished is swallowed so the timeout cannot crash the main thread.
                        SdkSamplingController$SdkSampleJobService.this.jobFinished(
                                SdkSamplingController$SdkSampleJobService.this.jobParameters,
                                true);
                    } catch (Exception e) {
                    }

                }
            };
        });
    }

    @Override
    public void onNetworkChanged(JobParameters params) {
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // On Android Q and later, a checkPermission result other than 0 (PERMISSION_GRANTED)
        // selects JobForegroundApp. Otherwise, including on every pre-Q device, JobScheduler is
        // used.
        ProcessImportance2 importance = com.zalrobex.min.sdk.OsVersion.isAtLeastQ() && this.checkPermission("android.permission.ACCESS_BACKGROUND_LOCATION", Process.myPid(), Process.myUid()) != 0 ? ProcessImportance2.JobForegroundApp : ProcessImportance2.JobScheduler;

        ReceiverUtils.subscribeToEvents(this, importance);

        AnalyticsTracker analytics = TelephonyUtils.getCellRepository(this).getAnalytics();
        analytics.setEventParams(new ImportanceEventParams(importance, 0));
        analytics.setUserProperties(new ImportanceEventParams(importance, 1));
        // Must be set before the timeout is posted, because the timeout reads this field when it
        // fires.
        this.jobParameters = params;
        // Finish the job anyway if sampling has not completed within 10 seconds
        ((Handler) this.handler.getValue()).postDelayed((Runnable) this.timeoutTask.getValue(), 10000L);
        ((ServiceWatchdog) this.samplingManager.getValue()).init(new IndexedCallback(3), new CallbackDispatcher2(2, this, params));

        // Returning true tells the system that work continues after this method returns, so the
        // job stays open until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {

        // Removing the pending timeout keeps it from calling jobFinished for a job the system has
        // already stopped. Both branches return true, which asks for the job to be rescheduled.
        try {
            ((Handler) this.handler.getValue()).removeCallbacks((Runnable) this.timeoutTask.getValue());
            return true;
        } catch (Exception e) {
            return true;
        }
    }
}
