/*
 * Lists five scan intensity levels from NONE to INTENSE, each with a lowercase text label. Two
 * static fields hold a converter instance and a Kotlin EnumEntries list of all the constants.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum ScanIntensity {
    NONE("none"),
    LOW("low"),
    BALANCED("balanced"),
    HIGH("high"),
    INTENSE("intense");

    public static final ScanIntensityConverter CONVERTER = new ScanIntensityConverter();
    private static final EnumEntries LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String label;

    private ScanIntensity(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
