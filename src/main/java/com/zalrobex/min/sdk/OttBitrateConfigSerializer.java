/*
 * Converts TimeSettings to a JsonObject of one boolean and three numeric settings, and reads one
 * back into a CallBitrateConfig.
 */
package com.zalrobex.min.sdk;


import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class OttBitrateConfigSerializer implements JsonTypeAdapter {
    @Override
    public JsonElement serialize(Object src, Type originalType, JsonSerializationContext serializer) {
        TimeSettings src2 = (TimeSettings) src;
        if (src2 != null) {
            JsonObject json = new JsonObject();
            // The JSON keys, not the getter names, define the layout: isEnabled feeds
            // saveRawCallOTTBitrate, getTimestamp feeds gapThresholdBytes, getRetryCount feeds
            // gapMinSize and getIntervalSeconds feeds lastNSecondsWindowSize.
            json.addProperty("saveRawCallOTTBitrate", src2.isEnabled());
            json.addProperty("gapThresholdBytes", src2.getTimestamp());
            json.addProperty("gapMinSize", src2.getRetryCount());
            json.addProperty("lastNSecondsWindowSize", src2.getIntervalSeconds());
            return json;
        } else {
            return null;
        }
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A null element gives null. Any other element must be a JSON object, or the cast throws.
        return json != null ? new CallBitrateConfig((JsonObject) json) : null;
    }
}
