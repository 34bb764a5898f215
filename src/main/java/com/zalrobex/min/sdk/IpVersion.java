/*
 * Enumerates IP versions: IpV4 carries code 4, IpV6 carries 6 and Unknown carries -1. getCode
 * returns that number.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum IpVersion {
    Unknown(-1),
    IpV4(4),
    IpV6(6);

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final IpVersionParser parser = new IpVersionParser();
    private final int code;

    IpVersion(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
