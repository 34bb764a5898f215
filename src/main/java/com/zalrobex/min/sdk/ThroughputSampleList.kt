/*
 * Like a single sample, but it carries the given samples in cells and bandwidthMax in cellId. Its
 * timestamp is the first moment's millis minus the second's, and duration holds bandwidth.
 */
package com.zalrobex.min.sdk

import app.datetime.ZonedMoment


private class ThroughputSampleList(
    sourceSample: UploadThread,
    override val cellType: Int,
    val bandwidth: Long,
    startTimeNano: ZonedMoment,
    endTimeNano: ZonedMoment,
    bandwidthMax: Long,
    samples: List<Any>
) : SignalMetrics2 {

    override val simCount = sourceSample.threadIndex
    override val timestamp = startTimeNano.millis - endTimeNano.millis
    override val duration: Long = bandwidth
    override val cells: List<Any> = samples
    override val cellId: Long? = bandwidthMax
}
