/*
 * Parses Wi-Fi scan limits from JSON, filling defaults for missing keys, and returns them through
 * IntervalSettings getters whose names differ from the fields they return.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class WifiScanConfig2 implements IntervalSettings {
    public final int maxWifi;
    public final long banTime;
    public final long forceScanBanTime;
    public final int minWifiRssi;

    public WifiScanConfig2(JsonObject jsonObject) {
        JsonElement element = jsonObject.get("maxWifi");
        // Defaults are 10 for maxWifi, 300000 ms (5 × 60 × 1000) for both ban times, and -90 for
        // minWifiRssi.
        this.maxWifi = element != null ? element.getAsInt() : 10;
        element = jsonObject.get("banTime");
        this.banTime = element != null ? element.getAsLong() : 5 * 60 * 1000;
        element = jsonObject.get("forceScanBanTime");
        this.forceScanBanTime = element != null ? element.getAsLong() : 5 * 60 * 1000;
        element = jsonObject.get("minWifiRssi");
        this.minWifiRssi = element != null ? element.getAsInt() : -90;
    }


    @Override
    public final int getRetryCount() {
        return this.maxWifi;
    }

    @Override
    public final int getBatchSize() {
        return this.minWifiRssi;
    }

    @Override
    public final long getTimeoutMillis() {
        return this.banTime;
    }

    @Override
    public final long getExpiryMillis() {
        return this.forceScanBanTime;
    }
}
