/*
 * Describes a sourced connection record: timestamp, IP, network, type, SIM details, cells,
 * location and byte counts in each direction.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface ConnectionSnapshot4 extends Sourced {
    NetworkMetrics getSimInfo();

    List getCells();

    long getTimestamp();

    String getIp();

    NetworkInfo4 getNetwork();

    ConnectionType getType();

    long getBytesIn();

    long getBytesOut();

    NetworkSnapshot6 getLocation();
}
