package com.zalrobex.min.sdk;

import com.google.gson.h_2;
import com.google.gson.k_2;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Writes NetworkSettings and reads back a ConnectionTestConfig.
 */
public final class TestConfigJsonAdapter implements JsonTypeAdapter {

    public static final Type stringType;

    public static final com.google.gson.d_2 gson;

    static {
        stringType = li.a_2.a(String.class).b;

        com.google.gson.e_2 gson_builder = new com.google.gson.e_2();
        gson = new com.google.gson.d_2(gson_builder);

    }

    public TestConfigJsonAdapter()
    {
    }

    @Override
    public h_2 serialize(Object obj, Type type, ef.c0_2 jsonSerializationContext)
    {
        NetworkSettings settings = (NetworkSettings)obj;

        if (settings != null) {
            k_2 result = new k_2();

            // The key names differ from the getters: banTimeMinutes holds getPingCount, saveResult
            // holds isFallbackEnabled and autoTest holds isEnabled.
            result.r("ipVersionPolicy", settings.getIpVersion().getCode());

            List hosts = settings.getHosts();
            h_2 serialize = gson.m(hosts, stringType);
            result.k("destinationList", serialize);

            result.l("autoTest", settings.isEnabled());

            result.r("banTimeMinutes", settings.getPingCount());

            result.l("saveResult", settings.isFallbackEnabled());

            return result;
        }

        return null;
    }

    @Override
    public Object deserialize(h_2 jsonElement, Type type, ef.c0_2 jsonDeserializationContext)
    {
        Object config = null;
        // Null in gives null out. Any other element must be a JSON object, or the cast throws.
        if(jsonElement != null) {
            config =  new ConnectionTestConfig((k_2) jsonElement);
        }
        return config;
    }
}
