/*
 * Gson adapter that writes a ThroughputData as a JSON object of two numbers and a list, and reads
 * any JSON object back as a SensorConfig2 through its constructor. The list goes through a
 * separate Gson that ServiceFactory3 builds lazily on the first serialize. A null value in either
 * direction yields null.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.List;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

public final class SensorWaitJsonAdapter implements JsonTypeAdapter {

    public static final Lazy sensorTypeSerializer;

    static {

        ServiceFactory3 serviceFactory3 = new ServiceFactory3(5);
        Lazy lazySchema = kotlin.LazyKt.lazy(serviceFactory3);
        sensorTypeSerializer = lazySchema;
    }

    @Override
    public final JsonElement serialize(
            Object obj,
            Type type,
            JsonSerializationContext jsonSerializationContext) {

        // Any object that is not a ThroughputData throws ClassCastException here.
        ThroughputData sensorConfig2 = (ThroughputData) obj;

        if (sensorConfig2 == null) {
            return null;
        }

        JsonObject json = new JsonObject();

        // The JSON names differ from the getters: download bytes go out as waitTime and upload
        // bytes as lockTime, so readers must use these names.
        json.addProperty("waitTime", sensorConfig2.getDownloadBytes());
        json.addProperty("lockTime", sensorConfig2.getUploadBytes());

        // The first serialize call triggers building this Gson, and later calls reuse it.
        Gson serializer = (Gson) sensorTypeSerializer.getValue();
        List sensorTypeList = sensorConfig2.getSamples();
        Type stringListType = TypeToken.get(String.class).getType();
        stringListType.getClass();
        JsonElement tree = serializer.toJsonTree(sensorTypeList, stringListType);

        json.add("sensorTypeList", tree);

        return json;
    }

    @Override
    public final Object deserialize(
            JsonElement json,
            Type type,
            JsonSerializationContext jsonDeserializationContext) {

        if (json == null) {
            return null;
        }
        // A non-object element, such as an array or a primitive, throws ClassCastException.
        JsonObject jsonObject = (JsonObject) json;
        return new SensorConfig2(jsonObject);
    }

}
