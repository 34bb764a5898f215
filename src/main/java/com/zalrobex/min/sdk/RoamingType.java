/*
 * Roaming categories, each carrying an id, a separate code and a display label. Id and code
 * differ, so they must not be swapped: Domestic has id 2 and code 1, and Unknown uses code -1. The
 * static block builds Kotlin enum entries from values() into lookup, and companion holds an
 * EnumMapper.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum RoamingType {

    Unknown (1,-1, "Unknown"),
    NotRoaming (0,0,"Not Roaming"),
    Domestic (2, 1, "Domestic"),
    International (3, 2, "International");


    private final int id;
    private final int code;
    private final String label;

    private static final EnumEntries lookup;

    public static final EnumMapper companion = new EnumMapper();

    static {
        RoamingType [] values = values();
        lookup = kotlin.enums.EnumEntriesKt.enumEntries(values);
    }

    RoamingType (int id, int code, String label) {
        this.id = id;
        this.code = code;
        this.label = label;
    }

    public final int getId() {
        return this.id;
    }

    public final int getCode() {
        return this.code;
    }

}
