/*
 * Wraps an already built Notification together with the id to post it under, for the
 * CustomForeground constant; k() returns that id.
 */
package app.notification;

import android.app.Notification;

import com.zalrobex.min.sdk.bi0;

public final class ForegroundNotificationState extends androidx.fragment.app.l implements bi0 {
    public final Notification notification;

    public final int notificationId;

    @Override
    public final int k() {
        return this.notificationId;
    }

    public ForegroundNotificationState(int notificationId, Notification notification) {
        super(NotificationState.CustomForeground, 3);
        // Only the notification is null-checked; any int is accepted as the id.
        notification.getClass();
        this.notification = notification;
        this.notificationId = notificationId;
    }
}
