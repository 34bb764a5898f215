/*
 * Builds the environment settings from a JSON object once, in the constructor. The "base" and
 * "sensor" members are each deserialized with the shared Gson instance from SdkUtils4. A missing
 * member or a null parse result falls back to the singleton HourlyInterval or SensorConfig
 * default.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.Lazy;

/**
 * Sensor settings read from JSON, with defaults for missing parts.
 */
public final class JsonSensorConfig implements SdkEnvironment {

    public final TimeSource base;
    public final ThroughputData sensor;

    /**
     * Reads the settings from a json object.
     *
     * @param jsonObject the json object
     */
    public JsonSensorConfig(JsonObject jsonObject) {
        JsonElement baseElement = jsonObject.get("base");
        TimeSource baseOrNull;
        if (baseElement != null) {
            // A present member must be a JSON object: a JSON null or a primitive makes
            // getAsJsonObject throw instead of taking the default.
            JsonObject jsonObject1 = baseElement.getAsJsonObject();
            Lazy gsonHolder = SensorEventJsonAdapter.lazyGson;
            baseOrNull = (TimeSource) MessageFormatter.fromJson(SdkUtils4.getGson(), TimeSource.class, jsonObject1);
            if (baseOrNull == null) {
                baseOrNull = HourlyInterval.INSTANCE;
            }
        } else {
            baseOrNull = HourlyInterval.INSTANCE;
        }
        base = baseOrNull;

        JsonElement sensorElement = jsonObject.get("sensor");
        ThroughputData sensorOrNull;
        if (sensorElement != null) {
            JsonObject jsonObject2 = sensorElement.getAsJsonObject();
            Lazy gsonHolder = SensorEventJsonAdapter.lazyGson;
            // Same steps as for base, with its own target class and its own default instance.
            sensorOrNull = (ThroughputData) MessageFormatter.fromJson(SdkUtils4.getGson(), ThroughputData.class, jsonObject2);
            if (sensorOrNull == null) {
                sensorOrNull = SensorConfig.INSTANCE;
            }
        } else {
            sensorOrNull = SensorConfig.INSTANCE;
        }
        sensor = sensorOrNull;

    }

    @Override
    public final ThroughputData getSensor() {
        return sensor;
    }

    @Override
    public final TimeSource getBase() {
        return base;
    }
}
