/*
 * Downloads a fixed number of blocks over one socket connection on its own thread, sending the GET
 * for each block only after the previous block has been fully read. For each block it times the
 * response lead, the first body byte, header parsing and the largest read, and keeps a histogram
 * of intervals between reads. Each finished block goes to the reporter as a DownloadBlockSample,
 * and a block still short of bytes at the end goes out as a PartialDownloadBlockSample. Progress
 * within the current block reaches the listener through onTick, and the end of the run or a
 * failure reaches it through onError.
 */
package com.zalrobex.min.sdk

import java.io.IOException
import java.io.InputStream
import kotlin.jvm.internal.Ref
import kotlin.math.pow
import kotlin.math.sqrt
import app.platform.PlatformHandler

internal class DownloadTask(
    private val taskId: Int,
    private val connection: HttpSocketClient,
    private val url: String,
    downloadSize: Int,
    private val numSamples: Int,
    private val reporter: SessionUpdateHandler
) : Thread(), NamedItem {

    /**
     * Coerced to at least 1 so that every GET asks for at least one byte and adds to remaining.
     */
    private val blockSize = downloadSize.coerceAtLeast(1)

    /**
     * Replaced by the handler in startOnThread or by a new JsonSerializerFactory in start; it
     * receives all onTick and onError calls from run.
     */
    private var listener: ChangeListener2 = JsonSerializerFactory(28)
    /**
     * Polled between the request, read and parse steps of run, so a cancel takes effect only after
     * the current blocking read returns.
     */
    private var cancelled = false
    /**
     * Bytes received of the current block, not of the whole download; it drops back to zero when
     * the next block's request adds to remaining.
     */
    private var progress = 0L
    /**
     * Counts GET requests sent; run finishes once this reaches numSamples and no block is pending.
     */
    private var sentBlocks = 0

    override fun getProgress() = progress

    override fun getTaskName(): String {
        return "Download"
    }

    /**
     * Installs the platform handler as the listener before the thread starts, so run reports ticks
     * and errors to it.
     */
    override fun startOnThread(handler: PlatformHandler) {
        listener = handler
        super.start()
    }

    override fun cancel() {
        cancelled = true
    }

    override fun run() {
        try {
            var lastTickMillis = System.currentTimeMillis()
            var requestTimestampMillis = System.currentTimeMillis()
            val blockBytesRead = Ref.LongRef()
            var sampleHttpHeaders: List<*> = emptyList<Any>()
            var responseTimestampMillis = System.currentTimeMillis()
            val leadTimeMillis = Ref.LongRef()
            val maxChunkTimeMillis = Ref.LongRef()
            var readStartMillis = System.currentTimeMillis()
            var prevNanos = System.nanoTime()
            // Always 0.0, so a block counts as pending only while remaining is above zero.
            val pendingThreshold = 0.0 * blockSize
            // Histogram mapping each read-to-read interval in microseconds to how often it
            // occurred; cleared when each block's headers arrive.
            val durationCounts = LinkedHashMap<Long, Int>()
            val firstByteTimeMillis = Ref.LongRef()

            // Establish connection
            val inputStream: InputStream? = try {
                // A missing socket or an IOException gives a null stream, which skips the loop;
                // remaining stays 0 and completed stays false, so only the connection is closed.
                connection.socket?.getInputStream()
            } catch (ignored: IOException) {
                null
            }

            var remaining = 0
            var completed = false
            var headerTimeMillis = 0L
            if (inputStream != null) {
                val buffer = ByteArray(65536)
                // Largest single body read in the whole task; it is not reset per block, so
                // chunk_read is logged only when a new size record arrives.
                var maxRead = 0
                // Set once per task, so firstByteTime keeps the value measured in the first block
                // that delivered body bytes.
                var firstByteReceived = false
                var awaitingHeaders = false
                // Zero only on the first iteration, which forces the first onTick.
                var totalRead = 0

                while (true) {
                    val noPendingBlock = remaining.toDouble() <= pendingThreshold
                    // Finishing needs both the last block fully read and numSamples requests sent;
                    // completed then triggers the end-of-part onError after the loop.
                    if (noPendingBlock && sentBlocks >= numSamples) {
                        completed = true
                        break
                    }
                    if (cancelled) {
                        break
                    }

                    // Request a new block
                    if (noPendingBlock) {
                        // Only one block is in flight at a time: the next GET is sent once
                        // remaining has dropped to zero or below.
                        connection.sendGet(blockSize, url, true)
                        requestTimestampMillis = System.currentTimeMillis()
                        remaining += blockSize
                        blockBytesRead.element = 0L
                        sentBlocks++
                        awaitingHeaders = true
                    }
                    if (cancelled) {
                        break
                    }

                    // Read
                    val read = if (awaitingHeaders) inputStream.read() else inputStream.read(buffer)
                    if (cancelled) {
                        break
                    }

                    // After a request a single byte is read first; its arrival fixes the response
                    // lead time, and parseHttpResponse then consumes the headers from the same
                    // stream.
                    if (awaitingHeaders) {
                        // HTTP response header
                        responseTimestampMillis = System.currentTimeMillis()
                        leadTimeMillis.element = responseTimestampMillis - requestTimestampMillis
                        val leadTime = leadTimeMillis.element
                        TelephonyUtils.logDebug(null) {
                            "Benchmark: download $taskId get response lead time (millis) = $leadTime"
                        }

                        val sampleResponse = SdkUtils.parseHttpResponse(inputStream)
                        val headers = sampleResponse.headers
                        val parseTimeMillis = System.currentTimeMillis() - responseTimestampMillis
                        TelephonyUtils.logDebug(null) {
                            "Benchmark: download $taskId first_read = $read, headers parsed in $parseTimeMillis ms: $sampleResponse"
                        }

                        readStartMillis = System.currentTimeMillis()
                        // Header time spans from the first response byte to the end of header
                        // parsing and logging; readStartMillis is also the base for maxChunkTime.
                        headerTimeMillis = readStartMillis - responseTimestampMillis

                        // Each block starts with an empty histogram, so its statistics describe
                        // only that block's body reads.
                        durationCounts.clear()
                        System.nanoTime()
                        sampleHttpHeaders = headers
                        awaitingHeaders = false
                    } else {
                        if (!firstByteReceived && read > 0) {
                            firstByteTimeMillis.element = System.currentTimeMillis() - requestTimestampMillis
                            TelephonyUtils.logDebug(null) {
                                "Benchmark: download get_part_2 lead_time = ${leadTimeMillis.element}, first_byte_time = ${firstByteTimeMillis.element}"
                            }
                            firstByteReceived = true
                        }

                        // Header reads never reduce remaining; only body bytes count toward the
                        // requested block size.
                        remaining -= read
                        blockBytesRead.element += read.toLong()

                        if (read > maxRead) {
                            maxChunkTimeMillis.element = System.currentTimeMillis() - readStartMillis
                            TelephonyUtils.logDebug(null) {
                                "Benchmark: download $taskId get_part_2 chunk_read ${maxChunkTimeMillis.element}"
                            }
                            maxRead = read
                        }

                        // Time since the previous read (microseconds)
                        val elapsedMicros = (System.nanoTime() - prevNanos) / 1000

                        // Add/update sample to/in histogram
                        val timeCount = durationCounts[elapsedMicros]
                        // Example: reads 100, 100 and 300 microseconds apart give {100=2, 300=1}.
                        durationCounts[elapsedMicros] = if (timeCount != null) timeCount + 1 else 1
                    }
                    // Also updated after header parsing, so the first body interval starts after
                    // the headers were handled rather than at the request.
                    prevNanos = System.nanoTime()

                    // The whole block has been received
                    if (remaining == 0) {
                        // Duration runs from the first response byte to the final read of the
                        // block.
                        val id = taskId
                        val blocks = sentBlocks
                        val durationMillis = System.currentTimeMillis() - responseTimestampMillis
                        val bytes = blockBytesRead.element
                        val leadTime = leadTimeMillis.element
                        val firstByteTime = firstByteTimeMillis.element
                        val maxChunkTime = maxChunkTimeMillis.element
                        val sampleCount = durationCounts.values.sum()
                        val sampleSum = weightedSum(durationCounts)
                        val sampleMean = mean(durationCounts)
                        val sampleStdDev = stdDev(durationCounts)
                        // An empty histogram yields 0 for min and max instead of null.
                        val sampleMin = durationCounts.keys.minOrNull() ?: 0L
                        val sampleMax = durationCounts.keys.maxOrNull() ?: 0L
                        reporter.invoke(
                            connection.ipAddress, connection.dnsLookupMillis,
                            DownloadBlockSample(
                                id, blocks, leadTime, firstByteTime, durationMillis, bytes,
                                sampleHttpHeaders, headerTimeMillis, maxChunkTime, sampleCount,
                                sampleSum, sampleMean, sampleStdDev, sampleMin, sampleMax
                            )
                        )
                    }

                    // Example: blockSize 1000 with 600 bytes left gives progress 400.
                    progress = (blockSize - remaining).toLong()
                    // Ticks are throttled to the first iteration, any gap over 10 ms since the
                    // last tick, or a block that has just completed.
                    if (totalRead == 0 || System.currentTimeMillis() - lastTickMillis > 10L || progress - blockSize == 0L) {
                        lastTickMillis = System.currentTimeMillis()
                        listener.onTick(progress)

                        if (remaining == 0) {
                            TelephonyUtils.logDebug(null) {
                                "Benchmark: download $taskId get_part_3 read_end $read"
                            }
                        }
                    }
                    totalRead += read
                }
            }

            // Reached on normal finish, cancellation and a null stream alike; on failure the catch
            // block closes the connection instead.
            connection.close()

            // Report the last, incomplete block
            if (remaining > 0) {
                // A positive remaining means the loop stopped mid-block, such as after cancel; the
                // sample receives the blockBytesRead reference itself rather than its value.
                val id = taskId
                val blocks = sentBlocks
                val durationMillis = System.currentTimeMillis() - responseTimestampMillis
                val leadTime = leadTimeMillis.element
                val firstByteTime = firstByteTimeMillis.element
                val maxChunkTime = maxChunkTimeMillis.element
                val sampleCount = durationCounts.values.sum()
                val sampleSum = weightedSum(durationCounts)
                val sampleMean = mean(durationCounts)
                val sampleStdDev = stdDev(durationCounts)
                val sampleMin = durationCounts.keys.minOrNull() ?: 0L
                val sampleMax = durationCounts.keys.maxOrNull() ?: 0L
                TelephonyUtils.logDebug(null) {
                    "End bench: download $id block $blocks lead_time = $leadTime bytes = ${blockBytesRead.element}"
                }
                reporter.invoke(
                    connection.ipAddress, connection.dnsLookupMillis,
                    PartialDownloadBlockSample(
                        id, blocks, leadTime, firstByteTime, durationMillis, blockBytesRead,
                        sampleHttpHeaders, headerTimeMillis, maxChunkTime, sampleCount,
                        sampleSum, sampleMean, sampleStdDev, sampleMin, sampleMax
                    )
                )
            }

            // Report the end of this part
            if (completed) {
                // A normal finish is signalled through onError with LightweightException; a
                // cancellation or a null stream sends nothing here.
                listener.onError(LightweightException)
            }
        } catch (e: Throwable) {
            // Any throwable, including one from the reporter or listener, closes the connection
            // while ignoring close errors, then reports the last progress and the error.
            try {
                connection.close()
            } catch (ignored: Throwable) {
            }

            listener.onTick(progress)
            listener.onError(e)
        }
    }

    override fun start() {
        // A plain start uses a JsonSerializerFactory listener instead of a platform handler.
        listener = JsonSerializerFactory(29)
        super.start()
    }

    companion object {

        /**
         * Weighted mean of the histogram keys; the divisor is at least 1, so an empty map gives
         * 0.0. Example: {100=2, 300=1} gives 500 / 3 ≈ 166.7.
         */
        fun mean(downloadBlocksDurationNsCounts: LinkedHashMap<Long, Int>)
            = weightedSum(downloadBlocksDurationNsCounts).toDouble() / downloadBlocksDurationNsCounts.values.sum().coerceAtLeast(1)

        /**
         * Sample standard deviation with n - 1 as divisor, kept at least 1, so a single sample
         * gives 0.0. Example: {100=2, 300=1} gives sqrt((2 × 4444.4 + 17777.8) / 2) ≈ 115.5.
         */
        fun stdDev(downloadBlocksDurationNsCounts: LinkedHashMap<Long, Int>): Double {
            val mean: Double = mean(downloadBlocksDurationNsCounts)

            val deviations = downloadBlocksDurationNsCounts.map {
                val key = it.key
                val value = it.value

                value * (key - mean).pow(2)
            }.sum()
            val deviationCount = (downloadBlocksDurationNsCounts.values.sum() - 1).coerceAtLeast(1)

            return sqrt(deviations / deviationCount)
        }

        /**
         * Sum of each key times its count, held as a Long; {100=2, 300=1} gives 500.
         */
        private fun weightedSum(downloadBlocksDurationNsCounts: LinkedHashMap<Long, Int>)
            = downloadBlocksDurationNsCounts.map { it.key * it.value }.sum()

    }
}
