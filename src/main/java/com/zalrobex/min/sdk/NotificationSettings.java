package com.zalrobex.min.sdk;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.notification.NotificationState;

/**
 * The notification the host chose for the SDK (the kind sent with SdkReceiver's
 * SetNotificationKind), and whether the host app's own notification can be seen.
 */
public final class NotificationSettings {
    public final Context context;
    public final NotificationState notificationType;

    public NotificationSettings(Context context, NotificationState notificationType) {
        this.context = context;
        this.notificationType = notificationType;
    }

    public final NotificationState getNotificationType() {
        return this.notificationType;
    }

    /** The host's notification is visible only while the user allows the app's notifications. */
    public final boolean isAppHostNotificationVisible() {
        return NotificationManagerCompat.from(this.context).areNotificationsEnabled();
    }
}
