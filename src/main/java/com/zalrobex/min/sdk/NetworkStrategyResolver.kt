/*
 * Maps a label to its ScanIntensity, falling back to BALANCED.
 */
package com.zalrobex.min.sdk

object NetworkStrategyResolver {
    fun fromName(name: String): ScanIntensity =
        ScanIntensity.values().firstOrNull {
            it.label == name
        } ?: ScanIntensity.BALANCED
}
