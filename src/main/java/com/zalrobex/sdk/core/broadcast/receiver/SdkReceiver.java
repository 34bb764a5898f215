package com.zalrobex.sdk.core.broadcast.receiver;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.notification.NotificationState;
import app.receiver.SdkReceiveAction;
import executor.SdkExecutor;

/**
 * Receives the host's commands to the SDK (extra "sdkType"): enable and disable (with
 * "sdkClientId"), the notification kind to show, a notification to post, and snapshot requests.
 * The work runs off the main thread in SdkReceiveAction.
 */
public final class SdkReceiver extends BroadcastReceiver {
    public static final SdkReceiverCompanion Companion = new SdkReceiverCompanion();

    public enum SdkType {
        Unknown(-1),
        Enable(0),
        Disable(1),
        SetNotificationKind(2),
        UpdateNotification(3),
        SdkSnapshot(4);

        private final int value;

        SdkType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        public static SdkType fromValue(int value) {
            for (SdkType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return Unknown;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SdkExecutor.execute(this, new SdkReceiveAction(context, intent, this));
    }

    /** The command an intent carries; Unknown when it carries none. */
    public static SdkType getAction(Intent intent) {
        return SdkType.fromValue(intent.getIntExtra("sdkType", SdkType.Unknown.getValue()));
    }

    /**
     * Stores the notification kind (and its id and info, when sent) in the SDK's preferences,
     * where its notification controller reads them.
     */
    public static void setNotificationKind(Context context, Intent intent) {
        SharedPreferences.Editor editor = context.getSharedPreferences("WeplanSDK", 0).edit();
        editor.putInt("defaultNotificationType", intent.getIntExtra("notificationType", NotificationState.None.getCode()));
        if (intent.hasExtra("notificationId")) {
            editor.putInt("customNotificationId", intent.getIntExtra("notificationId", 0));
        }
        String info = intent.getStringExtra("notificationInfo");
        if (info != null) {
            editor.putString("customNotificationInfo", info);
        }
        editor.apply();
    }

    /** The notification sent with the intent when it is of the given kind, else null. */
    public static Notification getNotification(Intent intent, NotificationState kind) {
        if (intent.getIntExtra("notificationType", NotificationState.None.getCode()) != kind.getCode()) {
            return null;
        }
        return intent.getParcelableExtra("notificationInfo");
    }
}
