/*
 * TimerTask that turns two consecutive traffic snapshots of a ScheduledSampler into a
 * ConnectionStats delta. It merges that delta with the sample kept from earlier runs and publishes
 * through the sampler once per window of getCount() runs. The sampler's task field holds the
 * previous snapshot and is replaced at the end of every run, so each run measures the interval
 * since the last one. lastSample carries the merged sample between runs until a publish tick
 * clears it.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

import java.util.TimerTask;

public final class SamplingTask extends TimerTask {
    /**
     * Counts runs. Its value modulo the configured count decides which runs are publish ticks.
     */
    public int tickCount;
    public ConnectionStats lastSample;
    public final ScheduledSampler sampler;

    public SamplingTask(ScheduledSampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public void run() {
        ConnectionStats current;
        ScheduledSampler owner = this.sampler;
        TrafficStatsSnapshot snapshot = new TrafficStatsSnapshot(owner);
        TrafficStatsSnapshot previous = owner.task;
        // Deltas are built only when the connection type is unchanged since the previous snapshot.
        // After a switch, current is null for this run.
        if (snapshot.connection == previous.connection) {
            ThroughputSource settings = owner.state;
            ZonedMoment now = new ZonedMoment(true);
            // Each field is a plain difference. For example, bytesIn of 15000 now and 12000 before
            // gives 3000 over elapsedMillis.
            long elapsedMillis = snapshot.timestamp.millis - previous.timestamp.millis;
            long bytesIn = snapshot.bytesIn - previous.bytesIn;
            long bytesOut = snapshot.bytesOut - previous.bytesOut;
            long appBytesIn = snapshot.appBytesIn - previous.appBytesIn;
            long appBytesOut = snapshot.appBytesOut - previous.appBytesOut;
            ConnectionType connection = snapshot.connection;
            current = new ConnectionStats(settings, now, elapsedMillis, connection, bytesIn, bytesOut, appBytesIn, appBytesOut);
        } else {
            current = null;
        }

        ConnectionStats last = this.lastSample;
        // keep the sample with more traffic and fold the other one's counters into it
        merge: {
            if (current != null) {
                long currentTotal = current.getRxBytes() + current.getTxBytes();
                long lastTotal;
                if (last != null) {
                    lastTotal = last.getRxBytes() + last.getTxBytes();
                } else {
                    lastTotal = 0L;
                }

                // The comparison is strictly greater. With totals of 500 now and 300 before,
                // current is kept and the last sample's four values are added into its
                // accumulators. On a tie, the last sample is kept instead.
                if (currentTotal > lastTotal) {
                    long totalBytes = last != null ? last.getTotalBytes() : 0L;
                    long wifiBytes = last != null ? last.getWifiBytes() : 0L;
                    long durationMillis = last != null ? last.getDurationMillis() : 0L;
                    long roamingBytes = last != null ? last.getRoamingBytes() : 0L;
                    current.accA += totalBytes;
                    current.accB += wifiBytes;
                    current.accC += durationMillis;
                    current.accD += roamingBytes;
                    break merge;
                }
            }

            // Reached when current is null or not larger. The last sample absorbs current's four
            // values, which are zero when current is null, and becomes the kept sample.
            if (last != null) {
                long rxBytes = current != null ? current.getRxBytes() : 0L;
                long txBytes = current != null ? current.getTxBytes() : 0L;
                long tetheringBytes = current != null ? current.getTetheringBytes() : 0L;
                long mobileBytes = current != null ? current.getMobileBytes() : 0L;
                last.accA += rxBytes;
                last.accB += txBytes;
                last.accC += tetheringBytes;
                last.accD += mobileBytes;
                current = last;
            }
        }

        this.lastSample = current;
        // The post-increment makes the first run a publish tick, so with a count of 5, ticks 0, 5,
        // 10 and so on publish. getCount must be non-zero, because the remainder is taken by it.
        if (this.tickCount++ % owner.state.getCount() == 0) {
            if (current != null) {
                TrafficStatsData data = (TrafficStatsData) owner.getData();
                if (data == null || data.getConnection() != current.connection || data.getTotalBytes() != current.getTotalBytes() || data.getWifiBytes() != current.getWifiBytes() || data.getTotalBytes() != 0L || data.getWifiBytes() != 0L) {
                    owner.publish(current);
                }
            }

            // Cleared on every publish tick, whether or not anything was published, so the next
            // window starts empty.
            this.lastSample = null;
        }

        // The new snapshot becomes the baseline even when the connection changed, so the next run
        // compares against the current connection.
        owner.task = snapshot;
    }
}
