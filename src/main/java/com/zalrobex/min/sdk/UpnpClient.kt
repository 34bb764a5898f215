/*
 * Picks a service provider by client type and offers static helpers for UPnP discovery.
 * parseDeviceDescription walks device description XML and routes each text node by its open
 * element name to the device type, the service list, per-service SCPD descriptors or generic
 * device fields. It then pairs the result with a base address taken from the discovery location.
 * fetchText does a short-timeout GET, and receiveDatagrams passes UDP replies to a callback for a
 * bounded time before closing the socket and signalling completion.
 */
package com.zalrobex.min.sdk

import android.content.Context
import android.util.Xml
import java.io.IOException
import java.io.StringReader
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL
import org.xmlpull.v1.XmlPullParser

class UpnpClient(context: Context, clientType: Int) {

    /**
     * Type 1 selects SystemServiceProvider and any other value selects ServiceLocator2. Because
     * the value is lazy, neither is constructed until client.value is first read.
     */
    val client = when (clientType) {
        1 -> lazy { SystemServiceProvider(context) }
        else -> lazy { ServiceLocator2(context) }
    }

    companion object {

        /**
         * Returns the first recognised device type, the device fields, the recognised services in
         * first-seen order and their SCPD descriptors. The URL step runs after parsing, so a
         * malformed discoveryLocation throws only once the XML has been read.
         */
        @JvmStatic
        @Throws(MalformedURLException::class)
        fun parseDeviceDescription(
            xmlString: String,
            discoveryLocation: String
        ): DeviceDescription {
            val deviceProperties = mutableMapOf<UpnpDeviceField, String?>()
            val services = mutableListOf<UpnpServiceType>()
            var deviceType = UpnpDeviceType.Unknown
            fun findByDeviceType(deviceTypeText: String): UpnpDeviceType? {
                return UpnpDeviceType.values().firstOrNull { deviceTypeText.equals(it.label, ignoreCase = true) }
            }
            val parser = Xml.newPullParser()
            parser.setInput(StringReader(xmlString))

            var eventType = parser.eventType
            var currentService = UpnpServiceType.Unknown
            val serviceActions = mutableMapOf<UpnpServiceType, MutableList<ServiceDescriptor>>()
            // These carry over between elements, so each SCPDURL is paired with the latest
            // serviceType and serviceId texts seen.
            var lastServiceType = ""
            var lastServiceId = ""
            var currentTag: String? = null
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        // Text is routed only while a start tag is open. The END_TAG branch clears
                        // it, so whitespace between elements is ignored.
                        currentTag = parser.name
                    }

                    XmlPullParser.TEXT -> {
                        currentTag?.let { tagName ->
                            when (tagName) {
                                "serviceType" -> {
                                    val serviceTypeText: String = parser.text
                                    // An unrecognised service type leaves currentService and
                                    // lastServiceType unchanged, so a following SCPDURL is filed
                                    // under the previous recognised service.
                                    UpnpServiceType.values().firstOrNull { serviceTypeText.equals(it.label, ignoreCase = true) }?.let {
                                        if (!services.contains(it)) {
                                            services.add(it)
                                        }
                                        lastServiceType = parser.text
                                        // Each list is created once per type, so a repeated
                                        // service type appends to its existing list.
                                        if (!serviceActions.containsKey(it)) {
                                            "Creating list of actions for ${it.label}"
                                            serviceActions[it] = mutableListOf()
                                        }
                                        currentService = it
                                    }
                                }
                                "serviceId" -> {
                                    lastServiceId = parser.text ?: ""
                                    "Settings LastServiceId to $lastServiceId"
                                }
                                "SCPDURL" -> {
                                    val lastServiceControlUrl = parser.text ?: ""
                                    val lastAction = ServiceDescriptor(
                                        serviceType = lastServiceType,
                                        serviceId = lastServiceId,
                                        scpdUrl = lastServiceControlUrl
                                    )
                                    // Both the id and the URL must be non-empty. currentService
                                    // starts as Unknown, and ?.add does nothing for a type that
                                    // has no list.
                                    if (lastServiceId.isNotEmpty() && lastServiceControlUrl.isNotEmpty()) {
                                        serviceActions[currentService]?.add(lastAction)
                                        "Adding action for $lastAction"
                                    }  else {
                                        "Not adding action for $lastAction"
                                    }
                                }
                                "deviceType" -> {
                                    val dt = findByDeviceType(parser.text)
                                    // Only the first recognised device type is kept
                                    if (dt != null && deviceType == UpnpDeviceType.Unknown) {
                                        deviceType = dt
                                    }
                                }
                                else -> {
                                    // Other tags are matched by exact, case-sensitive xmlName.
                                    // Only the first value per field is kept.
                                    UpnpDeviceField.values().firstOrNull { it.xmlName == tagName }?.let {
                                        if (!deviceProperties.containsKey(it)) {
                                            deviceProperties[it] = parser.text
                                        }
                                    }
                                }
                            }
                        }
                    }

                    XmlPullParser.END_TAG -> {
                        currentTag = null
                    }
                }
                eventType = parser.next()
            }

            // Only the protocol, host and port of the location are kept, and the path and query
            // are dropped.
            val url = URL(discoveryLocation)
            val host = url.host
            val port = url.port
            val addr = "${url.protocol}://$host:$port"
            return DeviceDescription(
                addr,
                deviceType,
                deviceProperties,
                services,
                serviceActions
            )
        }

        /**
         * Connect and read timeouts are 3000 ms each. Any exception while opening or reading the
         * body yields null, but a malformed URL still throws.
         */
        @Suppress("unused")
        @JvmStatic
        @Throws(IOException::class)
        fun fetchText(url: String): String? {
            val con = URL(url).let { url ->
                (url.openConnection() as HttpURLConnection)
            }
            con.apply {
                requestMethod = "GET"
                connectTimeout = 3000
                readTimeout = 3000
            }
            return try {
                con.inputStream.bufferedReader(Charsets.UTF_8).use {
                    it.readText()
                }
            } catch (_: Exception) {
                null
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun receiveDatagrams(socket: DatagramSocket, callback: CallbackDispatcher, onDone: SoapActionTask) {
            // Each receive waits at most 5000 ms, and the 10000 ms window is checked only between
            // receives. For example, a wait that starts at 9900 ms can run until 14900 ms.
            socket.soTimeout = 5000
            val buffer = ByteArray(2048)

            try {
                val begin = System.currentTimeMillis()
                // Collect responses until the search window elapses or the socket times out
                while (System.currentTimeMillis() - begin < 10000L) {
                    // Every packet reuses the 2048-byte buffer. Its text is copied out before the
                    // next receive, and longer datagrams are cut to the buffer size.
                    val packet = DatagramPacket(buffer, buffer.size)
                    socket.receive(packet)
                    callback.invoke(String(packet.data, 0, packet.length, Charsets.UTF_8))
                }
            } catch(_: SocketTimeoutException) {
                // ignore
            }
            finally {
                // The finally block runs on a timeout and on any other failure, so the socket is
                // always closed and onDone is always called. Exceptions other than timeouts still
                // propagate afterwards.
                socket.close()
                onDone.invoke()
            }
        }
    }
}
