package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


/**
 * Enumerates restriction states, each pairing an integer code with a flag.
 */
public enum RestrictionState {
    /**
     * None is the only state with code -1 and the only one whose flag is false. The other three
     * states use codes 1 to 3 with the flag true.
     */
    None(-1, false),
    Restricted(1, true),
    NotRestricted(2, true),
    Connected(3, true);

    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public final static ConnectionStateLookup companion = new ConnectionStateLookup();

    private final int code;
    private final boolean restricted;

    RestrictionState(int code, boolean restricted) {
        this.code = code;
        this.restricted = restricted;
    }

    public final boolean getRestricted() {
        return restricted;
    }

    public final int getCode() {
        return code;
    }
}
