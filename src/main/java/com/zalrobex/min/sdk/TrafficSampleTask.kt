/*
 * An upload transfer task. It reports progress on each sample. On finish or failure it builds a
 * ScanRequest snapshot, storing bytes sent as differences of TrafficStats transmit counters from
 * start values. The snapshot is saved on the SpeedTestRunner before the runner's listener is
 * notified, so the listener can read lastSnapshot.
 */
package com.zalrobex.min.sdk

import android.net.TrafficStats
import android.os.Process
import kotlin.jvm.internal.Ref
import app.datetime.ZonedMoment

internal class TrafficSampleTask(
    private val sourceOrMulti: SpeedTestRunner,
    sec: CellSnapshot?,
    private val intProvider: Ref.LongRef,
    private val byteCodec: Ref.ObjectRef<*>,
    private val startTotalBytes: Long,
    private val startUidBytes: Long,
    private val connectionKey: EmptySubtype,
    private val samplesAndBytesPairs: ArrayList<*>,
    timeoutMillis: Long
) : TransferTask(timeoutMillis) {
    /**
     * When null, startScanCell is null and endScanCell is an empty list.
     */
    private val sec: CellEventsSource? = sec

    // Builds the upload result from the bytes sent since the task started
    override fun flush() {
        // Both device-wide and per-app transmit counters are read at flush time. For example, a
        // start total of 1,000,000 and a current total of 1,500,000 give a
        // diffTotalTransferredBytes of 500,000.
        val totalTransferredBytes = TrafficStats.getTotalTxBytes()
        val totalUidTransferredBytes = TrafficStats.getUidTxBytes(Process.myUid())
        // The provider must be a CellInfoCollector. A null cellData leaves snapshotBase null and
        // cellExcludeFilters empty.
        var snapshotData0 = (sourceOrMulti.provider as CellInfoCollector).cellData
        val list = this.samplesList
        val snapshot = ScanRequest(
            sessionId = sourceOrMulti.sessionId,
            scanRequestId = ThroughputSnapshot(this, this.samples, 0, 0L),
            prevMockSection = this.prevMockSection,
            scanWifiSnapshots = TransferTask.snapshotOf(this, 3),
            snapshotData2 = this.samplesAndBytesPairs,
            startScanCell = sec?.getBegin(), endScanCell = sec?.getCells() ?: emptyList(),
            snapshotBase = snapshotData0?.primaryCell,
            cellExcludeFilters = snapshotData0?.neighbourCells ?: emptyList(),
            multiStreamId = intProvider.element,
            uuid = byteCodec.element as String,
            diffTotalTransferredBytes = totalTransferredBytes - this.startTotalBytes,
            diffUidTransferredBytes = totalUidTransferredBytes - this.startUidBytes,
            now = connectionKey.getMillis(),
            samplesSpeed = if (sourceOrMulti.settings.isSpeedSamplesEnabled()) list else emptyList(),
            evenGroupCount = SpeedTestRunner.countLeadingZeros(sourceOrMulti, list),
            oddGroupCount = SpeedTestRunner.countTrailingZeros(sourceOrMulti, list)
        )
        // Set before the listener call, which reads the finished state through this runner.
        this.sourceOrMulti.lastSnapshot = snapshot
        this.sourceOrMulti.listener.onUploadFinished(this.prevMockSection)
    }

    override fun onSample(
        uidTxBytes: Long, rxTxBytes: Long, bytesPerSecond: Long,
        elapsedMillis: Long, speedBytesPerMillis: Double, index: Int
    ) {
        // Each sample stores the combined rx/tx bytes first and the per-app transmit bytes second.
        this.samples.add(LongPair(rxTxBytes, uidTxBytes))
        this.sampleIndex = index
        this.lastSampleTime = app.datetime.ZonedMoment(true)
        // Progress is converted through toMbps using bytes per second and elapsed milliseconds.
        this.sourceOrMulti.listener.onUploadProgress(SpeedTestRunner.toMbps(this.sourceOrMulti, bytesPerSecond, elapsedMillis), speedBytesPerMillis)
    }

    /**
     * Builds the same snapshot as flush, but passes the failure's progress as startScanMockSection
     * and leaves out samplesAndBytesPairs.
     */
    override fun onFailure(
        snapshotData: SnapshotProgress?,
        throwable: Throwable
    ) {
        val totalTransferredBytes = TrafficStats.getTotalTxBytes()
        val totalUidTransferredBytes = TrafficStats.getUidTxBytes(Process.myUid())
        val snapshotData0 = (sourceOrMulti.provider as CellInfoCollector).cellData
        val list = this.samplesList
        val snapshot = ScanRequest(
            sessionId = sourceOrMulti.sessionId,
            scanRequestId = ThroughputSnapshot(this, this.samples, 0, 0L),
            prevMockSection = this.prevMockSection,
            scanWifiSnapshots = TransferTask.snapshotOf(this, 3),
            startScanMockSection = snapshotData,
            startScanCell = sec?.getBegin(), endScanCell = sec?.getCells() ?: emptyList(),
            snapshotBase = snapshotData0?.primaryCell,
            cellExcludeFilters = snapshotData0?.neighbourCells ?: emptyList(),
            multiStreamId = intProvider.element,
            uuid = byteCodec.element as String,
            diffTotalTransferredBytes = totalTransferredBytes - this.startTotalBytes,
            diffUidTransferredBytes = totalUidTransferredBytes - this.startUidBytes,
            now = connectionKey.getMillis(),
            samplesSpeed = if (sourceOrMulti.settings.isSpeedSamplesEnabled()) list else emptyList(),
            evenGroupCount = SpeedTestRunner.countLeadingZeros(sourceOrMulti, list),
            oddGroupCount = SpeedTestRunner.countTrailingZeros(sourceOrMulti, list)
        )
        this.sourceOrMulti.lastSnapshot = snapshot
        // Errors from this task are always reported as TransferType.Upload.
        this.sourceOrMulti.listener.onUploadError(TransferType.Upload, snapshotData, throwable)
    }
}
