/*
 * Implements one Function1 whose behaviour is chosen by caseIndex, with the source and four
 * dependencies cast to the types each case needs, so a cast fails if the arguments do not match
 * the case. Case 0 builds a DelegatingTestInfo from the sourced input. Case 1 unregisters the
 * fallback cell info from the upload session and then builds a DelegatingSdkSnapshot. Any other
 * index turns page timings and a resource list into a NetworkEventRecord sent through the bundle's
 * header, returning Unit.
 */
package com.zalrobex.min.sdk

import callback.TestCallback
import app.camera.CallbackDispatcher
import camera.ErrorHandler
import app.dispatch2.DispatchTask
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import app.telemetry.ItemListHolder
import app.telemetry.JsonSerializationError
import app.telemetry.NetworkEventRecord
import app.telemetry.ResourceTimingComparator
import app.telemetry.ResultBundle
import app.telemetry.TimeoutError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class SyncTaskLambda(
    private val source: Any?,
    private val tag: String,
    private val dependencyA: Any?,
    private val dependencyB: Any?,
    private val dependencyC: Any?,
    private val dependencyD: Any?,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val ipVersion = source as IpVersion
                val device = dependencyA as UpnpDevice
                val config = dependencyB as ConfigurationSource?
                val provider = dependencyC as ProviderInfo
                val dependency = dependencyD as TestCallback
                val sourced = input as Sourced
                // The configuration is passed on only when the device type is enabled, while its
                // settings are still passed whenever config is non-null.
                return DelegatingTestInfo(ipVersion, tag, device.getParams(), if (device.getDeviceType().isEnabled()) config else null, provider, config?.getSettings(), sourced, dependency)
            }
            1 -> {
                val manager = source as ThroughputSessionManager
                val params = dependencyA as MeasurementParams
                val settings = dependencyB as SnapshotSettings
                val status = dependencyC as PlayerErrorCode
                val dependency = dependencyD as TestCallback
                val sourced = input as Sourced
                (manager.getUploadSession().value as ServiceMarker).unregister(manager.getFallbackCellInfo().value)
                return DelegatingSdkSnapshot(tag, params, settings, status, sourced, dependency)
            }

            else -> {
                val client = source as PlainSaslClient
                val callback = dependencyA as ErrorHandler
                val json = dependencyB as String
                val bundle = dependencyC as ResultBundle
                val items = dependencyD as ArrayList<Any?>

                val payloadLazy = client.getPayload() as Lazy<*>
                val gson = payloadLazy.value as Gson
                val typeToken = com.google.gson.reflect.TypeToken.get(PageTimings::class.java)
                // The tag string is read through the client's payload object with the PageTimings
                // token; a null result sends JsonSerializationError to the error handler and
                // nothing else is dispatched.
                val pageTimings = gson.d(tag, typeToken) as PageTimings?

                if (pageTimings != null) {
                    // The resource list is read from json with the client's state used as its
                    // Type.
                    val list = (payloadLazy.value as Gson).c(json, client.getState() as Type) as List<Measurement2>

                    var totalTransferSize = 0L
                    // Totals cover every resource, including those with zero transfer size, while
                    // the window search below uses only resources with a positive transfer size,
                    // in comparator order.
                    for (m in list) totalTransferSize = m.getTransferSize() + totalTransferSize
                    var totalBodySize = 0L
                    for (m in list) totalBodySize = m.getBodySize() + totalBodySize
                    val nonEmpty = ArrayList<Measurement2>()
                    for (m in list) if (m.getTransferSize() > 0) nonEmpty.add(m)
                    val sorted = nonEmpty.sortedWith(ResourceTimingComparator())

                    val size = sorted.size
                    val bestRate = Ref.DoubleRef()
                    val bestI = Ref.IntRef()
                    val bestJ = Ref.IntRef()
                    val bestSum = Ref.LongRef()
                    val bestSpan = Ref.DoubleRef()
                    // Finds the range of resources with the highest transferred size per time span
                    for (i in sorted.indices) {
                        // Each window is sorted[i] alone when j equals i, and otherwise runs from
                        // sorted[i] up to but not including sorted[j], so the last resource is
                        // only measured on its own. Example: in a list of three or more, first
                        // items transferring 1000 and 3000 bytes over 0 to 200 and 100 to 300
                        // give, at i 0 and j 2, a span of 300 and a rate of about 13.3.
                        for (j in i until sorted.size) {
                            val iterable =
                                if (i == j) listOf(sorted[i]) else sorted.subList(i, j)
                            val endIterator = iterable.iterator()
                            if (!endIterator.hasNext()) {
                                throw NoSuchElementException()
                            }
                            var maxEnd = endIterator.next().getEndTime()
                            while (endIterator.hasNext()) maxEnd =
                                Math.max(maxEnd, endIterator.next().getEndTime())
                            val startIterator = iterable.iterator()
                            if (!startIterator.hasNext()) {
                                throw NoSuchElementException()
                            }
                            var minStart = startIterator.next().getStartTime()
                            while (startIterator.hasNext()) minStart =
                                Math.min(minStart, startIterator.next().getStartTime())
                            val spanD = maxEnd - minStart
                            var sum = 0L
                            for (iterableItem in iterable) sum += iterableItem.getTransferSize()
                            // Spans below 1 count as 1, so zero-length windows neither divide by
                            // zero nor raise the rate.
                            val rate = sum / Math.max(1.0, spanD)
                            // Only a strictly higher rate replaces the best, so ties keep the
                            // earliest window, and with no resources every best value stays at
                            // zero.
                            if (rate > bestRate.element) {
                                bestRate.element = rate
                                bestI.element = i
                                bestJ.element = j
                                bestSum.element = sum
                                bestSpan.element = spanD
                            }
                        }
                    }

                    val timing = NetworkResourceTiming(bestI, bestJ, bestRate, bestSum, bestSpan, sorted, size, totalBodySize, totalTransferSize)
                    TelephonyUtils.ensureStringNotNullLazy(null, DispatchTask(list, timing, client))

                    val itemList = ItemListHolder(items, list)
                    // TimeoutError is attached only when the client reports done.
                    val timeout = if (client.getDone()) TimeoutError else null
                    val header: CallbackDispatcher = bundle.getHeader()
                    val info = bundle.getInfo()
                    val tagValue = bundle.getTag()
                    val stats = bundle.getStats()
                    val viewport = info.getViewport()
                    val navigationTiming = NavigationTiming(pageTimings)
                    header.invoke(
                        NetworkEventRecord(
                            tagValue,
                            viewport,
                            stats,
                            pageTimings,
                            navigationTiming,
                            timing,
                            timeout,
                            itemList
                        )
                    )
                } else {
                    callback.invoke(JsonSerializationError)
                }
                return Unit
            }
        }
    }
}
