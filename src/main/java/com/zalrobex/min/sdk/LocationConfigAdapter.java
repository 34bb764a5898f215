/*
 * Gson adapter for LocationConfig. serialize writes the config's minimum accuracy, maximum elapsed
 * time, geohash level, cell ban time, altitude flag and altitude range under fixed keys, and
 * always writes applyLimitsOnCalls as true. deserialize wraps the incoming JsonObject in a
 * JsonLocationConfig. A null on either side yields null.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class LocationConfigAdapter implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object geoSettings, Type type, JsonSerializationContext context) {
        LocationConfig locationConfig = (LocationConfig) geoSettings;
        if (locationConfig == null) {
            return null;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("locationMinAccuracy", locationConfig.getMinAccuracy());
        jsonObject.addProperty("locationMaxElapsedTime", locationConfig.getMaxElapsedTime());
        jsonObject.addProperty("locationGeohashLevel", locationConfig.getGeohashLevel());
        jsonObject.addProperty("cellBanTime", locationConfig.getCellBanTime());
        // Written as true for every config; the LocationConfig is not consulted for this key.
        jsonObject.addProperty("applyLimitsOnCalls", Boolean.TRUE);
        jsonObject.addProperty("canUseAltitude", locationConfig.canUseAltitude());
        jsonObject.addProperty("altitudeRangeMeters", locationConfig.getAltitudeRangeMeters());
        return jsonObject;
    }

    @Override
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        if (json == null) {
            return null;
        }
        // Only a JsonObject passes this cast; a JsonNull, array or primitive throws
        // ClassCastException.
        return new JsonLocationConfig((JsonObject) json);
    }
}
