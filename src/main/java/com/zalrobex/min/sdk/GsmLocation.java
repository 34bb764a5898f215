/*
 * Holds a GSM cell id and location area code. getLevel reports the cell id, getMaxLevel reports
 * the location area code, and the target class is the first GSM signal class.
 */
package com.zalrobex.min.sdk;

public final class GsmLocation implements CellConnection {
    public final int cellId;
    public final int lac;

    public GsmLocation(int cellId, int lac) {
        this.cellId = cellId;
        this.lac = lac;
    }

    @Override
    public Class getTargetClass() {
        return (Class) CellNetworkType.GSM.signalClasses().first;
    }

    @Override
    public int getLevel() {
        return cellId;
    }

    @Override
    public int getMaxLevel() {
        return lac;
    }
}
