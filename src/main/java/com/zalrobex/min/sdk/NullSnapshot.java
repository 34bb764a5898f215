/*
 * Shared SnapshotInfo placeholder that returns a fixed key and, on each call, a new timestamp at
 * millis 0; whether it counts as empty is decided by SnapshotInfoDefaults.isEmpty.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class NullSnapshot implements SnapshotInfo {
    public static final NullSnapshot INSTANCE = new NullSnapshot();

    @Override
    public String getKey() {
        return "";
    }

    @Override
    public ZonedMoment getTimestamp() {
        return new ZonedMoment(Long.valueOf(0L), null, 2);
    }

    @Override
    public boolean isEmpty() {
        return SnapshotInfoDefaults.isEmpty(this);
    }
}
