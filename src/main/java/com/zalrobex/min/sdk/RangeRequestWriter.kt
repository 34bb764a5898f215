/*
 * Builds an HTTP/1.1 GET request for the first rangeLength bytes of a path and writes it to the
 * stream when invoked. The host, label and optional language tag come from the HttpSocketClient at
 * that moment.
 */
package com.zalrobex.min.sdk

import java.io.PrintStream
import kotlin.jvm.internal.Ref

class RangeRequestWriter(
    val path: Ref.ObjectRef<String>, val client: HttpSocketClient,
    val keepAlive: Boolean, val rangeLength: Int,
) : (PrintStream) -> Unit {

    override fun invoke(stream: PrintStream) {
        stream.print("GET ${path.element} HTTP/1.1\r\n")
        val host = client.host
        val language = client.languageTag
        stream.print("Host: ${host}\r\n")
        stream.print("User-Agent: ${client.label}")
        stream.print("Connection: ${if (keepAlive) "keep-alive" else "close"}\r\n")
        stream.print("Accept-Encoding: identity;q=1, *;q=0\r\n")
        // The range is inclusive, so a rangeLength of 1000 gives bytes=0-999.
        stream.print("Range: bytes=0-${rangeLength - 1}\r\n")
        if (language != null)
            stream.print("Accept-Language: ${language}\r\n")

        stream.print("\r\n")
        stream.flush()
    }
}
