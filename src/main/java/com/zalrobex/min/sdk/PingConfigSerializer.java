/*
 * Converts a MetricSummary to a three-field JSON object and wraps incoming JSON objects in
 * MetricSummaryImpl; null maps to null both ways.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class PingConfigSerializer implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object o, Type type, JsonSerializationContext context) {
        MetricSummary metricSummary = (MetricSummary) o;
        if (metricSummary != null) {
            JsonObject json = new JsonObject();
            // Keys are filled in this pairing: packetSize from getSampleCount, count from getRank,
            // intervalSeconds from getAverageValue.
            json.addProperty("packetSize", metricSummary.getSampleCount());
            json.addProperty("count", metricSummary.getRank());
            json.addProperty("intervalSeconds", metricSummary.getAverageValue());
            return json;
        }
        return null;
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        if (element != null) {
            // Requires a JSON object; any other element kind fails the cast.
            return new MetricSummaryImpl((JsonObject) element);
        }
        return null;
    }
}
