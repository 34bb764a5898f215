package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class PingConfig implements MetricSummary {
    public final int packetSize;
    public final int count;
    public final double intervalSeconds;

    /**
     * Missing keys default to 56-byte packets and 10 pings spaced 0.4 s apart. For example, 10
     * pings at 0.4 s spacing are sent over 3.6 s.
     */
    public PingConfig(JsonObject json) {
        JsonElement packetSizeJson = json.get("packetSize");
        this.packetSize = packetSizeJson != null ? packetSizeJson.getAsInt() : 56;
        JsonElement countJson = json.get("count");
        this.count = countJson != null ? countJson.getAsInt() : 10;
        JsonElement intervalJson = json.get("intervalSeconds");
        this.intervalSeconds = intervalJson != null ? intervalJson.getAsDouble() : 0.4;
    }

    @Override
    public int getPacketSize() {
        return packetSize;
    }

    @Override
    public double getIntervalSeconds() {
        return intervalSeconds;
    }

    @Override
    public int getCount() {
        return count;
    }
}
