/*
 * Throughput result view: download, upload, latency, jitter, loss, retry, session, connection and
 * summary series, plus duration in milliseconds.
 */
package com.zalrobex.min.sdk;

public interface ThroughputSnapshot {
    MetricSeries getDownloadSamples();

    MetricSeries getUploadSamples();

    MetricSeries getDownloadMetrics();

    MetricSeries getUploadMetrics();

    MetricSeries getLatency();

    MetricSeries getJitter();

    MetricSeries getPacketLoss();

    MetricSeries getRetryCount();

    MetricSeries getSessionMetrics();

    long getDurationMillis();

    MetricSeries getConnectionMetrics();

    MetricSeries getSummary();

    MetricSeries getDownloadThroughput();

    MetricSeries getUploadThroughput();
}
