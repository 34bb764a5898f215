/*
 * Adapts a CustomCoverageState to NotificationInfo, reading title and text from the state at each
 * call; the icon is always the bundled white logo.
 */
package app.notification;

import com.tallaren.superapp.R;

public final class CustomNotificationInfo implements NotificationInfo {
    @Override
    public final int getIcon() {
        return R.drawable.sdk_notification_white_logo;
    }

    @Override
    public final String getBigTitle() {
        // The big title comes from the state's text, not its title.
        return this.state.text;
    }

    @Override
    public final String getTitle() {
        return this.state.title;
    }

    public final CustomCoverageState state;

    public CustomNotificationInfo(CustomCoverageState state) {
        this.state = state;
    }
}
