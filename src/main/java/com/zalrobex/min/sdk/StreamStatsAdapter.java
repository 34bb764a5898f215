package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.List;

public final class StreamStatsAdapter implements JsonTypeAdapter {

    public static final TrafficSessionSerializer baseSerializer = new TrafficSessionSerializer();

    public static final com.google.gson.d_2 gson;

    public static final Type statsType;

    static {
        // Only the streamStats list goes through this instance, with StreamStatSerializer
        // registered for StreamStat. The other fields come from serializeBase.
        com.google.gson.e_2 builder = new com.google.gson.e_2();
        builder.e(StreamStat.class, new StreamStatSerializer());
        gson = new com.google.gson.d_2(builder);
        statsType = reflect.TypeReference.of(StreamStat.class).type;
    }

    /**
     * A null profile, or a null result from serializeBase, gives null. Otherwise the base fields
     * are returned plus a "streamStats" entry.
     */
    @Override
    public final JsonElement serialize(Object o, Type type, serialization.SerializationContext context) {
        StreamStatsProfile profile = (StreamStatsProfile) o;
        if (profile != null) {
            JsonObject json = TrafficSessionSerializer.serializeBase(profile);
            if (json != null) {
                List list = profile.getStreamStats();
                json.add("streamStats", gson.m(list, statsType));
                return json;
            }
        }
        return null;
    }

    /**
     * A null json gives null. Any non-object element fails the JsonObject cast with
     * ClassCastException.
     */
    @Override
    public final Object deserialize(JsonElement json, Type type, serialization.SerializationContext context) {
        StreamSnapshot streamSnapshot = null;
        ProfileSnapshot profileSnapshot;
        if (json != null) {
            profileSnapshot = new ProfileSnapshot((JsonObject) json);
        } else {
            profileSnapshot = null;
        }
        if (profileSnapshot != null) {
            streamSnapshot = new StreamSnapshot(profileSnapshot, (JsonObject) json);
        }
        return streamSnapshot;
    }
}
