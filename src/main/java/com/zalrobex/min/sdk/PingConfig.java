package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class PingConfig implements CellMetrics, MetricSummary {

    public final int packetSize;

    public final int count;

    public final double interval;

    /**
     * When a lookup is null, the defaults are 56-byte packets, 10 pings and a 0.4 second interval.
     * The packet size is read from "packetSizeBytes", or from "packetSize" where that is absent.
     */
    public PingConfig(JsonObject json) {
        JsonElement packetSizeElement = json.has("packetSizeBytes") ? json.get("packetSizeBytes") : json.get("packetSize");
        packetSize = packetSizeElement != null ? packetSizeElement.getAsInt() : 56;
        JsonElement countElement = json.get("count");
        this.count = countElement != null ? countElement.getAsInt() : 10;
        JsonElement intervalElement = json.get("intervalSeconds");
        interval = intervalElement != null ? intervalElement.getAsDouble() : 0.4;
    }

    public final int getPacketSize() {
        return packetSize;
    }

    public final double getIntervalSeconds() {
        return interval;
    }

    public final int getCount() {
        return count;
    }

    /** As MetricSummary: the sample count is the packet size, the average the interval, the rank the count. */
    @Override
    public final int getSampleCount() {
        return packetSize;
    }

    @Override
    public final double getAverageValue() {
        return interval;
    }

    @Override
    public final int getRank() {
        return count;
    }

    /**
     * getSignalValue returns the interval and getLacValue returns the count.
     */
    @Override
    public final double getSignalValue() {
        return interval;
    }

    @Override
    public final int getLacValue() {
        return count;
    }

    /**
     * Returns the converter's output for this object.
     */
    @Override
    public final String getCarrierName() {
        return ((JsonConverter) CellMetricsSerializer.converter.getValue()).toJson(this);
    }
}
