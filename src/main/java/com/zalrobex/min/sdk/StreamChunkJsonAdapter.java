package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson adapter for stream chunk records and their headers.
 */
public final class StreamChunkJsonAdapter implements JsonTypeAdapter {

    public static final Type headerType;
    /**
     * Headers are converted with this static Gson, which is built with HeaderJsonAdapter, and not
     * with the context passed to serialize.
     */
    public static final com.google.gson.Gson gson;

    static {
        Type type = li.a_2.a(NameValuePair3.class).b;
        type.getClass();
        headerType = type;

        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        builder.e(NameValuePair3.class, new HeaderJsonAdapter());
        gson = new com.google.gson.Gson(builder);
    }

    @Override
    public final com.google.gson.JsonElement serialize(
            Object obj,
            Type type,
            ef.c0_2 jsonSerializationContext) {
        SignalMetrics2 chunkTransferInfo = (SignalMetrics2) obj;
        // A null record serializes to null instead of an empty object.
        if (chunkTransferInfo == null) {
            return null;
        }
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        json.addProperty("streamId", chunkTransferInfo.getStreamId());
        json.addProperty("chunkId", chunkTransferInfo.getChunkId());
        json.addProperty("bytes", chunkTransferInfo.getBytes());
        json.addProperty("timeMillis", chunkTransferInfo.getTimeMillis());
        Number timeToFirstByte = chunkTransferInfo.getTimeToFirstByte();
        // timeToFirstByte is written only when present, so readers must accept JSON without this
        // key.
        if (timeToFirstByte != null) {
            json.addProperty("timeToFirstByte", timeToFirstByte.longValue());
        }
        // getCells() supplies the headers, and headerType is the type used to convert them.
        json.add("headers", gson.toJsonTree(chunkTransferInfo.getCells(), headerType));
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
        // Any JSON that is not an object throws ClassCastException here.
        return new ChunkTransferInfo((com.google.gson.JsonObject) json);
    }

    public static final class HeaderJsonAdapter implements JsonTypeAdapter {

        @Override
        public final com.google.gson.JsonElement serialize(Object obj, Type type, ef.c0_2 jsonSerializationContext) {

            NameValuePair3 header = (NameValuePair3) obj;
            if (header == null) {
                return null;
            }
            com.google.gson.JsonObject json = new com.google.gson.JsonObject();
            json.addProperty("name", header.getName());
            json.addProperty("value", header.getValue());
            return json;
        }

        @Override
        public final Object deserialize(com.google.gson.JsonElement json, Type type, ef.c0_2 jsonDeserializationContext) {

            // Serialization reads a NameValuePair3, but deserialization builds a NameValuePair2.
            if (json != null) return new NameValuePair2((com.google.gson.JsonObject) json);

            return null;
        }
    }
}
