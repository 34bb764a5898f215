/*
 * Lists event categories from Unknown through Entry, each with a label equal to its constant's
 * name.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum EventCategory {
    Unknown("Unknown"),
    Sdk("Sdk"),
    Location("Location"),
    Mobility("Mobility"),
    Action("Action"),
    User("User"),
    Device("Device"),
    Network("Network"),
    Call("Call"),
    Entry("Entry");

    public static final EnumParser helper = new EnumParser();
    /**
     * Both statics are built once when the enum initializes; lookup holds the constants in
     * declaration order.
     */
    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String label;

    EventCategory(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
