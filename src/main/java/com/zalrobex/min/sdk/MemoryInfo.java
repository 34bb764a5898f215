package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Storage figures read from JSON, each defaulting to 0 or false when absent.
 */
public final class MemoryInfo implements SnapshotSource {

    public final long available;
    public final long total;
    public final long threshold;
    public final boolean low;

    /**
     * The object must be non-null, but every field in it is optional.
     */
    public MemoryInfo(final JsonObject json) {
        json.getClass();
        final JsonElement x = json.get("available");
        this.available = (x != null) ? x.getAsLong() : 0L;
        final JsonElement x2 = json.get("total");
        this.total = (x2 != null) ? x2.getAsLong() : 0L;
        final JsonElement x3 = json.get("threshold");
        this.threshold = ((x3 != null) ? x3.getAsLong() : 0L);
        final JsonElement x4 = json.get("low");
        this.low = ((x4 != null) ? x4.getAsBoolean() : false);
    }

    /**
     * Start bytes report available, end bytes report total, elapsed time reports threshold, and
     * ready reports low.
     */
    @Override
    public final long getStartBytes() {
        return this.available;
    }

    @Override
    public final long getEndBytes() {
        return this.total;
    }

    @Override
    public final long getElapsedMillis() {
        return this.threshold;
    }

    @Override
    public final boolean isReady() {
        return this.low;
    }
}
