/*
 * Finds the AdvancedCellType constant whose getCode equals the given number and returns UNKNOWN
 * when no constant matches.
 */
package com.zalrobex.min.sdk;

public final class CellTypeResolver2 {
    public static AdvancedCellType resolve(Integer num) {
        AdvancedCellType[] types = AdvancedCellType.values();
        int length = types.length;
        int i = 0;
        AdvancedCellType advancedCellTypeEntry;
        while (true) {
            if (i >= length) {
                advancedCellTypeEntry = null;
                break;
            }
            advancedCellTypeEntry = types[i];
            // Unboxing num throws NullPointerException for a null argument; the scan stops at the
            // first match, so a duplicated code resolves to the constant declared earlier.
            if (advancedCellTypeEntry.getCode() == num.intValue()) {
                break;
            }
            i++;
        }
        if (advancedCellTypeEntry == null) {
            return AdvancedCellType.UNKNOWN;
        }
        return advancedCellTypeEntry;
    }
}
