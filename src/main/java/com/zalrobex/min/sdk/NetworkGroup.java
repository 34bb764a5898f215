/*
 * Enumerates three network groups with integer codes 0 to 2, plus a cached entries list and a
 * Companion lookup object.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum NetworkGroup {
    GROUP_UNKNOWN(0),
    GROUP_1(1),
    GROUP_2(2);

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final NetworkGroupLookup Companion = new NetworkGroupLookup();
    private final int code;

    NetworkGroup(int i) {
        this.code = i;
    }
}
