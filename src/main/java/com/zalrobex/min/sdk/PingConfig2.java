/*
 * Holds ping settings, either parsed from JSON with defaults or given directly. Its getters expose
 * them and toJsonString serializes the object through the shared WifiScanStats converter.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


public final class PingConfig2 implements WifiScanStats {
    public final int count;
    public final double intervalSeconds;
    public final int packetSize;
    /**
     * The value is 1 for objects built from JSON and 0 for objects built directly. Both switch
     * branches in every getter return the same field, so the value has no effect on results.
     */
    public final int variant;
    public final boolean useUserToUserLatency;

    public PingConfig2(JsonObject json) {
        this.variant = 1;
        json.getClass();
        JsonElement countElement = json.get("count");
        // Defaults when a key is missing are count 4, an interval of 0.4 seconds, a packet size of
        // 56 and user-to-user latency turned on.
        this.count = countElement != null ? countElement.getAsInt() : 4;
        JsonElement intervalElement = json.get("intervalMillis");
        // The JSON gives milliseconds and the field stores seconds. For example, intervalMillis
        // 250 becomes 0.25. The value is read as an int, so fractional milliseconds are not
        // accepted.
        this.intervalSeconds = intervalElement != null ? ((double) intervalElement.getAsInt()) / 1000.0d : 0.4d;
        JsonElement sizeElement = json.get("packetSize");
        this.packetSize = sizeElement != null ? sizeElement.getAsInt() : 56;
        JsonElement latencyElement = json.get("useUserToUserLatency");
        this.useUserToUserLatency = latencyElement != null ? latencyElement.getAsBoolean() : true;
    }

    @Override
    public final int getPacketSize() {
        switch (this.variant) {
            case 0:
                return this.packetSize;
            default:
                return this.packetSize;
        }
    }

    @Override
    public final double getIntervalSeconds() {
        switch (this.variant) {
            case 0:
                return this.intervalSeconds;
            default:
                return this.intervalSeconds;
        }
    }

    @Override
    public final boolean isUserToUserLatencyEnabled() {
        switch (this.variant) {
            case 0:
                return this.useUserToUserLatency;
            default:
                return this.useUserToUserLatency;
        }
    }

    @Override
    public final int getCount() {
        switch (this.variant) {
            case 0:
                return this.count;
            default:
                return this.count;
        }
    }

    @Override
    public final String toJsonString() {
        switch (this.variant) {
            case 0:
                WifiScanStats.Companion.getClass();
                // The converter is created lazily on first use and shared, so every instance
                // serializes through the same object.
                return ((JsonConverter) WifiScanStatsSerializer.converter.getValue()).toJson(this);
            default:
                WifiScanStats.Companion.getClass();
                return ((JsonConverter) WifiScanStatsSerializer.converter.getValue()).toJson(this);
        }
    }

    /**
     * Values are stored as given, with no range check and no defaults.
     */
    public PingConfig2(int count, double intervalSeconds, int packetSize, boolean useUserToUserLatency) {
        this.variant = 0;
        this.count = count;
        this.intervalSeconds = intervalSeconds;
        this.packetSize = packetSize;
        this.useUserToUserLatency = useUserToUserLatency;
    }
}
