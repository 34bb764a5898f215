/*
 * Int getters for the cell id, level, Dbm, Pci, bandwidth and Rssi values.
 */
package com.zalrobex.min.sdk;

public interface CellCounters extends FieldMetadata {
    int getCellId();

    int getLevel();

    int getDbm();

    int getPci();

    int getBandwidth();

    int getRssi();
}
