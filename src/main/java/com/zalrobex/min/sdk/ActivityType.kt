/*
 * Enumerates activity kinds. Each kind carries a numeric code, a label and a flag, and fromInt
 * maps a code back to its constant.
 */
package com.zalrobex.min.sdk

import java.util.Locale

enum class ActivityType(
    val code: Int,
    val label: String,
    val flag: Boolean = true,
    private val description: String = label.lowercase(Locale.ROOT).capitalize(Locale.getDefault()).replace("_", " ")
) {
    UNINITIALIZED(-1, "UNINITIALIZED", false),
    IN_VEHICLE(0, "IN_VEHICLE"),
    ON_BICYCLE(1, "ON_BICYCLE"),
    ON_FOOT(2, "ON_FOOT"),
    RUNNING(8, "RUNNING"),
    STILL(3, "STILL"),
    TILTING(5, "TILTING", false),
    UNKNOWN(4, "Unknown", false),
    WALKING(7, "WALKING");

    override fun toString(): String = label

    companion object {
        /**
         * A null or unmatched code gives UNKNOWN. For example, fromInt(6) returns UNKNOWN because
         * no constant has code 6.
         */
        fun fromInt(code: Int?): ActivityType = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
