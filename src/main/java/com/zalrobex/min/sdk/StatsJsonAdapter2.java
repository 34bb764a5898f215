/*
 * Gson adapter for Stats. Serializing writes min, max and avg rounded to three decimals, or an
 * empty object when any of them is -1. Deserializing wraps the incoming object in a StatsHolder.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Arrays;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class StatsJsonAdapter2 implements JsonTypeAdapter {
    @Override
    public JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        Stats stats = (Stats) obj;
        JsonObject jsonObject = new JsonObject();
        // -1 marks stats that are not available
        if (stats.getMin() == -1.0d || stats.getMax() == -1.0d || stats.getAverage() == -1.0d) {
            return jsonObject;
        }
        jsonObject.addProperty("min", roundToThreeDecimals(this, stats.getMin()));
        jsonObject.addProperty("max", roundToThreeDecimals(this, stats.getMax()));
        jsonObject.addProperty("avg", roundToThreeDecimals(this, stats.getAverage()));
        return jsonObject;
    }

    /**
     * Formats with %.3f, replaces commas with points through StringUtils.replace so locales with a
     * decimal comma still parse, then parses the text back; for example 1.23456 becomes "1.235"
     * and then 1.235. Any exception yields -1.
     */
    public static double roundToThreeDecimals(StatsJsonAdapter2 adapter, double value) {
        try {
            String format = "%." + 3 + 'f';
            Object[] args = {Double.valueOf(value)};
            return Double.parseDouble(StringUtils.replace(String.format(format, Arrays.copyOf(args, args.length)), ",", "."));
        } catch (Exception e) {
            return -1.0d;
        }
    }

    @Override
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // The cast throws if the element is not a JSON object.
        JsonObject jsonObject = (JsonObject) json;
        return new StatsHolder(jsonObject);
    }
}
