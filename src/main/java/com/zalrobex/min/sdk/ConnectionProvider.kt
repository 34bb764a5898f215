/*
 * Runs a task for primarySource through the SDK executor and waits for its result on a latch. A
 * valid result is cached, so later calls return it without running the task again.
 */
package com.zalrobex.min.sdk

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import executor.SdkExecutor

/**
 * Requests a [TokenSource] from [primarySource] and keeps it in memory once it is valid.
 */
class ConnectionProvider(
    sdkCallbacks: SdkCallbacks,
    private val primarySource: SdkTaskHolder,
    private val fallbackSource: SdkTaskHolder
) {

    private var cachedConnection: TokenSource? = null

    fun getConnection(): TokenSource {
        // Only a valid result is ever stored here, so it is returned without asking the source
        // again.
        cachedConnection?.let {
            return it
        }

        // If this block yields null because no answer arrived in time, EmptyNetworkInfo2 is
        // returned without being cached, so the next call asks again.
        val connection = run {
            val source = primarySource

            var data: TokenSource?

            val resultRef = Ref.ObjectRef<TokenSource>()
            run {
                val latch = CountDownLatch(1)
                val callback = LatchCallback(resultRef, latch, 0)
                synchronized(source) {
                    executor.SdkExecutor.execute(source, SdkTaskRunner(0, source, callback))
                }

                try {
                    // Waits at most 4 seconds. On a timeout or an interrupt the ref may still be
                    // empty, and the interrupt flag is restored for the caller.
                    latch.await(4, TimeUnit.SECONDS)
                } catch (ex: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }

            data = resultRef.element
            // Only a valid connection is cached, an invalid one is still returned
            if (data != null && data.isValid()) {
                cachedConnection = data
            }

            data
        } ?: return EmptyNetworkInfo2

        return connection
    }
}
