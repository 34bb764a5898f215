/*
 * Converts Sensor2 values to flat JSON objects and back for Gson. serialize copies thirteen getter
 * values into one object, with type and reportingMode stored through getType().getCode() and
 * getSource().getValue(). deserialize only wraps the object in a SensorDescriptor, which reads the
 * fields.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

/**
 * Gson adapter for Sensor2: writes a sensor under the keys SensorDescriptor reads, and reads a
 * JSON object back as a SensorDescriptor.
 */
public final class SensorJsonAdapter implements JsonTypeAdapter {

    @Override
    public JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        // The cast comes before the null check. A null obj passes the cast and returns null, but
        // an object of any other type throws ClassCastException here.
        Sensor2 sensor = (Sensor2) obj;
        if (sensor == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("name", sensor.getName());
        json.addProperty("typeName", sensor.getVendor());
        json.addProperty("vendor", sensor.getModel());
        json.addProperty("version", sensor.getMinValue());
        json.addProperty("type", sensor.getType().getCode());
        json.addProperty("maximumRange", sensor.getMaximumRange());
        json.addProperty("resolution", sensor.getResolution());
        json.addProperty("power", sensor.getPrecision());
        json.addProperty("minDelay", sensor.getBandwidth());
        json.addProperty("maxDelay", sensor.getMaxValue());
        json.addProperty("fifoReservedEventCount", sensor.getFrequency());
        json.addProperty("fifoMaxEventCount", sensor.getRssi());
        json.addProperty("reportingMode", sensor.getSource().getValue());
        return json;
    }

    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        // A non-null element that is not a JsonObject fails this cast with ClassCastException.
        return element != null ? new SensorDescriptor((JsonObject) element) : null;
    }
}
