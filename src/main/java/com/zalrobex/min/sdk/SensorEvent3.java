/*
 * Holds one sensor reading (accuracy, timestamp and float values), built either directly or from
 * JSON. type records which constructor ran: 0 for direct and 1 for JSON.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import sensor.serialization.SensorEventSerializer;

public final class SensorEvent3 {
    public final int type;
    public final int accuracy;
    public final long timestamp;
    public final float[] values;

    /**
     * Both branches return the stored array reference itself.
     */
    public final float[] getValues() {
        switch (type) {
            case 0: return values;
            default: return values;
        }
    }

    public SensorEvent3(int value, long timestamp, float[] values) {
        this.type = 0;
	this.accuracy = value;
	this.timestamp = timestamp;
        this.values = values;
    }
    
    public SensorEvent3(JsonObject value) {
        this.type = 1;
        JsonObject json = value;
        // An absent accuracy or timestamp becomes 0. Values are converted by the lazily held Gson
        // with floatArrayType, and getAsJsonArray throws if the member exists but is not an array.
        JsonElement accuracyf = json.get("accuracy");
        this.accuracy = (accuracyf == null) ? 0 : accuracyf.getAsInt();
        JsonElement timestampl = json.get("timestamp");
        this.timestamp = (timestampl == null) ? 0 : timestampl.getAsLong();
        Object objectv = ((Gson)SensorEventSerializer.gsonLazy.getValue()).fromJson(json.getAsJsonArray("values"), SensorEventSerializer.floatArrayType);
        this.values = (float[])objectv;
    }
}
