/*
 * Serializes a ScanResultInfo into a Gson JsonObject of ten flat operator, SIM and coverage
 * properties, plus a nested preferredNetwork object describing the network mode.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSerializationContext;

public final class SimInfoAdapter implements JsonSerializer {
    @Override
    public final JsonElement serialize(Object o, Type type, JsonSerializationContext flagProvider) {
        ScanResultInfo scanResultInfo = (ScanResultInfo) o;
        JsonObject json = new JsonObject();
        // A null input yields an empty JsonObject rather than null.
        if (scanResultInfo != null) {
            json.addProperty("nci", scanResultInfo.getSsid());
            json.addProperty("operator", scanResultInfo.getCountryCode());
            json.addProperty("operatorName", scanResultInfo.getBssid());
            json.addProperty("simCountryIso", scanResultInfo.getOperatorName());
            json.addProperty("simOperator", scanResultInfo.getProtocol());
            json.addProperty("simOperatorName", scanResultInfo.getCarrierName2());
            json.addProperty("mcc", scanResultInfo.getFrequency());
            json.addProperty("mnc", scanResultInfo.getSecurityLevel());
            json.addProperty("networkCoverageAccess", scanResultInfo.getChannel());
            json.addProperty("cellCoverageAccess", scanResultInfo.getSignalLevel2());
            // getNetworkType must be non-null whenever the input is non-null, because its methods
            // are called directly and a null throws NullPointerException.
            NetworkModeType networkType = scanResultInfo.getNetworkType();
            JsonObject preferredJson = new JsonObject();
            // preferredNetwork carries the mode id and one flag per generation, from has5G for NR
            // support down to has2G for CDMA support.
            preferredJson.addProperty("mode", networkType.getId());
            preferredJson.addProperty("has5G", networkType.isNrSupported());
            preferredJson.addProperty("has4G", networkType.isLteSupported());
            preferredJson.addProperty("has3G", networkType.isWcdmaSupported());
            preferredJson.addProperty("has2G", networkType.isCdmaSupported());
            json.add("preferredNetwork", preferredJson);
        }
        return json;
    }
}
