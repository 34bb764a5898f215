/*
 * Gson adapter for retention settings. Deserializing wraps a JSON object in DataRetentionSettings,
 * and a null element gives null. Serializing writes three flat properties from a ConfigState, and
 * a null value gives a null element.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;


public final class DataRetentionSettingsAdapter implements JsonTypeAdapter {
    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
        if (element != null) {
            // Any element that is not a JsonObject, such as an array, fails this cast.
            return new DataRetentionSettings((JsonObject) element);
        }
        return null;
    }

    @Override
    public final JsonElement serialize(Object value, Type type, JsonSerializationContext flagProvider) {
        ConfigState configState = (ConfigState) value;
        if (configState == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        // Written as isEnabled to deleteOld, getSampleSize to validDays, and isLogging to
        // foregroundUsageAllowed.
        json.addProperty("deleteOld", Boolean.valueOf(configState.isEnabled()));
        json.addProperty("validDays", Integer.valueOf(configState.getSampleSize()));
        json.addProperty("foregroundUsageAllowed", Boolean.valueOf(configState.isLogging()));
        return json;
    }
}
