/*
 * Contract for a signal metric: location matching, proximity to another metric, priority and
 * statistics.
 */
package com.zalrobex.min.sdk;

public interface SignalMetric {
    public boolean matches(LocationSnapshot snapshot);
    public boolean isNearby(SignalMetric other);
    public double getAverage();
    public int getPriority();
    public double getDeviation();
}
