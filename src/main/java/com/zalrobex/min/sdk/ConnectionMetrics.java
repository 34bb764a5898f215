/*
 * Read-only view of one connection measurement: int counts, long timings and duration, the
 * connection type and a validity flag.
 */
package com.zalrobex.min.sdk;

public interface ConnectionMetrics {
    int getCountA();

    long getCountB();

    long getTimeA();

    long getTimeB();

    long getTimeC();

    int getCountC();

    long getTimeD();

    int getCountD();

    int getCountE();

    int getCountF();

    long getTimeE();

    long getTimeF();

    int getCountG();

    public ConnectionType getConnection();

    public long getDuration();

    public boolean isValid();
}
