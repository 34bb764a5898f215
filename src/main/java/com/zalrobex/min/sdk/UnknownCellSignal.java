/*
 * Stands for a signal of unrecognised cell type, with UNKNOWN type and source and
 * Integer.MAX_VALUE as both cell id and rank. toStrengthInfo returns this shared instance for
 * unmatched types.
 */
package com.zalrobex.min.sdk;

public final class UnknownCellSignal implements Measurement3 {
    public static final UnknownCellSignal INSTANCE = new UnknownCellSignal();

    @Override
    public final int getCellId() {
        return Integer.MAX_VALUE;
    }

    @Override
    public final Class getTargetClass() {
        return (Class) CellType.UNKNOWN.getTypeInfo().targetClass;
    }

    @Override
    public final CellType getType() {
        return CellType.UNKNOWN;
    }

    @Override
    public final int getRank() {
        return Integer.MAX_VALUE;
    }

    @Override
    public final SignalSourceType getSignalInfo() {
        return SignalSourceType.Unknown;
    }
}
