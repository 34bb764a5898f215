/*
 * Gson adapter for GeoSettings. serialize writes the enabled and georeferenceFilter flags, and
 * writes granularity only when it is positive. deserialize wraps the incoming JsonObject in a
 * JsonGeoSettings. A null on either side yields null.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class GeoConfigAdapter implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object geoSettings, Type type, JsonSerializationContext context) {
        GeoSettings geoConfigSettings = (GeoSettings) geoSettings;
        if (geoConfigSettings == null) {
            return null;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("enabled", geoConfigSettings.isEnabled());
        jsonObject.addProperty("georeferenceFilter", geoConfigSettings.isGeoreferenceFilterEnabled());
        int granularity = geoConfigSettings.getGranularity();
        // A granularity of 0 or below is left out of the JSON rather than written, so readers see
        // the key as absent.
        if (granularity > 0) {
            jsonObject.addProperty("granularity", granularity);
        }
        return jsonObject;
    }

    @Override
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        if (json == null) {
            return null;
        }
        // Only a JsonObject passes this cast; a JsonNull, array or primitive throws
        // ClassCastException.
        return new JsonGeoSettings((JsonObject) json);
    }
}
