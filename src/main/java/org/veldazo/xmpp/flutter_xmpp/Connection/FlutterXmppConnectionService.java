/*
 * Runs the plugin's XMPP session as an Android started service. Each start stores its intent and
 * spawns an "xmpp-connect" thread with a ConnectionServiceTask: kind 0 on a first start, kind 3
 * when a connection is already held. A failed login posts a kind 2 task to the main thread, and
 * onDestroy runs a kind 1 task on an "xmpp-disconnect" thread. The package-private static run*Task
 * methods hold the connect, disconnect, stop and reconnect steps, sharing the service's
 * mStartIntent and mConnection. Other code reads the connection state through getState.
 */
package org.veldazo.xmpp.flutter_xmpp.Connection;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.provider.ProviderManager;
import org.veldazo.xmpp.flutter_xmpp.Enum.ConnectionState;
import org.veldazo.xmpp.flutter_xmpp.Enum.ErrorState;
import org.veldazo.xmpp.flutter_xmpp.Utils.Utils;
import org.veldazo.xmpp.flutter_xmpp.packet.EmptyPacketExtension;

/**
 * Holds the plugin's XMPP connection: login starts it with the account and server in its extras, logout stops
 * it. Connecting and disconnecting run off the main thread; their outcome reaches Dart through the broadcasts
 * of FlutterXmppConnection and Utils.
 */
public class FlutterXmppConnectionService extends Service {
    /**
     * Channel id used both to create the channel and to build the notification, so the two must
     * match.
     */
    private static final String CHANNEL_ID = "flutter_xmpp_connection";
    private static final int NOTIFICATION_ID = 4711;

    /**
     * Static and volatile, so it is one value across threads and instances; it starts DISCONNECTED
     * and is read through getState.
     */
    public static volatile ConnectionState sConnectionState = ConnectionState.DISCONNECTED;

    /**
     * Posts onto the main looper; a failed login uses it to hand the stop task back from the
     * worker thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Intent mStartIntent;
    /**
     * Null until a login builds one, and null again after a failed login or a disconnect;
     * onStartCommand uses null to tell a first start from a repeat.
     */
    private FlutterXmppConnection mConnection;

    public static ConnectionState getState() {
        return sConnectionState != null ? sConnectionState : ConnectionState.DISCONNECTED;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Receipts carry the acknowledged id as an attribute, which Smack's default extension reader drops.
        ProviderManager.getInstance().addExtensionProvider("received", "urn:xmpp:receipts", new EmptyPacketExtension.Provider());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no login extras, so the service stops instead of connecting.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Foreground mode is opt-in per start; without the extra, the service is not promoted to
        // the foreground.
        if (intent.getBooleanExtra("as_foreground", false)) {
            startInForeground();
        }
        // Stored before the worker thread starts, so runPrimaryTask reads this start's extras.
        mStartIntent = intent;
        // Connecting blocks on the network, so it runs off the main thread.
        new Thread(new ConnectionServiceTask(this, mConnection == null ? 0 : 3), "xmpp-connect").start();
        return START_NOT_STICKY;
    }

    private void startInForeground() {
        // Notification channels exist only from API 26; older versions build the notification
        // without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, getApplicationInfo().loadLabel(getPackageManager()),
                            NotificationManager.IMPORTANCE_LOW));
        }
        // setOngoing keeps the user from swiping the notification away while the service runs in
        // the foreground.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }

    /** Builds the connection from the start extras and logs in; a failed login ends the service. */
    static void runPrimaryTask(FlutterXmppConnectionService service) {
        Intent intent = service.mStartIntent;
        // Kept in a local so the failure broadcast can name the account.
        String jid = intent.getStringExtra("jid_user");
        // Missing extras fall back to these defaults: port 0, SSL and delivery receipts off,
        // stream management and automatic reconnection on, is_dev off. String extras are null when
        // absent.
        service.mConnection = new FlutterXmppConnection(service,
                jid,
                intent.getStringExtra("password"),
                intent.getStringExtra("host"),
                intent.getIntExtra("port", 0),
                intent.getBooleanExtra("requireSSLConnection", false),
                intent.getBooleanExtra("autoDeliveryReceipt", false),
                intent.getBooleanExtra("useStreamManagement", true),
                intent.getBooleanExtra("automaticReconnection", true),
                intent.getStringExtra("mechanism"),
                intent.getStringExtra("revision"),
                intent.getStringExtra("country_code"),
                intent.getBooleanExtra("is_dev", false));
        try {
            service.mConnection.connect();
        } catch (XMPPException e) {
            Utils.printLog(" login failed: " + e.getMessage());
            Utils.broadcastErrorMessageToFlutter(service, ErrorState.LOGIN_FAILED, e.getMessage(), jid);
            // Clearing the field makes the next start count as a first start (kind 0) rather than
            // a repeat (kind 3).
            service.mConnection = null;
            // The stop step is posted to the main thread instead of being called from this worker
            // thread.
            service.mMainHandler.post(new ConnectionServiceTask(service, 2));
        }
    }

    /** Closes the connection. */
    static void runSecondaryTask(FlutterXmppConnectionService service) {
        // The field is cleared before disconnecting, so the service no longer holds a connection
        // that is being torn down; with no connection held, nothing happens.
        FlutterXmppConnection connection = service.mConnection;
        service.mConnection = null;
        if (connection != null) {
            connection.disconnect();
        }
    }

    static void runTertiaryTask(FlutterXmppConnectionService service) {
        service.stopSelf();
    }

    /** A new start while connected logs in again with the new extras. */
    static void runDefaultTask(FlutterXmppConnectionService service) {
        // The old connection is closed before the new one is built, both on the caller's thread.
        runSecondaryTask(service);
        runPrimaryTask(service);
    }

    @Override
    public void onDestroy() {
        // Disconnecting may block on the network, so it runs on its own thread.
        new Thread(new ConnectionServiceTask(this, 1), "xmpp-disconnect").start();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; clients cannot bind to it.
        return null;
    }
}
