package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;
import notification.NotificationInfo;

import java.lang.reflect.Type;

/**
 * The JSON key "body" is filled from getBigTitle. Deserializing gives a JsonNotificationInfo. Null
 * input maps to null in both directions.
 */
public final class NotificationSerializer implements JsonTypeAdapter {
    @Override
    public com.google.gson.h_2 serialize(Object src, Type originalType, FlagProvider serializer) {
        NotificationInfo src2 = (NotificationInfo) src;
        if (src2 != null) {
            com.google.gson.k_2 json = new com.google.gson.k_2();
            json.r("iconResourceId", src2.getIcon());
            json.w("title", src2.getTitle());
            json.w("body", src2.getBigTitle());
            return json;
        } else {
            return null;
        }
    }

    @Override
    public Object deserialize(com.google.gson.h_2 json, Type typeOfT, FlagProvider context) {
        return json != null ? new JsonNotificationInfo((com.google.gson.k_2) json) : null;
    }
}
