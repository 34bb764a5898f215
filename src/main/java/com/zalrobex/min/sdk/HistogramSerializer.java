package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;
import java.lang.reflect.Type;

/**
 * Maps Readiness to a single "saveBytesHistogram" flag, and reads it back through
 * SaveBytesHistogramConfig.
 */
public final class HistogramSerializer implements JsonTypeAdapter {
    @Override
    public final com.google.gson.JsonElement serialize(Object obj, Type type, FlagProvider flagProvider) {
        Readiness readiness = (Readiness) obj;
        if (readiness == null) {
            return null;
        }
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        json.addProperty("saveBytesHistogram", readiness.isReady());
        return json;
    }

    @Override
    public final Object deserialize(com.google.gson.JsonElement element, Type type, FlagProvider flagProvider) {
        // A null element yields null, not a config object.
        if (element != null) {
            return new SaveBytesHistogramConfig((com.google.gson.JsonObject) element);
        }
        return null;
    }
}
