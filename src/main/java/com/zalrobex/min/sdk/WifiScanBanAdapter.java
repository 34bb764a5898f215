/*
 * Converts WifiScanBanSettings to and from JSON. serialize writes four keys from four getters,
 * while deserialize hands the whole object to WifiScanConfig2.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;


public final class WifiScanBanAdapter implements JsonTypeAdapter<WifiScanBanSettings>
{
    @Override
    public JsonElement serialize(final WifiScanBanSettings settings, final Type type, final JsonSerializationContext context) {
        if (settings == null) {
            return null;
        }
        final JsonObject jsonObject = new JsonObject();
        // Keys map to getters as follows: maxWifi to getRetryCount, banTime to getTimeoutMillis,
        // forceScanBanTime to getExpiryMillis and minWifiRssi to getBatchSize.
        jsonObject.addProperty("maxWifi", settings.getRetryCount());
        jsonObject.addProperty("banTime", settings.getTimeoutMillis());
        jsonObject.addProperty("forceScanBanTime", settings.getExpiryMillis());
        jsonObject.addProperty("minWifiRssi", settings.getBatchSize());
        return jsonObject;
    }

    @Override
    public Object deserialize(final JsonElement sdkWifiBanSettings, final Type type, final JsonDeserializationContext context) {
        if (sdkWifiBanSettings != null) {
            // The element is cast to JsonObject, so a JSON array or primitive here throws
            // ClassCastException.
            final WifiScanConfig2 wifiScanConfig = new WifiScanConfig2((JsonObject)sdkWifiBanSettings); 
            return wifiScanConfig;
        }
        return null;
    }
}
