/*
 * Runs one of three jobs on its own thread, chosen by the constructor that built it. first and
 * second hold different objects for each job. Job 0 opens connections up to rank times, gives each
 * socket to a reader thread, and reports failures, severity and collected results to the sink. Job
 * 1 opens the ConditionVariable and calls into s_2 while locked on it. Job 2 flushes and releases
 * an AudioTrack.
 */
package com.zalrobex.min.sdk

import android.media.AudioTrack
import android.os.ConditionVariable
import i4.s_2
import kc.x_2
import kotlin.jvm.internal.Ref
import kotlin.math.max

internal class WorkerThread : Thread {
    private val taskType: Int
    private val first: Any
    private val second: Any

    constructor(s: s_2, variable: ConditionVariable) : super("ExoPlayer:SimpleCacheInit") {
        taskType = 1
        second = s
        first = variable
    }

    constructor(sink: EventSink, client: PlainSaslClient) : super() {
        taskType = 0
        first = sink
        second = client
    }

    constructor(x: x_2, track: AudioTrack) : super("ExoPlayer:AudioTrackReleaseThread") {
        taskType = 2
        second = x
        first = track
    }

    override fun run() {
        when (taskType) {
            0 -> {
                val sink = first as EventSink
                sink.flush()

                val iFails = Ref.IntRef()
                val allUploadResults = mutableListOf<ThroughputSample>()

                val severity = Ref.ObjectRef<IntegerState>()
                severity.element = IntegerState.LOW
                val mRunner = second as PlainSaslClient
                val config = mRunner.state as MetricSummary

                // A rank below 1, such as 0, still gives one attempt.
                val repeatCount = max(1, config.rank)

                for (idx in 0 until repeatCount) {
                    var connectionFailed: Throwable? = null

                    try {
                        val mSocket = HttpSocketClient(
                            mRunner.holder as String,
                            mRunner.owner as String,
                            SocketConfigurator(2),
                        )
                        try {
                            // Returns without reporting to the sink when the runner is already
                            // done.
                            if (mRunner.done) {
                                mSocket.close()
                                return
                            }

                            val reader = SocketReaderThread(mSocket, mRunner.payload as String, config.sampleCount)
                            reader.listener = ReaderResultHandler(mRunner, severity, iFails, allUploadResults, mSocket, sink, 4)
                            reader.start()
                            // The reader runs on its own thread and the loop moves on without
                            // waiting, so onEvent below is not synchronized with the readers.
                            continue
                        } catch (e: Throwable) {
                            mSocket.close()
                        }

                        // Wait before retrying the connection
                        val backoffMs = (config.averageValue * 1000).toLong()
                        // averageValue is treated as seconds, so 2 gives a 2000 ms pause.
                        Thread.sleep(backoffMs)
                        continue
                    } catch (e: Throwable) {
                        connectionFailed = e
                    }

                    severity.element = IntegerState.HIGH
                    StringBuilder("Connection hard fail: ").append(connectionFailed?.message)
                    iFails.element++
                    break
                }

                // Reports the shared failure count, the severity and the results list that was
                // handed to every reader handler.
                sink.onEvent(iFails.element, severity.element, allUploadResults)
            }

            1 -> synchronized(second as s_2) {
                (first as ConditionVariable).open()
                s_2.a(second as s_2)
                (second as s_2).b
            }

            else -> {
                val condition = (second as x_2).h
                val track = first as AudioTrack
                try {
                    track.flush()
                    track.release()
                } finally {
                    // Opened in finally so a waiter is released even if flush or release throws.
                    condition.open()
                }
            }
        }
    }
}
