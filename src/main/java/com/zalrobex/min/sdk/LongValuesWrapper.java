/*
 * Exposes a TransferStats2's counters as TimeMetrics, reading them live on each call. Start time
 * is txSuccess, end time is rxSuccess, total bytes is txRetries and elapsed millis is txBad,
 * whatever the getter names suggest.
 */
package com.zalrobex.min.sdk;

public final class LongValuesWrapper implements TimeMetrics {

    public final TransferStats2 source;

    public LongValuesWrapper(TransferStats2 transferStats2) {
        this.source = transferStats2;
    }

    @Override
    public long getStartTime() {
        return this.source.txSuccess;
    }

    @Override
    public long getEndTime() {
        return this.source.rxSuccess;
    }

    @Override
    public long getTotalBytes() {
        return this.source.txRetries;
    }

    @Override
    public long getElapsedMillis() {
        return this.source.txBad;
    }
}
