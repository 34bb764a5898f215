/*
 * Builds one OutputTask per InputItem it is invoked with. It pairs each task with the next counter
 * value, the last index of total, the tokenizer's current position and a new ResultCollector over
 * the shared name, timestamp, entries and runner.
 */
package com.zalrobex.min.sdk

import java.util.ArrayList
import kotlin.jvm.functions.Function1

class OutputFactory(
    @JvmField val counter: kotlin.jvm.internal.Ref.IntRef,
    @JvmField val total: kotlin.jvm.internal.Ref.IntRef,
    @JvmField val data: ByteArray,
    @JvmField val size: Int,
    @JvmField val tokens: Tokenizer,
    @JvmField val positions: PositionTable,
    @JvmField val nameRef: kotlin.jvm.internal.Ref.ObjectRef,
    @JvmField val timestampRef: kotlin.jvm.internal.Ref.LongRef,
    @JvmField val entries: ArrayList<Any?>,
    @JvmField val runner: TaskRunner
) : Function1 {

    override fun invoke(p: Any?): Any? {
        val item = p as InputItem
        // Pre-increment on a shared IntRef: with the counter at 0 the first task gets 1, and every
        // later invocation sees the earlier increments.
        val i2: Int = ++counter.a
        val i1: Int = total.a - 1
        val o: Int = tokens.currentPosition()
        val collector = ResultCollector(nameRef, timestampRef,
                entries, runner)
        return OutputTask(i1, i2, item, data, size, o,
            positions, collector)
    }
}
