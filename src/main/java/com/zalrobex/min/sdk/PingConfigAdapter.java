/*
 * Gson adapter that writes WifiScanStats as a four-field JSON object and reads JSON back as a
 * PingConfig2 built from the object.
 */
package com.zalrobex.min.sdk;


import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class PingConfigAdapter
        implements JsonTypeAdapter {

    @Override
    public JsonElement serialize(Object o, Type typeOfSrc, JsonSerializationContext context) {
        // Any non-WifiScanStats value throws ClassCastException; null gives null.
        WifiScanStats src = (WifiScanStats) o;
        if (src == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("count", src.getCount());
        // Stored seconds become milliseconds, e.g. an interval of 5 is written as 5000.
        json.addProperty("intervalMillis", src.getIntervalSeconds() * 1000);
        json.addProperty("packetSize", src.getPacketSize());
        json.addProperty("useUserToUserLatency", src.useUserToUserLatency());
        return json;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json != null) {
            // Non-null input must be a JsonObject or the cast throws.
            return new PingConfig2((JsonObject) json);
        }
        return null;
    }
}
