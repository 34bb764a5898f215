/*
 * A SampleSeries that records receive byte counters during a download measurement and, when the
 * series ends, stores a SpeedTestResult on the owner. onSample keeps each counter pair and
 * forwards a throughput value to the owner's listener. flush and onFailure both read the current
 * TrafficStats counters and cell data and build the same result, which differs only in error and
 * in the callback invoked afterwards. The Ref holders are shared with the creating code, so
 * baseline and label contribute whatever values they hold when the result is built.
 */
package com.zalrobex.min.sdk

import android.net.TrafficStats
import android.os.Process
import app.datetime.ZonedMoment

class TrafficTaskImpl(
    val owner: SpeedTestRunner,
    val listener: CellEventsSource?,
    val baseline: kotlin.jvm.internal.Ref.LongRef,
    val label: kotlin.jvm.internal.Ref.ObjectRef,
    val startTotalRx: Long,
    val startUidRx: Long,
    val clock: SessionEvents,
    val extras: ArrayList<CellSample>,
    val completed: kotlin.jvm.internal.Ref.BooleanRef,
    timeoutMillis: Long,
) : SampleSeries(timeoutMillis) {

    override fun onSample(
        totalRx: Long,
        uidRx: Long,
        timestamp: Long,
        intervalNs: Long,
        bytesPerSec: Double,
        interval: Int,
    ) {
        // The pair holds the uid count first and the device total second.
        val sample = LongPair(uidRx, totalRx)
        samples.add(sample)
        splitIndex = interval
        lastTimer = app.datetime.ZonedMoment(true)
        // The timestamp and interval are converted through the owner before the listener is
        // notified.
        owner.listener.notifySample(owner.toMbps(timestamp, intervalNs), bytesPerSec)
    }

    override fun flush() {
        // Set before the result is built; onFailure never sets it.
        completed.a = true
        val pending = getPendingSplit()
        // Byte totals are differences from the starting counters; for example, a start of 5 000
        // 000 and a current 7 500 000 give totalBytes of 2 500 000.
        val totalRxBytes = TrafficStats.getTotalRxBytes()
        val uidRxBytes = TrafficStats.getUidRxBytes(Process.myUid())
        // The cast throws ClassCastException if provider is not a CellInfoCollector.
        val snapshot = (owner.provider as CellInfoCollector).getCellData()
        val sampleValues = getSampleValues()

        // Raw samples are kept only when the settings ask for recording, but p10 and p90 are
        // always computed from the sample values.
        owner.lastResult = SpeedTestResult(
            sessionId = owner.sessionId,
            samples = AggregatedSamples(this, samples, 0, 0L),
            pendingSplit = pending,
            splitSamples = splitSamples(1),
            error = null,
            extras = extras,
            end = listener?.getEnd(),
            cellEvents = listener?.getEvents() ?: emptyList(),
            base = snapshot?.base,
            cells = snapshot?.cells ?: emptyList(),
            durationMs = baseline.a,
            networkType = label.a as String,
            totalBytes = totalRxBytes - startTotalRx,
            uidTotalBytes = uidRxBytes - startUidRx,
            elapsedMs = clock.getElapsed(),
            rawSamples = if (owner.settings.shouldRecord()) sampleValues else emptyList(),
            p10 = owner.countLeadingZeros(sampleValues),
            p90 = owner.countTrailingZeros(sampleValues),
        )
        // Runs after lastResult is assigned, so it already holds this result when notifyComplete
        // is called.
        owner.listener.notifyComplete(pending)
    }

    /**
     * Mirrors flush but records interval as the error and reports the failure as a Download
     * transfer.
     */
    override fun onFailure(interval: SnapshotProgress, error: Throwable) {
        // Counters are read at failure time, so the totals cover bytes received up to the failure.
        val totalRxBytes = TrafficStats.getTotalRxBytes()
        val uidRxBytes = TrafficStats.getUidRxBytes(Process.myUid())
        val snapshot = (owner.provider as CellInfoCollector).getCellData()
        val sampleValues = getSampleValues()

        owner.lastResult = SpeedTestResult(
            sessionId = owner.sessionId,
            samples = AggregatedSamples(this, samples, 0, 0L),
            pendingSplit = getPendingSplit(),
            splitSamples = splitSamples(1),
            error = interval,
            extras = extras,
            end = listener?.getEnd(),
            cellEvents = listener?.getEvents() ?: emptyList(),
            base = snapshot?.base,
            cells = snapshot?.cells ?: emptyList(),
            durationMs = baseline.a,
            networkType = label.a as String,
            totalBytes = totalRxBytes - startTotalRx,
            uidTotalBytes = uidRxBytes - startUidRx,
            elapsedMs = clock.getElapsed(),
            rawSamples = if (owner.settings.shouldRecord()) sampleValues else emptyList(),
            p10 = owner.countLeadingZeros(sampleValues),
            p90 = owner.countTrailingZeros(sampleValues),
        )
        owner.listener.notifyFailure(TransferType.Download, interval, error)
    }
}
