package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

/**
 * Gson adapter that writes a WifiScanConfig as six numeric fields and reads them back through
 * JsonWifiScanConfig.
 */
public final class LocationConfigAdapter2 implements JsonTypeAdapter {
    @Override
    public com.google.gson.h_2 serialize(Object obj, Type type, ef.c0_2 context) {
        WifiScanConfig wifiScanConfig = (WifiScanConfig) obj;
        // A null config serializes to null rather than to an empty object.
        if (wifiScanConfig == null) {
            return null;
        }
        com.google.gson.k_2 json = new com.google.gson.k_2();
        json.r("maxDistance", wifiScanConfig.getMaxDistance());
        json.r("maxAccuracy", wifiScanConfig.getMaxAccuracy());
        json.r("minWifiRssi", wifiScanConfig.getMinWifiRssi());
        json.r("maxWifi", wifiScanConfig.getMaxWifi());
        json.r("minTimeTriggerWifiScan", wifiScanConfig.getMinTimeTriggerWifiScan());
        json.r("maxTimeGroupByWifiScan", wifiScanConfig.getMaxTimeGroupByWifiScan());
        return json;
    }

    @Override
    public Object deserialize(com.google.gson.h_2 element, Type type, ef.c0_2 context) {
        if (element == null) {
            return null;
        }
        // The cast is unchecked, so an element that is not a k_2 throws ClassCastException here.
        return new JsonWifiScanConfig((com.google.gson.k_2) element);
    }
}
