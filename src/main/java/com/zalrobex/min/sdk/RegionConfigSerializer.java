/*
 * Converts an endpoint configuration into a JSON object with region, endpointV1 and endpointV2
 * string properties, and wraps a JSON object back into an EndpointConfig. A null on either side
 * gives null.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import app.analytics.FlagProvider;
import com.google.gson.JsonSerializationContext;

public final class RegionConfigSerializer implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        DeviceInfoSource endpointConfig = (DeviceInfoSource) src;
        if (endpointConfig == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("region", endpointConfig.getModel());
        json.addProperty("endpointV1", endpointConfig.getVersion());
        json.addProperty("endpointV2", endpointConfig.getManufacturer());
        return json;
    }

    @Override
    public final Object b(JsonElement json, Type typeOfT,
            FlagProvider context) {
        if (json != null) {
            // A non-null element that is not a JSON object makes the cast throw
            // ClassCastException.
            return new EndpointConfig((JsonObject) json);
        }
        return null;
    }
}
