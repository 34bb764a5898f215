/*
 * Lists four session states with fixed integer codes from 0 to 3, and keeps their entries list and
 * a Companion object.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum SessionState {
    Unknown(0),
    Start(1),
    End(2),
    Stop(3);

    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final Placeholder3 Companion = new Placeholder3();
    private final int code;

    private SessionState(int code) {
        this.code = code;
    }
}
