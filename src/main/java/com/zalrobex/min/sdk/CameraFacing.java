/*
 * Camera facings, each with a fixed int code: -1 for Unknown, then 0 to 2. getValue returns that
 * code, not the ordinal.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum CameraFacing {
    Unknown(-1),
    Front(0),
    Back(1),
    External(2);

    public static final EmptyHolder6 companion = new EmptyHolder6();
    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int value;

    CameraFacing(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
