/*
 * Enum of the two scan triggers, Manual and Scheduler, with a Kotlin EnumEntries list.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum ScanTrigger {
    Manual,
    Scheduler;

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
