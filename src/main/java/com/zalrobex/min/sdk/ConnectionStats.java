/*
 * Holds one traffic sample for a connection: a source, a moment, a duration value and four byte
 * counters, plus mutable current copies of the same four counters. Every byte getter clamps its
 * field to zero or more. The two rate getters pass this object and the rx or tx byte count to
 * TelephonyUtils.calculateThroughputMbps. The getters named for totals, wifi, roaming, mobile,
 * tethering and duration each read one of the counter fields, noted on each, rather than separate
 * values.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class ConnectionStats implements TrafficStatsData {

    /**
     * Decides isActive through isAvailableFor on the connection type.
     */
    public final ThroughputSource source;
    public final ZonedMoment cell;
    public final long duration;
    public final ConnectionType connection;
    public final long bytesIn;
    public final long bytesOut;
    public final long appBytesIn;
    public final long appBytesOut;

    /**
     * These start equal to the constructor's counters and, unlike them, can be reassigned later.
     */
    public long currentBytesIn;
    public long currentBytesOut;
    public long currentAppBytesIn;
    public long currentAppBytesOut;

    public ConnectionStats(ThroughputSource source, ZonedMoment zonedMoment, long duration, ConnectionType connectionType, long bytesIn, long bytesOut, long appBytesIn, long appBytesOut) {
        this.source = source;
        this.cell = zonedMoment;
        this.duration = duration;
        this.connection = connectionType;
        this.bytesIn = bytesIn;
        this.bytesOut = bytesOut;
        this.appBytesIn = appBytesIn;
        this.appBytesOut = appBytesOut;
        this.currentBytesIn = bytesIn;
        this.currentBytesOut = bytesOut;
        this.currentAppBytesIn = appBytesIn;
        this.currentAppBytesOut = appBytesOut;
    }

    @Override
    public final double getRxRate() {
        // Uses the clamped rx count, so a negative bytesIn yields the rate of 0 bytes.
        return TelephonyUtils.calculateThroughputMbps(this, getRxBytes());
    }

    @Override
    public final long getRxBytes() {
        // Negative counts become 0. For example, bytesIn of -5 returns 0 and bytesIn of 1200
        // returns 1200.
        return Math.max(0L, this.bytesIn);
    }

    @Override
    public final double getTxRate() {
        return TelephonyUtils.calculateThroughputMbps(this, getTxBytes());
    }

    @Override
    public final long getTxBytes() {
        return Math.max(0L, this.bytesOut);
    }

    /**
     * Reads currentBytesIn, clamped to zero or more.
     */
    @Override
    public final long getTotalBytes() {
        return Math.max(0L, this.currentBytesIn);
    }

    @Override
    public final long getMobileBytes() {
        // Reads appBytesOut, clamped to zero or more.
        return Math.max(0L, this.appBytesOut);
    }

    @Override
    public final ConnectionType getConnection() {
        return this.connection;
    }

    @Override
    public final long getWifiBytes() {
        // Reads currentBytesOut, clamped to zero or more.
        return Math.max(0L, this.currentBytesOut);
    }

    @Override
    public final long getRoamingBytes() {
        // Reads currentAppBytesOut, clamped to zero or more.
        return Math.max(0L, this.currentAppBytesOut);
    }

    @Override
    public final long getTetheringBytes() {
        // Reads appBytesIn, clamped to zero or more.
        return Math.max(0L, this.appBytesIn);
    }

    @Override
    public final boolean isActive() {
        return this.source.isAvailableFor(this.connection);
    }

    @Override
    public final long getDurationMillis() {
        // Reads currentAppBytesIn, clamped to zero or more.
        return Math.max(0L, this.currentAppBytesIn);
    }

    @Override
    public final long getTimestamp() {
        // Returns the duration field unclamped.
        return this.duration;
    }

    @Override
    public final ZonedMoment getSampler() {
        return this.cell;
    }

    @Override
    public final String toString() {
        // Both rates are computed once here and formatted to two decimals. The appBytes labels
        // print the tethering and mobile getters, and the bytes labels print the rx and tx
        // getters.
        double r = getRxRate();
        double t = getTxRate();

        return "Connection: " + this.connection
                + ", duration: " + this.duration
                + ", appBytesIn: " + this.getTetheringBytes()
                + ", appBytesOut: " + this.getMobileBytes()
                + " bytesIn: " + this.getRxBytes() + " (" + String.format("%.2f", new Object[]{r}) + "Mb/s)"
                + ", bytesOut: " + this.getTxBytes() + " (" + String.format("%.2f", new Object[]{t}) + "Mb/s)";
    }
}
