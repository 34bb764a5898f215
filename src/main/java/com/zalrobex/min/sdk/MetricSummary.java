/*
 * Exposes a metric's sample count, average value and rank.
 */
package com.zalrobex.min.sdk;

public interface MetricSummary {
    int getSampleCount();

    double getAverageValue();

    int getRank();
}
