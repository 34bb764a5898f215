/*
 * A Gson adapter that writes NetworkSettings as an object with the keys ipVersionPolicy,
 * destinationList, autoTest, banTimeMinutes and saveResult. It reads an object back by passing it
 * to ConnectionTestConfig. A null input gives null in both directions.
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

public final class TestConfigJsonAdapter implements JsonTypeAdapter {

    public static final Type stringType;

    /**
     * A plain Gson built once, used only to turn the host list into a JSON tree.
     */
    public static final Gson gson;

    static {
        stringType = TypeToken.get(String.class).getType();

        GsonBuilder gson_builder = new GsonBuilder();
        gson = gson_builder.create();

    }

    public TestConfigJsonAdapter()
    {
    }

    @Override
    public JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext)
    {
        NetworkSettings settings = (NetworkSettings)obj;

        if (settings != null) {
            JsonObject result = new JsonObject();

            // Key mapping: ipVersionPolicy is the IP version code, autoTest is isEnabled(),
            // banTimeMinutes is getPingCount(), and saveResult is isFallbackEnabled().
            result.addProperty("ipVersionPolicy", settings.getIpVersion().getCode());

            List hosts = settings.getHosts();
            JsonElement serialize = gson.toJsonTree(hosts, stringType);
            result.add("destinationList", serialize);

            result.addProperty("autoTest", settings.isEnabled());

            result.addProperty("banTimeMinutes", settings.getPingCount());

            result.addProperty("saveResult", settings.isFallbackEnabled());

            return result;
        }

        return null;
    }

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext)
    {
        // Parsing the individual keys is left to the ConnectionTestConfig constructor. A
        // non-object element fails on the cast.
        Object config = null;
        if(jsonElement != null) {
            config =  new ConnectionTestConfig((JsonObject) jsonElement);
        }
        return config;
    }
}
