/*
 * Holds a fixed integer limit supplied at construction and reports a Class taken from the GSM cell
 * type's signal classes.
 */
package com.zalrobex.min.sdk;

public final class GsmCellType implements ThresholdProvider {
    public final int limit;

    public GsmCellType(int i) {
        this.limit = i;
    }

    @Override
    public final int getLimit() {
        return this.limit;
    }

    @Override
    public final Class getTargetClass() {
        return (Class) CellType.GSM.getSignalClasses().b;
    }
}
