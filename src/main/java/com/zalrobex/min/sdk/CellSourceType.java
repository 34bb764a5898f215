/*
 * Enumerates three cell-data sources, each tied to a fixed integer code returned by getCode; a
 * companion lookup object and cached enum entries sit beside the constants.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum CellSourceType {
    Unknown(0),
    CellInfo(1),
    NetworkRegistration(2);
    
    public static final EnumByCodeLookup Companion = new EnumByCodeLookup();
    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int code;

    CellSourceType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
