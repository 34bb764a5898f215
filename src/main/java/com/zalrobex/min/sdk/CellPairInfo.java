/*
 * Pairs two throughput stats objects as a service configuration, giving the first as the primary
 * limit and the second as the secondary limit, and always reporting itself inactive.
 */
package com.zalrobex.min.sdk;

public final class CellPairInfo implements ServiceConfig {
    public final ThroughputStats2 first;
    public final ThroughputStats2 second;

    public CellPairInfo(ThroughputStats2 first, ThroughputStats2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final SignalMetrics3 getPrimaryLimit() {
        return this.first;
    }

    @Override
    public final SignalMetrics3 getSecondaryLimit() {
        return this.second;
    }
}
