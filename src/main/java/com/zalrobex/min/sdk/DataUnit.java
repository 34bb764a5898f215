/*
 * Lists byte units, each with a display label and a byte multiplier that is 1024 times the one
 * before.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum DataUnit {
    Bytes("B", 1),
    KB("KB", 1024),
    MB("MB", 1048576),
    /**
     * GB's 1073741824 (2^30) is the largest power of 1024 an int can hold, so one more step (2^40)
     * would overflow the int field.
     */
    GB("GB", 1073741824);

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final ReservedStub COMPANION = new ReservedStub();
    private final String label;
    private final int multiplier;

    private DataUnit(String label, int multiplier) {
        this.label = label;
        this.multiplier = multiplier;
    }

    public final int getMultiplier() {
        return this.multiplier;
    }

    public final String getLabel() {
        return this.label;
    }
}
