/*
 * Holds seven statistics of a sample set read from a JsonObject and exposes them through
 * NetworkMetrics getters; toJsonString hands the object to SdkUtils.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;

public final class SampleSummary implements NetworkMetrics {
    public final double avg;
    public final int count;
    public final double median;
    public final long min;
    public final long max;
    public final double sdev;
    public final long sum;

    /**
     * All seven keys must be present, because JsonObject.get returns null for a missing key and
     * the getAs call then throws. Values are truncated to the field type, e.g. a min of 3.7 is
     * stored as 3.
     */
    public SampleSummary(JsonObject data) {
        data.getClass();
        this.sum = data.get("sum").getAsLong();
        this.avg = data.get("avg").getAsDouble();
        this.min = data.get("min").getAsLong();
        this.max = data.get("max").getAsLong();
        this.sdev = data.get("sdev").getAsDouble();
        this.median = data.get("median").getAsDouble();
        this.count = data.get("count").getAsInt();
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final long getMin() {
        return this.min;
    }

    @Override
    public final double getAvg() {
        return this.avg;
    }

    @Override
    public final long getSum() {
        return this.sum;
    }

    @Override
    public final double getSdev() {
        return this.sdev;
    }

    @Override
    public final double getMedian() {
        return this.median;
    }

    @Override
    public final long getMax() {
        return this.max;
    }

    @Override
    public final String toJsonString() {
        return SdkUtils.toJson(this);
    }
}
