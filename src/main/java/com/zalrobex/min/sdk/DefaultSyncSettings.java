/*
 * Constant timer defaults for syncing, shared through one instance.
 */
package com.zalrobex.min.sdk;

public final class DefaultSyncSettings implements TimerConfig {
    public static final DefaultSyncSettings INSTANCE = new DefaultSyncSettings();

    @Override
    public long getLastUpdateMillis() {
        // 3,900,000 ms is 65 minutes.
        return 3_900_000L;
    }

    @Override
    public int getRetryCount() {
        return 30;
    }

    // 10 minutes
    @Override
    public long getIntervalMillis() {
        return 600_000L;
    }

    @Override
    public AlarmType getConnectionInfo() {
        return AlarmType.Default;
    }

    @Override
    public long getDeadlineMillis() {
        // 3,300,000 ms is 55 minutes, ten minutes below getLastUpdateMillis.
        return 3_300_000L;
    }
}
