/*
 * Builds a debug line of the bonus values when invoked; bonusTime is read from its shared LongRef
 * at that moment, so later updates appear.
 */
package com.zalrobex.min.sdk

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class BonusLogMessage(
    private val bonusTime: Ref.LongRef,
    private val bonusPercentage: Double,
    private val bonusTimeDelta: Long) : Function0<Any> {

    override fun invoke(): Any {
        return "BonusT: ${bonusTime.element}," +
                " bonusPercentage: $bonusPercentage," +
                " bonusTimeDelta: $bonusTimeDelta"
    }
}
