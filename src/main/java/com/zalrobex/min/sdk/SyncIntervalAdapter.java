/*
 * Converts timer settings to and from JSON. serialize writes five properties read from a
 * TimerConfig. deserialize builds a SyncConfig from the JSON object, so the two directions use
 * different types.
 */
package com.zalrobex.min.sdk;


import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class SyncIntervalAdapter implements JsonTypeAdapter {
    @Override
    public JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        TimerConfig timerConfig = (TimerConfig) obj;
        // A null config yields null rather than an empty object.
        if (timerConfig == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("intervalMinutes", timerConfig.getRetryCount());
        // intervalType holds the numeric code from the connection info. Readers must decode the
        // number, not a name.
        json.addProperty("intervalType", timerConfig.getConnectionInfo().getCode());
        json.addProperty("syncFirstDelayMillis", timerConfig.getIntervalMillis());
        json.addProperty("syncDefaultDelayMillis", timerConfig.getDeadlineMillis());
        json.addProperty("syncDeadlineMillis", timerConfig.getLastUpdateMillis());
        return json;
    }

    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
        // A null element gives null. Any other element is cast to JsonObject, and a different type throws
        // ClassCastException.
        if (element != null) {
            return new SyncConfig((JsonObject) element);
        }
        return null;
    }
}
