package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Writes a Snapshot as a JSON object: the start timestamp from START_KEY, then sample and end
 * timestamps, duration, location, count, limit, Wi-Fi scans and the mobility label.
 */
public final class SnapshotSerializer2 implements com.google.gson.JsonSerializer {
    public static final SyncTimestampSerializer START_KEY = new SyncTimestampSerializer("timestampStart");
    public static final lazy.LazyValue gsonLazy;

    static {
        LazyInitializer initializer = new LazyInitializer(8);
        gsonLazy = new lazy.LazyValue(initializer);
    }

    @Override
    public final com.google.gson.JsonElement serialize(Object obj, Type type, app.analytics.FlagProvider context) {
        Snapshot snapshot = (Snapshot) obj;
        // A null snapshot serializes to null rather than to an empty object.
        if (snapshot == null) {
            return null;
        }
        com.google.gson.JsonObject json = START_KEY.serialize(snapshot);
        json.addProperty("timestampSample", snapshot.getSampleInfo().getDate().millis);
        json.addProperty("timestampEnd", snapshot.getEndDate().millis);
        json.addProperty("duration", snapshot.getDuration());
        // Location and Wi-Fi scans are both written with the Gson from gsonLazy.
        lazy.LazyValue gsonSource = gsonLazy;
        json.add("location", ((com.google.gson.Gson) gsonSource.getValue()).toJsonTree(snapshot.getLocation(), LocationSnapshot.class));
        json.addProperty("count", snapshot.getCount());
        json.addProperty("limit", snapshot.getLimit());
        com.google.gson.Gson gson = (com.google.gson.Gson) gsonSource.getValue();
        List wifiScanList = snapshot.getWifiScanList();
        Type listType = reflection.TypeReference.of(TimedDataInfo.class).type;
        json.add("wifiScanList", gson.toJsonTree(wifiScanList, listType));
        json.addProperty("mobility", snapshot.getMobility().getLabel());
        return json;
    }
}
