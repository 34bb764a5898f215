/*
 * Describes one core's frequency reading: id, minimum and maximum come from the shared
 * FrequencyRange, while current frequency and an optional temperature are stored here; usage
 * percentage is derived by NetworkMetricsUtils.
 */
package com.zalrobex.min.sdk;

import app.dispatch2.LogBuilder;

public final class CoreFrequency implements FrequencyInfo {

    public final FrequencyRange range;
    public final int currentFreq;
    public final Integer temperature;

    public CoreFrequency(FrequencyRange freqRange, int currentFreq, Integer temperature) {
        this.range = freqRange;
        this.currentFreq = currentFreq;
        this.temperature = temperature;
    }

    @Override
    public int getCoreId() {
        return this.range.index;
    }

    @Override
    public int getMinFrequency() {
        return this.range.min;
    }

    @Override
    public int getMaxFrequency() {
        return this.range.max;
    }

    @Override
    public int getCurrentFrequency() {
        return this.currentFreq;
    }

    @Override
    public Integer getTemperature() {
        return this.temperature;
    }

    @Override
    public double getUsagePercentage() {
        // Computed on every call from this object; nothing is cached.
        return NetworkMetricsUtils.toPercentage(this);
    }

    @Override
    public String toString() {
        Integer temperature = this.temperature;
        // Temperature is appended only when non-null, e.g. index 2, range 300 to 1800, current
        // 1200 and no temperature give "[2] Min: 300, Max: 1800, Current: 1200".
        return "[" + this.range.index + "] Min: " + this.range.min + ", Max: " + this.range.max + ", Current: " + this.currentFreq
                + (temperature != null ? LogBuilder.withPrefix(temperature.intValue(), ", Temp: ") : "");
    }
}
