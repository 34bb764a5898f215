/*
 * Lists ten log categories in a fixed order, and keeps their entries list in a private static
 * field.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum LogCategory {
    Unknown,
    Init,
    Debug,
    Auth,
    Analytics,
    SdkConfig,
    KpiSync,
    KpiEnd,
    KpiGen,
    KpiCustom;

    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
