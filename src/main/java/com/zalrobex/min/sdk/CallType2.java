/*
 * Enumerates call types, each with a fixed integer code, and UNKNOWN uses -1.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum CallType2 {
    UNKNOWN(-1),
    INCOMING(1),
    OUTGOING(2),
    MISSED_INCOMING(3);
    
    public static final EmptyHolder9 Companion = new EmptyHolder9();
    private static final EnumEntries LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * Set once per constant and exposed through getCode.
     */
    private final int code;

    private CallType2(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
