package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


/**
 * Summary of one throughput run; durations, timeouts and latency are in milliseconds, start and
 * end given as ZonedMoment.
 */
public interface ThroughputSummary extends NetworkMetrics {

    long getBytesReceived();

    double getAvgDownloadSpeed();

    double getAvgUploadSpeed();

    double getJitter();

    double getPacketLoss();

    int getRetryCount();

    int getPingCount();

    ZonedMoment getStartDate();

    long getDurationMillis();

    int getSampleCount();

    long getTimeoutMillis();

    long getLatencyMillis();

    ZonedMoment getEndDate();
}
