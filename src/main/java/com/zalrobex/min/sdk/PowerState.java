/*
 * Two-value power state, with a Kotlin entries list built from values().
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum PowerState {
    PowerOn,
    PowerOff;

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
