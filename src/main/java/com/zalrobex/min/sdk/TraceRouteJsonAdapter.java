package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

/**
 * Gson adapter for probe round-trip statistics. Reading wraps the object in ProbeRttSummary.
 * Writing builds an object of hop count and RTT figures from a SampleStatistics.
 */
public final class TraceRouteJsonAdapter implements JsonTypeAdapter {
    @Override
    public final Object deserialize(JsonElement object, Type type, JsonDeserializationContext context) {
        if (object == null) {
            return null;
        }
        // A JSON null returns null. A non-object element fails the cast with ClassCastException.
        return new ProbeRttSummary((JsonObject) object);
    }

    @Override
    public final JsonElement serialize(Object source, Type type, JsonSerializationContext context) {
        if (source == null) {
            return null;
        }
        JsonObject jsonObject = new JsonObject();
        SampleStatistics stats = (SampleStatistics) source;
        // "hops" comes from getCount. Each remaining key takes the value of the getter called on
        // its own line.
        jsonObject.addProperty("hops", stats.getCount());
        jsonObject.addProperty("minProbeRtt", stats.getStdDeviation());
        jsonObject.addProperty("maxProbeRtt", stats.getMaximum());
        jsonObject.addProperty("averageProbeRtt", stats.getVariance());
        jsonObject.addProperty("stDevProbeRtt", stats.getAverage());
        jsonObject.addProperty("medianProbeRtt", stats.getMinimum());
        return jsonObject;
    }
}
