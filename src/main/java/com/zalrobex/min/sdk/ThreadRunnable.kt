/*
 * On each call it builds a SyncActionFunction from the shared list, runner, flag and marker, and
 * posts it to the UI thread through SdkExecutor.
 */
package com.zalrobex.min.sdk

import executor.SdkExecutor

internal class ThreadRunnable(
    private val handle: SdkExecutor,
    private val list: ArrayList<Any?>,
    private val runner: SdkRunner,
    private val stateRef: kotlin.jvm.internal.Ref.BooleanRef,
    private val marker: ServiceMarker,
) : () -> Unit {
    override fun invoke() {
        val action =
            SyncActionFunction(list, runner, stateRef, marker, 3)
        executor.SdkExecutor.uiThread(handle, action)
    }
}
