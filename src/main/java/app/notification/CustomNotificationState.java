/*
 * Builds the Android Notification for the Custom state from a NotificationInfo that supplies the
 * icon, summary title and big content title, always on the coverage_analytics channel. The
 * constructor only null-checks and stores the context and info. buildNotification does the work
 * when called: it resolves the icon with a logo fallback, applies an inbox style, attaches a
 * content intent that opens the channel's system settings, and opts into foreground-service
 * behavior when the platform check allows. k() reports a fixed id and a() exposes the info.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;

import com.zalrobex.min.sdk.bi0;
import com.zalrobex.min.sdk.lv0;
import com.zalrobex.min.sdk.ti0;
import com.tallaren.superapp.R;

public final class CustomNotificationState extends androidx.fragment.app.l implements bi0, ti0 {
    public final Context context;
    public final NotificationInfo info;

    public final Notification buildNotification() {
        Icon icon = null;
        try {
            // The resource id comes from the supplied info, so a custom icon is tried first.
            icon = Icon.createWithResource(context, info.getIcon());
            if (icon == null) {
                icon = Icon.createWithResource(context, R.drawable.sdk_notification_white_logo);
                icon.getClass();
            }
        } catch (Exception e) {
            // Fall back to the default logo when the requested icon cannot be loaded
            icon = Icon.createWithResource(context, R.drawable.sdk_notification_white_logo);
            icon.getClass();
        }
        // The summary text is info.getTitle() and the expanded title is info.getBigTitle(); the
        // channel id is given to the constructor and again through setChannelId.
        final Notification.Builder builder2 = new Notification.Builder(this.context, "coverage_analytics").setStyle(new Notification.InboxStyle().setSummaryText(this.info.getTitle()).setBigContentTitle(this.info.getBigTitle())).setSmallIcon(icon).setChannelId("coverage_analytics").setVisibility(-1).setCategory("service").setPriority(-2).setChannelId("coverage_analytics");
        // Tapping the notification opens the system settings of its channel
        final Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS").addFlags(268435456).putExtra("android.provider.extra.APP_PACKAGE", this.context.getPackageName()).putExtra("android.provider.extra.CHANNEL_ID", "coverage_analytics");
        intent.getClass();
        // The intent goes through a task stack so the pending intent carries its parent stack;
        // lv0.c supplies the flags for this context.
        final TaskStackBuilder create = TaskStackBuilder.create(this.context);
        create.addNextIntentWithParentStack(intent);
        final PendingIntent pendingIntent = create.getPendingIntent(0, lv0.c(this.context));
        // If no pending intent is produced, the notification is built without a content intent.
        if (pendingIntent != null) {
            builder2.setContentIntent(pendingIntent);
        }
        if (platform.PlatformVersion.supportsForegroundServiceBehavior()) {
            builder2.setForegroundServiceBehavior(1);
        }
        final Notification build = builder2.build();
        build.getClass();
        return build;
    }

    @Override
    public final int k() {
        // A constant, so every instance reports the same id whatever its info.
        return 27071987;
    }

    @Override
    public final NotificationInfo a() {
        return this.info;
    }

    public CustomNotificationState(Context context, NotificationInfo info) {
        super(NotificationState.Custom, 3);
        // A null context or info throws here, before either field is assigned.
        context.getClass();
        this.context = context;
        info.getClass();
        this.info = info;
    }
}
