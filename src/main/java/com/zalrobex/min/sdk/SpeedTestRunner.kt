/*
 * Runs a speed-test sequence on its own thread, driven by the characters of settings.endpoint.
 * Each character picks a download, upload, ICMP ping, HTTP ping or pause step. Download and upload
 * both go through runStreams, which starts parallel stream workers and samples their byte counts
 * until time runs out or stopped is set. The flags stopped, canRun and interrupted are shared
 * across steps; a Pause step resets stopped and canRun. Results go to the current listener, which
 * gets TaskCompleted after the sequence ends.
 */
package com.zalrobex.min.sdk

import android.net.TrafficStats
import android.os.Process
import app.camera.ExecutorProvider
import app.datetime.ZonedMoment
import app.share.SharePlusHolder
import app.tasks.TaskCompleted
import callbacks.ResultAction
import com.zalrobex.min.sdk.WorkerThread
import java.util.Random
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.min

internal class SpeedTestRunner(
    val sessionId: String,
    val serverHost: String,
    val testConfig: SpeedTestSettings,
    val settings: SdkConfig,
    val appContext: HttpClientFactory,
    val provider: CellInfoCollector
) : Thread(), EventHandler {

    /**
     * Latest ICMP ping session, stored by runIcmpTest; cleared on each start.
     */
    var pingSession: DeviceInfoProxy? = null
    /**
     * Latest HTTP ping result, stored by runHttpTest.
     */
    var httpResult: HttpResult? = null

    var lastResult: TrafficResult? = null

    /**
     * Clears earlier results and installs the no-op listener before the thread begins; startTest
     * does the same but installs the given executor as listener.
     */
    override fun start() {
        lastResult = null
        lastSnapshot = null
        listener = SdkCallbacks.noOpSix
        pingSession = null
        super.start()
    }

    var lastSnapshot: ScanRequest? = null

    /**
     * Ends the sampling loop and the HTTP wait loop; a timeAuto forced end also sets it. Only a
     * Pause step resets it.
     */
    var stopped = false
    var interrupted = false
    /**
     * Set to false by every test, so a following Pause step only sleeps when a test has run since
     * the last pause.
     */
    var canRun = true

    /**
     * Starts config.parallelStreams workers, each with a progress handler that shares the Ref
     * counters below. After each start it sleeps streamDelay ms. It then samples the workers'
     * total bytes once per samplingMillis and passes each sample to sampleSeries. When the loop
     * ends it cancels, joins and flushes.
     */
    fun runStreams(
        type: TransferType, config: CellInfo3, workerFactory: () -> StreamWorker, sampleSeries: SampleSeries
    ) {
        val parallel = config.parallelStreams
        val arrayList = ArrayList<StreamWorker>()
        var i = 0
        // Milliseconds added to the elapsed time by timeAuto, so stable throughput ends the test
        // early; shared with the progress handlers.
        val newTimeAddedInSeconds = Ref.LongRef().also { it.element = 0L }
        val bytesActualAcumulated = Ref.LongRef().also { it.element = 0L }
        System.currentTimeMillis()
        val timeAcumulatedInSeconds = Ref.LongRef().also { it.element = System.currentTimeMillis() }
        // Time of the previous sample, used to measure the real gap between samples.
        val countToRemoveBytesPerSecond = Ref.LongRef().also { it.element = timeAcumulatedInSeconds.element }

        (0 until parallel).forEach { _ ->
            val worker = workerFactory()
            arrayList.add(worker)
            worker.progressListener = SpeedTestFailureHandler(
                timeAcumulatedInSeconds,
                countToRemoveBytesPerSecond,
                arrayList,
                bytesActualAcumulated,
                newTimeAddedInSeconds,
                config, this, sampleSeries, type
            )
            // A worker that is already cancelled gets no thread but stays in the list, so its
            // bytes are still summed.
            if (!worker.cancelled) {
                WorkerThread(worker, 1).start()
            }
            try {
                Thread.sleep(config.streamDelay)
            } catch (t: Throwable) {
            }
        }
        val secondsAcc = LinkedHashMap<Int, Long>()
        val speedHistory = ArrayList<Long>()
        val timestampsHistory = ArrayList<Long>()
        // The clock restarts after all workers are started, so the staggered start delays don't
        // count toward maxTimeSeconds.
        timeAcumulatedInSeconds.element = System.currentTimeMillis()
        var i9 = 0
        var j = 0
        while (true) {
            val elapsedReal = (System.currentTimeMillis() - timeAcumulatedInSeconds.element)
            // For example, maxTimeSeconds 10 gives a limit of 10000 ms, reached by 7000 ms of real
            // time plus 3000 ms of added time.
            if (stopped || elapsedReal + newTimeAddedInSeconds.element >= config.maxTimeSeconds * 1000) {
                break
            }
            var total = 0L
            for (i8 in arrayList) {
                total += i8.bytes
            }
            // Workers report cumulative bytes, so the bytes for this sample are the new total
            // minus the previous one.
            val bytesInThisSecond = total - bytesActualAcumulated.element
            bytesActualAcumulated.element = total
            if (config.timeAuto) {
                // secondsAcc is a ring of at most snapshotsWindowCount slots, overwritten in turn.
                // On the first sample it is empty, so average() is NaN and the stability test is
                // false.
                val secondCounter = j % config.snapshotsWindowCount
                val secondsAccAvg = secondsAcc.values.average()
                val minBounds = config.percentageThreshold * secondsAccAvg
                val bytesLeavedToMaxRuns = Math.abs(secondsAccAvg - bytesInThisSecond)
                Log.d("TimeAuto", ThresholdLogMessage(minBounds, bytesLeavedToMaxRuns))
                // Stable throughput shortens the remaining test time
                if (bytesLeavedToMaxRuns < minBounds) {
                    // Example: average 1000 and threshold 0.1 give minBounds 100. A deviation of
                    // 40 gives accuracy 40, and with maxTimeReductionPerSnapshot 500 this adds (1
                    // - 0.4) * 500 = 300 ms.
                    val bytesAcuracy = bytesLeavedToMaxRuns * 100 / minBounds
                    val countToRemove = config.maxTimeReductionPerSnapshot.toDouble()
                    val countToRemoveBytesPerSecond =
                        (Math.abs(1 - bytesAcuracy / 100) * countToRemove).toLong()
                    newTimeAddedInSeconds.element += countToRemoveBytesPerSecond
                    Log.d(
                        "TimeAuto", BonusLogMessage(
                            newTimeAddedInSeconds, bytesAcuracy, countToRemoveBytesPerSecond
                        )
                    )
                    // i9 counts consecutive stable samples; one unstable sample resets it to zero.
                    i9++
                } else {
                    i9 = 0
                }
                secondsAcc[secondCounter] = bytesInThisSecond
                // After maxFollowingSnapshotsForceEnd stable samples in a row, stopped ends the
                // loop at the next check.
                if (i9 >= config.maxFollowingSnapshotsForceEnd) {
                    Log.d("TimeAuto", RunnerLogMessage(type, 2))
                    stopped = true
                }
            }

            j++
            val elapsedTotal = (elapsedReal + newTimeAddedInSeconds.element).toDouble() / (config.maxTimeSeconds * 1000)
            val newTime = System.currentTimeMillis()
            val timestampDiff = newTime - countToRemoveBytesPerSecond.element
            countToRemoveBytesPerSecond.element = newTime

            speedHistory.add(bytesInThisSecond)
            timestampsHistory.add(timestampDiff)
            // Every tenth sample drops the oldest entry from each history, so the lists grow by
            // nine per ten samples. For example, after 20 samples each holds 18 entries. i counts
            // these drops.
            if (j % 10 == 0) {
                if (speedHistory.isNotEmpty()) speedHistory.removeAt(0)
                if (timestampsHistory.isNotEmpty()) timestampsHistory.removeAt(0)
                i++
            }

            sampleSeries.onSample(
                bytesInThisSecond,
                timestampDiff,
                speedHistory.toList(),
                timestampsHistory.toList(),
                min(1.0, elapsedTotal), i
            )

            try {
                Thread.sleep(config.samplingMillis)
            } catch (t: Throwable) {
            }
        }
        // All workers are cancelled before any join, so each join only waits for its own worker to
        // wind down; flush runs after every worker has ended.
        arrayList.forEach { it.cancel() }
        arrayList.forEach { it.join() }
        sampleSeries.flush()
    }

    var listener: LocationEventListener = SdkCallbacks.noOpSix
    /**
     * Starts the thread with the given executor as listener and clears earlier results.
     */
    fun startTest(executor: ExecutorProvider) {
        Log.d(null, RunnerLogMessage(this, 3))
        listener = executor
        pingSession = null
        lastResult = null
        lastSnapshot = null
        super.start()
    }

    fun stopTest() {
        if (!stopped) {
            stopped = true
        }
    }

    /**
     * Runs the download phase with the profile from settings.getSensor(sessionId). The stream
     * factory and the sample task share baseline (-1 at first), label and collector through Refs.
     */
    fun runDownloadTest() {
        canRun = false
        this.listener.onError()
        val timestamp = Ref.IntRef().also { it.element = 0 }
        val collector = ArrayList<Any?>()
        val finished = Ref.BooleanRef().also { it.element = false }
        val config = settings.getSensor(sessionId)
        config.profileName

        val cellData = provider.getCellData()

        val baseline = Ref.LongRef().also { it.element = -1L }
        val label = Ref.ObjectRef<String>().also { it.element = "" }

        // Device and app receive totals are taken before any stream starts, so the sample task can
        // measure traffic against them.
        val rxBytes = TrafficStats.getTotalRxBytes()
        val uidRxBytes = TrafficStats.getUidRxBytes(Process.myUid())

        val type = TransferType.Download
        val streamFactory = DownloadStreamFactory(this, config, collector, finished, timestamp, baseline, label)
        val samplingMillis = config.samplingMillis
        runStreams(
            type, config, streamFactory,
            DownloadTrafficSampleTask(
                this, cellData, baseline, label, rxBytes, uidRxBytes, config, collector, finished, samplingMillis
            )
        )
    }

    /**
     * Runs an HTTP ping on a separate thread, which fills testState, rank and collector and sets
     * finished. This thread spins until finished is set, or until stopped marks the source done.
     * The result is then stored and reported.
     */
    fun runHttpTest() {
        canRun = false
        val url = testConfig.url()
        val path = testConfig.path()
        val source = PlainSaslClient(
            serverHost, url, path, settings.pingConfig
        )

        val collector = Ref.ObjectRef<ArrayList<DeviceAttributes.Speed52Telemetry>>().also {
            it.element = ArrayList()
        }
        val finished = Ref.BooleanRef().also { it.element = false }
        listener.onSample(TestProtocol.HTTP, settings.pingConfig)

        val testState = Ref.ObjectRef<IntegerState>().also { it.element = IntegerState.UNSET }
        val rank = Ref.IntRef().also { it.element = settings.pingConfig.rank }

        val worker = SharePlusHolder(this, testState, finished, collector, rank, 3)

        Log.d(null, CapturedAction(source, 16))
        // The ping thread is started only if the source is not already done.
        if (!source.done) {
            HttpPingThread(worker, source).start()
        }
        // Waits for the ping thread, or ends it when the test is stopped
        while (!finished.element) {
            if (stopped) {
                source.done = true
                finished.element = true
            }
        }

        // Fields the ping thread never wrote keep their starting values: UNSET state and the
        // configured rank.
        val httpResult = HttpResult(testState.element, rank.element, collector.element)
        this@SpeedTestRunner.httpResult = httpResult
        Log.d(null, StatusLogMessage(collector, this))
        listener.onUpdate(TestProtocol.HTTP, httpResult)
    }

    /**
     * Runs an IPv4 ICMP ping to the configured host with the ping config's count, rank and average
     * value. Each sample is collected through SdkTaskHolder.
     */
    fun runIcmpTest() {
        canRun = false
        val config = settings.pingConfig
        val list = ArrayList<DeviceAttributes.Speed52Telemetry>()
        this@SpeedTestRunner.listener.onSample(TestProtocol.ICMP, config)
        val ping = NetworkMetricsUtils.runPing(
            samples, IpVersion.IpV4, testConfig.host(), config.sampleCount,
            config.rank, config.averageValue, false, SdkTaskHolder(3, list, this), 32
        )

        pingSession = ping

        // The summary is null unless the schedule has both an average and a best time; the
        // listener is called with null in that case too.
        val testResult = ping.schedule?.average?.let { average ->
            ping.schedule?.bestTime?.let { bestTime ->
                TestResultSummary(average, bestTime, ping)
            }
        }

        this@SpeedTestRunner.listener.onUpdate(TestProtocol.ICMP, testResult)
    }

    val samples = PingParser()

    /**
     * Requests upload links for maxChunks × parallelStreams chunks. It then waits up to 10 seconds
     * for the request callbacks to fill serverName and upstreamNodes. Streams run only when at
     * least one upload node came back; otherwise the listener gets onFinish.
     */
    fun runUploadTest() {
        canRun = false
        this.listener.onUploadStart()
        val config = settings.getSetting(sessionId)
        config.profileName
        val parallel = config.parallelStreams
        // For example, maxChunks 4 with 3 parallel streams requests 12 links.
        val chunks = config.maxChunks * parallel
        val host = testConfig.uploadHost()
        val path = testConfig.uploadPath()
        val connectedLatch = CountDownLatch(1)
        val serverName = Ref.ObjectRef<String>().also { it.element = "" }
        val upstreamNodes = ArrayList<DeviceAttributes.Speed52Telemetry>()
        val onConnected = CapturedAction(connectedLatch, 10)
        val onUiConnectedListener = ResultAction(serverName, upstreamNodes, connectedLatch, 15)

        val uploadApi = appContext.loggingProvider.value
        val connection = appContext.sdkClientProvider.value.connection
        val packageName = appContext.context.packageName
        val request = uploadApi.requestUploadLinks(
            "Bearer " + connection.getAttribute(packageName), host, path, chunks
        )
        val executor = RequestExecutor(request, 1)
        val failureCallback = FailureCallback(onConnected)
        val successCallback = SuccessCallback(5, onConnected, onUiConnectedListener)
        executor.setCallback(SdkTaskHolder(19, successCallback, failureCallback))
        executor.execute()

        try {
            // await returns after 10 seconds even if no callback came, so upstreamNodes may still
            // be empty; on interruption the thread's interrupt flag is set again.
            connectedLatch.await(10L, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }

        val time = ItemsGroup(serverName, upstreamNodes)
        val progress = Ref.IntRef().also { it.element = 0 }
        val timestamp = Ref.IntRef().also { it.element = 0 }
        val finished = EventLogger(timestamp, chunks, time)
        val signalQuality = config.rsrq
        val build = ZonedMoment(true)
        // One random payload of networkType.count bytes is shared by every upload stream.
        val random = ByteArray(config.networkType.count)
        Random(System.nanoTime()).nextBytes(random)
        Log.d("Speedtest", StatusLogMessage(1, random, build))

        val sentChunks = Ref.IntRef().also { it.element = 0 }

        if (upstreamNodes.isNotEmpty()) {
            listener.onCancel()
            val collector = ArrayList<Any?>()

            val cellData = provider.getCellData()

            val baseline = Ref.LongRef().also { it.element = -1L }
            val label = Ref.ObjectRef<String>().also { it.element = "" }

            // Device and app transmit totals are taken before the streams start, like the receive
            // totals in the download phase.
            val txBytes = TrafficStats.getTotalTxBytes()
            val uidTxBytes = TrafficStats.getUidTxBytes(Process.myUid())

            val type = TransferType.Upload
            val streamFactory = UploadStreamFactory(
                sentChunks, this, time, config, progress, random, signalQuality, finished, label, baseline, collector
            )
            val samplingMillis = config.samplingMillis
            runStreams(
                type, config, streamFactory,
                TrafficSampleTask(
                    this, cellData, baseline, label, txBytes, uidTxBytes, config, collector, samplingMillis
                )
            )
        } else {
            listener.onFinish()
        }
    }

    /**
     * Maps each endpoint character to the TransferType with that symbol; an unmatched character is
     * Unknown and skipped. Each test also needs its own flag on settings. A thrown exception ends
     * the sequence, but TaskCompleted is still sent.
     */
    override fun run() {

        val sequence = settings
        interrupted = false
        try {
            for (symbol in sequence.endpoint.toCharArray()) {
                if (!interrupted) {
                    val type = TransferType.values().firstOrNull { it.symbol == symbol } ?: TransferType.Unknown
                    when (type) {
                        TransferType.Unknown -> {}
                        TransferType.Pause ->
                            if (!canRun) {
                                listener.onPause()
                                try {
                                    Thread.sleep(sequence.timeoutMillis)
                                } catch (t: Throwable) {
                                }
                                canRun = true
                                stopped = false
                            }
                        TransferType.Download -> if (sequence.isEnabled) runDownloadTest()
                        TransferType.Upload -> if (sequence.isRunning) runUploadTest()
                        TransferType.PingIcmp -> if (sequence.isRoaming) runIcmpTest()
                        TransferType.PingHttp -> if (sequence.isDebug) runHttpTest()
                    }
                }
            }
        } catch (t: Throwable) {
        }
        listener.onMessage(TaskCompleted(this@SpeedTestRunner))
    }

    /**
     * movieStock example: 1,250,000 bytes over 1000 ms gives 10 Mbps; a duration below 1 ms counts
     * as 1. If every entry is non-positive, removeIndexToZeroTrail returns the whole size. Both
     * counters return 0 for an empty list.
     */
    companion object {
        const val DEFAULT_COUNT = 0

        // Converts bytes transferred over the given milliseconds to Mbps
        @JvmStatic
        fun movieStock(runner: SpeedTestRunner, bytes: Long, millis: Long): Double =
            bytes * 1000.0 * 8 / 1000 / 1000 / Math.max(1L, millis)

        // Counts the non-positive samples at the end of the list
        @JvmStatic
        fun removeIndexToZeroTrail(runner: SpeedTestRunner, list: ArrayList<Long>): Int =
            list.indexOfLast { it > DEFAULT_COUNT }.let { list.size - 1 - it }

        // Counts the non-positive samples at the start of the list
        @JvmStatic
        fun quitandoPerdaParteSequencia(runner: SpeedTestRunner, list: ArrayList<Long>): Int =
            list.takeWhile { it <= DEFAULT_COUNT }.count()
    }
}
