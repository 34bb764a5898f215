/*
 * Builds one CancellableWorker per call by pairing a StreamTestAction with a
 * StreamSampleCollector. Every collector it builds gets the same Ref holders, buffer and samples
 * list, so those workers share that state.
 */
package com.zalrobex.min.sdk

import kotlin.jvm.internal.Ref

class StreamTaskFactory(
    val taskCounter: Ref.IntRef, val runner: SpeedTestRunner,
    val group: ItemsGroup, val subtype: EmptySubtype,
    val offset: Ref.IntRef, val buffer: ByteArray,
    val blockSize: Int, val logger: EventLogger,
    val lastTimestamp: Ref.ObjectRef<*>, val elapsed: Ref.LongRef,
    val samples: ArrayList<Any?>,
) : () -> CancellableWorker {

    override fun invoke(): CancellableWorker {
        // The counter is incremented before the collector is built, so the collector sees the new
        // count.
        taskCounter.element++
        return CancellableWorker(
            StreamTestAction(runner, group, subtype, 0),
            StreamSampleCollector(
                offset, taskCounter, buffer, blockSize, subtype,
                logger, lastTimestamp, elapsed, samples, runner
            )
        )
    }
}
