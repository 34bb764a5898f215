/*
 * Maps an integer code to the first CellSourceType whose getCode matches, scanning values() in
 * order; no match gives Unknown.
 */
package com.zalrobex.min.sdk;

public final class EnumByCodeLookup {

    public static CellSourceType fromCode(final int code) {
        CellSourceType entry = null;

        for (final CellSourceType value : CellSourceType.values()) {
            if (value.getCode() == code) {
                entry = value;
                break;
            }
        }

        if (entry == null) {
            entry = CellSourceType.Unknown;
        }

        return entry;
    }

}
