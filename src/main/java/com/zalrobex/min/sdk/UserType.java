/*
 * Enumerates user types. Each carries a string identical to its constant name, plus a shared
 * adapter for converting them.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum UserType {
    Anonymous("Anonymous"),
    Normal("Normal");

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final UserTypeAdapter adapter = new UserTypeAdapter();
    private final String value;

    UserType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
