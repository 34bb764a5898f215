package com.zalrobex.min.sdk;

import enumentries.EntryList;
import enumsupport.EntryLists;

/**
 * Each constant carries a fixed numeric code returned by getValue; Unknown uses -1.
 */
public enum ConnectionFlag {
    Unknown(-1),
    Default(1);

    private final int code;

    private static final EntryList entries = EntryLists.fromArray(values());

    public static final SdkUtils3 parser = new SdkUtils3();

    ConnectionFlag(int i1) {
        this.code = i1;
    }

    public final int getValue() {
        return this.code;
    }

}
