/*
 * Kinds of detector, each carrying an int code, a label and a second negative int value; isEnabled
 * is false only for DISABLED and UNKNOWN.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum DetectorType {
    DISABLED(0, "None", -100),
    WIFI(1, "Wifi", -101),
    USB(2, "Usb", -102),
    BLUETOOTH(3, "Bluetooth", -103),
    GLOBAL(4, "Global", -5),
    UNKNOWN(-1, "Unknown", -99);

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final DetectorTypeCompanion Companion = new DetectorTypeCompanion();
    private final int code;
    private final String label;
    private final int value;

    DetectorType(int i2, String str, int i3) {
        this.code = i2;
        this.label = str;
        this.value = i3;
    }

    /**
     * So WIFI, USB, BLUETOOTH and GLOBAL all count as enabled.
     */
    public final boolean isEnabled() {
        return this != DISABLED && this != UNKNOWN;
    }
}
