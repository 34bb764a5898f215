/*
 * Gson adapter that writes a ProviderInfo as an object with code and reason, and reads a JSON
 * object back as an ErrorResponse.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class ErrorJsonAdapter implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        ProviderInfo value = (ProviderInfo)obj;
        // A null value gives null instead of an empty object, and deserialize handles null json
        // the same way.
        if (value != null) {
            JsonObject jo = new JsonObject();
            jo.addProperty("code", value.getCode());
            jo.addProperty("reason", value.getReason());
            return jo;
        }
        return null;
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json != null) {
            // Any non-object element, such as an array, fails this cast with ClassCastException.
            return new ErrorResponse((JsonObject)json);
        }
        return null;
    }
}
