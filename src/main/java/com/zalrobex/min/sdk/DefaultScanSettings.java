/*
 * Single shared object that supplies constant defaults for scan, interval and snapshot settings.
 */
package com.zalrobex.min.sdk;

public final class DefaultScanSettings implements IntervalSettings, ScanSettings, SnapshotSettings {
    public static final DefaultScanSettings INSTANCE = new DefaultScanSettings();

    @Override
    public int getRetryCount() {
        return 10;
    }

    @Override
    public int getBatchSize() {
        return -90;
    }

    @Override
    public long getTimeoutMillis() {
        return 300_000L; // 5 minutes
    }

    @Override
    public long getExpiryMillis() {
        return 300_000L; // 5 minutes
    }

    @Override
    public final int getMinSamples() {
        return 0;
    }

    @Override
    public final int getMaxItems() {
        return 100;
    }

    @Override
    public final long getIntervalMillis() {
        // Computed in int as 60*60*1000 = 3,600,000 ms, which is one hour, and widened to long on
        // return.
        return 60 * 60 * 1000;
    }

    @Override
    public final int getMaxSamples() {
        return 40;
    }

    @Override
    public final long getDurationMillis() {
        // 24*60*60*1000 = 86,400,000 ms, which is one day. This is still below the int maximum of
        // about 2.1 billion, so the int multiplication does not overflow.
        return 24 * 60 * 60 * 1000;
    }

    @Override
    public final long getCacheMillis() {
        // 6*60*60*1000 = 21,600,000 ms, which is six hours.
        return 6 * 60 * 60 * 1000;
    }

    @Override
    public final BatchFormat getFormat() {
        return BatchFormat.Unknown;
    }
}
