package com.zalrobex.min.sdk

import time.TimeStamp

private class ThroughputSample(
    owner: UploadThread,
    override val cellType: Int,
    val bandwidth: Long,
    endTimeNano: TimeStamp,
    startTimeNano: TimeStamp
) : SignalMetrics2 {

    override val simCount = owner.threadIndex
    /**
     * Elapsed millis between the two stamps, for example 1500 - 1000 = 500.
     */
    override val timestamp = endTimeNano.millis - startTimeNano.millis
    /**
     * duration carries the bandwidth value.
     */
    override val duration: Long = bandwidth
    override val cells: List<Any> = emptyList()
    override val cellId: Long? = null
}
