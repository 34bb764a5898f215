/*
 * Enumerates data activity states with fixed integer codes, from -1 for UNKNOWN up to 4 for
 * DORMANT, returned by getValue. An entries list is built once when the enum class loads.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum DataActivity {
    UNKNOWN(-1),
    NONE(0),
    IN(1),
    OUT(2),
    INOUT(3),
    DORMANT(4);

    public static final ProcessStateFinder Companion = new ProcessStateFinder();
    private static final EnumEntries valuesMap;
    private final int value;

    static {
        EnumEntries l = kotlin.enums.EnumEntriesKt.enumEntries(values());
        valuesMap = l;
    }

    DataActivity(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public final boolean isUnknown() {
        return this == UNKNOWN;
    }
}
