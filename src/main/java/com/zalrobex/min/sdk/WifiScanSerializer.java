package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Serializes a WifiScanEvent by adding wifi fields to the base JSON. A null source gives null.
 */
public final class WifiScanSerializer implements com.google.gson.n_2 {
    public static final SyncTimestampSerializer baseSerializer = new SyncTimestampSerializer(0);
    public static final lazyutil.LazyHolder gsonHolder;

    static {
        ComponentFactory3 lazy = new ComponentFactory3(27);
        // One lazily built serializer instance is reused for all nested fields.
        gsonHolder = new lazyutil.LazyHolder(lazy);
    }

    @Override
    public final com.google.gson.h_2 a(Object src, Type typeOfSrc, app.analytics.FlagProvider context) {
        // Any source that is not a WifiScanEvent throws ClassCastException.
        WifiScanSnapshot src2 = (WifiScanEvent) src;
        if (src2 != null) {
            com.google.gson.k_2 json = baseSerializer.buildJson(src2);
            lazyutil.LazyHolder holder = WifiScanSerializer.gsonHolder;
            com.google.gson.d_2 gson = (com.google.gson.d_2) holder.getValue();
            List targetType = src2.getItems();
            Type listType = reflection.TypeReference.listOf(TimedDataInfo.class).type;
            json.k("wifiScanList", gson.m(targetType, listType));
            ConnectionInfo7 source = src2.getSource();
            // wifiData and location are omitted from the JSON when absent.
            if (source != null) {
                json.k("wifiData", ((com.google.gson.d_2) holder.getValue()).m(source, ConnectionInfo7.class));
            }
            LocationSnapshot sourceInfo = src2.getSourceInfo();
            if (sourceInfo != null) {
                json.k("location", ((com.google.gson.d_2) holder.getValue()).m(sourceInfo, LocationSnapshot.class));
            }
            // mobilityStatus holds getRadioType().getValue().
            json.w("mobilityStatus", src2.getRadioType().getValue());
            json.r("totalWifiCount", src2.getCount());
            return json;
        }
        return null;
    }
}
