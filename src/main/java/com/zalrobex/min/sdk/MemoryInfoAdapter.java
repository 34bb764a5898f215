/*
 * Converts time windows to and from Gson JSON objects, wrapping incoming objects in a
 * TimeWindowJson.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class MemoryInfoAdapter implements GsonTypeAdapter {
    @Override
    public JsonElement serialize(Object o, Type type, JsonSerializationContext jsonSerializationContext) {
        TimeWindow timeWindow = (TimeWindow) o;
        if (timeWindow != null) {
            JsonObject jsonObject = new JsonObject();
            // The window's end, elapsed and start values go under total, free and available; for
            // example end 8000, elapsed 2000, start 500 gives total 8000, free 2000, available
            // 500.
            jsonObject.addProperty("total", timeWindow.getEndMillis());
            jsonObject.addProperty("free", timeWindow.getElapsedMillis());
            jsonObject.addProperty("available", timeWindow.getStartMillis());
            return jsonObject;
        }
        return null;
    }

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // A null element returns null; an element that is not a JsonObject fails the cast.
        if (jsonElement != null) {
            return new TimeWindowJson((JsonObject) jsonElement);
        }
        return null;
    }
}
