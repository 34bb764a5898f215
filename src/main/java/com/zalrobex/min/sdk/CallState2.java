/*
 * Enumerates call states, each pairing an integer code (-1 for Unknown up to 2 for Offhook) with a
 * display label equal to its constant name.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum CallState2 {
    Unknown(-1, "Unknown"),
    Idle(0, "Idle"),
    Ringing(1, "Ringing"),
    Offhook(2, "Offhook");

    public static final ConnectionTypeParser helper = new ConnectionTypeParser();
    /**
     * Both statics are set when the enum class initializes; lookup wraps values() as Kotlin enum
     * entries in declaration order.
     */
    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int code;
    private final String label;

    CallState2(int code, String str) {
        this.code = code;
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getCode() {
        return this.code;
    }
}
