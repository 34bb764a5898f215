/*
 * State for the CoverageCustom constant that carries a caller-supplied title and text and builds a
 * CustomNotificationInfo over itself, which reads both back.
 */
package app.notification;

import com.zalrobex.min.sdk.ti0;

public final class CustomCoverageState extends androidx.fragment.app.l implements ti0 {
    public final String title;
    public final String text;
    public final CustomNotificationInfo info;

    @Override
    public final NotificationInfo a() {
        return this.info;
    }

    public CustomCoverageState(String title, String text) {
        super(NotificationState.CoverageCustom, 3);
        // A null title or text throws NullPointerException here, before the field is set.
        title.getClass();
        this.title = title;
        text.getClass();
        this.text = text;
        this.info = new CustomNotificationInfo(this);
    }
}
