/*
 * Looks up an ActivityType by label or by code, falling back to UNKNOWN.
 */
package com.zalrobex.min.sdk

object NetworkTypes {
    fun fromName(name: String): ActivityType =
        ActivityType.values().firstOrNull { it.label == name } ?: ActivityType.UNKNOWN
    fun fromCode(code: Int): ActivityType =
        ActivityType.values().firstOrNull { it.code == code } ?: ActivityType.UNKNOWN
}
