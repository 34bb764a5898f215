/*
 * Constant ThroughputSnapshot singleton whose getters return fixed ScanIntensity levels and a
 * fixed duration, with no state or inputs.
 */
package com.zalrobex.min.sdk;

public final class DefaultPowerPolicy implements ThroughputSnapshot {
    public static final DefaultPowerPolicy INSTANCE = new DefaultPowerPolicy();

    @Override
    public ScanIntensity getDownloadMetrics() {
        return ScanIntensity.HIGH;
    }

    @Override
    public ScanIntensity getJitter() {
        return ScanIntensity.HIGH;
    }

    @Override
    public ScanIntensity getLatency() {
        return ScanIntensity.HIGH;
    }

    /**
     * Packet loss, connection metrics, download samples and upload throughput are the four
     * BALANCED settings.
     */
    @Override
    public ScanIntensity getPacketLoss() {
        return ScanIntensity.BALANCED;
    }

    @Override
    public ScanIntensity getConnectionMetrics() {
        return ScanIntensity.BALANCED;
    }

    @Override
    public ScanIntensity getDownloadSamples() {
        return ScanIntensity.BALANCED;
    }

    @Override
    public ScanIntensity getUploadMetrics() {
        return ScanIntensity.HIGH;
    }

    /**
     * Download throughput and retry count are the only LOW settings, so download throughput stays
     * LOW even though download metrics are HIGH.
     */
    @Override
    public ScanIntensity getDownloadThroughput() {
        return ScanIntensity.LOW;
    }

    @Override
    public ScanIntensity getUploadSamples() {
        return ScanIntensity.HIGH;
    }

    @Override
    public ScanIntensity getUploadThroughput() {
        return ScanIntensity.BALANCED;
    }

    @Override
    public ScanIntensity getSessionMetrics() {
        return ScanIntensity.HIGH;
    }

    @Override
    public ScanIntensity getSummary() {
        return ScanIntensity.HIGH;
    }

    /**
     * 60000 ms is one minute.
     */
    @Override
    public long getDurationMillis() {
        return 60000L;
    }

    @Override
    public ScanIntensity getRetryCount() {
        return ScanIntensity.LOW;
    }
}
