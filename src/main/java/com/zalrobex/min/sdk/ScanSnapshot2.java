/*
 * Declares a read-only scan snapshot: a millisecond time, several typed parts, a ZonedMoment, and
 * roaming, connection and screen flags.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public interface ScanSnapshot2 {
    long getTimeMillis();

    PingStatsSummary getCpuInfo();

    OptimizationState getNetworkType();

    boolean isRoaming();

    SnapshotSource getCellInfo();

    boolean isConnected();

    TimeWindow getSimInfo();

    ZonedMoment getLocation();

    boolean isScreenOn();
}
