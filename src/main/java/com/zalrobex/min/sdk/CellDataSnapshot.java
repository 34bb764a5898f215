/*
 * Read-only view of one cell data record: its connection, timestamp, location, name and IP-based
 * location, on top of CellSnapshotSource2.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public interface CellDataSnapshot extends CellSnapshotSource2 {
    ConnectionInfo7 getConnectionInfo();

    ZonedMoment getTimestamp();

    LocationSnapshot getLocation();

    String getName();

    IpLocationInfo getIpLocation();
}
