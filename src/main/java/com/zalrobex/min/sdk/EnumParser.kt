/*
 * Finds an EventCategory by exact, case-sensitive label and defaults to Unknown.
 */
package com.zalrobex.min.sdk

object EnumParser {

    fun fromString(s: String): EventCategory {
        return EventCategory.values().firstOrNull { it.label == s } ?: EventCategory.Unknown
    }
}
