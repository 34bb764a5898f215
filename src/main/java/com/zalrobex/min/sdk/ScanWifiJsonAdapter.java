/*
 * Converts ConnectionFlags to and from JSON with Gson. Serialization writes the scanWifi and
 * badAccuracy flags into an object, and deserialization wraps the object in JsonConnectionFlags.
 */
package com.zalrobex.min.sdk;


import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class ScanWifiJsonAdapter implements JsonTypeAdapter {

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        // A null value serializes to null rather than to an empty object, and any value that is
        // not a ConnectionFlags fails this cast.
        ConnectionFlags flags = (ConnectionFlags) obj;
        if (flags != null) {
            JsonObject json = new JsonObject();
            json.addProperty("scanWifi", flags.getScanWifi());
            json.addProperty("badAccuracy", flags.getBadAccuracy());
            return json;
        }
        return null;
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        if (element != null) {
            // The element must be a JSON object; an array or a primitive makes this cast throw
            // ClassCastException.
            return new JsonConnectionFlags((JsonObject) element);
        }
        return null;
    }
}
