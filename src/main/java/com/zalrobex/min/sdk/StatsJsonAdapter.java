/*
 * Both directions return null for null input, and the type and context arguments are ignored.
 */
package com.zalrobex.min.sdk;


import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Gson adapter for SnapshotSource: writes four fields and reads a JSON object back as MemoryInfo.
 */
public final class StatsJsonAdapter implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        JsonElement element;
        // Non-null input must be a SnapshotSource, otherwise the cast throws ClassCastException.
        SnapshotSource snapshotSource = (SnapshotSource) obj;
        if (snapshotSource != null) {
            JsonObject jsonObject = new JsonObject();
            // Key names differ from the getters: start bytes go to available, end bytes to total,
            // elapsed millis to threshold and readiness to low.
            jsonObject.addProperty("available", Long.valueOf(snapshotSource.getStartBytes()));
            jsonObject.addProperty("total", Long.valueOf(snapshotSource.getEndBytes()));
            jsonObject.addProperty("threshold", Long.valueOf(snapshotSource.getElapsedMillis()));
            jsonObject.addProperty("low", Boolean.valueOf(snapshotSource.isReady()));
            element = jsonObject;
        } else {
            element = null;
        }
        return element;
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
        JsonObject jsonObject;
        Object obj;
        if (element != null) {
            // A non-object element, JsonNull included, makes this cast throw; reading the keys
            // back is left to MemoryInfo.
            jsonObject = (JsonObject) element;
        } else {
            jsonObject = null;
        }
        if (jsonObject != null) {
            obj = new MemoryInfo(jsonObject);
        } else {
            obj = null;
        }
        return obj;
    }
}
