/*
 * Lists mobile service providers as two constants, each carrying a fixed label returned by
 * getLabel, and exposes a TypeLookup FACTORY and a private cached EnumEntries of all values.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum MobileServiceProvider {

    Unknown("unknown"),
    Google("gms");

    private final String label;

    MobileServiceProvider(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    public static final TypeLookup FACTORY = new TypeLookup();
    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
