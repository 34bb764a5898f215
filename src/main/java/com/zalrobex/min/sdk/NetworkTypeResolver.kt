/*
 * Returns the SensorType whose sensor name equals the string exactly, else UNKNOWN.
 */
package com.zalrobex.min.sdk

internal object NetworkTypeResolver {

    fun fromValue(type: String): SensorType {
        return SensorType.values().find {
            it.getSensorName() == type
        } ?: SensorType.UNKNOWN
    }
}
