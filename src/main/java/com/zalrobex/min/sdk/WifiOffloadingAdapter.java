/*
 * Converts Wi-Fi offloading settings between Gson JSON and objects. serialize flattens a
 * NetworkScanSettings into scalar properties and three SSID lists, and deserialize builds a
 * WifiOffloadingSettings from a JsonObject.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.List;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class WifiOffloadingAdapter implements JsonConverter {
    public static final Type stringType = TypeToken.get(String.class).getType();
    /**
     * One Gson instance built with default settings is shared by every call for the list fields.
     */
    public static final Gson gson = new GsonBuilder().create();

    @Override
    public final JsonElement serialize(Object o, Type type, JsonSerializationContext flagProvider) {
        NetworkScanSettings networkScanSettings = (NetworkScanSettings) o;
        // A null input returns null, not an empty object.
        if (networkScanSettings != null) {
            JsonObject json = new JsonObject();
            json.addProperty("ssidInfoEnabled", networkScanSettings.isSsidInfoEnabled());
            // The database update interval is written as its millis field, so readers get
            // milliseconds rather than a nested object.
            json.addProperty("databaseUpdateMillis", networkScanSettings.getDatabaseUpdate().millis);
            json.addProperty("unknownWifiValidDays", networkScanSettings.getUnknownWifiValidDays());
            json.addProperty("knownWifiValidDays", networkScanSettings.getKnownWifiValidDays());
            json.addProperty("updateOnInvalidation", networkScanSettings.isUpdateOnInvalidation());
            List ssidList = networkScanSettings.getWifiOffloadingSsidList();
            Gson gsonInstance = gson;
            Type elementType = stringType;
            json.add("wifiOffloadingSsidList", gsonInstance.toJsonTree(ssidList, elementType));
            json.add("wifiOffloadingSsidHashList", gsonInstance.toJsonTree(networkScanSettings.getWifiOffloadingSsidHashList(), elementType));
            json.add("wifiNormalizedSsidAllowedHashList", gsonInstance.toJsonTree(networkScanSettings.getWifiNormalizedSsidAllowedHashList(), elementType));
            return json;
        }
        return null;
    }

    @Override
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext flagProvider) {
        // Null JSON returns null, and a non-object element such as an array fails the JsonObject
        // cast with ClassCastException.
        if (json != null) {
            // Parsing of the individual fields is left to the WifiOffloadingSettings constructor.
            return new WifiOffloadingSettings((JsonObject) json);
        }
        return null;
    }
}
