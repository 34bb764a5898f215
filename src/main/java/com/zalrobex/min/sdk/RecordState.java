/*
 * Enumerates four record states, each carrying an int code from -1 for Unknown to 2 for
 * RecordMixed, with a ReservedHolder companion.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum RecordState {
    Unknown(-1),
    NoRecord(0),
    Record(1),
    RecordMixed(2);

    private static final EnumEntries LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final int value;

    RecordState(int i) {
        this.value = i;
    }

    public static final ReservedHolder CREATOR = new ReservedHolder();
}
