/*
 * Thread that sends one GET over an HttpSocketClient, times the response and reports it to its
 * listener before disconnecting.
 */
package com.zalrobex.min.sdk

import java.io.IOException
import kotlin.jvm.internal.Ref

internal class SocketReaderThread(
    private val connection: HttpSocketClient,
    private val tag: String,
    private val id: Int
) : Thread() {
    /**
     * Until it is replaced, results and errors go to a no-op callback.
     */
    var listener: TransferCallback = SdkCallbacks.noOpOne

    override fun run() {
        val connection = this.connection
        try {
            // Without an input stream nothing is reported and the thread only disconnects.
            val stub = try {
                connection.socket?.getInputStream()
            } catch (e: IOException) {
                null
            }
            if (stub != null) {
                val dataView = ByteArray(16384)
                val initial = System.currentTimeMillis()
                connection.sendGet(id, tag, false)
                // Blocks until the first response byte arrives, so start is the time to first
                // byte.
                stub.read()
                val start = System.currentTimeMillis() - initial
                val response = SdkUtils.parseHttpResponse(stub)
                // Reads once into the 16 KiB buffer; end is measured from the first byte.
                val read = stub.read(dataView)
                val end = System.currentTimeMillis() - initial - start
                this.listener.onData(read, start, (response.c as Ref.ObjectRef<*>).element as String, (response.b as Ref.IntRef).element, end)
            }
        } catch (e: Throwable) {
            // Any failure calls onError, and the finally block disconnects even if onError throws.
            try {
                this.listener.onError()
            } finally {
                connection.disconnect()
            }
            return
        }
        connection.disconnect()
    }
}
