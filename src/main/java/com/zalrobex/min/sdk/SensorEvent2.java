/*
 * Rebuilds a recorded sensor event from a JsonObject and exposes it through ScanConfig2. Times,
 * timezone and accuracy are read directly, the sensor goes through GsonHelper with the SDK Gson,
 * and getTrigger later joins timestampMillis with the timezone into a ZonedMoment.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.datetime.ZonedMoment;
import jsonutil.GsonHelper;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;

public final class SensorEvent2 implements ScanConfig2 {
    public final boolean hasTimestamp;
    public final long timestampMillis;
    public final long elapsedTimeMillis;
    public final String timezone;
    public final int accuracy;
    public final Sensor2 sensor;
    public final List values;

    public SensorEvent2(JsonObject json) {
        // True only when the newer key exists, although timestampMillis is filled from either key.
        this.hasTimestamp = json.has("timestampMillis");
        // Older payloads use "timestamp" and "elapsedTime" instead of the *Millis keys
        JsonElement timestampElement = json.get("timestampMillis");
        // If neither key is present the fallback get returns null and getAsLong throws
        // NullPointerException; the elapsed time below behaves the same way.
        this.timestampMillis = (timestampElement == null ? json.get("timestamp") : timestampElement).getAsLong();
        JsonElement elapsedElement = json.get("elapsedTimeMillis");
        this.elapsedTimeMillis = (elapsedElement == null ? json.get("elapsedTime") : elapsedElement).getAsLong();
        // timezone and accuracy have no fallback, so a payload without them fails here.
        this.timezone = json.get("timezone").getAsString();
        this.accuracy = json.get("accuracy").getAsInt();
        Lazy adapterGson = SensorEventAdapter.gsonLazy;
        this.sensor = (Sensor2) GsonHelper.fromJson(SdkUtils4.getGson(), Sensor2.class, json.getAsJsonObject("sensor"));
        Gson gson = SdkUtils4.getGson();
        JsonArray valuesArray = json.getAsJsonArray("values");
        Type floatType = TypeToken.get(Float.class).getType();
        Object parsedValues = gson.fromJson(valuesArray, TypeToken.get(floatType));
        this.values = (List) parsedValues;
    }

    @Override
    public final long getElapsedTimeMillis() {
        return this.elapsedTimeMillis;
    }

    @Override
    public final boolean hasTimestamp() {
        return this.hasTimestamp;
    }

    @Override
    public final Sensor2 getSensor() {
        // Throws NullPointerException when no sensor was parsed.
        return Objects.requireNonNull(this.sensor);
    }

    @Override
    public final int getAccuracy() {
        return this.accuracy;
    }

    @Override
    public final List<Object> getValues() {
        return this.values;
    }

    @Override
    public final ZonedMoment getTrigger() {
        // The timestamp is boxed because this ZonedMoment constructor takes the zone name with a
        // Long.
        Long millis = this.timestampMillis;
        return new ZonedMoment(this.timezone, millis);
    }
}
