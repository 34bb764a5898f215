/*
 * Read-only contract for network measurement values; DEFAULTS exposes the NetworkMetricsDefaults
 * singleton through the interface.
 */
package com.zalrobex.min.sdk;

public interface NetworkMetrics
{
    public static final NetworkMetricsDefaults DEFAULTS = NetworkMetricsDefaults.INSTANCE;

    long getBytes();

    int getCode();

    String getLabel();

    double getRate();

    double getRatio();

    double getScore();

    long getTotal();

    long getElapsedMillis();
}
