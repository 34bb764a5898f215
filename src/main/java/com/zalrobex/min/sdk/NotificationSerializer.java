/*
 * Converts NotificationInfo to a JsonObject of icon id, title and body, and reads one back into a
 * JsonNotificationInfo.
 */
package com.zalrobex.min.sdk;

import notification.NotificationInfo;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class NotificationSerializer implements JsonTypeAdapter {
    @Override
    public JsonElement serialize(Object src, Type originalType, JsonSerializationContext serializer) {
        NotificationInfo src2 = (NotificationInfo) src;
        if (src2 != null) {
            JsonObject json = new JsonObject();
            json.addProperty("iconResourceId", src2.getIcon());
            json.addProperty("title", src2.getTitle());
            // The body key is filled from getBigTitle, so the JSON body holds the big title.
            json.addProperty("body", src2.getBigTitle());
            return json;
        } else {
            return null;
        }
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A null element gives null. Any element that is not a JSON object makes the cast throw
        // ClassCastException.
        return json != null ? new JsonNotificationInfo((JsonObject) json) : null;
    }
}
