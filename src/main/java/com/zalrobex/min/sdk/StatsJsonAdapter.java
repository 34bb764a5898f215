package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;

import java.lang.reflect.Type;

/**
 * Gson adapter for SnapshotSource: writes four fields and reads a JSON object back as StorageInfo.
 */
public final class StatsJsonAdapter implements JsonTypeAdapter {
    @Override
    public final com.google.gson.JsonElement serialize(Object obj, Type type, FlagProvider flagProvider) {
        com.google.gson.JsonElement element;
        SnapshotSource snapshotSource = (SnapshotSource) obj;
        // A null source serializes to a null element, not an empty object.
        if (snapshotSource != null) {
            com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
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
    public final Object deserialize(com.google.gson.JsonElement element, Type type, FlagProvider flagProvider) {
        com.google.gson.JsonObject jsonObject;
        Object obj;
        if (element != null) {
            // A non-object element throws ClassCastException here; a null element yields null.
            jsonObject = (com.google.gson.JsonObject) element;
        } else {
            jsonObject = null;
        }
        if (jsonObject != null) {
            obj = new StorageInfo(jsonObject);
        } else {
            obj = null;
        }
        return obj;
    }
}
