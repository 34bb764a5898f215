/*
 * Callback that writes the latest timestamp and client id into refs shared with its creator and,
 * unless skipFlag is set, appends a sample timed by the source runner's clock.
 */
package com.zalrobex.min.sdk

import kotlin.jvm.internal.Ref

class SessionUpdateHandler(
    @JvmField val timestampRef: Ref.LongRef,
    @JvmField val valueRef: Ref.ObjectRef<String>,
    @JvmField val skipFlag: Ref.BooleanRef,
    @JvmField val results: ArrayList<Any>,
    @JvmField val source: SpeedTestRunner
) : (String, Long, SpeedData) -> Unit {

    override operator fun invoke(
        clientId: String,
        timestampMs: Long,
        currentSpeedData: SpeedData
    ) {
        timestampRef.element = timestampMs
        valueRef.element = clientId
        // Skipping only suppresses samples; the refs above are still updated.
        if (!skipFlag.element) {
            results.add(SpeedSample(source.clock.now(), currentSpeedData))
        }
    }

}
