/*
 * Extends Measurement3 with four integer signal readings: RSSI, dBm, ASU and level.
 */
package com.zalrobex.min.sdk;

public interface SignalLevels extends Measurement3 {
     int getRssi();

     int getDbm();

     int getAsu();

     int getLevel();
}
