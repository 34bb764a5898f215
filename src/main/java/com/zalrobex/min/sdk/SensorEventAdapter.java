/*
 * Converts ScanConfig2 values to Gson JSON and wraps incoming JSON objects as SensorEvent2.
 * Serialization writes the date, converted to the default zone, as millis plus zone name. It then
 * writes the elapsed time, accuracy, the sensor and the value list, using the shared Gson from
 * SdkCallbacks for the nested parts.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.datetime.ZonedMoment;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class SensorEventAdapter implements JsonTypeAdapter {
    public static final Lazy lazyValue = kotlin.LazyKt.lazy(new SerializerFactory(15));

    @Override
    public final JsonElement serialize(Object o, Type type, JsonSerializationContext context) {
        ScanConfig2 value = (ScanConfig2) o;
        JsonObject json = new JsonObject();
        ZonedMoment moment = value.getDate().withDefaultZone();
        // hasTimestamp picks the key pair: true writes timestampMillis and elapsedTimeMillis,
        // false writes timestamp and elapsedTime, with the same numbers either way.
        json.addProperty(value.hasTimestamp() ? "timestampMillis" : "timestamp", moment.millis);
        json.addProperty("timezone", moment.zoneName);
        json.addProperty(value.hasTimestamp() ? "elapsedTimeMillis" : "elapsedTime", value.getElapsedTimeMillis());
        json.addProperty("accuracy", value.getAccuracy());
        json.add("sensor", SdkCallbacks.getWifiGson().toJsonTree(value.getSensor(), Sensor2.class));
        // Any exception while serializing the values is caught, so the values key is always
        // present in the result.
        try {
            Gson gson = SdkCallbacks.getWifiGson();
            List values = value.getValues();
            Type valuesType = TypeToken.get(Float.class).getType();
            json.add("values", gson.toJsonTree(values, valuesType));
            return json;
        } catch (Exception e10) {
            // Falls back to an empty value list when the values can't be serialized.
            Gson wifiGson = SdkCallbacks.getWifiGson();
            ArrayList arrayList = new ArrayList<>();
            Type valuesType = TypeToken.get(Float.class).getType();
            json.add("values", wifiGson.toJsonTree(arrayList, valuesType));
            return json;
        }
    }

    @Override
    public final Object deserialize(JsonElement lazyJson, Type type, JsonDeserializationContext context) {
        // A null element gives null; a non-object element fails the JsonObject cast.
        if (lazyJson != null) {
            return new SensorEvent2((JsonObject) lazyJson);
        }
        return null;
    }

}
