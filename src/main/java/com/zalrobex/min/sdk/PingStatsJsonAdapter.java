/*
 * Gson adapter that writes DoubleMetrics as min, max, avg and mDev, and reads such objects back as
 * SampleStats.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class PingStatsJsonAdapter implements JsonTypeAdapter {

    @Override
    public final JsonElement serialize(final Object o, final Type type, final JsonSerializationContext flagProvider) {
        final DoubleMetrics obj = (DoubleMetrics) o;
        // A null value throws NullPointerException before any JSON is built.
        obj.getClass();
        final JsonObject jsonObject = new JsonObject();
        // Values come, in key order, from getAccuracy(), getAltitude(), getLatitude() and
        // getLongitude().
        jsonObject.addProperty("min", obj.getAccuracy());
        jsonObject.addProperty("max", obj.getAltitude());
        jsonObject.addProperty("avg", obj.getLatitude());
        jsonObject.addProperty("mDev", obj.getLongitude());
        return (JsonElement) jsonObject;
    }

    @Override
    public final Object deserialize(final JsonElement json, final Type type, final JsonDeserializationContext flagProvider) {
        json.getClass();
        // Non-object JSON fails the cast with ClassCastException.
        return new SampleStats((JsonObject) json);
    }
}
