/*
 * Lists connection states, each tied to an integer code from -1 for Unknown up to 3 for Suspended,
 * which getCode returns.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum ConnectionState2 {
    Unknown(-1),
    Disconnected(0),
    Connecting(1),
    Connected(2),
    Suspended(3);

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static final EmptyPlaceholder Companion = new EmptyPlaceholder();

    private final int code;

    ConnectionState2(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
