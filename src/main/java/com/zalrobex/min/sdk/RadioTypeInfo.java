/*
 * Pairs a stored position code with a cell class that is always taken from the WCDMA entry,
 * whatever the code.
 */
package com.zalrobex.min.sdk;

public final class RadioTypeInfo implements PositionedItem {
    public final int radioTypeCode;

    public RadioTypeInfo(int i) {
        this.radioTypeCode = i;
    }

    @Override
    public final Class getCellClass() {
        return (Class) CellNetworkType.WCDMA.getClassPair().second;
    }

    @Override
    public final int getPosition() {
        return this.radioTypeCode;
    }
}
