/*
 * Has a single invoke entry point whose work is chosen by kind. The constructor's path and
 * requestInfo are cast to different types depending on kind, so a pairing that does not match the
 * kind throws ClassCastException only when invoke runs. The headers branch writes to the
 * PrintStream received as the argument and ends the header block itself.
 */
package com.zalrobex.min.sdk

import java.io.PrintStream
import kotlin.jvm.internal.Ref
import executor.SdkExecutor

/**
 * Depending on [kind], records the uplink usage of a transfer or writes the headers
 * of an upload PUT request.
 */
internal class RequestAction(
    private val path: Any,
    private val requestInfo: Any,
    private val contentLength: Long,
    private val kind: Int,
) : Function1<Any?, Any> {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val holder = path as SharePlusHolder
                val provider = requestInfo as ConnectionProvider3

                val dSource = holder.delegate as KpiUsageDataSource
                // The argument is only type-checked here: for kind 0, anything other than an
                // SdkExecutor fails with ClassCastException.
                arg as SdkExecutor
                val iContentLength = contentLength

                debugLog(null, TransferLogMessage(holder, iContentLength, 2))
                SdkUtils4.recordUsage(
                    dSource,
                    null,
                    (holder.callback as SdkDataProvider).configuration,
                    provider.getConnection(),
                    0,
                    0,
                    iContentLength,
                )
            }
            else -> {
                val pathRef = path as Ref.ObjectRef<*>
                val client = requestInfo as HttpSocketClient
                val stream: PrintStream = arg as PrintStream

                // PUT request headers
                stream.print("PUT ${pathRef.element as String} HTTP/1.1\r\n")

                val sHost = client.host
                val sUserAgent = client.label
                val sConnection = "keep-alive"
                val sContentEncoding = "identity"
                val sAcceptEncoding = "identity"
                val sContentType = "application/octet-stream"
                val sLocale = client.languageTag

                stream.print("Host: $sHost\r\n")
                stream.print("User-Agent: $sUserAgent\r\n")
                stream.print("Connection: $sConnection\r\n")
                stream.print("Accept-Encoding: $sAcceptEncoding\r\n")

                // Accept-Language is sent only when the client has a language tag. Every other
                // header line is always written, in this fixed order.
                if (sLocale != null) {
                    stream.print("Accept-Language: $sLocale\r\n")
                }

                stream.print("Content-Type: $sContentType\r\n")
                stream.print("Content-Encoding: $sContentEncoding\r\n")
                // A negative length such as -1 omits the header. Zero or more is sent as is, for
                // example "Content-Length: 1048576".
                if (contentLength >= 0) {
                    stream.print("Content-Length: $contentLength\r\n")
                }

                // The blank CRLF line ends the header block, and flush pushes the buffered headers
                // to the underlying stream before invoke returns Unit.
                stream.print("\r\n")
                stream.flush()
            }
        }
        return Unit
    }
}
