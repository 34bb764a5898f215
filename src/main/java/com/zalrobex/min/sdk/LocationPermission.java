/*
 * Enumerates location permission levels. Each level carries a string identical to its constant
 * name, and a shared adapter converts the values.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum LocationPermission {
    None("None"),
    Coarse("Coarse"),
    Fine("Fine"),
    Background("Background");

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final LocationPermissionAdapter adapter = new LocationPermissionAdapter();
    private final String value;

    LocationPermission(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
