/*
 * Builds a lookup from CellType ordinals to the case numbers 1 to 6 used by switch statements over
 * CellType.
 */
package com.zalrobex.min.sdk;

// Switch indices for CellType constants.
public abstract class NetworkTypeOrdinals {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$CellType;

    static {
        // Sized to the number of CellType constants at run time; constants not listed below keep
        // the value 0.
        int[] ordinals = new int[CellType.values().length];
        try {
            // Each assignment has its own try block, so a constant missing at run time
            // (NoSuchFieldError) leaves only its own slot at 0 and the others still fill in.
            ordinals[CellType.NR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CellType.LTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CellType.GSM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CellType.CDMA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CellType.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CellType.WCDMA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$CellType = ordinals;
    }
}
