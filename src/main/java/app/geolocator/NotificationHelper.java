/*
 * Builds and optionally posts a status notification on the "geolocator_channel_01" channel. The
 * constructor creates one builder with priority 1 and applies the options without posting. A later
 * configure(options, true) changes that same builder and posts it with id 75415. On API 26 and up,
 * createChannel registers the channel with importance none and private lock-screen visibility.
 */
package app.geolocator;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;

import notifications.NotificationBuilder;
import notifications.NotificationPoster;

public final class NotificationHelper {
    public final Context context;
    /**
     * Reused across configure calls, so a field that later options leave unset keeps its earlier
     * value.
     */
    public NotificationBuilder builder;

    public NotificationHelper(Context context, app.geolocator.NotificationOptions options) {
        this.context = context;

        // Uses the same channel id that createChannel registers.
        NotificationBuilder initialBuilder = new NotificationBuilder(this.context, "geolocator_channel_01");
        initialBuilder.priority = 1;
        this.builder = initialBuilder;

        configure(options, false);
    }



    public final void createChannel(String channelName) {
        // Notification channels exist only from API 26, so older versions skip this.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationPoster manager = new NotificationPoster(this.context);
            NotificationChannel channel = new NotificationChannel(
                    "geolocator_channel_01", channelName, NotificationManager.IMPORTANCE_NONE
            );
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            manager.createChannel(channel);
        }
    }

    public final void configure(NotificationOptions options, boolean update) {
        String iconName = options.icon.name;
        String iconType = options.icon.type;
        Resources res = this.context.getResources();
        String pkg = this.context.getPackageName();
        // getIdentifier returns 0 when no resource has that name and type.
        int iconId = res.getIdentifier(iconName, iconType, pkg);
        if (iconId == 0) {
            res.getIdentifier("ic_launcher.png", "mipmap", pkg);
        }


        // -----------------------------------------------------
        // Title Info
        // -----------------------------------------------------
        this.builder.title = NotificationBuilder.toText(options.title);
            this.builder.notification.icon = iconId;

        // -----------------------------------------------------
        // This is the description
        // -----------------------------------------------------
        this.builder.text = NotificationBuilder.toText(options.subtitle);


        // -----------------------------------------------------
        // Pending Intent info (opens the app's launch activity)
        // -----------------------------------------------------

        Intent intent = this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName());
        // Stays null when the package has no launch intent, which leaves the notification without
        // a content intent.
        PendingIntent pendingIntent = null;
        

        if (intent != null) {
            intent.setPackage((String)null);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            intent.setFlags(270532608);
            int requestCode = 0;
            // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
            int flags = 201326592;
            pendingIntent = PendingIntent.getActivity(this.context, requestCode, intent, flags);
        }

        this.builder.contentIntent = pendingIntent;




        int flag = 2;

        this.builder.setFlag(flag, options.autoCancel);


        this.builder = builder;
        // A null color leaves whatever color the builder already holds.
        Integer color = options.color;
        if (color != null) {
            int intValue = color;
            this.builder.color = intValue;
            this.builder = this.builder;

        }

        // Without update, the options only change the builder and nothing is posted.
        if (update) {
            String tag = null;
            // Every update posts with the same null tag and id 75415.
            int id = 75415;
            Notification notification = this.builder.build();
            NotificationPoster manager = new NotificationPoster(this.context);
            manager.post(tag, id, notification);
        }
    }

}
