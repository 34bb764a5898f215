/*
 * Gson adapter that writes a config contract as two boolean JSON properties and reads a JSON
 * object back as FeatureFlags.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class SdkConfigJsonAdapter implements JsonTypeAdapter {
    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // src must be an SdkContract or null. Null serializes to null; otherwise enabled comes
        // from isAvailable and georeferenceFilter comes from isEnabled.
        ConditionChecker sdkContract = (SdkContract) src;
        if (sdkContract != null) {
            JsonObject jsObj = new JsonObject();
            jsObj.addProperty("enabled", Boolean.valueOf(sdkContract.isAvailable()));
            jsObj.addProperty("georeferenceFilter", Boolean.valueOf(sdkContract.isEnabled()));
            return jsObj;
        }
        return null;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json != null) {
            // Any element that is not an object throws ClassCastException; reading the properties
            // is left to FeatureFlags.
            return new FeatureFlags((JsonObject) json);
        }
        return null;
    }
}
