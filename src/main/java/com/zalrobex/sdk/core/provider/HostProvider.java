/*
 * A ContentProvider used as a process-start hook: onCreate runs SdkStartup.initialize and then
 * hands a CallbackDispatcher2 to SdkExecutor, while the data methods only return fixed values.
 * Static helpers schedule two periodic JobScheduler jobs, kept across reboots, for services nested
 * in HeartbeatProvider. isBackgroundAllowed combines SDK availability, notification state, the
 * background-location permission and process visibility into one check.
 */
package com.zalrobex.sdk.core.provider;

import app.camera.CallbackDispatcher2;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;

import app.init.SdkInit;
import app.notification.ForegroundNotificationState;


import com.zalrobex.min.sdk.ProcessImportance;
import com.zalrobex.min.sdk.NetworkMetricsUtils;

import startup.SdkStartup;
import com.zalrobex.min.sdk.OsVersion;
import executor.SdkExecutor;


public final class HostProvider extends ContentProvider {
    public static final int DEFAULT_VALUE = 0;

    public static void scheduleHeartbeatJob(Context context) {
        Object systemService = context.getSystemService("jobscheduler");
        JobScheduler scheduler = (JobScheduler)systemService;
        // Cancelling this ID first drops any pending instance, so the new JobInfo replaces it
        // instead of adding a second one.
        scheduler.cancel(87727);
        // Network type 1 is NETWORK_TYPE_ANY, and backoff policy 0 is linear with a 10 s initial
        // delay. 14400000 ms is a period of 4 hours. setPersisted keeps the job across reboots,
        // which the platform allows only when the boot-completed permission is declared.
        scheduler.schedule((new JobInfo.Builder(
                87727,
                new ComponentName(context, HeartbeatProvider.HeartbeatJobService.class)))
                .setRequiredNetworkType(1)
                .setPersisted(true)
                .setRequiresCharging(false)
                .setBackoffCriteria(10000L, 0)
                .setPeriodic(14400000L)
                .build());
    }

    public static void scheduleSubscriptionInfoJob(Context context) {
        Object systemService = context.getSystemService("jobscheduler");
        JobScheduler scheduler = (JobScheduler)systemService;
        scheduler.cancel(87728);
        // Same settings as the heartbeat job, but with its own job ID and a 3600000 ms (1 hour)
        // period.
        scheduler.schedule((new JobInfo.Builder(87728, new ComponentName(context, HeartbeatProvider.SubscriptionInfoJobService.class)))
                .setRequiredNetworkType(1)
                .setPersisted(true)
                .setRequiresCharging(false)
                .setBackoffCriteria(10000L, 0)
                .setPeriodic(3600000L)
                .build());
    }

    /**
     * The provider exposes no data: update and delete report -1 rows, and query returns null.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return -1;
    }

    @Override
    public String getType(Uri uri) {
        return "host";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri result = Uri.parse("");
        return result;
    }

    @Override
    public boolean onCreate() {
        // getContext can be null here. Without a context, startup is skipped, but onCreate still
        // reports success.
        final Context context = this.getContext();
        if (context != null) {

            try {
                // Exceptions from initialization are swallowed so a startup failure cannot abort
                // provider creation, and with it the app process. The executor task is still
                // submitted afterwards.
                SdkStartup.initialize(context);
            } catch (Exception e) {
            }

            executor.SdkExecutor.execute(this, new CallbackDispatcher2(4, this, context));
        }

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return -1;
    }

    public static boolean isBackgroundAllowed(Context context) {

        // Returns true only when all four checks pass in order. The SDK must be available and the
        // state must not be a ForegroundNotificationState. The device must be below Q or have
        // background location granted (0 means granted). The process importance must not be
        // visible.
        if (SdkInit.isSdkAvailable(context)) {
            if (!(NetworkMetricsUtils.getOrCreateInstance(context).getState() instanceof ForegroundNotificationState)) {
                if (!com.zalrobex.min.sdk.OsVersion.isAtLeastQ() || context.checkPermission("android.permission.ACCESS_BACKGROUND_LOCATION", Process.myPid(), Process.myUid()) == 0) {
                    ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                    // getMyMemoryState fills info for the calling process, which gives its current
                    // importance without querying the process list.
                    ActivityManager.getMyMemoryState(info);
                    if (!ProcessImportance.Companion.fromValue(info.importance).isVisible()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
