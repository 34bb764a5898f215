/*
 * Lists process importance levels, each with a local importance code, the platform importance
 * value in score, and a visible flag set only on FOREGROUND, VISIBLE and PERCEPTIBLE.
 */
package com.zalrobex.min.sdk

enum class ProcessImportance(
    private val importance: Int,
    private val score: Int,
    private val visible: Boolean = false
) {
    UNKNOWN(-1, -1),

    GONE(0, 1000),

    FOREGROUND(1, 100, true),

    FOREGROUND_SERVICE(2, 125),

    TOP_SLEEPING(3, 325),

    VISIBLE(4, 200, true),

    PERCEPTIBLE(5, 230, true),

    CANT_SAVE_STATE(6, 350),

    SERVICE(7, 300),

    CACHED(8, 400);

    fun getScore(): Int {
        return score
    }

    fun isVisible(): Boolean {
        return visible
    }

    fun getImportance(): Int {
        return importance
    }

    companion object {
        /** The constant of a RunningAppProcessInfo.importance value; UNKNOWN when none has it. */
        fun fromValue(score: Int): ProcessImportance = entries.firstOrNull { it.score == score } ?: UNKNOWN
    }
}
