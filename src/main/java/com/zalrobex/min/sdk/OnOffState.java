/*
 * Three-state switch enum pairing each constant with an integer code, a display label and an
 * active flag; only ACTIVE reports active. UNKNOWN's code of -1 keeps it apart from 0 and 1. The
 * converter is one ConnectionTypeLookup2 shared by all constants, and lookup holds the constants
 * in declaration order.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum OnOffState {
    UNKNOWN(-1, "Unknown", false),
    ACTIVE(1, "On", true),
    INACTIVE(0, "Off", false);

    public static final ConnectionTypeLookup2 converter = new ConnectionTypeLookup2();

    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(OnOffState.values());
    private final int code;
    private final String label;
    private final boolean active;

    OnOffState(int code, String label, boolean active) {
        this.code = code;
        this.label = label;
        this.active = active;
    }

    public final boolean isActive() {
        return active;
    }

    public final int getCode() {
        return code;
    }
}
