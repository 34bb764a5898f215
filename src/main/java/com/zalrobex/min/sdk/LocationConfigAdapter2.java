/*
 * Gson adapter for Wi-Fi scan settings. serialize writes six distance, accuracy, RSSI, count and
 * timing properties of a WifiScanConfig, and deserialize wraps the incoming object in a
 * JsonWifiScanConfig.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class LocationConfigAdapter2 implements JsonTypeAdapter {
    @Override
    public JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        WifiScanConfig wifiScanConfig = (WifiScanConfig) obj;
        // A null config is written as null rather than as an empty object.
        if (wifiScanConfig == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("maxDistance", wifiScanConfig.getMaxDistance());
        json.addProperty("maxAccuracy", wifiScanConfig.getMaxAccuracy());
        json.addProperty("minWifiRssi", wifiScanConfig.getMinWifiRssi());
        json.addProperty("maxWifi", wifiScanConfig.getMaxWifi());
        json.addProperty("minTimeTriggerWifiScan", wifiScanConfig.getMinTimeTriggerWifiScan());
        json.addProperty("maxTimeGroupByWifiScan", wifiScanConfig.getMaxTimeGroupByWifiScan());
        return json;
    }

    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        // A null element returns null without building a JsonWifiScanConfig.
        if (element == null) {
            return null;
        }
        // Any element that is not a JsonObject, such as an array or primitive, makes this cast
        // throw ClassCastException.
        return new JsonWifiScanConfig((JsonObject) element);
    }
}
