/*
 * Shared fallback NotificationInfo through DEFAULT, with the bundled white logo, an empty big
 * title and a fixed running-in-background title.
 */
package app.notification;

import com.tallaren.superapp.R;

public final class DefaultNotificationInfo implements NotificationInfo {
    public final static DefaultNotificationInfo DEFAULT = new DefaultNotificationInfo();

    @Override
    public final int getIcon() {
        return R.drawable.sdk_notification_white_logo;
    }

    @Override
    public final String getBigTitle() {
        return "";
    }

    @Override
    public final String getTitle() {
        return "is running in background";
    }
}
