/*
 * Gson serializer that writes twelve ConnectionInfo values into a flat JSON object, each key
 * filled from exactly one getter in a fixed order. Unlike CellSignalSerializer, a null input does
 * not return null here; it yields an empty JSON object.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;

public final class DeviceInfoSerializer implements JsonSerializer {
    @Override
    public final JsonElement serialize(Object o, Type type, JsonSerializationContext flagProvider) {
        // The cast comes before the null check, which is harmless for null, but any
        // non-ConnectionInfo argument throws ClassCastException here.
        ConnectionInfo connectionInfo = (ConnectionInfo) o;
        JsonObject json = new JsonObject();
        // With a null input every addProperty is skipped and the caller still gets a JsonObject
        // with no members.
        if (connectionInfo != null) {
            json.addProperty("osVersion", connectionInfo.getOsVersion());
            json.addProperty("isRooted", connectionInfo.isRegistered());
            json.addProperty("deviceBrand", connectionInfo.getSubscriberId());
            json.addProperty("deviceManufacturer", connectionInfo.getDeviceId());
            json.addProperty("deviceOsVersion", connectionInfo.getMnc());
            json.addProperty("deviceScreenSize", connectionInfo.getOperatorNameLongValue());
            json.addProperty("deviceModel", connectionInfo.getCarrierName());
            json.addProperty("deviceTac", connectionInfo.getCellIdValue());
            json.addProperty("deviceLanguageIso", connectionInfo.getSimOperator());
            json.addProperty("buildVersionIncremental", connectionInfo.getCarrierId());
            json.addProperty("buildId", connectionInfo.getOperatorAlpha());
            json.addProperty("buildDisplay", connectionInfo.getNetworkOperator());
        }
        return json;
    }
}
