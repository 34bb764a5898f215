/*
 * A StreamResult that stores most of its values directly. txBytes, counter and samples are served
 * from constructor values under other names.
 */
package com.zalrobex.min.sdk

import kotlin.jvm.internal.Ref

internal class ThroughputSample2(
    override val type: Int,
    override val subtype: Int,
    override val startTimeMillis: Long,
    private val connectionKey: Long,
    override val rxBytes: Long,
    private val filePath: Ref.LongRef,
    private val recordingSummary: List<*>,
    override val durationMillis: Long,
    override val endTimeMillis: Long,
    override val count: Int,
    override val maxBytes: Long,
    override val speed: Double,
    override val averageSpeed: Double,
    override val latency: Long,
    override val jitter: Long
) : StreamResult {
    /**
     * txBytes returns the value passed as connectionKey.
     */
    override val txBytes: Long
        get() = connectionKey
    /**
     * counter reads the shared holder on every access, so it reflects later updates made to that
     * holder by other code.
     */
    override val counter: Long
        get() = filePath.element
    override val samples: List<*>
        get() = recordingSummary
}
