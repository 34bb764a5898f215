/*
 * Reads one CPU core's frequency record from a JSON object once, at construction, and serves the
 * values through FrequencyInfo; the percentage is delegated to NetworkMetricsUtils with this
 * object.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CpuFreqInfo implements FrequencyInfo {
    public final int index;
    public final int freqMin;
    public final int freqMax;
    public final int freqCurrent;
    public final Integer temperature;

    public CpuFreqInfo(JsonObject json) {
        // Only absent keys get defaults: index -1, which no real array index uses, frequencies 0
        // and temperature null. A key that is present but holds a non-numeric value makes getAsInt
        // throw.
        JsonElement indexElement = json.get("index");
        this.index = indexElement != null ? indexElement.getAsInt() : -1;
        JsonElement freqMinElement = json.get("freqMin");
        this.freqMin = freqMinElement != null ? freqMinElement.getAsInt() : 0;
        JsonElement freqMaxElement = json.get("freqMax");
        this.freqMax = freqMaxElement != null ? freqMaxElement.getAsInt() : 0;
        JsonElement freqCurrentElement = json.get("freqCurrent");
        this.freqCurrent = freqCurrentElement != null ? freqCurrentElement.getAsInt() : 0;
        JsonElement tempElement = json.get("temp");
        // Boxed, so a missing reading stays null rather than 0.
        this.temperature = tempElement != null ? Integer.valueOf(tempElement.getAsInt()) : null;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final int getFreqCurrent() {
        return this.freqCurrent;
    }

    @Override
    public final int getFreqMin() {
        return this.freqMin;
    }

    @Override
    public final int getFreqMax() {
        return this.freqMax;
    }

    @Override
    public final Integer getTemperature() {
        return this.temperature;
    }

    @Override
    public final double getFreqPercentage() {
        return NetworkMetricsUtils.toPercentage(this);
    }
}
