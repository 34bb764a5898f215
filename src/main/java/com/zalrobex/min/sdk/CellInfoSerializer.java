/*
 * Turns SdkMarker cell data into a Gson JsonObject and reads such objects back as LteCellInfo2.
 * Optional integers use Integer.MAX_VALUE to mark an absent value, and those values are left out
 * of the output. Bands and operator names are left out when they are empty. Bandwidth is written
 * only when OsVersion.isAtLeastPie() holds.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.Collection;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CellInfoSerializer implements JsonTypeAdapter {
    /**
     * Gson used only for the bands array. It is created on first access and then shared by every
     * later call.
     */
    public static final Lazy bandsGson$delegate = kotlin.LazyKt.lazy(new ServiceFactory5(15));
    public static final Type integerType = TypeToken.get(Integer.class).getType();

    // Integer.MAX_VALUE marks a value that is not available
    public static void putIfPresent(JsonObject json, String key, int value) {
        if (value != Integer.MAX_VALUE) {
            json.addProperty(key, value);
        }
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        SdkMarker sdkMarker = (SdkMarker) obj;
        if (sdkMarker == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("source", sdkMarker.getSource().getCode());
        json.addProperty("mcc", sdkMarker.getMcc());
        json.addProperty("mnc", sdkMarker.getMnc());
        putIfPresent(json, "ci", sdkMarker.getCi());
        putIfPresent(json, "pci", sdkMarker.getPci());
        putIfPresent(json, "tac", sdkMarker.getTac());
        putIfPresent(json, "earfcn", sdkMarker.getEarfcn());
        if (OsVersion.isAtLeastPie()) {
            putIfPresent(json, "bandwidth", sdkMarker.getBandwidth());
        }
        Collection bands = sdkMarker.getBands();
        if (!bands.isEmpty()) {
            json.add("bands", ((Gson) bandsGson$delegate.getValue()).toJsonTree(bands, integerType));
        }
        String operatorNameShort = sdkMarker.getOperatorNameShort();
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
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
        return new LteCellInfo2((JsonObject) element);
    }
}
