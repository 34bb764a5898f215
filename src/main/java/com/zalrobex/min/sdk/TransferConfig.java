/*
 * Reads download and upload limit metrics from a JSON object with TrafficSnapshotAdapter.GSON.
 * Each one that is missing or parses to null becomes EmptyDeviceStats.INSTANCE, and isActive is
 * always false.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class TransferConfig implements ServiceConfig {

    public final SignalMetrics3 download;
    public final SignalMetrics3 upload;

    public TransferConfig(JsonObject json) {
        JsonElement downloadElement = json.get("download");
        // One fallback serves both limits, so when neither key is present both getters return the
        // same EmptyDeviceStats instance.
        SignalMetrics3 fallback = EmptyDeviceStats.INSTANCE;
        SignalMetrics3 downloadLimit;
        if (downloadElement != null) {
            // A present key whose value is not a JSON object makes getAsJsonObject throw instead
            // of falling back.
            downloadLimit = (SignalMetrics3) MessageFormatter.fromJson(TrafficSnapshotAdapter.GSON, SignalMetrics3.class, downloadElement.getAsJsonObject());
            if (downloadLimit == null) {
                downloadLimit = fallback;
            }
        } else {
            downloadLimit = fallback;
        }
        this.download = downloadLimit;
        JsonElement uploadElement = json.get("upload");
        // Upload starts at the fallback and is replaced only by a non-null parse, the same outcome
        // as the download branch.
        SignalMetrics3 uploadLimit = fallback;
        if (uploadElement != null) {
            SignalMetrics3 parsed = (SignalMetrics3) MessageFormatter.fromJson(TrafficSnapshotAdapter.GSON, SignalMetrics3.class, uploadElement.getAsJsonObject());
            if (parsed != null) {
                uploadLimit = parsed;
            }
        }
        this.upload = uploadLimit;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public SignalMetrics3 getPrimaryLimit() {
        return this.download;
    }

    @Override
    public SignalMetrics3 getSecondaryLimit() {
        return this.upload;
    }
}
