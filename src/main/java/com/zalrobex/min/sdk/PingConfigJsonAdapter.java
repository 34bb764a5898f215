/*
 * Converts ping settings to and from Gson JSON. serialize copies the getters of a ProviderInfo2
 * into a new JsonObject. deserialize hands the whole object to the PingTestConfig constructor, so
 * reading the keys is left to that class.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

/**
 * JSON adapter for ping settings: writes a [ProviderInfo2] and reads a [PingTestConfig].
 */
public final class PingConfigJsonAdapter implements JsonTypeAdapter {
    /**
     * Element type used when turning urlList into a JSON tree.
     */
    public static final Type stringType = TypeToken.get(String.class).getType();
    /**
     * A single Gson, built on first use and shared by all instances of the adapter.
     */
    public static final Lazy gsonLazy = kotlin.LazyKt.lazy(new SerializerProvider(14));

    @Override
    public final JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
        // Any non-null src of another type fails this cast with ClassCastException.
        ProviderInfo2 pingConfig = (ProviderInfo2) src;

        // A null src yields a null element rather than an empty object.
        if (pingConfig != null) {
            JsonObject json = new JsonObject();
            json.add(
                    "urlList",
                    ((Gson) gsonLazy.getValue()).toJsonTree(pingConfig.getUrlList(), stringType));
            json.addProperty(
                    "ipVersionPolicy",
                    pingConfig.getIpVersionPolicy()
                            .getValue());
            json.addProperty(
                    "count",
                    pingConfig.getCount());
            // The key is in milliseconds while the source is in seconds, so 5 seconds is written
            // as 5000.
            json.addProperty(
                    "intervalMillis",
                    pingConfig.getIntervalSeconds() * 1000);
            json.addProperty(
                    "banTimeMinutes",
                    pingConfig.getBanTimeMinutes());
            json.addProperty(
                    "saveRecords",
                    pingConfig.getSaveRecords());
            json.addProperty(
                    "packetSize",
                    pingConfig.getPacketSize());
            json.addProperty(
                    "useUserToUserLatency",
                    pingConfig.getUseUserToUserLatency());
            return json;
        }
        return null;
    }

    @Override
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // A null json yields null; a non-null element that is not a JsonObject fails the cast.
        return json != null ?
                new PingTestConfig((JsonObject) json)
                :
                null;
    }
}
