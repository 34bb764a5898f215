package com.zalrobex.min.sdk;

import com.google.gson.h_2;
import com.google.gson.k_2;
import com.tallaren.superapp.R;
import notification.NotificationContent;

public final class NotificationInfo implements NotificationContent {

    public final String title;
    public final String body;
    public final int iconResourceId;

    /**
     * Missing or null fields fall back. The icon becomes R.drawable.sdk_notification_white_logo,
     * the title a fixed background text and the body an empty string.
     */
    public NotificationInfo(k_2 jsonObject) {
        h_2 iconResourceId = jsonObject.x("iconResourceId");
        this.iconResourceId = iconResourceId != null ? iconResourceId.f() : R.drawable.sdk_notification_white_logo;
        h_2 title = jsonObject.x("title");
        String titleText;
        if (title == null || (titleText = title.j()) == null) {
            titleText = "is running in background";
        }
        this.title = titleText;
        h_2 body = jsonObject.x("body");
        String bodyText;
        if (body == null || (bodyText = body.j()) == null) {
            bodyText = "";
        }
        this.body = bodyText;
    }

    @Override
    public final int getIcon() {
        return iconResourceId;
    }

    /**
     * The big title shows the body text, not the title.
     */
    @Override
    public final String getBigTitle() {
        return body;
    }

    @Override
    public final String getTitle() {
        return title;
    }
}
