/*
 * Holds one measurement as SignalMetrics2: simCount is the owner's threadIndex, timestamp is end
 * minus start millis, duration holds bandwidth, and there are no cells or cellId.
 */
package com.zalrobex.min.sdk

import app.datetime.ZonedMoment


private class ThroughputSample(
    owner: UploadThread,
    override val cellType: Int,
    val bandwidth: Long,
    endTimeNano: ZonedMoment,
    startTimeNano: ZonedMoment
) : SignalMetrics2 {

    override val simCount = owner.threadIndex
    override val timestamp = endTimeNano.millis - startTimeNano.millis
    override val duration: Long = bandwidth
    override val cells: List<Any> = emptyList()
    override val cellId: Long? = null
}
