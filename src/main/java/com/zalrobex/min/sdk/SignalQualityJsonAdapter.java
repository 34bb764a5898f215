/*
 * A Gson adapter that writes ThrottleInfo values as an object with keys "rssi", "rsrp" and "rsrq".
 * It reads any JSON object back as a SettingsReader. A null input gives null in both directions.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class SignalQualityJsonAdapter implements JsonTypeAdapter {

    @Override
    public final JsonElement serialize(Object throttleInfo, Type type, JsonSerializationContext jsonSerializationContext) {
        ThrottleInfo signalQuality = (ThrottleInfo) throttleInfo;

        JsonElement jsonElement2 = null;

        if(signalQuality != null) {

            JsonObject jsonObject = new JsonObject();
            // Key mapping: rssi comes from getCount(), rsrp from getLevel(), and rsrq from
            // getLimit().
            jsonObject.addProperty("rssi", signalQuality.getCount());
            jsonObject.addProperty("rsrp", signalQuality.getLevel());
            jsonObject.addProperty("rsrq", signalQuality.getLimit());

            jsonElement2 = jsonObject;

        }

        return jsonElement2;
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // Any non-object element fails on the cast to JsonObject.
        if (jsonElement != null) {
            return new SettingsReader(
                    (JsonObject) jsonElement);

        } else {
            return null;
        }
    }

}
