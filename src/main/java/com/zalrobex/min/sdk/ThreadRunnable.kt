package com.zalrobex.min.sdk

internal class ThreadRunnable(
    private val handle: z9.a_2,
    private val list: ArrayList<Any?>,
    private val runner: SdkRunner,
    private val stateRef: kotlin.jvm.internal.v_2,
    private val marker: ServiceMarker,
) : () -> Unit {
    /**
     * Each call builds a new SyncActionFunction over the shared list and state.
     */
    override fun invoke() {
        val action =
            SyncActionFunction(list, runner, stateRef, marker, 3)
        z9.b_2.b(handle, action)
    }
}
