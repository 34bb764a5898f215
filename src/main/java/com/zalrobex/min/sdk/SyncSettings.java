/*
 * Fixed sync policy: every value is a constant set in the constructor except the BatchFormat
 * passed in, which getCellIdentity returns.
 */
package com.zalrobex.min.sdk;

public final class SyncSettings implements SyncPolicy {
    public final int maxRetries;
    public final long dayIntervalMillis;
    public final long longIntervalMillis;
    public final long mediumIntervalMillis;
    public final long shortIntervalMillis;
    public final int batchSize;
    public final int cellCount;
    public final BatchFormat cellIdentity;

    public SyncSettings(final BatchFormat source) {
        this.maxRetries = 60;
        // 86,400,000 ms is 24 hours (24 × 60 × 60 × 1000). The next three intervals are each
        // 21,600,000 ms, or 6 hours.
        this.dayIntervalMillis = 86400000L;
        this.longIntervalMillis = 21600000L;
        this.mediumIntervalMillis = 21600000L;
        this.shortIntervalMillis = 21600000L;
        // Sets 100 items per batch and a cell count of 40; getMinBatch returns a literal 0 instead
        // of reading a field.
        this.batchSize = 100;
        this.cellIdentity = source;
        this.cellCount = 40;
    }

    @Override
    public int getMinBatch() {
        return 0;
    }

    @Override
    public int getMaxRetries() {
        return this.maxRetries;
    }

    @Override
    public long getDayIntervalMillis() {
        return this.dayIntervalMillis;
    }

    @Override
    public long getLongIntervalMillis() {
        return this.longIntervalMillis;
    }

    @Override
    public long getMediumIntervalMillis() {
        return this.mediumIntervalMillis;
    }

    @Override
    public long getShortIntervalMillis() {
        return this.shortIntervalMillis;
    }

    @Override
    public int getBatchSize() {
        return this.batchSize;
    }

    @Override
    public int getCellCount() {
        return this.cellCount;
    }

    @Override
    public BatchFormat getCellIdentity() {
        return this.cellIdentity;
    }
}
