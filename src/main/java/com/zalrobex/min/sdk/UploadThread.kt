/*
 * Uploads payload bytes over the client's socket on its own thread, in up to repeatCount runs.
 * Each run takes a token for sessionId, calls sendPut with totalBytes, and streams the buffer
 * until that many bytes are written. It then waits for the first response byte, parses the
 * response headers and passes a sample to the callback. handle() or start() chooses the observer
 * just before the thread begins. cancel() sets a flag that the loops check after each chunk and
 * before each run.
 */
package com.zalrobex.min.sdk

import java.io.IOException
import java.io.OutputStream
import kotlin.jvm.internal.Ref

internal class UploadThread(
    private val sessionId: Int,
    private val threadIndex: Int,
    private val source: HttpSocketClient,
    private val payload: ByteArray,
    private val totalBytes: Int,
    private val repeatCount: Int,
    private val tokenProvider: IndexedStringSupplier,
    private val callback: TripleCollector,
) : Thread(), NamedItem {

    override fun getTestName(): String = "Upload"

    /**
     * Once set, no new run starts and the current run stops after its next chunk write.
     */
    var stopped = false
    /**
     * Counts bytes across all runs, while the per-run count is kept in iTotalBytesWritten.
     */
    override var bytesSent: Long = 0
        private set
    private var observer: ChangeListener2 = JsonSerializerFactory(26)

    /**
     * Starts the thread with the given handler as observer, whereas start() installs a
     * JsonSerializerFactory observer instead.
     */
    override fun handle(handler: PlatformHandler) {
        this.observer = handler
        super.start()
    }

    override fun run() {
        val bSendBuffer = payload
        val iTestBytes = totalBytes
        val mSocket = source
        var bTestComplete = false

        try {
            val iTest = Ref.IntRef()
            var t1 = System.currentTimeMillis()
            val iTotalBytesWritten = Ref.LongRef()
            var t2 = System.currentTimeMillis()

            val socketOutputStream: OutputStream? = try {
                mSocket.socket?.getOutputStream()
            } catch (e: Throwable) {
                null
            }

            // If no output stream can be obtained, no run happens. The socket is then closed and,
            // since the test is not complete, the observer gets no call.
            if (socketOutputStream != null) {
                StringBuilder("Starting upload with garbage size ").append(bSendBuffer.size).append(" bytes")

                while (true) {
                    if (iTest.element >= repeatCount) {
                        bTestComplete = true
                        break
                    }
                    if (stopped) break
                    iTest.element++
                    iTotalBytesWritten.element = 0L

                    val tokenForRun = tokenProvider(sessionId)
                    debugLog(null) { "Test start" }
                    mSocket.sendPut(iTestBytes.toLong(), tokenForRun)

                    val mStart = TimeStamp(true)

                    var iCounter = 0
                    while (iCounter < iTestBytes && !stopped) {
                        var iBytesToWrite: Int
                        // Sends full buffers until the remainder is smaller. With a 65536-byte
                        // buffer and totalBytes of 150000, the writes are 65536, 65536 and 18928.
                        iBytesToWrite = if (bSendBuffer.size + iCounter >= iTestBytes) {
                            iTestBytes - iCounter
                        } else {
                            bSendBuffer.size
                        }

                        t2 = System.currentTimeMillis()
                        socketOutputStream.write(bSendBuffer, 0, iBytesToWrite)
                        // A chunk written after a stop request is not counted, and a partial
                        // sample is reported at once.
                        if (stopped) {
                            val mWrite = TimeStamp(true)
                            callback.invoke(source.ipAddress, source.dnsLookupMillis,
                                ThroughputSample(this@UploadThread, iTest, iTotalBytesWritten, mWrite,
                                    mStart))
                        } else {
                            bytesSent += iBytesToWrite
                            iTotalBytesWritten.element += iBytesToWrite.toLong()
                            // Progress ticks at most about every 10 ms, plus once on the last
                            // chunk of a run, so the observer sees each run's final count.
                            if (System.currentTimeMillis() - t1 > 10 || iCounter + iBytesToWrite == iTestBytes) {
                                t1 = System.currentTimeMillis()
                                observer.onTick(bytesSent)
                            }
                        }
                        iCounter += iBytesToWrite
                    }
                    // A stop request ends the run without reading the server response
                    if (stopped) break

                    val mWrite = TimeStamp(true)
                    val mInputStream = try {
                        mSocket.socket?.getInputStream()
                    } catch (e: IOException) {
                        null
                    }
                    // Blocks until the server sends its first response byte. ti then spans from
                    // just before the last chunk write up to that byte.
                    mInputStream?.read()
                    val ti = System.currentTimeMillis() - t2
                    val mHeaderStream = try {
                        mSocket.socket?.getInputStream()
                    } catch (e: IOException) {
                        null
                    }
                    // Headers are parsed from the input stream after that first byte was read. If
                    // no stream can be obtained, the list is empty.
                    val mHeaders = (mHeaderStream?.let {
                        HttpFunctions.parseHttpResponse(
                            it
                        ).headers
                    } ?: listOf())
                    callback.invoke(source.ipAddress, source.dnsLookupMillis,
                        ThroughputSampleList(this@UploadThread, iTest, iTotalBytesWritten, mWrite,
                            mStart, ti, mHeaders)
                    )
                }
            }

            mSocket.close()
            // Finishing all repeatCount runs is reported through onError with
            // LightweightException. A stopped upload ends with no observer call.
            if (bTestComplete) {
                observer.onError(LightweightException)
            }
        } catch (e: Throwable) {
            try {
                mSocket.close()
            } catch (e1: Throwable) {
            }
            // On any failure the observer first receives the bytes sent so far, then the error.
            observer.onTick(bytesSent)
            observer.onError(e)
        }
    }

    override fun start() {
        observer = JsonSerializerFactory(27)
        super.start()
    }

    override fun cancel() {
        stopped = true
    }

}
