/*
 * Enumerates SIM roles with int codes from -1 to 2 and answers role checks. isNoneOrUnknown is
 * true for both None and Unknown, so Primary and Secondary are the only roles for which it returns
 * false.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum SimRole {
    Unknown(-1),
    None(0),
    Primary(1),
    Secondary(2);

    private static final EnumEntries LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final int value;

    SimRole(int i) {
        this.value = i;
    }

    public final int getValue() {
        return value;
    }

    public final boolean isPrimary() {
        return this == Primary;
    }

    public final boolean isSecondary() {
        return this == Secondary;
    }

    public final boolean isNoneOrUnknown() {
        return this == None || this == Unknown;
    }

    public static final ServiceStateMapper CREATOR = new ServiceStateMapper();
}
