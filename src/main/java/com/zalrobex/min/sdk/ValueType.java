/*
 * Enumerates the value kinds Unknown, String and Long, each constant carrying its label in a
 * private field.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum ValueType {
    Unknown("Unknown"),
    StringValue("String"),
    LongValue("Long");

    public static final EmptyHolder15 converter = new EmptyHolder15();
    /**
     * Both statics are created when the enum initializes; lookup holds the constants in
     * declaration order.
     */
    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String label;

    ValueType(String str) {
        this.label = str;
    }
}
