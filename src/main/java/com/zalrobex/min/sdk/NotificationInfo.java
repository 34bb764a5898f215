/*
 * Builds notification content from JSON, with defaults for the icon, title and body. getBigTitle
 * returns the body text, and getTitle returns the title.
 */
package com.zalrobex.min.sdk;

import com.tallaren.superapp.R;
import notification.NotificationContent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class NotificationInfo implements NotificationContent {

    public final String title;
    public final String body;
    public final int iconResourceId;

    public NotificationInfo(JsonObject jsonObject) {
        JsonElement iconResourceId = jsonObject.get("iconResourceId");
        // A missing icon falls back to the SDK's white logo drawable.
        this.iconResourceId = iconResourceId != null ? iconResourceId.getAsInt() : R.drawable.sdk_notification_white_logo;
        JsonElement title = jsonObject.get("title");
        String titleText;
        // A missing title becomes "is running in background", and a missing body becomes an empty
        // string.
        if (title == null || (titleText = title.getAsString()) == null) {
            titleText = "is running in background";
        }
        this.title = titleText;
        JsonElement body = jsonObject.get("body");
        String bodyText;
        if (body == null || (bodyText = body.getAsString()) == null) {
            bodyText = "";
        }
        this.body = bodyText;
    }

    @Override
    public final int getIcon() {
        return iconResourceId;
    }

    @Override
    public final String getBigTitle() {
        return body;
    }

    @Override
    public final String getTitle() {
        return title;
    }
}
