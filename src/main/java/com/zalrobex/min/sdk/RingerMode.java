/*
 * Enumerates ringer modes, each with an int code and a display label, and builds a lookup over all
 * constants plus a parser holder when the class loads.
 */
package com.zalrobex.min.sdk;

import entries.Lookup;
import enums.EnumSupport;

public enum RingerMode {
    /**
     * Unknown uses -1 and the known modes use 1 to 3; no constant uses 0.
     */
    Unknown(-1, "Unknown"),
    Normal(1, "Normal"),
    Silent(2, "Silent"),
    Vibrate(3, "Vibrate");

    private static final Lookup lookup;
    public static final PlaceholderHolder3 parser;
    private final int value;
    private final String label;

    private RingerMode(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getValue() {
        return this.value;
    }

    static {
        lookup = EnumSupport.lookupOf(RingerMode.values());
        parser = new PlaceholderHolder3();
    }
}
