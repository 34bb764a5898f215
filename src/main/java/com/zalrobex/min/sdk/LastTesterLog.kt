/*
 * Builds a stream-chunk log message lazily, as a function object. bytesCounter is a shared mutable
 * holder that is read only when the function is invoked, so the message shows the byte count at
 * call time.
 */
package com.zalrobex.min.sdk

import kotlin.jvm.internal.Ref

class LastTesterLog(
    private val streamId: Int,
    private val chunkId: Int,
    private val timeToFirstByte: Long,
    private val bytesCounter: Ref.LongRef
) : () -> Any {
    override fun invoke(): Any {
        return StringBuilder("Last Tester -> StreamId: ")
            .append(streamId)
            .append(", chunkId: ")
            .append(chunkId)
            .append(", timeToFirstByte: ")
            .append(timeToFirstByte).append(", bytes: ").append(bytesCounter.element)
            .toString()
    }
}
