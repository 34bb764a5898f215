/*
 * Adapts Defaults objects to and from JSON without carrying any field data: serialization yields
 * an empty object and deserialization yields a fresh NoOpHandler.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.analytics.FlagProvider;

import java.lang.reflect.Type;

public final class DefaultsJsonAdapter implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(
            Object obj, Type type, FlagProvider context
    ) {
        Defaults defaults = (Defaults) obj;
        // Any non-null value becomes an empty JSON object; null input stays null.
        if (defaults != null) return new JsonObject();
        return null;
    }

    @Override
    public final Object deserialize(
            JsonElement json,
            Type type, FlagProvider context
    ) {
        if (json != null) {
            Object instance = NoOpHandler.instance;
            JsonObject jsonObject = (JsonObject) json;
            return new NoOpHandler();
        }
        return null;
    }
}
