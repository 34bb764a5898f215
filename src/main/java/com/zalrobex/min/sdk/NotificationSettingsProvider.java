package com.zalrobex.min.sdk;

import android.content.Context;

import app.notification.NotificationState;
import app.notification.NotificationStateResolver;

/**
 * Reads the notification kind stored by SdkReceiver.setNotificationKind; None when none was sent.
 */
public final class NotificationSettingsProvider {
    private NotificationSettingsProvider() {
    }

    public static NotificationSettings get(Context context) {
        int code = context.getSharedPreferences("WeplanSDK", 0).getInt("defaultNotificationType", NotificationState.None.getCode());
        return new NotificationSettings(context, NotificationStateResolver.fromCode(code));
    }
}
