/*
 * Gson serializer and deserializer for video test configuration. serialize writes a
 * VideoTestConfig as a JSON object holding its video id list and the two raw-info flags, and
 * deserialize wraps a JSON object in a JsonVideoTestConfig. A null input gives a null result in
 * both directions, and neither direction uses the Gson context it is given.
 */
package com.zalrobex.min.sdk;


import java.lang.reflect.Type;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class VideoTestRequestSerializer implements SerializationAdapter {

    public static final Type STRING_TYPE = TypeToken.get(String.class).getType();
    public static final Gson GSON = new Gson();

        @Override
        public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
            VideoTestConfig config = (VideoTestConfig) obj;
            JsonObject jsonObject = null;
            if (config != null) {
                jsonObject = new JsonObject();
                List videoIdList9 = config.getVideoIdList();
                Type Video3 = STRING_TYPE;
                // The list is converted by the shared static GSON with STRING_TYPE as the declared
                // type, not through the serialization context.
                jsonObject.add("videoIdList", GSON.toJsonTree(videoIdList9, Video3));
                jsonObject.addProperty("throughputIncludeDownloadRawInfo", config.isDownloadRawInfoIncluded());
                jsonObject.addProperty("throughputIncludeUploadRawInfo", config.isUploadRawInfoIncluded());
                return jsonObject;
            }
            return jsonObject;
        }

        @Override
        public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {

            JsonVideoTestConfig result = null;
            if (json != null) {
                // Any element that is not a JsonObject, such as an array or JsonNull, throws
                // ClassCastException here.
                result = new JsonVideoTestConfig((JsonObject) json);
                return result;
            }
            return result;
        }
}
