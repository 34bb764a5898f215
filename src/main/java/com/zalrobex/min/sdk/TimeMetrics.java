/*
 * Exposes start and end times, elapsed milliseconds and total bytes.
 */
package com.zalrobex.min.sdk;

public interface TimeMetrics {
    long getEndTime();

    long getStartTime();

    long getTotalBytes();

    long getElapsedMillis();
}
