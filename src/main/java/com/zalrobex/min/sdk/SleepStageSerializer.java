/*
 * Gson adapter that reads a JSON object into IdleStatus and writes StatusFlags as two booleans.
 * Java null gives null in both directions.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class SleepStageSerializer implements JsonTypeAdapter {
    @Override // JsonTypeAdapter
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A non-object element such as JsonNull fails this cast.
        JsonObject src2 = (JsonObject) json;
        if (src2 != null) {
            return new IdleStatus(src2);
        }
        return null;
    }

    @Override // JsonTypeAdapter
    public final JsonElement serialize(Object obj3, Type type, JsonSerializationContext flagProvider) {
        StatusFlags srcwea = (StatusFlags) obj3;
        if (srcwea != null) {
            JsonObject j = new JsonObject();
            // "light" comes from isConnected and "deep" from isReady. For example, connected but
            // not ready is written as {"light":true,"deep":false}.
            j.addProperty("light", Boolean.valueOf(srcwea.isConnected()));
            j.addProperty("deep", Boolean.valueOf(srcwea.isReady()));
            return j;
        }
        return null;
    }
}
