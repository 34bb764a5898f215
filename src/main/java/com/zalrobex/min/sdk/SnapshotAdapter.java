/*
 * Converts SnapshotProgress to and from JSON: serialize writes three properties, and deserialize
 * passes the whole object to the SnapshotProgress constructor.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class SnapshotAdapter implements JsonTypeAdapter {
    @Override
    public JsonElement serialize(Object src, Type t, JsonSerializationContext ctx) {
        SnapshotProgress snapshotProgress = (SnapshotProgress) src;
        // A null src returns null and builds no object.
        if (src == null) {
            return null;
        }
        JsonObject jsonObject = new JsonObject();
        // Version 0 and every other version write the same keys, snapshotMillis, snapshotBytes and
        // progress, so the output does not depend on the version.
        switch (snapshotProgress.version) {
            case 0:
                jsonObject.addProperty("snapshotMillis", snapshotProgress.snapshotMillis);
                jsonObject.addProperty("snapshotBytes", snapshotProgress.snapshotBytes);
                jsonObject.addProperty("progress", snapshotProgress.progress);
                return jsonObject;
            default:
                jsonObject.addProperty("snapshotMillis", snapshotProgress.snapshotMillis);
                jsonObject.addProperty("snapshotBytes", snapshotProgress.snapshotBytes);
                jsonObject.addProperty("progress", snapshotProgress.progress);
                return jsonObject;
        }
    }

    @Override
    public Object deserialize(JsonElement parsedResult, Type t, JsonDeserializationContext ctx) {
        if (parsedResult == null) {
            return null;
        }
        // parsedResult is cast to JsonObject, so a JSON array or primitive throws
        // ClassCastException before the constructor runs.
        return new SnapshotProgress((JsonObject) parsedResult);
    }


}
