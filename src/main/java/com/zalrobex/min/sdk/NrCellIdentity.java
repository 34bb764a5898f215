/*
 * Stores three integers and reports them through SizeRange: getMax returns the first constructor
 * argument, getAverage the second and getMin the third. For example, new NrCellIdentity(10, 5, 1)
 * gives max 10, average 5 and min 1.
 */
package com.zalrobex.min.sdk;

public final class NrCellIdentity implements SizeRange {
    public final int startValue;
    public final int centerValue;
    public final int endValue;

    public NrCellIdentity(int i, int i2, int i3) {
        this.startValue = i;
        this.centerValue = i2;
        this.endValue = i3;
    }

    @Override
    public final Class getDataClass() {
        return (Class) CellType.NR.getIdentityClasses().second;
    }

    @Override
    public final int getAverage() {
        return this.centerValue;
    }

    @Override
    public final int getMin() {
        return this.endValue;
    }

    @Override
    public final int getMax() {
        return this.startValue;
    }
}
