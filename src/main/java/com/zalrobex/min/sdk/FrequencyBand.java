/*
 * Enumerates frequency bands with integer codes 0 to 4 in declaration order.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum FrequencyBand {
    Unknown(0),
    Low(1),
    Mid(2),
    High(3),
    MmWave(4);
    
    public static final FrequencyBandCompanion Companion;
    /**
     * Created in the static block before Companion, from values() in declaration order.
     */
    private static final EnumEntries LOOKUP;
    private final int code;

    static {
        LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(values());
        Companion = new FrequencyBandCompanion();
    }

    private FrequencyBand(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
