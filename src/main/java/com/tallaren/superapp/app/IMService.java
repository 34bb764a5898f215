/*
 * Long-running service that watches headset plug events and passes start intents to the music
 * player controller. In onCreate it moves to the foreground on API 26+, cancels notification 7472,
 * registers a HeadsetPlugReceiver for each action that getHeadphoneActions returns, and only then
 * publishes itself as the static instance. onDestroy cancels the notifications, unregisters the
 * receiver and clears the instance. Other code can poll isReady or getInstance, bind through
 * LocalBinder, or end the service with stop.
 */
package com.tallaren.superapp.app;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.tallaren.superapp.broadcast.HeadsetPlugReceiver;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

/**
 * tien hanh khoi tao service IMService để kiểm tra tình trạng headset
 * Method: initHeadsetPlugReceiver() - khởi tạo intentFilter và register broadcast receiver HeadsetPlugReceiver để nhận intent
 */
public class IMService extends Service {
    private static final String TAG = "IMService";

    private ApplicationController mApplication;
    /**
     * Set only at the end of onCreate and cleared in onDestroy, so it is non-null only while the
     * service is fully set up.
     */
    private static IMService mInstance = null;
    private HeadsetPlugReceiver headsetPlugReceiver;
    private LocalBinder mBinder = new LocalBinder();

    public static IMService getInstance() {
        return mInstance;
    }

    @SuppressLint("WrongConstant")
    private void initHeadsetPlugReceiver() {
        headsetPlugReceiver = new HeadsetPlugReceiver();

        IntentFilter intentFilter = new IntentFilter();
        String[] parts = HeadsetPlugReceiver.getHeadphoneActions();
        for (String part : parts) {
            intentFilter.addAction(part);
        }

        // From API 26 up the receiver is registered with the RECEIVER_EXPORTED flag overload;
        // older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(headsetPlugReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(headsetPlugReceiver, intentFilter);
        }
    }

    /**
     * Synchronized so that setting the instance in onCreate and clearing it in onDestroy do not
     * interleave.
     */
    private static synchronized void initInstance(IMService invoker) {
        mInstance = invoker;
    }

    public static boolean isReady() {
        return mInstance != null;
    }

    public static void stop(Context context) {
        // A null context is ignored instead of throwing.
        if (context == null) return;
        Intent i = new Intent(context, IMService.class);
        context.stopService(i);
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.tallaren.superapp.util.Log.sys(TAG, "IMService onCreate", true);
        mApplication = (ApplicationController) getApplication();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String notificationChannelId = Utilities.getChannelIdMusicPlayer(mApplication);
            // The foreground notification is empty and uses the music player's channel; onDestroy
            // cancels the same id.
            startForeground(2147483646, new NotificationCompat.Builder(this, notificationChannelId)
                    .build());
        }

        long timeCreate = System.currentTimeMillis();
        mApplication.logDebugContent("IMService onCreate");
        mApplication.cancelNotification(7472);
        initHeadsetPlugReceiver();
        // The instance is published after the receiver is registered, so isReady turns true only
        // once setup is done.
        initInstance(this);
        com.tallaren.superapp.util.Log.sys(TAG, "[] create service take " + (System.currentTimeMillis() - timeCreate) + " ms");
    }

    @Override
    public void onDestroy() {
        com.tallaren.superapp.util.Log.sys(TAG, "IMService onDestroy", true);
        if (mApplication != null) {
            mApplication.logDebugContent("IMService onDestroy");
            // Cancels both the foreground notification id and 7472, which onCreate also cancelled.
            mApplication.cancelNotification(2147483646);
            mApplication.cancelNotification(7472);
        }
        // The receiver is unregistered only if initHeadsetPlugReceiver created it.
        if (headsetPlugReceiver != null) {
            unregisterReceiver(headsetPlugReceiver);
        }
        initInstance(null);
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        com.tallaren.superapp.util.Log.sys(TAG, "IMService onLowMemory", true);
        if (mApplication != null)
            mApplication.logDebugContent("IMService onLowMemory");
        super.onLowMemory();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        com.tallaren.superapp.util.Log.sys(TAG, "IMService onStartCommand");
        // Every start intent goes to the player controller's actionNotification. This depends on
        // onCreate having set mApplication first.
        mApplication.getPlayMusicController().actionNotification(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    public class LocalBinder extends Binder {
        public IMService getService() {
            // Gives in-process clients that bind to the service a direct reference to the running
            // instance.
            return IMService.this;
        }
    }
}
