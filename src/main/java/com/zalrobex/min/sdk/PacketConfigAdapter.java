/*
 * Converts ping settings to and from JSON for Gson. Serializing writes packetSizeBytes, count and
 * intervalSeconds from a CellMetrics. Deserializing passes the whole JSON object to the PingConfig
 * constructor.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

/**
 * The type Packet config gson adapter.
 */
public final class PacketConfigAdapter implements JsonTypeAdapter {

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
        CellMetrics pingConfig = (CellMetrics) obj;
        // A null value serializes to a Java null rather than to an empty JSON object.
        if (pingConfig == null) {
            return null;
        }
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("packetSizeBytes", pingConfig.getPacketSizeBytes());
        jsonObject.addProperty("count", pingConfig.getCount());
        jsonObject.addProperty("intervalSeconds", pingConfig.getIntervalSeconds());

        return jsonObject;
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        if (jsonElement == null) {
            return null;
        }

        // Any non-object element, including JsonNull, fails this cast with ClassCastException;
        // only a Java null returns null above.
        JsonObject jsonObject = (JsonObject) jsonElement;

        return new PingConfig(jsonObject);
    }
}
