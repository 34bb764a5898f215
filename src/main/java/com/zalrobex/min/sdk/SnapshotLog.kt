/*
 * Lazily builds a log line holding the snapshot byte value, the current value of the shared
 * total-traffic counter, and the sum of totalBytes across all streams.
 */
package com.zalrobex.min.sdk

import kotlin.jvm.internal.Ref

class SnapshotLog(
    private val lastTotalBytes: Long,
    private val totalTraffic: Ref.LongRef,
    private val streams: ArrayList<*>
) : () -> Any {
    override fun invoke(): Any {
        val sb = StringBuilder("SnapshotByte: ").append(lastTotalBytes).append(", lastTotalBytes: ")
        .append(totalTraffic.element).append(", StreamsTotal: ")

        var acc = 0L
        // Each element must be a StreamStats or a ClassCastException is thrown. For example,
        // streams of 100 and 250 bytes append 350.
        for (i in streams) acc += (i as StreamStats).totalBytes
        sb.append(acc)
        return sb.toString()
    }
}
