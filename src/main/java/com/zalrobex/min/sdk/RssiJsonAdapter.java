/*
 * Gson adapter pair: serialize writes only the rssi value of an RssiInfo into a one-field object,
 * while deserialize wraps the incoming object in a LazyPhoneInfo rather than building an RssiInfo.
 * A Java null passes through as null in both directions.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;


public final class RssiJsonAdapter implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object payload, Type type, JsonSerializationContext context) {
        RssiInfo rssiInfo = (RssiInfo) payload;
        if (rssiInfo != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("rssi", rssiInfo.getRssi());
            return jsonObject;
        }
        return null;
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        if (element != null) {
            // Gson's JsonNull or any non-object element is not a JsonObject, so this cast throws
            // ClassCastException.
            return new LazyPhoneInfo((JsonObject) element);
        }
        return null;
    }
}
