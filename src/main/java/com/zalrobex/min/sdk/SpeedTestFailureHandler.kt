/*
 * Handles a failed speed test by measuring elapsed times and bytes moved since the start, then
 * stopping the runner. A LightweightException records a partial sample and flushes the series. Any
 * other error reports the failure with a progress snapshot.
 */
package com.zalrobex.min.sdk

import java.util.ArrayList
import kotlin.jvm.internal.Ref

class SpeedTestFailureHandler(
    val startMillis: Ref.LongRef,
    val connectMillis: Ref.LongRef,
    val samples: ArrayList<TransferSample>,
    val bytesStart: Ref.LongRef,
    val bytesEnd: Ref.LongRef,
    val config: CellInfo3,
    val monitor: SpeedTestRunner,
    val reporter: SampleSeries,
    val context: TransferType
) : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        val totalElapsed = System.currentTimeMillis() - startMillis.element
        val waitMillis = System.currentTimeMillis() - connectMillis.element
        // Bytes moved are the sum over samples minus the starting count, so samples of 500 and 700
        // with a start of 200 give 1000.
        val bytesTotal = samples.sumOf { it.getBytes() } - bytesStart.element
        val bytesMultiplier = (totalElapsed + bytesEnd.element).toDouble() / (config.mnc * 1000)
        monitor.stop()
        if (t is LightweightException) {
            context.toString()
            // Only a positive byte count adds a sample, but the flush below runs either way.
            if (bytesTotal >= 1L) {
                Logger3.ensureStringNotNullLazy("Speedtest", ThroughputSession(bytesTotal, bytesStart, samples))
                this.reporter.samples.add(LongPair(waitMillis, bytesTotal))
            }
            this.reporter.flush()
            return
        }
        this.reporter.onFailure(SnapshotProgress(waitMillis, bytesTotal, bytesMultiplier), t)
    }
}
