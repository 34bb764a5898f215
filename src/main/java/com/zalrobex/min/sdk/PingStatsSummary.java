/*
 * Summary of a ping run: minimum, maximum and average round-trip time, packet size, interval and
 * hosts.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface PingStatsSummary {
    Integer getMinRtt();

    Integer getMaxRtt();

    Double getAvgRtt();

    int getPacketSize();

    double getIntervalSeconds();

    List<String> getHosts();
}
