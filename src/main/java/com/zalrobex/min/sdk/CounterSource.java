/*
 * Read-only view of a sample set's type, statistics, metrics, count and size.
 */
package com.zalrobex.min.sdk;

public interface CounterSource {
    IntegerState getType();
    RangeStats getStats();
    DoubleMetrics getMetrics();
    int getCount();
    int getSize();
}
