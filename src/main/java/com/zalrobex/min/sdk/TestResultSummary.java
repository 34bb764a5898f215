/*
 * Combines three sources into one CounterSource. The metrics and snapshot are returned as passed,
 * while state, level and count are read from the network proxy's info on every call.
 */
package com.zalrobex.min.sdk;

public final class TestResultSummary implements CounterSource {
    /**
     * Argument names differ from the fields they fill: usageStats goes to speedTest, networkStats
     * to location, and networkInfo to network.
     */
    public TestResultSummary(DoubleMetrics usageStats, ResultSnapshot networkStats, DeviceInfoProxy networkInfo) {
        this.speedTest = usageStats;
        this.location = networkStats;
        this.network = networkInfo;
    }

    @Override
    public IntegerState getSource() {
        return network.info.state;
    }

    @Override
    public ResultSnapshot getSnapshot() {
        return location;
    }

    @Override
    public DoubleMetrics getMetrics() {
        return speedTest;
    }

    @Override
    public int getLevel() {
        // The level is the size of the info's item list; for example, three items give 3.
        return network.info.items.size();
    }

    @Override
    public int getCount() {
        return network.info.count;
    }

    public final DoubleMetrics speedTest;
    public final ResultSnapshot location;
    public final DeviceInfoProxy network;
}
