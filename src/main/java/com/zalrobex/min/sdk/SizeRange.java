/*
 * Metric source giving an integer average, maximum and minimum.
 */
package com.zalrobex.min.sdk;

public interface SizeRange extends MetricSource {
    int getAverage();

    int getMax();

    int getMin();
}
