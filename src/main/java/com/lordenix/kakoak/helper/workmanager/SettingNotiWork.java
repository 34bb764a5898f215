/*
 * Background work that turns the notification setting on and hands a SettingNotiEvent(true) to the
 * default EventBus, both on the main thread. doWork only posts the job and returns success at
 * once. The reported result therefore does not depend on whether the posted update later succeeds.
 */
package com.lordenix.kakoak.helper.workmanager;

import android.os.Handler;
import android.os.Looper;

import androidx.work.Worker;

import com.lordenix.kakoak.api.SettingsManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.fragment.setting.SettingNotificationFragment;

import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;

public class SettingNotiWork extends Worker {

    public static final String TAG = "SettingNotiWork";

    @Override
    public Worker.Result doWork() {
        // The update is posted to the main thread; the work reports success right away
        new MainThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SettingsManager.getInstance(ApplicationController.getInstance()).updateNotificationSetting(true, -1);
                    EventBus.getDefault().d(new SettingNotificationFragment.SettingNotiEvent(true));
                } catch (Exception e) {
                    // failures are ignored
                }
            }
        });
        return Worker.Result.SUCCESS;
    }

    private static class MainThreadExecutor implements Executor {
        /**
         * The handler is tied to the main looper when it is created. Posting from the worker
         * thread therefore still queues the command on the main thread.
         */
        private Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            if (mainHandler != null) {
                mainHandler.post(command);
            }
        }
    }
}
