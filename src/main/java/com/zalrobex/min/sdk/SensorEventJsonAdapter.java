/*
 * Converts an SdkEnvironment to a JSON object holding two nested settings trees and reads such
 * JSON back into JSON-backed wrappers. The nested TimeSourceSerializer does the same for
 * TimeSource, writing only its wifi scan ban time.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class SensorEventJsonAdapter implements JsonTypeAdapter {

    /**
     * Kotlin Lazy whose value LazyInitializer(25) builds on first access.
     */
    public static final Lazy lazyHolder;

    static {
        LazyInitializer initializer = new LazyInitializer(25);
        lazyHolder = kotlin.LazyKt.lazy(initializer);
    }

    @Override
    public final JsonElement serialize(Object source, Type type, JsonSerializationContext flagProvider) {
        // Throws ClassCastException if the source is neither null nor an SdkEnvironment.
        SdkEnvironment sdkEnvironment = (SdkEnvironment) source;
        if (sdkEnvironment != null) {
            JsonObject json = new JsonObject();
            // The explicit types TimeSource and ThroughputData make Gson use whatever adapter the
            // app Gson has for those types, rather than one for the runtime class of each settings
            // object.
            json.add("base", JsonSerializerFactory.getAppGson().toJsonTree(sdkEnvironment.getBaseSettings(), TimeSource.class));
            json.add("sensor", JsonSerializerFactory.getAppGson().toJsonTree(sdkEnvironment.getSensorSettings(), ThroughputData.class));
            return json;
        }
        // A null source gives a null element instead of an empty object.
        return null;
    }

    @Override
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext flagProvider) {
        // Wraps the object without copying fields out of it. An element that is not a JSON object,
        // such as an array or a primitive, fails the cast with ClassCastException.
        return json != null ? new JsonSensorConfig((JsonObject) json) : null;
    }

    public static final class TimeSourceSerializer implements JsonSerializer, JsonDeserializer {
        @Override
        public final JsonElement serialize(Object source, Type type, JsonSerializationContext flagProvider) {
            TimeSource timeSource = (TimeSource) source;
            if (timeSource != null) {
                JsonObject json = new JsonObject();
                // Only wifiScanBanTime is written, so any other state on the TimeSource is absent
                // from the output.
                json.addProperty("wifiScanBanTime", timeSource.getWifiScanBanTime());
                return json;
            }
            return null;
        }

        @Override
        public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext flagProvider) {
            if (json != null) {
                // Wraps the object as a JsonTimeSource, which fails with ClassCastException for
                // any non-object element.
                return new JsonTimeSource((JsonObject) json);
            }
            return null;
        }
    }
}
