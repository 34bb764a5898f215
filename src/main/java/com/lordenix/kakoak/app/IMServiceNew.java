/*
 * Keeps the chat connection authenticated from a JobIntentService. onHandleWork registers network
 * and headset receivers, loads resources and calls connectIfForeground. Connection requests pass
 * through connectByToken, which waits for app data through ReconnectThread when it isn't ready.
 * connectWhenDataLoaded then runs authentication on a background thread, and when that finishes
 * autoReconnect retries a limited number of times. The static reconnecting flag and the
 * reconnectThread field are checked before a new authentication or waiting thread is started, and
 * checkNetwork carries the latest caller's choice to the waiting thread.
 */
package com.lordenix.kakoak.app;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Process;
import android.support.v4.app.JobIntentService;

import com.lordenix.kakoak.api.UserAccount;
import com.lordenix.kakoak.broadcast.HeadsetPlugReceiver;
import com.lordenix.kakoak.broadcast.NetworkReceiver;
import com.lordenix.kakoak.helper.DeviceUtils;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.network.api.ChatConnection;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class IMServiceNew extends JobIntentService {
    /**
     * Set at the end of onHandleWork and cleared in onDestroy, both through the synchronized
     * setter.
     */
    private static IMServiceNew instance;
    private ApplicationController app;
    private NewServiceBinder binder = new NewServiceBinder();
    private int notifyIconRes;
    private NotificationManager notificationManager;
    private ChatConnection connection;
    private UserAccount account;
    private Thread reconnectThread;
    private NetworkReceiver networkReceiver;
    /**
     * True from just before the authentication thread starts until its authenticate call returns.
     * While it is set, connectWhenDataLoaded starts no new thread.
     */
    private static boolean reconnecting;
    private HeadsetPlugReceiver headsetReceiver;
    private int avatarSize;

    long[] retryDelays = {300, 200, 100, 10};
    long[] zeroDelays = {0, 0, 0, 0};
    /**
     * Written by connectByToken and read by ReconnectThread, so a deferred connect uses the flag
     * of the most recent request.
     */
    private boolean checkNetwork = true;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class NewServiceBinder extends Binder {}

    @Override
    protected void onHandleWork(Intent intent) {
        Logger.log("IMService", "IMService onCreate", true);
        // Registered before anything else; unregisterNetworkReceiver in onDestroy pairs with it.
        registerNetworkReceiver();

        long savedTime = System.currentTimeMillis();
        app = (ApplicationController) getApplication();

        app.sendTrackingCall("IMService onCreate");

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // notificationManager must be assigned before this line, since cancelNotification does
        // nothing while it is null.
        cancelNotification(7472);

        connectIfForeground();

        defaultAvatar = BitmapFactory.decodeResource(app.getResources(), R.drawable.ic_avatar_default);
        notifyIconRes = R.drawable.ic_message_notify;
        avatarSize = (int) app.getResources().getDimension(R.dimen.avatar_small_size);
        registerHeadsetReceiver();
        setInstance(this);

        Logger.debug("IMService", "[] create service take " + (System.currentTimeMillis() - savedTime) + " ms");
    }

    private static synchronized void setInstance(IMServiceNew newService) {
        instance = newService;
    }

    private void connectIfForeground() {
        // Connects at once only when the file manager is not running and data is ready. In every
        // other case it defers to a waiting thread, which is started only when none is stored.
        if (!app.getFileManager().isRunning() && app.isDataReady()) {
            Logger.debug("IMService", "app is foreground --> call reconnect ");
            connect();
        } else {
            Logger.debug("IMService", "app is background --> not reconnect: " + app.getFileManager().isRunning()
                    + " isDataReady: " + app.isDataReady());
            if (reconnectThread == null) {
                reconnectThread = new ReconnectThread();
                // Daemon, so the waiting loop does not keep the process alive.
                reconnectThread.setDaemon(true);
                reconnectThread.start();
            }
        }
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

        if (app != null) {
            app.sendTrackingCall("IMService onDestroy");
        }
        cancelNotification(Integer.MAX_VALUE - 1);
        cancelNotification(7472);

        if (headsetReceiver != null) {
            unregisterReceiver(headsetReceiver);
        }
        unregisterNetworkReceiver();

        setInstance(null);
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        Logger.log("IMService", "IMService onLowMemory", true);
        if (app != null)
            app.sendTrackingCall("IMService onLowMemory");
        super.onLowMemory();
    }

    public void cancelNotification(int id) {
        if (notificationManager != null)
            notificationManager.cancel(id);
    }

    private Bitmap defaultAvatar;

    /**
     * Counts consecutive failed authentications; autoReconnect resets it to 0 after a success.
     */
    private int reconnectCount = 0;

    public synchronized void connect() {
        connectByToken(true);
    }

    public synchronized void connectByToken(boolean checkNetwork) {
        Logger.log("IMService", "connectByToken", true);
        // Stored so that ReconnectThread can later pass the same choice on.
        this.checkNetwork = checkNetwork;
        // An account manager that exists but is invalid stops here with no retry. A null account
        // manager falls through to the data check.
        if (app.getAccountManager() != null
                && (!app.getAccountManager().isValid())) {

            Logger.log("IMService", "connectByToken  !isValidAccount", true);
        } else if (!app.isDataReady()) {
            Logger.log("IMService", "connectByToken  !isDataReady", true);
            // The thread polls until data is ready and then calls connectWhenDataLoaded itself.
            if (reconnectThread == null) {
                reconnectThread = new ReconnectThread();
                reconnectThread.setDaemon(true);
                reconnectThread.start();
            }
        } else {
            connectWhenDataLoaded(checkNetwork);
        }
    }

    /**
     * only connect when data was loaded
     */
    private synchronized void connectWhenDataLoaded(boolean checkNetwork) {
        Logger.log("IMService", "connectByTokenWhenDataLoaded: " + NetworkUtils.isNetworkAvailable(app), true);
        connection = app.getImClient();
        account = app.getAccountManager();
        // Checks run in this order: network (only when checkNetwork is true), login state and
        // client presence, account validity, then whether a connection attempt is running or
        // already authenticated. A failed check only logs and returns.
        if (checkNetwork && !NetworkUtils.isNetworkAvailable(app)) {

            Logger.log("IMService", "network not available --> not reconnect", true);
        } else if (!account.isLoggedIn()
                || connection == null) {

            Logger.log("IMService", "revision not valid --> not reconnect: " + (connection == null), true);
        } else if (!account.isValid()) {

            Logger.log("IMService", "account not valid --> not reconnect", true);
        } else {
            if (reconnecting || connection.isAuthenticated()) {
                Logger.log("IMService", "not connectByTokenWhenDataLoaded because  isReconnectThreadRunning: " + reconnecting
                        + " isAuthenticated: " + connection.isAuthenticated(), true);
            } else {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                        long savedTime = System.currentTimeMillis();
                        Logger.debug("IMService", "[] Start A thread call connectByToken ");

                        if (connection != null) {
                            // Runs on the background thread, so authenticate can block without
                            // holding this service's lock.
                            ChatConnection.prepare();
                            connection.authenticate(app, account.getUserName(), account.getToken(), account.getPassword(), null);
                            Logger.debug("IMService", "[] End the thread call connectByToken take " + (System.currentTimeMillis() - savedTime) + " ms");
                        }

                        // Cleared before autoReconnect, so its call back into connectByToken is
                        // not rejected by the reconnecting check.
                        reconnecting = false;
                        autoReconnect(checkNetwork);
                    }
                });
                thread.setDaemon(true);
                // Set before start and inside the synchronized method, so the next synchronized
                // caller already sees the flag.
                reconnecting = true;
                thread.start();
            }
        }
    }

    private int lastState = -1;

    /**
     * Re-reads the client and account, then retries if the connection is still not authenticated.
     * Example: the count becomes 1 after the first failure, and retrying continues while it is
     * below 6. So five retries follow, and the sixth failure ends the chain. Each retry waits 100
     * ms and goes through connectByToken, whose background thread ends here again.
     */
    private void autoReconnect(boolean checkNetwork) {
        if (app == null) {
            return;
        }
        connection = app.getImClient();
        account = app.getAccountManager();
        if (connection == null || !connection.isAuthenticated()) {
            reconnectCount++;
            // A null connection increments the count but is not retried, because the condition
            // also needs a non-null, unauthenticated connection.
            if (account.isLoggedIn()
                    && reconnectCount < 6
                    && connection != null && !connection.isAuthenticated()) {
                try {
                    Thread.sleep(100);
                } catch (Exception ex) {
                    Logger.error("IMService", "Exception", ex);
                }
                Logger.log("IMService", "AutoReconnect reconnect : " + reconnectCount, true);
                connectByToken(checkNetwork);
            }
        } else {
            reconnectCount = 0;
        }
    }

    private void registerHeadsetReceiver() {
        headsetReceiver = new HeadsetPlugReceiver();
        IntentFilter filter = new IntentFilter();
        String[] actions = HeadsetPlugReceiver.getActions();
        for (String action : actions) {
            filter.addAction(action);
        }
        registerReceiver(headsetReceiver, filter);
    }

    private void registerNetworkReceiver() {
        // When DeviceUtils reports no support, no receiver is created and
        // unregisterNetworkReceiver skips the unregister step too.
        if (DeviceUtils.isNetworkReceiverSupported()) {
            networkReceiver = new NetworkReceiver();
            registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    private void unregisterNetworkReceiver() {
        if (DeviceUtils.isNetworkReceiverSupported() && networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    private class ReconnectThread extends Thread {
        @Override
        public void run() {
            Logger.debug("IMService", "[] waiting for LoadData");
            // Polls every 150 ms. An interrupt is logged and the loop keeps waiting, so it ends
            // only when data becomes ready.
            while (!app.isDataReady()) {
                try {
                    sleep(150);
                } catch (InterruptedException e) {
                    Logger.error("IMService", "Exception", e);
                }
            }
            // Cleared before connecting so a later request can start a fresh waiting thread.
            reconnectThread = null;
            connectWhenDataLoaded(checkNetwork);
        }
    }
}
