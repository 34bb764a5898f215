/*
 * Gson adapter for chunk transfer records. serialize writes stream, chunk, size and timing numbers
 * plus a headers array, and deserialize hands a JSON object to ChunkTransferInfo. Headers go
 * through a private Gson, built once at class load with the nested HeaderJsonAdapter registered,
 * so each header becomes a name/value object. Null in either direction returns null.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.List;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson adapter for stream chunk records and their headers.
 */
public final class StreamChunkJsonAdapter implements JsonTypeAdapter {

    public static final Type headerType;
    public static final Gson gson;

    static {
        Type type = TypeToken.get(NameValuePair3.class).getType();
        type.getClass();
        headerType = type;

        GsonBuilder builder = new GsonBuilder();
        // Registering the nested adapter makes header elements serialize through it rather than
        // through Gson's default reflection.
        builder.registerTypeAdapter(NameValuePair3.class, new HeaderJsonAdapter());
        gson = builder.create();
    }

    @Override
    public final JsonElement serialize(
            Object obj,
            Type type,
            JsonSerializationContext jsonSerializationContext) {
        // Throws ClassCastException for any value that is not a SignalMetrics2.
        SignalMetrics2 chunkTransferInfo = (SignalMetrics2) obj;
        if (chunkTransferInfo == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("streamId", chunkTransferInfo.getStreamId());
        json.addProperty("chunkId", chunkTransferInfo.getChunkId());
        json.addProperty("bytes", chunkTransferInfo.getBytes());
        json.addProperty("timeMillis", chunkTransferInfo.getTimeMillis());
        Number timeToFirstByte = chunkTransferInfo.getTimeToFirstByte();
        // A null timeToFirstByte leaves the key out entirely rather than writing JSON null. A
        // value such as 12.7 is truncated to 12 by longValue.
        if (timeToFirstByte != null) {
            json.addProperty("timeToFirstByte", timeToFirstByte.longValue());
        }
        json.add("headers", gson.toJsonTree(chunkTransferInfo.getCells(), headerType));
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
        // A JSON element that is not an object throws ClassCastException.
        return new ChunkTransferInfo((JsonObject) json);
    }

    public static final class HeaderJsonAdapter implements JsonTypeAdapter {

        @Override
        public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {

            // Writes only name and value; no other state of the header is serialized.
            NameValuePair3 header = (NameValuePair3) obj;
            if (header == null) {
                return null;
            }
            JsonObject json = new JsonObject();
            json.addProperty("name", header.getName());
            json.addProperty("value", header.getValue());
            return json;
        }

        @Override
        public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) {

            if (json != null) return new NameValuePair2((JsonObject) json);

            return null;
        }
    }
}
