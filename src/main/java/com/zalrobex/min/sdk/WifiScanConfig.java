/*
 * Reads Wi-Fi scan limits from a JSON object, using a fixed default for each key that is absent,
 * and keeps them in final fields behind the getters.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class WifiScanConfig
        implements Config {

    public final long minTimeTriggerWifiScan;
    public final int maxWifi;
    public final int minWifiRssi;
    public final long maxTimeGroupByWifiScan;
    public final int maxDistance;
    public final int maxAccuracy;

    /**
     * Null input throws NullPointerException through getClass. A present key whose value is not
     * numeric, including an explicit JSON null, throws from Gson's getAs calls, while an absent
     * key gets its default.
     */
    public WifiScanConfig(JsonObject jsonObject) {
        jsonObject.getClass();
        JsonElement jsonValue = jsonObject.get("maxDistance");
        // Defaults are 20 for maxDistance, 100 for maxAccuracy, -65 for minWifiRssi and 5 for
        // maxWifi.
        this.maxDistance = jsonValue != null ? jsonValue.getAsInt() : 20;
        JsonElement jsonValue2 = jsonObject.get("maxAccuracy");
        this.maxAccuracy = jsonValue2 != null ? jsonValue2.getAsInt() : 100;
        JsonElement jsonValue3 = jsonObject.get("minWifiRssi");
        this.minWifiRssi = jsonValue3 != null ? jsonValue3.getAsInt() : -65;
        JsonElement jsonValue4 = jsonObject.get("maxWifi");
        this.maxWifi = jsonValue4 != null ? jsonValue4.getAsInt() : 5;
        JsonElement jsonValue5 = jsonObject.get("minTimeTriggerWifiScan");
        // Defaults are 180000 for minTimeTriggerWifiScan and 30000 for maxTimeGroupByWifiScan.
        this.minTimeTriggerWifiScan = jsonValue5 != null ? jsonValue5.getAsLong() : 180000;
        JsonElement jsonValue6 = jsonObject.get("maxTimeGroupByWifiScan");
        this.maxTimeGroupByWifiScan = jsonValue6 != null ? jsonValue6.getAsLong() : 30000;
    }

    @Override
    public final long getMaxTimeGroupByWifiScan() {
        return this.maxTimeGroupByWifiScan;
    }

    @Override
    public final int getMaxAccuracy() {
        return this.maxAccuracy;
    }

    @Override
    public final int getMaxWifi() {
        return this.maxWifi;
    }

    @Override
    public final long getMinTimeTriggerWifiScan() {
        return this.minTimeTriggerWifiScan;
    }

    @Override
    public final int getMaxDistance() {
        return this.maxDistance;
    }

    @Override
    public final int getMinWifiRssi() {
        return this.minWifiRssi;
    }
}
