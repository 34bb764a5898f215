/*
 * Contract for one traffic measurement: a base time, a duration, the connection type,
 * per-connection byte counts, rx and tx rates, and device-wide and app-only byte totals.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public interface TrafficStatsData
{
    ZonedMoment getBase();

    long getDurationMillis();

    ConnectionType getConnection();

    long getMobileBytes();

    long getRoamingBytes();

    double getRxRate();

    long getTetheringBytes();

    double getTxRate();

    long getWifiBytes();

    boolean isActive();

    long getTotalRxBytes();

    long getTotalTxBytes();

    long getAppRxBytes();

    long getAppTxBytes();
}
