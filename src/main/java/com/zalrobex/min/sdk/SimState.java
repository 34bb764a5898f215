/*
 * SIM card states, each carrying a code and a value that is always the code plus one, for example
 * Unknown -1 to 0 and Ready 4 to 5. Class initialization creates ENTRIES and then one shared
 * NetworkCodeMapper.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum SimState {
    Unknown(-1, 0),
    Absent(0, 1),
    PinRequired(1, 2),
    PukRequired(2, 3),
    NetworkLocked(3, 4),
    Ready(4, 5),
    NotReady(5, 6),
    PermDisabled(6, 7),
    CardIoError(7, 8),
    CardRestricted(8, 9);

    private static final EnumEntries ENTRIES;
    public static final NetworkCodeMapper mapper;
    private final int code;
    private final int value;

    static {
        ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
        mapper = new NetworkCodeMapper();
    }

    SimState(int code2, int value2) {
        this.code = code2;
        this.value = value2;
    }

    public final int getValue() {
        return this.value;
    }

    public final int getCode() {
        return this.code;
    }
}
