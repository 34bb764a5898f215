package com.zalrobex.min.sdk;

/**
 * Fixed values without state. Timeout and expiry are equal at 300,000 ms.
 */
public final class DefaultScanSettings implements IntervalSettings {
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
}
