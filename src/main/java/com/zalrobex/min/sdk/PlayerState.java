/*
 * Player states, each pairing a numeric code with a lowercase label. The codes are -1, 0, 1, 2, 3
 * and 5, and no state has code 4.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum PlayerState {

    Unknown(-1, "unknown"),
    Ended(0, "ended"),
    Playing(1, "playing"),
    Paused(2, "paused"),
    Buffering(3, "buffering"),
    Cued(5, "cued");

    private final int code;
    private final String label;

    PlayerState(int i, String str2) {
        this.code = i;
        this.label = str2;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * lookup wraps values() as Kotlin EnumEntries; converter is one shared EmptyHolder13 instance.
     */
    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final EmptyHolder13 converter = new EmptyHolder13();

}
