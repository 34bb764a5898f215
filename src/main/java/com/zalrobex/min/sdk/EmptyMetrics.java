/*
 * A Metrics singleton that returns the fixed value -1.0 from getAvg, getMin and getMax on every
 * call.
 */
package com.zalrobex.min.sdk;

public final class EmptyMetrics implements Metrics {
    public static final EmptyMetrics INSTANCE = new EmptyMetrics();

    @Override
    public final double getAvg() {
        return -1.0d;
    }

    @Override
    public final double getMin() {
        return -1.0d;
    }

    @Override
    public final double getMax() {
        return -1.0d;
    }
}
