package com.zalrobex.min.sdk;

/**
 * A cell snapshot extended with connection info, timestamp, location, name and IP location.
 */
public interface CellDataSnapshot extends CellSnapshotSource2 {
    ConnectionInfo7 getConnectionInfo();

    aa.a_2 getTimestamp();

    LocationSnapshot getLocation();

    String getName();

    IpLocationInfo getIpLocation();
}
