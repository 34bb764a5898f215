/*
 * Holds a table indexed by CellType ordinal for switches over CellType, filled once when the class
 * loads.
 */
package com.zalrobex.min.sdk;

// Ordinal lookup used by switches over CellType
public abstract class CellTypeSwitchMap {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$CellType;

    static {
        int[] map = new int[CellType.values().length];
        try {
            // Only UNKNOWN gets case number 1 and every other ordinal stays 0; the catch leaves
            // the table as it is if the constant is absent at run time.
            map[CellType.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$CellType = map;
    }
}
