/*
 * Writes a ConnectionSnapshot3 as JSON holding a state code and two elapsed times, and reads JSON
 * back by wrapping the object in ScreenStateSnapshot; null maps to null.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class ScreenStateSerializer implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object o, Type type, JsonSerializationContext context) {
        ConnectionSnapshot3 connectionSnapshot3 = (ConnectionSnapshot3) o;
        if (connectionSnapshot3 != null) {
            JsonObject json = new JsonObject();
            // screenState takes the code of getNetworkType(), while the on and off times come from
            // getStartTime and getEndTime.
            json.addProperty("screenState", connectionSnapshot3.getNetworkType().getCode());
            json.addProperty("screenOnElapsedTime", connectionSnapshot3.getStartTime());
            json.addProperty("screenOffElapsedTime", connectionSnapshot3.getEndTime());
            return json;
        }
        return null;
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        if (element != null) {
            // Any non-object element fails the JsonObject cast.
            return new ScreenStateSnapshot((JsonObject) element);
        }
        return null;
    }
}
