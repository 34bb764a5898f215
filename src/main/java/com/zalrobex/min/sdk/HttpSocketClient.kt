/*
 * Opens one outbound connection when constructed. It resolves the URL's host and times the lookup,
 * can re-resolve to prefer IPv4, tries a TLS connection before a plain TCP one, and wraps the
 * connected socket's output in a UTF-8 PrintStream. sendGet and sendPut normalise the path and
 * pass a request-writing object to writeAndFlush, which runs it against that stream and flushes.
 * The constructor either finishes with socket and writer set or throws, so sends follow a
 * successful construction and end with close, which nulls both fields so later writes do nothing.
 */
package com.zalrobex.min.sdk

import java.io.PrintStream
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import java.util.Locale
import javax.net.SocketFactory
import javax.net.ssl.SSLSocketFactory

class HttpSocketClient(
    val tag: String,
    url: String,
    config: SamplingConfig
) {

    /**
     * Starts as NotSet and becomes Https or Http when the matching connection attempt succeeds;
     * later checks read its secure flag.
     */
    var connectMode = UrlProtocol.NotSet
    val acceptLang = Locale.getDefault().toLanguageTag()

    var socket: Socket? = null
    var writer: PrintStream? = null
    /**
     * Wall-clock milliseconds of a lookup; when the IPv4 preference runs, the second lookup's time
     * replaces the first rather than adding to it.
     */
    var dnsTimeMs: Long = 0L
    var ipAddress = ""
    val host: String
    val port: Int

    init {
        // Connect timeout, read timeout and buffer sizes come from the config's minValue, step,
        // maxValue and count; a value of 0 or less leaves the socket default.
        val connectTimeout = config.minValue
        val socketTimeout = config.step
        val receiveBufferSize = config.maxValue
        val sendBufferSize = config.count

        Locale.getDefault().toString()

        val urlProtocol = when {
            url.startsWith("http://") -> UrlScheme.Http
            url.startsWith("https://") -> UrlScheme.Https
            url.startsWith("//") -> UrlScheme.Url
            else -> UrlScheme.Unknown
        }

        val parsedUrl = when (urlProtocol) {
            UrlScheme.Http, UrlScheme.Https -> URL(url)
            UrlScheme.Url -> URL("http:$url")
            UrlScheme.Unknown -> throw IllegalArgumentException("Malformed URL $url")
        }

        host = parsedUrl.host
        // URL.port is -1 when the URL names no port; the connection attempts then use 443 or 80.
        port = parsedUrl.port

        var ip: InetAddress
        val startTimeMs = System.currentTimeMillis()
        // An unresolvable host throws out of the constructor, so no object is created.
        ip = InetAddress.getByName(host)
        dnsTimeMs = System.currentTimeMillis() - startTimeMs

        // Prefers an IPv4 address when the first resolved one is IPv6
            if (config.isEnabled && ip is Inet6Address) {

            ip.toString()
            var ip4: InetAddress = ip
            val startTimeMs2 = System.currentTimeMillis()
            val ips = InetAddress.getAllByName(host)
            dnsTimeMs = System.currentTimeMillis() - startTimeMs2

            // Keeps the first IPv4 address in the full list; if there is none, the IPv6 address
            // from the first lookup stays in use.
            for (i in ips) {
                if (i is Inet4Address) {
                    ip4 = i
                    i.toString()
                    break
                }
            }

            ip = ip4
        }
        // InetAddress.toString gives the "hostname/literal" form, not just the numeric address.
        ipAddress = ip.toString()


        "Ip used $ipAddress"

        var newSocket: Socket? = null
        var newOutput: PrintStream? = null

        try {
            if (!connectMode.secure &&
                    urlProtocol.supportsHttps()) {

                val tport = if (port == -1) 443 else port
                // The socket connects to the resolved IP address, not to the host name.
                val inetSocketAddress = InetSocketAddress(ip, tport)
                InetSocketAddress(host, tport)

                val socketFactory = SSLSocketFactory.getDefault()
                val sslSocket = socketFactory.createSocket()

                newSocket = sslSocket

                // With no positive timeout, connect blocks until the system gives up.
                if (connectTimeout > 0) {
                    sslSocket.connect(inetSocketAddress, connectTimeout)
                }
                else {
                    sslSocket.connect(inetSocketAddress)
                }
                newOutput = PrintStream(sslSocket.getOutputStream(), false, "utf-8")
                connectMode = UrlProtocol.Https
            }
        } catch (e: Throwable) {
        }

        try {
            // Runs only when the TLS attempt did not leave a secure mode set.
            if (!connectMode.secure &&
                    urlProtocol.supportsHttp()) {

                val tport = if (port == -1) 80 else port
                val inetSocketAddress = InetSocketAddress(ip, tport)
                InetSocketAddress(host, tport)

                val socketFactory = SocketFactory.getDefault()
                val normSocket = socketFactory.createSocket()

                newSocket = normSocket

                if (connectTimeout > 0) {
                    normSocket.connect(inetSocketAddress, connectTimeout)
                }
                else {
                    normSocket.connect(inetSocketAddress)
                }
                newOutput = PrintStream(normSocket.getOutputStream(), false, "utf-8")
                connectMode = UrlProtocol.Http
            }
        } catch (e: Throwable) {
        }

        // Reached with a non-secure mode, the constructor throws instead of returning a client.
        if (!connectMode.secure) {
            val msg = "Failed to connect. Mode not set"
            throw Exception(msg)
        }

        // Each socket option is set on its own, and its failure is ignored so that the other
        // options are still applied.
        if (socketTimeout > 0) {
            try {
                newSocket!!.soTimeout = socketTimeout
            }
            catch (_: Throwable) {}
        }
        if (receiveBufferSize > 0) {
            try {
                newSocket!!.receiveBufferSize = receiveBufferSize
            }
            catch (_: Throwable) {}
        }
        if (sendBufferSize > 0) {
            try {
                newSocket!!.sendBufferSize = sendBufferSize
            }
            catch (_: Throwable) {}
        }

        socket = newSocket
        writer = newOutput

    }

    /**
     * Prefixes "/" when missing, so "status" is sent as "/status". writeAndFlush swallows its own
     * errors, so the generic Exception here comes only from building the RangeRequestWriter, and
     * the original cause is dropped.
     */
    @Throws(Exception::class)
    fun sendGet(
        rangeMaxIndex: Int,
        urlDir: String,
        keepAlive: Boolean
    ) {
        try {
            val fullP = if (urlDir.startsWith("/")) urlDir else "/$urlDir"

            val request = RangeRequestWriter(
                fullP, this, keepAlive, rangeMaxIndex
            )

            writeAndFlush(request)
        } catch (e: Throwable) {
            val msg = "Failed to send GET request"
            throw Exception(msg)
        }
    }

    /**
     * Normalises the path like sendGet and passes contentLength to the RequestAction. Any failure
     * becomes a generic Exception without its cause.
     */
    @Throws(Exception::class)
    fun sendPut(contentLength: Long, urlDir: String) {
        try {
            val fullP = if (urlDir.startsWith("/")) urlDir else "/$urlDir"

            val request = RequestAction(
                urlDir = fullP,
                owner = this,
                contentLength = contentLength
            )

            writeAndFlush(request)

        } catch (e: Throwable) {
            val msg = "Failed to send PUT request"
            throw Exception(msg)
        }

    }

    /**
     * Runs the action against the writer and then flushes. Does nothing when the writer is null
     * (for example after close), and discards any error from the action or the flush.
     */
    fun writeAndFlush(action: (PrintStream) -> Unit) {
        try {
            writer?.let {
                action.invoke(it)
                it.flush()
            }

        } catch (e: Throwable) {}
    }

    /**
     * Closes the writer before the socket, each in its own guard so a failure in one does not skip
     * the other. It then nulls both fields, so a second call finds nothing to close.
     */
    fun close() {
        try {
            writer?.close()
        } catch (_: Throwable) {}
        try {
            socket?.close()
        } catch (_: Throwable) {}

        writer = null
        socket = null
    }
}
