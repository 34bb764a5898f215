/*
 * Priority levels, each carrying a numeric code and a display label, with NetworkTypeFinder as
 * companion.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum PriorityLevel {
    UNKNOWN(-1, "Unknown"),
    NONE(0, "None"),
    MIN(1, "Min"),
    /**
     * Declaration order does not follow the codes (MAX, code 5, comes before LOW, code 2), so
     * ordinal() and compareTo do not match code order.
     */
    MAX(5, "Max"),
    LOW(2, "Low"),
    HIGH(4, "High"),
    DEFAULT(3, "Default"),
    UNSPECIFIED(-1000, "Unspecified");

    public static final NetworkTypeFinder Companion = new NetworkTypeFinder();
    private static final EnumEntries LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int code;
    private final String label;

    PriorityLevel(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getCode() {
        return this.code;
    }
}
