package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Writes an SdkMarker as JSON, leaving out unavailable numbers and blank names. Reading builds an
 * LteCellInfo2.
 */
public final class CellInfoSerializer implements JsonTypeAdapter {
    public static final lazy.LazyHolder bandsGson$delegate = new lazy.LazyHolder(new ServiceFactory5(15));
    public static final Type integerType = reflection.TypeHolder.of(Integer.class).type;

    // Integer.MAX_VALUE marks a value that is not available
    public static void putIfPresent(com.google.gson.JsonObject json, String key, int value) {
        // Integer.MAX_VALUE is the unavailable sentinel, so the key is omitted instead of being
        // written as 2147483647.
        if (value != Integer.MAX_VALUE) {
            json.addProperty(key, value);
        }
    }

    @Override
    public final com.google.gson.JsonElement serialize(Object obj, Type type, FlagProvider flagProvider) {
        SdkMarker sdkMarker = (SdkMarker) obj;
        if (sdkMarker == null) {
            return null;
        }
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        // source, mcc and mnc are always written. They bypass the sentinel check.
        json.addProperty("source", sdkMarker.getSource().getCode());
        json.addProperty("mcc", sdkMarker.getMcc());
        json.addProperty("mnc", sdkMarker.getMnc());
        putIfPresent(json, "ci", sdkMarker.getCi());
        putIfPresent(json, "pci", sdkMarker.getPci());
        putIfPresent(json, "tac", sdkMarker.getTac());
        putIfPresent(json, "earfcn", sdkMarker.getEarfcn());
        // bandwidth is written only when the API level check passes, even if a value is present.
        if (compat.ApiLevel.supportsBandwidth()) {
            putIfPresent(json, "bandwidth", sdkMarker.getBandwidth());
        }
        Collection bands = sdkMarker.getBands();
        // An empty band list produces no "bands" key at all, not an empty array.
        if (!bands.isEmpty()) {
            json.add("bands", ((com.google.gson.d_2) bandsGson$delegate.getValue()).m(bands, integerType));
        }
        String operatorNameShort = sdkMarker.getOperatorNameShort();
        // Null and empty operator names are both omitted.
        if (operatorNameShort != null && operatorNameShort.length() > 0) {
            json.addProperty("operatorNameShort", operatorNameShort);
        }
        String operatorNameLong = sdkMarker.getOperatorNameLong();
        if (operatorNameLong != null && operatorNameLong.length() > 0) {
            json.addProperty("operatorNameLong", operatorNameLong);
        }
        return json;
    }

    @Override
    public final Object deserialize(com.google.gson.JsonElement element, Type type, FlagProvider flagProvider) {
        return new LteCellInfo2((com.google.gson.JsonObject) element);
    }
}
