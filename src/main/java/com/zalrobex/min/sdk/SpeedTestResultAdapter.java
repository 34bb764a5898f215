/*
 * Converts ping-style counter results to and from Gson JSON objects; deserialization wraps the
 * object in a PingResult3.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class SpeedTestResultAdapter implements GsonTypeAdapter {

    public static final Lazy lazyGson;

    static {
        lazyGson = kotlin.LazyKt.lazy(new ComponentFactory3(18));
    }

    @Override
    public JsonElement serialize(Object o, Type type, JsonSerializationContext jsonSerializationContext) {
        CounterSource counterSource = (CounterSource) o;
        if (counterSource != null) {
            JsonObject jsonObject = new JsonObject();
            // Latency and jitter are written only when the level is above zero; at level 0 the
            // object holds just count, success and, when set, exitValue.
            if (counterSource.getLevel() > 0) {
                jsonObject.add("latency", JsonSerializerFactory.getDeviceGson().toJsonTree(counterSource.getMetrics(), DoubleMetrics.class));
                jsonObject.add("jitter", JsonSerializerFactory.getDeviceGson().toJsonTree(counterSource.getSnapshot(), JitterMetrics.class));
            }
            jsonObject.addProperty("count", counterSource.getCount());
            jsonObject.addProperty("success", counterSource.getLevel());
            // exitValue is left out when the source's value is null, so readers must treat the key
            // as optional.
            Number exitValue = counterSource.getSource().value;
            if (exitValue != null) {
                jsonObject.addProperty("exitValue", exitValue.intValue());
            }
            return jsonObject;
        }
        return null;
    }

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // A null element returns null; an element that is not a JsonObject fails the cast.
        if (jsonElement != null) {
            return new PingResult3((JsonObject) jsonElement);
        }
        return null;
    }
}
