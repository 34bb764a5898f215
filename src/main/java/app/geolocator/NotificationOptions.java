/*
 * Holds the settings NotificationHelper applies to its notification. configure reads icon, title,
 * subtitle, autoCancel and color.
 */
package app.geolocator;

import icons.IconResource;

public final class NotificationOptions{
    public final String title;
    public final String subtitle;
    public final String channelId;
    public final IconResource icon;
    public final boolean showWhen;
    public final boolean ongoing;
    public final boolean autoCancel;
    /**
     * Nullable. NotificationHelper applies it only when it is set.
     */
    public final Integer color;

    public NotificationOptions(String title, String subtitle, String channelId, IconResource icon, boolean showWhen, boolean ongoing, boolean autoCancel, Integer color) {
        this.title = title;
        this.subtitle = subtitle;
        this.channelId = channelId;
        this.icon = icon;
        this.showWhen = showWhen;
        this.ongoing = ongoing;
        this.autoCancel = autoCancel;
        this.color = color;
    }


}
