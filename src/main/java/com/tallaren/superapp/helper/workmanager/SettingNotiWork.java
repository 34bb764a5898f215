/*
 * Runs as a one-shot WorkManager job that turns the notification setting back on and announces the
 * change. doWork hands the real work to the main thread through a Handler bound to the main
 * Looper, then reports success at once without waiting for that posted task. The posted task first
 * writes the preference through SettingBusiness and then posts an event carrying true on the
 * default EventBus, so listeners only hear of a state that is already stored. SettingWorkManager
 * schedules and cancels this job by TAG.
 */
package com.tallaren.superapp.helper.workmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.fragment.setting.SettingNotificationFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.Executor;

public class SettingNotiWork extends Worker {
    /**
     * Tag that SettingWorkManager puts on each request for this worker, so pending runs can be
     * cancelled as a group.
     */
    public static final String TAG = SettingNotiWork.class.getSimpleName();
    public SettingNotiWork(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // Success is returned right after posting, so the outcome of the posted task never changes
        // the work result.
        MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
        mainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SettingBusiness.getInstance(ApplicationController.self()).setPrefSettingOnOffNoti(true, -1);
                    EventBus.getDefault().post(new SettingNotificationFragment.SettingNotificationEvent(true));

                } catch (Exception e) {
                    // do nothing
                }
            }
        });
        return ListenableWorker.Result.success();
    }

    private static class MainThreadExecutor implements Executor {
        /**
         * Bound to the main Looper, so every command passed to execute runs on the UI thread in
         * posting order.
         */
        private Handler mHandler = new Handler(Looper.getMainLooper());

        MainThreadExecutor() {
        }

        @Override
        public void execute(Runnable command) {
            if (mHandler != null)
                mHandler.post(command);
        }
    }
}
