/*
 * Picks the AnalyticsAppType whose appName is "core", else falls back to Core.
 */
package com.zalrobex.min.sdk

object CoreTypeResolver {
    @JvmStatic
    fun findCoreType(): AnalyticsAppType {
        return AnalyticsAppType
            .entries.firstOrNull { it.appName == "core" }
            ?: AnalyticsAppType.Core
    }
}
