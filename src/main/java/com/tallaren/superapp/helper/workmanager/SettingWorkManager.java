/*
 * Schedules and cancels the one-shot SettingNotiWork job, keyed by its TAG so that only the latest
 * delayed request stays queued.
 */
package com.tallaren.superapp.helper.workmanager;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.tallaren.superapp.util.Log;

import java.util.concurrent.TimeUnit;

public class SettingWorkManager {
    public static void cancelSettingNotiWork() {
        try {
            // Errors from WorkManager are logged here rather than thrown to the caller.
            WorkManager.getInstance().cancelAllWorkByTag(SettingNotiWork.TAG);
        } catch (Exception e) {
            Log.e("SettingWorkManager", "cancelSettingNotiWork", e);
        }
    }

    public static void startWorkOnTimeNotiSetting(long time) {
        // set initial delay for worker
        if (time < 0)
            return;
        // Cancelling by tag before enqueueing keeps a single pending request: calling with 60000
        // and then 30000 leaves only the 30000 ms one.
        WorkManager.getInstance().cancelAllWorkByTag(SettingNotiWork.TAG);
        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(SettingNotiWork.class)
                .setInitialDelay(time, TimeUnit.MILLISECONDS)
                .addTag(SettingNotiWork.TAG)
                .build();
        WorkManager.getInstance().enqueue(oneTimeWorkRequest);
    }
}
