/*
 * Captures a timestamp, the sampler's current connection type, and device-wide and this app's
 * rx/tx byte counters from TrafficStats, all at construction; the fields never change afterwards.
 */
package com.zalrobex.min.sdk;

import android.net.TrafficStats;
import android.os.Process;

import app.datetime.ZonedMoment;

public final class TrafficStatsSnapshot
{
    public final ConnectionType connection;
    public final long totalRxBytes;
    public final long totalTxBytes;
    public final long uidRxBytes;
    public final long uidTxBytes;
    public final ZonedMoment timer;

    public TrafficStatsSnapshot(ScheduledSampler sampler) {
        super();
        this.timer = new ZonedMoment(true);
        // The sampler's handler must return a ConnectionType, or this cast throws
        // ClassCastException.
        this.connection = (ConnectionType) sampler.sampleHandler.invoke();

        this.totalRxBytes = TrafficStats.getTotalRxBytes();
        this.totalTxBytes = TrafficStats.getTotalTxBytes();

        // TrafficStats returns UNSUPPORTED (-1) where counters are unavailable.
        this.uidRxBytes = TrafficStats.getUidRxBytes(Process.myUid());
        this.uidTxBytes = TrafficStats.getUidTxBytes(Process.myUid());
    }
}
