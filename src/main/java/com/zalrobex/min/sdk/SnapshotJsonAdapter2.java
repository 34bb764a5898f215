/*
 * Converts device-state snapshots to and from JSON for Gson. Reading wraps the incoming object in
 * LazySettings without inspecting it. Writing reads each DeviceSettings getter once and stores the
 * value under a fixed key. Nested parts go to a shared Gson with their declared interface types,
 * so adapters registered for those types are used.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class SnapshotJsonAdapter2 implements JsonTypeAdapter {
    public static final Lazy adapterLazy = kotlin.LazyKt.lazy(new SerializerProvider(5));

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        // A null element gives null; a non-object element fails the cast with ClassCastException.
        if (element != null) {
            return new LazySettings((JsonObject) element);
        }
        return null;
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        DeviceSettings deviceSettings = (DeviceSettings) obj;
        if (deviceSettings != null) {
            JsonObject json = new JsonObject();
            // getLocation, getRadio and getDataSaver must be non-null or this chain throws
            // NullPointerException; null nested parts become JSON null through toJsonTree.
            json.addProperty("timestamp", Long.valueOf(deviceSettings.getLocation().millis));
            json.addProperty("deviceUpMillis", Long.valueOf(deviceSettings.getTimeMillis()));
            json.add("memory", SdkUtils4.getGson().toJsonTree(deviceSettings.getCellInfo(), SnapshotSource.class));
            json.add("storage", SdkUtils4.getGson().toJsonTree(deviceSettings.getSimInfo(), TimeWindow.class));
            json.add("battery", SdkUtils4.getGson().toJsonTree(deviceSettings.getTelephony(), NetworkSnapshot8.class));
            json.add("cpu", SdkUtils4.getGson().toJsonTree(deviceSettings.getCpuInfo(), PingStatsSummary.class));
            json.add("idle", SdkUtils4.getGson().toJsonTree(deviceSettings.getLocation2(), StatusFlags.class));
            json.addProperty("powerSaverMode", Boolean.valueOf(deviceSettings.isPowerSaverMode()));
            json.addProperty("hostAppActive", Boolean.valueOf(deviceSettings.isConnected()));
            json.addProperty("screenOn", Boolean.valueOf(deviceSettings.isScreenOn()));
            // Orientation and data saver are stored as their integer codes, not their names.
            json.addProperty("orientation", Integer.valueOf(deviceSettings.getRadio().getCode()));
            json.addProperty("dataSaver", Integer.valueOf(deviceSettings.getDataSaver().getCode()));
            return json;
        }
        return null;
    }
}
