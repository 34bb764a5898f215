/*
 * Turns each HttpSocketClient into a SocketTestTask numbered by a shared counter, with all tasks
 * reporting into the same shared references and results list.
 */
package com.zalrobex.min.sdk

import kotlin.jvm.internal.Ref

internal class TaskInvoker(
    private val runner: SpeedTestRunner,
    private val source: SpeedTestSource,
    private val results: ArrayList<Any?>,
    private val stateRef: kotlin.jvm.internal.Ref.BooleanRef,
    private val counter: Ref.IntRef,
    private val resultRef: kotlin.jvm.internal.Ref.LongRef,
    private val nameRef: Ref.ObjectRef<*>,
) : (Any) -> Any {
    override fun invoke(o: Any): Any {
        val client = o as HttpSocketClient
        return SocketTestTask(
            index = ++counter.element,
            route = client,
            allowDataTransfer = runner.config.allowDataTransfer(),
            accessReason = source.accessReason(),
            items = source.items(),
            callbackLookup = SocketCallbacks(resultRef, nameRef, stateRef, results, runner),
        )
    }
}
