/*
 * A started service that shows an ongoing-call notification in the foreground and shows or hides a
 * call overlay view. Each start command is posted to the main looper inside a DispatchRunnable2
 * built with kind 10, this service and the intent. In handleIntent, the hide and show actions
 * touch only the overlay, a null intent stops the service, and any other intent builds the
 * notification and enters the foreground. serviceState is 1 from onCreate until onDestroy sets it
 * to 0.
 */
package com.tallaren.superapp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import androidx.core.app.NotificationCompat;
import app.callservice.CallOverlayView;
import app.camera.DispatchRunnable2;
import com.tallaren.superapp.MainActivity;

public class CallForegroundService
extends Service {
    public static final String ACTION_SHOW_OVERLAY = "com.tallaren.superapp.CALL_SHOW_OVERLAY";
    public static final String ACTION_HIDE_OVERLAY = "com.tallaren.superapp.CALL_HIDE_OVERLAY";
    public static final String ACTION_TAP = "com.tallaren.superapp.CALL_ONGOING_TAP";
    public static final String CHANNEL_ID = "ongoing_call";
    public static final int NOTIFICATION_ID = 4201;
    /**
     * volatile so that threads other than the main one see the latest values.
     */
    public static volatile int serviceState;
    public static volatile int activeCount;
    private CallOverlayView overlay;

    public void onCreate() {
        super.onCreate();
        serviceState = 1;
        // One overlay view per service instance, and onDestroy hides it.
        this.overlay = new CallOverlayView(this);
    }

    public int onStartCommand(Intent intent, int n, int n2) {
        // Incremented on every start command before the intent is posted; handleIntent decrements
        // it again.
        ++activeCount;
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable2(10, this, intent));
        return 2;
    }

    public void handleIntent(Intent intent) {
        String string2;
        // The decrement comes before any early return, so every path through handleIntent lowers
        // the count exactly once.
        --activeCount;
        String string3 = string2 = intent != null ? intent.getAction() : null;
        // These action checks come before the null check. That is harmless, because a null intent
        // has a null action and both equals calls return false.
        if (ACTION_HIDE_OVERLAY.equals(string2)) {
            this.overlay.hide();
            return;
        }
        if (ACTION_SHOW_OVERLAY.equals(string2)) {
            // elapsedSeconds falls back to 0 when the extra is absent.
            this.overlay.show(intent.getStringExtra("title"), intent.getIntExtra("elapsedSeconds", 0));
            return;
        }
        if (intent == null) {
            this.stopSelf();
            return;
        }
        String string4 = intent.getStringExtra("title");
        // startedAtMs falls back to the current time, so the chronometer counts from now. isVideo
        // falls back to false, and the notification gets no large icon and no extra bundle.
        Notification notification = CallForegroundService.buildNotification(this, string4, intent.getStringExtra("body"), intent.getStringExtra("sessionId"), intent.getLongExtra("startedAtMs", System.currentTimeMillis()), intent.getBooleanExtra("isVideo", false), null, null);
        // The three-argument startForeground form is used on API 29 and later. The literal 4201
        // equals NOTIFICATION_ID.
        if (Build.VERSION.SDK_INT >= 29) {
            this.startForeground(4201, notification, 4);
        } else {
            this.startForeground(4201, notification);
        }
        // The overlay is shown only when showOverlay is true, and it gets the same title as the
        // notification.
        if (intent.getBooleanExtra("showOverlay", false)) {
            this.overlay.show(string4, intent.getIntExtra("elapsedSeconds", 0));
        }
    }

    public void onDestroy() {
        this.overlay.hide();
        serviceState = 0;
        super.onDestroy();
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The parameters are, in order: title, body, session id, the start time in milliseconds used
     * by the chronometer, the video flag that also picks the small icon, an optional large icon,
     * and optional extra values.
     */
    public static Notification buildNotification(Context context, String string2, String string3, String string4, long l, boolean bl, Bitmap bitmap, Bundle bundle) {
        NotificationManager notificationManager = (NotificationManager)context.getSystemService("notification");
        // On API 26 and later the channel is created only when it is missing, so an existing
        // channel keeps its settings.
        if (Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, (CharSequence)context.getString(2131427674), 2));
        }
        Intent intent = new Intent(context, MainActivity.class).setAction(ACTION_TAP).addFlags(0x24000000);
        // Request code 0 and one fixed action mean that every notification built here shares one
        // PendingIntent identity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int)0, (Intent)intent, (int)0xC000000);
        Bundle bundle2 = new Bundle();
        bundle2.putString("sessionId", string4);
        bundle2.putBoolean("isVideo", bl);
        // The caller's bundle is merged last, so its keys override the sessionId and isVideo
        // written above.
        if (bundle != null) {
            bundle2.putAll(bundle);
        }
        // setWhen together with setUsesChronometer makes the notification show time counting up
        // from the start time, and setOngoing keeps it from being swiped away.
        return new NotificationCompat.Builder(context, CHANNEL_ID).setSmallIcon(bl ? 17301678 : 17301645).setContentTitle((CharSequence)string2).setContentText((CharSequence)string3).setLargeIcon(bitmap).setWhen(l).setUsesChronometer(true).setOngoing(true).setCategory("call").setContentIntent(pendingIntent).addExtras(bundle2).build();
    }
}
