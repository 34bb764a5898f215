/*
 * Enumerates screen orientations with fixed integer codes -1 (Unknown), 0 (Portrait) and 1
 * (Landscape), each returned by getCode.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum ScreenOrientation {
    Unknown(-1),
    Portrait(0),
    Landscape(1);

    private final int code;
    public static final Placeholder8 factory = new Placeholder8();
    private static final EnumEntries codeLookup = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private ScreenOrientation(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
