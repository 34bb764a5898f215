/*
 * Returns the first ValueEnum whose getCode equals code, scanning values() in order; no match
 * gives UNKNOWN.
 */
package com.zalrobex.min.sdk;

public final class ValueEnumLookup {

    public static ValueEnum fromCode(int code) {
        ValueEnum entry = null;
        for (final ValueEnum value : ValueEnum.values()) {
            if (value.getCode() == code) {
                entry = value;
                break;
            }
        }
        if (entry == null) {
            entry = ValueEnum.UNKNOWN;
        }
        return entry;
    }

}
