/*
 * Gson adapter for CPU frequency data. Reading wraps the object in CpuFreqInfo. Writing copies the
 * index and the min, max and current frequencies from a FrequencyInfo.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class CpuInfoJsonAdapter implements JsonTypeAdapter {
    @Override
    public final Object deserialize(JsonElement object, Type type, JsonDeserializationContext context) {
        if (object == null) {
            return null;
        }
        // A JSON null returns null. A non-object element fails the cast with ClassCastException.
        return new CpuFreqInfo((JsonObject) object);
    }

    @Override
    public final JsonElement serialize(Object source, Type type, JsonSerializationContext context) {
        if (source == null) {
            return null;
        }
        JsonObject jsonObject = new JsonObject();
        FrequencyInfo infoCpu = (FrequencyInfo) source;
        jsonObject.addProperty("index", infoCpu.getIndex());
        jsonObject.addProperty("freqMin", infoCpu.getFreqMin());
        jsonObject.addProperty("freqMax", infoCpu.getFreqMax());
        jsonObject.addProperty("freqCurrent", infoCpu.getFreqCurrent());
        // The temperature is optional. When it is null the "temp" key is left out. Otherwise
        // intValue() truncates it, so a temperature of 45.7 is written as 45.
        Number t = infoCpu.getTemperature();
        if (t != null) {
            jsonObject.addProperty("temp", t.intValue());
        }
        return jsonObject;
    }
}
