/*
 * Runs a bound Android service that, while alive, listens for headset plug events through a
 * receiver registered in onCreate and unregistered in onDestroy. On Android O and later it moves
 * itself to the foreground with a notification under id Integer.MAX_VALUE - 1, and onDestroy
 * cancels that same id. A static instance is set at the end of onCreate and cleared in onDestroy,
 * which lets isRunning report whether the service exists. Each start intent is handed to the
 * billing manager before the default handling.
 */
package com.lordenix.kakoak.app;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.lordenix.kakoak.broadcast.HeadsetPlugReceiver;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;

public class IMService extends Service {
    /**
     * Non-null only between the end of onCreate and onDestroy; isRunning reads it.
     */
    private static IMService instance;
    private ApplicationController app;
    private ServiceBinder binder = new ServiceBinder();
    private HeadsetPlugReceiver headsetReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class ServiceBinder extends Binder {}

    public static boolean isRunning() {
        return instance != null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log("IMService", "IMService onCreate", true);
        app = (ApplicationController) getApplication();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a started background service must run in the foreground. The
            // notification uses the channel from ListUtils and the id that onDestroy cancels.
            startForeground(Integer.MAX_VALUE - 1, new NotificationCompat.Builder(this, ListUtils.getNotificationChannel(app)).build());
        }
        long savedTime = System.currentTimeMillis();
        app.sendTrackingCall("IMService onCreate");
        app.cancelNotification(7472);

        registerHeadsetReceiver();
        // Set last, so isRunning turns true only after the receiver is registered.
        setInstance(this);

        Logger.debug("IMService", "[] create service take " + (System.currentTimeMillis() - savedTime) + " ms");
    }

    private static synchronized void setInstance(IMService newService) {
        instance = newService;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug("IMService", "IMService onStartCommand");
        app.getBillingManager().handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Logger.log("IMService", "IMService onDestroy", true);

        // app is assigned in onCreate, so this check covers a destroy that runs without a
        // completed create.
        if (app != null) {
            app.sendTrackingCall("IMService onDestroy");
            app.cancelNotification(Integer.MAX_VALUE - 1);
            app.cancelNotification(7472);
        }

        if (headsetReceiver != null) {
            unregisterReceiver(headsetReceiver);
        }

        setInstance(null);
        super.onDestroy();
    }

    public static void stop(Context context) {
        if (context == null) return;
        context.stopService(new Intent(context, IMService.class));
    }

    @Override
    public void onLowMemory() {
        Logger.log("IMService", "IMService onLowMemory", true);
        if (app != null)
            app.sendTrackingCall("IMService onLowMemory");
        super.onLowMemory();
    }

    private void registerHeadsetReceiver() {
        headsetReceiver = new HeadsetPlugReceiver();
        IntentFilter filter = new IntentFilter();
        // Every action that HeadsetPlugReceiver reports goes into one filter, so a single
        // registration covers all of them.
        String[] actions = HeadsetPlugReceiver.getActions();
        for (String action : actions) {
            filter.addAction(action);
        }
        registerReceiver(headsetReceiver, filter);
    }
}
