/*
 * Enumerates twelve event categories, None through Legacy, with Kotlin enum entries and a
 * companion holder.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum EventCategory2 {
    None,
    Action,
    Entry,
    Power,
    SDK,
    MultiSim,
    Location,
    Mobility,
    Device,
    Alarm,
    Permission,
    Legacy;

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final ReservedHolder2 Companion = new ReservedHolder2();
}
