/*
 * Maps sensor type codes to constants. Each constant carries a platform sensor string and a
 * readable name derived from that string.
 */
package com.zalrobex.min.sdk

import java.util.Locale

/**
 * The default display name strips the "android.sensor." prefix, turns underscores into spaces and
 * uppercases the first letter in the default locale. For example, "android.sensor.step_counter"
 * becomes "Step counter" and "private_base" becomes "Private base".
 */
internal enum class SensorType(
    private val code: Int,
    private val sensorName: String,
    private val displayName: String =
        sensorName.removePrefix("android.sensor.").replace("_", " ").capitalize(Locale.getDefault())
) {
    /**
     * Has no prefix or underscore, so its display name stays "Unknown".
     */
    UNKNOWN(-1, "Unknown"),
    ACCELEROMETER(1, "android.sensor.accelerometer"),
    ACCELEROMETER_UNCALIBRATED(35, "android.sensor.accelerometer_uncalibrated"),
    AMBIENT_TEMPERATURE(13, "android.sensor.ambient_temperature"),
    GAME_ROTATION_VECTOR(15, "android.sensor.game_rotation_vector"),
    GEOMAGNETIC_ROTATION_VECTOR(20, "android.sensor.geomagnetic_rotation_vector"),
    GRAVITY(9, "android.sensor.gravity"),
    GYROSCOPE(4, "android.sensor.gyroscope"),
    GYROSCOPE_UNCALIBRATED(16, "android.sensor.gyroscope_uncalibrated"),
    HEART_BEAT(31, "android.sensor.heart_beat"),
    HEART_RATE(21, "android.sensor.heart_rate"),
    LIGHT(5, "android.sensor.light"),
    LINEAR_ACCELERATION(10, "android.sensor.linear_acceleration"),
    LOW_LATENCY_OFFBODY_DETECT(34, "android.sensor.low_latency_offbody_detect"),
    MAGNETIC_FIELD(2, "android.sensor.magnetic_field"),
    MAGNETIC_FIELD_UNCALIBRATED(14, "android.sensor.magnetic_field_uncalibrated"),
    MOTION_DETECT(30, "android.sensor.motion_detect"),
    POSE_6DOF(28, "android.sensor.pose_6dof"),
    PRESSURE(6, "android.sensor.pressure"),
    PROXIMITY(8, "android.sensor.proximity"),
    RELATIVE_HUMIDITY(12, "android.sensor.relative_humidity"),
    ROTATION_VECTOR(11, "android.sensor.rotation_vector"),
    SIGNIFICANT_MOTION(17, "android.sensor.significant_motion"),
    STATIONARY_DETECT(29, "android.sensor.stationary_detect"),
    STEP_COUNTER(19, "android.sensor.step_counter"),
    STEP_DETECTOR(18, "android.sensor.step_detector"),
    /**
     * Shares code 13 and the sensor string with AMBIENT_TEMPERATURE, so fromCode(13) returns
     * AMBIENT_TEMPERATURE, which is declared earlier.
     */
    TEMPERATURE(13, "android.sensor.ambient_temperature"),
    ORIENTATION(3, "android.sensor.orientation"),
    PRIVATE_BASE(65536, "private_base");

    fun getSensorName(): String {
        return sensorName
    }

    fun getDisplayName(): String {
        return displayName
    }

    fun getCode(): Int {
        return code
    }

    companion object {

        /**
         * Returns the first constant in declaration order with a matching code. A null or
         * unmatched code, such as 7, gives UNKNOWN.
         */
        fun fromCode(code: Int?): SensorType = values().firstOrNull { it.code == code } ?: UNKNOWN
    }

}
