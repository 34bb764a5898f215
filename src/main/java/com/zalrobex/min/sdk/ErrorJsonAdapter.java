package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.analytics.FlagProvider;

import java.lang.reflect.Type;

/**
 * Reads and writes errors as an object with code and reason.
 */
public final class ErrorJsonAdapter implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object obj, Type type, FlagProvider context) {
        ProviderInfo value = (ProviderInfo)obj;
        if (value != null) {
            JsonObject jo = new JsonObject();
            jo.addProperty("code", value.getCode());
            jo.addProperty("reason", value.getReason());
            return jo;
        }
        return null;
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, FlagProvider context) {
        if (json != null) {
            return new ErrorResponse((JsonObject)json);
        }
        return null;
    }
}
