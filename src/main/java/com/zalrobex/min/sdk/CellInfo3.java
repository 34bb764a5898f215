/*
 * Read-only view of one cell measurement. Each getter returns one field: cell identity,
 * registration, ids, radio codes, signal readings, operator, position or timestamp.
 */
package com.zalrobex.min.sdk;

public interface CellInfo3 {
    DataUnit getCellIdentity();

    boolean isRegistered();

    long getCellId();

    long getLac();

    int getPsc();

    SamplingConfig getNetworkType();

    String getOperatorName();

    long getTimestamp();

    double getLatitude();

    int getRssi();

    int getRsrp();

    int getRsrq();

    int getMcc();

    int getMnc();

    int getBand();

    int getArfcn();

    float getSignalQuality();

    float getSignalLevel();

}
