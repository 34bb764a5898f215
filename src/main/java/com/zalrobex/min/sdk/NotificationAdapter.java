/*
 * Adapts one of two notification states to the NotificationController2 contract, and type records
 * which constructor ran: 0 for a ForegroundNotificationState, 1 for a CustomNotificationState.
 * buildNotification and getRequestCode cast source back according to type. The foreground state
 * gives its stored notification and id. The custom state builds its notification and uses a fixed
 * request code. start and stop do nothing for either type.
 */
package com.zalrobex.min.sdk;

import android.app.Notification;

import app.notification.CustomNotificationState;
import app.notification.ForegroundNotificationState;

public final class NotificationAdapter extends NotificationController2 {

    public final int type;

    /**
     * Stored as the common base type; the casts below are only valid while type matches the
     * constructor that set source.
     */
    public final androidx.fragment.app.l source;
    public NotificationAdapter(CustomNotificationState source) {
        super(source);
        this.type = 1;
        this.source = source;
    }

    private final void closeSession() {
    }

    private final void cancelPending() {
    }

    private final void resetState() {
    }

    public NotificationAdapter(ForegroundNotificationState source) {
        super(source);
        this.type = 0;
        this.source = source;
    }

    private final void clearCache() {
    }

    @Override
    public final Notification buildNotification() {

        return switch (this.type) {
            case 0 -> ((ForegroundNotificationState)this.source).notification;
            default -> ((CustomNotificationState)this.source).buildNotification();
        };
    }

    @Override
    public final int getRequestCode() {
        return switch (this.type) {
            case 0 -> ((ForegroundNotificationState)this.source).notificationId;
            default -> {
                ((CustomNotificationState)this.source).getClass();
                // Every custom-state adapter returns the same constant request code; the getClass
                // call above throws if source is null.
                yield 27071987;
            }
        };
    }

    @Override
    public final void start() {
        switch (this.type) {
        }
    }

    @Override
    public final void stop() {
        switch (this.type) {
        }
    }
}
