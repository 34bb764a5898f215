/*
 * Builds the foreground-service notification for the coverage_analytics channel in one of two
 * forms chosen by type. The constructor taking a state object sets type 0, which yields a minimal
 * notification with an indeterminate progress bar. The context-only constructor sets type 1 and
 * passes BackgroundState.INSTANCE; that type yields an inbox-style notification whose tap opens
 * the system settings page for the channel. Both forms are hidden on the lock screen, filed as a
 * service notification and given the lowest priority, -2.
 */
package com.zalrobex.min.sdk;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import app.notification.BackgroundState;
import com.tallaren.superapp.R;

public final class CoverageNotificationProvider extends NotificationController2 {
    public final Context context3;
    /**
     * Selects the form in buildNotification: 0 gives the progress form, and any other value gives
     * the settings-linked default form.
     */
    public final int type;
    public CoverageNotificationProvider(Context context, androidx.fragment.app.l state) {
        super(state);
        type = 0;
        context3 = context;
    }

    public CoverageNotificationProvider(final Context context) {
        super(BackgroundState.INSTANCE);
        type = 1;
        context3 = context;
    }

    private void onCreateChannel() {};
    private void onDestroy() {};
    private void onUpdate() {};
    private void onRefresh() {};
    /**
     * Builds the inbox-style form whatever type is, so callers can also use it directly.
     */
    public Notification buildDefaultNotification() {
        Notification.Builder inboxStyle = new Notification.Builder(context3, "coverage_analytics")
                .setStyle(
                    new Notification.InboxStyle()
                            .setSummaryText(context3.getResources().getString(R.string.notification_default_title))
                            .setBigContentTitle(context3.getResources().getString(R.string.notification_default_body))
                )
                .setSmallIcon(R.drawable.sdk_notification_white_logo)
                .setChannelId("coverage_analytics")
                .setVisibility(Notification.VISIBILITY_SECRET)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setPriority(-2)
                .setChannelId("coverage_analytics");

        // The extras name this package and the coverage_analytics channel, so the system settings
        // screen opens on that channel's page.
        Intent intent2 = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS")
                .addFlags(268435456)
                .putExtra("android.provider.extra.APP_PACKAGE", context3.getPackageName())
                .putExtra("android.provider.extra.CHANNEL_ID", "coverage_analytics");

        // The settings intent is wrapped in a task stack so the pending intent launches it along
        // with its parent stack.
        TaskStackBuilder create = TaskStackBuilder.create(context3);
        create.addNextIntentWithParentStack(intent2);

        // The flags come from ReceiverUtils for this context. When no pending intent is returned,
        // the notification is built without a tap action.
        PendingIntent pendingIntent = create.getPendingIntent(0, ReceiverUtils.getPendingIntentFlags(context3));
        if (pendingIntent != null) {
            inboxStyle.setContentIntent(pendingIntent);
        }

        // Foreground-service behavior is set only when OsVersion.isRecentSdk() holds. This form
        // passes 1 and the type-0 form passes 2.
        if (OsVersion.isRecentSdk()) {
            inboxStyle.setForegroundServiceBehavior(1);
        }

        Notification build = inboxStyle.build();
        return build;
    }

    /**
     * Dispatches on type: 0 builds the progress form inline, and every other value delegates to
     * buildDefaultNotification.
     */
    @Override
    public Notification buildNotification() {
        int i;
        int priority = -2;
        switch (this.type) {
            case 0:
                Context context = context3;
                Notification.Builder builder = new Notification.Builder(context, "coverage_analytics");
                builder.setContentTitle(context.getString(R.string.notification_default_body));
                builder.setSmallIcon(R.drawable.sdk_notification_white_logo);
                builder.setChannelId("coverage_analytics");
                builder.setVisibility(Notification.VISIBILITY_SECRET);
                builder.setCategory(Notification.CATEGORY_SERVICE);
                builder.setPriority(priority);

                i = 2;
                // With indeterminate set to true the bar animates, and the current value 0 of the
                // maximum 100 is not shown.
                builder.setProgress(0, 100, true);

                if (OsVersion.isRecentSdk()) {
                    builder.setForegroundServiceBehavior(i);
                }
                Notification build = builder.build();
                build.getClass();
                return build;
            default:
                return buildDefaultNotification();
        }
    }

    /**
     * start and stop only read type into a local and change no state.
     */
    @Override
    public void start() {
        int type = this.type;
    }

    @Override
    public void stop() {
        int index = type;
    }


}
