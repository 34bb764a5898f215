/*
 * Gson adapter pair: serialize writes a ConnectionInfo8 as an object with appImportance and
 * sdkImportance, and deserialize wraps a JSON object in ImportanceStatus. Null input gives null in
 * both directions.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ImportanceSerializer implements JsonTypeAdapter {
    @Override  // JsonTypeAdapter
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        ConnectionInfo8 info = (ConnectionInfo8) obj;
        if (info == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        // The app importance comes from the second cell and the SDK importance from the first, so
        // swapping these calls would swap the two fields.
        json.addProperty("appImportance", info.getSecondCell().getImportance());
        json.addProperty("sdkImportance", info.getFirstCell().getImportance());
        return json;
    }

    @Override  // JsonTypeAdapter
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        if (element != null) {
            // The cast throws ClassCastException when the element is a JSON array or primitive
            // instead of an object.
            return new ImportanceStatus((JsonObject) element);
        }
        return null;
    }
}
