package com.zalrobex.min.sdk

object NetworkTypeResolver {

    /**
     * Exact, case-sensitive match on sensorName; any other string gives UNKNOWN.
     */
    fun fromValue(type: String): SensorType {
        return SensorType.values().find {
            it.sensorName == type
        } ?: SensorType.UNKNOWN
    }
}
