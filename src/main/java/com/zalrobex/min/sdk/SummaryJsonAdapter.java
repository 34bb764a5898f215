/*
 * Gson adapter that writes NetworkMetrics as a flat object of seven statistics and reads a JSON
 * object back as a SampleSummary, so the type written and the type read differ.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;


public final class SummaryJsonAdapter implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(final Object value, final Type type, final JsonSerializationContext flagProvider) {
        final NetworkMetrics networkMetrics = (NetworkMetrics) value;
        if (networkMetrics == null) {
            return null;
        }
        final JsonObject json = new JsonObject();
        // The keys written are sum, avg, min, max, sdev, median and count; the standard-deviation
        // key is sdev.
        json.addProperty("sum", networkMetrics.getSum());
        json.addProperty("avg", networkMetrics.getAverage());
        json.addProperty("min", networkMetrics.getMin());
        json.addProperty("max", networkMetrics.getMax());
        json.addProperty("sdev", networkMetrics.getStdDev());
        json.addProperty("median", networkMetrics.getMedian());
        json.addProperty("count", networkMetrics.getCount());
        return json;
    }

    @Override
    public final Object deserialize(final JsonElement element, final Type type, final JsonDeserializationContext flagProvider) {
        if (element == null) {
            return null;
        }
        // A non-object element such as an array, a primitive or JsonNull throws ClassCastException
        // at this cast.
        return new SampleSummary((JsonObject) element);
    }
}
