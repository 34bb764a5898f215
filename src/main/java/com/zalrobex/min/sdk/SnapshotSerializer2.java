/*
 * Gson serializer that turns a Snapshot into a JSON object. It starts from the object that
 * START_KEY produces for the snapshot and adds the sample and end timestamps in milliseconds, the
 * duration, count and limit, the location and wifi scan list as trees from a lazily built Gson,
 * and the mobility label. A null snapshot gives null.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.List;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

public final class SnapshotSerializer2 implements com.google.gson.JsonSerializer {
    public static final SyncTimestampSerializer START_KEY = new SyncTimestampSerializer("timestampStart");
    /**
     * Built on the first serialize call by LazyInitializer mode 8 and reused for both the location
     * and the wifi scan list.
     */
    public static final Lazy gsonLazy;

    static {
        LazyInitializer initializer = new LazyInitializer(8);
        gsonLazy = kotlin.LazyKt.lazy(initializer);
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        Snapshot snapshot = (Snapshot) obj;
        if (snapshot == null) {
            return null;
        }
        JsonObject json = START_KEY.serialize(snapshot);
        // getSampleInfo, its getDate and getEndDate must all be non-null, or serialization throws
        // NullPointerException.
        json.addProperty("timestampSample", snapshot.getSampleInfo().getDate().millis);
        json.addProperty("timestampEnd", snapshot.getEndDate().millis);
        json.addProperty("duration", snapshot.getDuration());
        Lazy gsonSource = gsonLazy;
        // The location is serialized with LocationSnapshot as its declared type.
        json.add("location", ((Gson) gsonSource.getValue()).toJsonTree(snapshot.getLocation(), LocationSnapshot.class));
        json.addProperty("count", snapshot.getCount());
        json.addProperty("limit", snapshot.getLimit());
        Gson gson = (Gson) gsonSource.getValue();
        List wifiScanList = snapshot.getWifiScanList();
        Type listType = TypeToken.get(TimedDataInfo.class).getType();
        json.add("wifiScanList", gson.toJsonTree(wifiScanList, listType));
        // Stores only the mobility's label, not the whole object.
        json.addProperty("mobility", snapshot.getMobility().getLabel());
        return json;
    }
}
