package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.List;

public final class SensorWaitJsonAdapter implements JsonTypeAdapter {

    public static final un.q_2 sensorTypeSerializer;

    static {

        ServiceFactory3 serviceFactory3 = new ServiceFactory3(5);
        un.q_2 lazySchema = new un.q_2(serviceFactory3);
        sensorTypeSerializer = lazySchema;
    }

    @Override
    public final com.google.gson.JsonElement serialize(
            Object obj,
            Type type,
            ef.c0_2 jsonSerializationContext) {

        ThroughputData sensorConfig2 = (ThroughputData) obj;

        // A null config serializes to null.
        if (sensorConfig2 == null) {
            return null;
        }

        com.google.gson.JsonObject json = new com.google.gson.JsonObject();

        // The JSON keys waitTime and lockTime are filled from the download and upload byte values.
        // Keep these keys if the getters change.
        json.addProperty("waitTime", sensorConfig2.getDownloadBytes());
        json.addProperty("lockTime", sensorConfig2.getUploadBytes());

        // sensorTypeList is written with the Gson held by sensorTypeSerializer, not with the
        // context.
        com.google.gson.Gson serializer = (com.google.gson.Gson) sensorTypeSerializer.getValue();
        List sensorTypeList = sensorConfig2.getSamples();
        Type stringListType = li.a_2.a(String.class).b;
        stringListType.getClass();
        com.google.gson.JsonElement tree = serializer.toJsonTree(sensorTypeList, stringListType);

        json.add("sensorTypeList", tree);

        return json;
    }

    @Override
    public final Object deserialize(
            com.google.gson.JsonElement json,
            Type type,
            ef.c0_2 jsonDeserializationContext) {

        if (json == null) {
            return null;
        }
        // Any JSON that is not an object throws ClassCastException.
        com.google.gson.JsonObject jsonObject = (com.google.gson.JsonObject) json;
        return new SensorConfig2(jsonObject);
    }

}
