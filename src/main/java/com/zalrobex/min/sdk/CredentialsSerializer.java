/*
 * Gson adapter that writes ProviderInfo3 values as a three-property JSON object and reads such
 * objects back as StoredCredentials.
 */
package com.zalrobex.min.sdk;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class CredentialsSerializer implements JsonTypeAdapter {
    @Override
    public JsonElement serialize(Object value, Type type, JsonSerializationContext context) {
        ProviderInfo3 src = (ProviderInfo3) value;
        if (src != null) {
            JsonObject json = new JsonObject();
            json.addProperty("key", src.getDescription());
            json.addProperty("secret", src.getName());
            // The expiry is written as the epoch millis of getStatus().
            json.addProperty("expiresAt", Long.valueOf(src.getStatus().millis));
            return json;
        }
        // A null source gives a null element.
        return null;
    }

    @Override
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        if (json != null) {
            // The element must be a JSON object, or the cast throws; null input returns null.
            return new StoredCredentials((JsonObject) json);
        }
        return null;
    }
}
