/*
 * Parses a sensor type list and two long values from JSON and exposes them through the
 * ThroughputData getters.
 */
package com.zalrobex.min.sdk;


import java.util.ArrayList;
import java.util.List;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.collections.CollectionsKt;

public final class SensorConfig2 implements ThroughputData {
    public final ArrayList sensorTypes;
    public final long waitTime;
    public final long lockTime;

    public SensorConfig2(JsonObject json) {
        json.getClass();
        // All three keys are required. A missing key makes json.get return null, and the following
        // call then throws NullPointerException.
        JsonArray typeArray = json.get("sensorTypeList").getAsJsonArray();
        // The list is sized from the array length to avoid growing, and collectionSizeOrDefault
        // falls back to 10 when a size is unknown. Each element is read with getAsString, in array
        // order.
        ArrayList types = new ArrayList(CollectionsKt.collectionSizeOrDefault(typeArray, 10));
        java.util.List elements = typeArray.asList();
        int size = elements.size();
        for (int index = 0; index < size; index++) {
            JsonElement element = (JsonElement) elements.get(index);
            types.add(element.getAsString());
        }
        this.sensorTypes = types;
        this.waitTime = json.get("waitTime").getAsLong();
        this.lockTime = json.get("lockTime").getAsLong();
    }

    @Override
    public final List getSamples() {
        return this.sensorTypes;
    }

    @Override
    public final long getDownloadBytes() {
        // getDownloadBytes returns waitTime, and getUploadBytes returns lockTime, both read from
        // the JSON.
        return this.waitTime;
    }

    @Override
    public final long getUploadBytes() {
        return this.lockTime;
    }
}
