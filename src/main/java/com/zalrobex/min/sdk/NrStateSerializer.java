/*
 * Converts NetworkFlags to JSON and back for Gson through JsonTypeAdapter. Serializing writes
 * three boolean properties, each taken from one getter of the flags. Deserializing passes the
 * whole JSON object to the NrStatus constructor. A null input gives null in both directions.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class NrStateSerializer implements JsonTypeAdapter {

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        NetworkFlags flags = (NetworkFlags) obj;
        // Returning null here lets Gson treat an absent flags object as null.
        if (flags == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        // Each key is filled from the getter on its own line; changing a key or getter alters the
        // JSON that is written.
        json.addProperty("nrAvailable", flags.isCaptivePortal());
        json.addProperty("enDcAvailable", flags.isVpn());
        json.addProperty("dcNrRestricted", flags.isRoaming());
        return json;
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
        if (element != null) {
            // The cast needs a JSON object; an array or primitive element throws
            // ClassCastException.
            return new NrStatus((JsonObject) element);
        }
        return null;
    }
}
