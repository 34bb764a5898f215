package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;

/**
 * Serializes a WifiScanEvent by adding wifi fields to the base JSON. A null source gives null.
 */
public final class WifiScanSerializer implements JsonSerializer {
    public static final SyncTimestampSerializer baseSerializer = new SyncTimestampSerializer(0);
    public static final Lazy gsonHolder;

    static {
        ComponentFactory3 lazy = new ComponentFactory3(27);
        // One lazily built serializer instance is reused for all nested fields.
        gsonHolder = kotlin.LazyKt.lazy(lazy);
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // Any source that is not a WifiScanEvent throws ClassCastException.
        WifiScanSnapshot src2 = (WifiScanEvent) src;
        if (src2 != null) {
            JsonObject json = baseSerializer.buildJson(src2);
            Lazy holder = WifiScanSerializer.gsonHolder;
            Gson gson = (Gson) holder.getValue();
            List targetType = src2.getItems();
            Type listType = TypeToken.getParameterized(java.util.List.class, TimedDataInfo.class).getType();
            json.add("wifiScanList", gson.toJsonTree(targetType, listType));
            ConnectionInfo7 source = src2.getSource();
            // wifiData and location are omitted from the JSON when absent.
            if (source != null) {
                json.add("wifiData", ((Gson) holder.getValue()).toJsonTree(source, ConnectionInfo7.class));
            }
            LocationSnapshot sourceInfo = src2.getSourceInfo();
            if (sourceInfo != null) {
                json.add("location", ((Gson) holder.getValue()).toJsonTree(sourceInfo, LocationSnapshot.class));
            }
            // mobilityStatus holds getRadioType().getValue().
            json.addProperty("mobilityStatus", src2.getRadioType().getValue());
            json.addProperty("totalWifiCount", src2.getCount());
            return json;
        }
        return null;
    }
}
