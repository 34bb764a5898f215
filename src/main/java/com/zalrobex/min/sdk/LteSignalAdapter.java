/*
 * Writes an NrSignalStrength as JSON with only the ssRsrp, ssRsrq and ssSinr values that are
 * available, and reads JSON back into a ThrottleConfig; null input gives null.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class LteSignalAdapter implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        NrSignalStrength signal = (NrSignalStrength) obj;
        if (signal == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        // Integer.MAX_VALUE marks an unavailable value
        int rsrp = signal.getSsRsrp();
        // An unavailable reading leaves its key out rather than writing 2147483647, so an empty
        // object means no reading was available.
        if (rsrp != Integer.MAX_VALUE) {
            json.addProperty("ssRsrp", rsrp);
        }
        int rsrq = signal.getSsRsrq();
        if (rsrq != Integer.MAX_VALUE) {
            json.addProperty("ssRsrq", rsrq);
        }
        int sinr = signal.getSsSinr();
        if (sinr != Integer.MAX_VALUE) {
            json.addProperty("ssSinr", sinr);
        }
        return json;
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
        if (element == null) {
            return null;
        }
        return new ThrottleConfig((JsonObject) element);
    }
}
