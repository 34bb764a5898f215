/*
 * Gson adapter for Wi-Fi scan results. Deserializing wraps the element in JsonWifiScanResult
 * without a null check. Serializing copies the scan fields into a flat JSON object and leaves out
 * empty strings and null numbers.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;


public final class WifiScanResultAdapter implements JsonTypeAdapter {
    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
        JsonObject json = (JsonObject) element;
        return new JsonWifiScanResult(json);
    }

    @Override
    public final JsonElement serialize(Object value, Type type, JsonSerializationContext flagProvider) {
        WifiScanResult wifiScanResult = (WifiScanResult) value;
        JsonObject json = new JsonObject();
        // A null result gives an empty object rather than null, unlike the other adapters here.
        if (wifiScanResult != null) {
            String ssid = wifiScanResult.getSsid();
            // An empty ssid or bssid is left out, so readers must handle a missing key.
            if (ssid.length() > 0) {
                json.addProperty("ssid", ssid);
            }
            String bssid = wifiScanResult.getBssid();
            if (bssid.length() > 0) {
                json.addProperty("bssid", bssid);
            }
            json.addProperty("rssi", wifiScanResult.getRssi());
            json.addProperty("timestamp", wifiScanResult.getTimestamp().millis);
            json.addProperty("elapsedTime", wifiScanResult.getElapsedTime());
            json.addProperty("capabilities", wifiScanResult.getCapabilities());
            // Written as getConnectionType's value to channelWidth and getSignalStrength to
            // controlChannelCenterFreq.
            json.addProperty("channelWidth", wifiScanResult.getConnectionType().getValue());
            json.addProperty("controlChannelCenterFreq", wifiScanResult.getSignalStrength());
            Number channelNumber = wifiScanResult.getChannelNumber();
            // getChannelNumber goes to operatingChannelCenterFreq and getPci to
            // secondarySegmentCenterFreq, each only when not null.
            if (channelNumber != null) {
                json.addProperty("operatingChannelCenterFreq", channelNumber.intValue());
            }
            Number pci = wifiScanResult.getPci();
            if (pci != null) {
                json.addProperty("secondarySegmentCenterFreq", pci.intValue());
            }
        }
        return json;
    }
}
