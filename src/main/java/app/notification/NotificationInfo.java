/*
 * Contract for a notification's icon resource id, expanded title and title.
 */
package app.notification;

public interface NotificationInfo {
    public int getIcon();

    public String getBigTitle();

    public String getTitle();
}
