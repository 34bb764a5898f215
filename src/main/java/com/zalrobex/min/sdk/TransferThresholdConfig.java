/*
 * Reads transfer thresholds and snapshot limits from JSON and uses defaults for any missing key.
 * It exposes them through NetworkSnapshot6 getters whose names differ from the fields they return.
 * getOperatorName returns the whole object serialized back to JSON.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class TransferThresholdConfig implements NetworkSnapshot6 {
    public final int emptySnapshotsSessionEndCount;
    public final int maxSnapshots;
    public final long minSessionBytesDownload;
    public final long minSessionBytesUpload;
    public final long downloadThreshold;
    public final long uploadThreshold;

    public TransferThresholdConfig(JsonObject json) {
        JsonElement downloadElement = json.get("thresholdDownload");
        // The defaults are 102400 for both thresholds, Integer.MAX_VALUE for maxSnapshots, 5 for
        // emptySnapshotsSessionEndCount, and 0 for both minimum byte counts. Example: JSON with
        // only "maxSnapshots": 10 gives 10 there and the defaults everywhere else.
        this.downloadThreshold = downloadElement != null ? downloadElement.getAsLong() : 102400L;
        JsonElement uploadElement = json.get("thresholdUpload");
        this.uploadThreshold = uploadElement != null ? uploadElement.getAsLong() : 102400L;
        JsonElement maxSnapshotsElement = json.get("maxSnapshots");
        this.maxSnapshots = maxSnapshotsElement != null ? maxSnapshotsElement.getAsInt() : Integer.MAX_VALUE;
        JsonElement emptyCountElement = json.get("emptySnapshotsSessionEndCount");
        this.emptySnapshotsSessionEndCount = emptyCountElement != null ? emptyCountElement.getAsInt() : 5;
        JsonElement minDownloadElement = json.get("minSessionBytesDownload");
        this.minSessionBytesDownload = minDownloadElement != null ? minDownloadElement.getAsLong() : 0L;
        JsonElement minUploadElement = json.get("minSessionBytesUpload");
        this.minSessionBytesUpload = minUploadElement != null ? minUploadElement.getAsLong() : 0L;
    }

    /**
     * getCellCount returns maxSnapshots and getRank returns emptySnapshotsSessionEndCount.
     * getElapsedMillis returns downloadThreshold and getLastUpdateMillis returns uploadThreshold.
     * getTimestampMillis returns minSessionBytesDownload and getDurationMillis returns
     * minSessionBytesUpload.
     */
    @Override
    public int getCellCount() {
        return this.maxSnapshots;
    }

    @Override
    public long getDurationMillis() {
        return this.minSessionBytesUpload;
    }

    @Override
    public long getElapsedMillis() {
        return this.downloadThreshold;
    }

    @Override
    public long getLastUpdateMillis() {
        return this.uploadThreshold;
    }

    @Override
    public String getOperatorName() {
        // Serializes through the shared TransferThresholdJson Gson as NetworkSnapshot6, so the
        // output depends on whatever that Gson produces for the interface type.
        return ((Gson) TransferThresholdJson.gson.getValue()).toJson(this, NetworkSnapshot6.class);
    }

    @Override
    public int getRank() {
        return this.emptySnapshotsSessionEndCount;
    }

    @Override
    public long getTimestampMillis() {
        return this.minSessionBytesDownload;
    }

    @Override
    public boolean isRoaming() {
        return false;
    }
}
