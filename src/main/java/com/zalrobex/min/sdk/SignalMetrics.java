/*
 * Summary statistics over a series of samples: counts, time range and duration, extremes, average,
 * median, 90th and 99th percentiles, standard deviation and the samples themselves.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface SignalMetrics {
    int getBucketCount();

    double getAverage();

    long getDurationMillis();

    long getFirstTimestamp();

    long getLastTimestamp();

    double getMaxValue();

    double getMedian();

    double getMinValue();

    double getP90();

    double getP99();

    int getSampleCount();

    List getSamples();

    double getStdDev();
}
