/*
 * Extends Measurement3 with integer cell fields such as bandwidth, identifiers, signal level and
 * SNR.
 */
package com.zalrobex.min.sdk;

public interface CellInfoSource2 extends Measurement3 {
    int getBandwidth();

    int getCi();

    int getEarfcn();

    int getMnc();

    int getPci();

    int getSnr();

    int getSignalLevel();

    int getTac();
}
