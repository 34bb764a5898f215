package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class PingConfig implements CellMetrics {

    public final int packetSize;

    public final int count;

    public final double interval;

    /**
     * When a lookup is null, the defaults are 56-byte packets, 10 pings and a 0.4 second interval.
     */
    public PingConfig(JsonObject json) {
        JsonElement packetSizeElement = json.x("packetSizeBytes");
        packetSize = packetSizeElement != null ? packetSizeElement.f() : 56;
        JsonElement countElement = json.x("count");
        this.count = countElement != null ? countElement.f() : 10;
        JsonElement intervalElement = json.x("intervalSeconds");
        interval = intervalElement != null ? intervalElement.c() : 0.4;
    }

    @Override
    public final int getPacketSize() {
        return packetSize;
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
