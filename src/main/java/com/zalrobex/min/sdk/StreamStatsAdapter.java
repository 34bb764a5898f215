/*
 * Gson adapter for stream stats profiles. serialize writes the base traffic-session fields plus a
 * streamStats member. deserialize builds a ProfileSnapshot from the JSON object and wraps it,
 * together with the same object, in a StreamSnapshot.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class StreamStatsAdapter implements JsonTypeAdapter {

    public static final TrafficSessionSerializer baseSerializer = new TrafficSessionSerializer();

    public static final Gson gson;

    public static final Type statsType;

    static {
        // This private Gson registers only StreamStatSerializer, and the stats list is written
        // through it rather than through the context Gson passes in.
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(StreamStat.class, new StreamStatSerializer());
        gson = builder.create();
        statsType = TypeToken.get(StreamStat.class).getType();
    }

    @Override
    public final JsonElement serialize(Object o, Type type, JsonSerializationContext context) {
        StreamStatsProfile profile = (StreamStatsProfile) o;
        if (profile != null) {
            JsonObject json = TrafficSessionSerializer.serializeBase(profile);
            // If serializeBase returns null, the whole result is null, so streamStats is only ever
            // added on top of the base fields.
            if (json != null) {
                List list = profile.getStreamStats();
                json.add("streamStats", gson.toJsonTree(list, statsType));
                return json;
            }
        }
        return null;
    }

    @Override
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        StreamSnapshot streamSnapshot = null;
        ProfileSnapshot profileSnapshot;
        // Null input returns null. Non-object JSON throws ClassCastException at this cast.
        if (json != null) {
            profileSnapshot = new ProfileSnapshot((JsonObject) json);
        } else {
            profileSnapshot = null;
        }
        if (profileSnapshot != null) {
            // StreamSnapshot receives both the built profile and the raw object it came from.
            streamSnapshot = new StreamSnapshot(profileSnapshot, (JsonObject) json);
        }
        return streamSnapshot;
    }
}
