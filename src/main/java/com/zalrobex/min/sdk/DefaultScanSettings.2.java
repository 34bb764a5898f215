package com.zalrobex.min.sdk;

/**
 * Fixed default values; every call returns the same constant.
 */
public final class DefaultScanSettings implements ScanSettings, SnapshotSettings {
    public static final DefaultScanSettings INSTANCE = new DefaultScanSettings();

    @Override
    public final int getMinSamples() {
        return 0;
    }

    @Override
    public final int getMaxItems() {
        return 100;
    }

    @Override
    public final long getExpiryMillis() {
        // 6 hours: 6*60*60*1000 = 21,600,000 ms.
        return 6 * 60 * 60 * 1000;
    }

    @Override
    public final long getIntervalMillis() {
        // 1 hour = 3,600,000 ms.
        return 60 * 60 * 1000;
    }

    @Override
    public final int getMaxSamples() {
        return 40;
    }

    @Override
    public final int getRetryCount() {
        return 60;
    }

    @Override
    public final long getDurationMillis() {
        // 86,400,000 ms. This still fits in int before widening to long.
        return 24 * 60 * 60 * 1000;
    }

    @Override
    public final long getCacheMillis() {
        return 6 * 60 * 60 * 1000;
    }

    @Override
    public final BatchFormat getFormat() {
        return BatchFormat.Unknown;
    }
}
