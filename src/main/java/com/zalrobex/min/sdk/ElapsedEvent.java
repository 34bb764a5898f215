/*
 * Pairs a CameraFacing value with a start moment and a tag, and measures the time elapsed since
 * that start.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class ElapsedEvent implements WindowProvider {
    public final CameraFacing source;
    public final ZonedMoment startTime;
    public final String tag;

    public ElapsedEvent(final CameraFacing policy, final ZonedMoment timestamp, final String tag) {
        this.source = policy;
        this.startTime = timestamp;
        this.tag = tag;
    }

    @Override
    public CameraFacing getPolicy() {
        return this.source;
    }

    @Override
    public long getDurationMillis() {
        // Recomputed on every call from a new ZonedMoment(true), so toString reports the value at
        // the moment it runs. The result is negative if startTime's epochMillis is ahead of that
        // new moment.
        return (new ZonedMoment(true)).epochMillis - this.startTime.epochMillis;
    }

    @Override
    public String toString() {
        return '[' + this.tag + "] " + this.source + ". ElapsedTime: " + this.getDurationMillis();
    }
}
