/*
 * Builds a lazily evaluated result chosen by kind, casting sourceRef and dataRef to the types that
 * kind expects. A mismatched cast throws ClassCastException when invoke runs, not at construction.
 * Most kinds return a log message string. Kind 2 configures and returns a player object. Kind 4
 * runs a supplied lambda and returns Unit. Any kind outside 0 to 14 falls to the connection-change
 * message.
 */
package com.zalrobex.min.sdk

import android.content.Context
import android.net.Network
import java.lang.reflect.Method
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.Ref
import app.datetime.ZonedMoment

class MessageSupplier(
    val kind: Int,
    val sourceRef: Any?,
    val dataRef: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val rows = sourceRef as List<*>
                val manager = dataRef as CellDataManager
                // Only sizes above one get the plural suffix, so 3 rows gives "Deleting 3 rows"
                // while 1 and 0 both print "row".
                val s = if (rows.size > 1) "s" else ""
                "Deleting ${rows.size} row$s of old data from ${manager.repository.javaClass.simpleName}"
            }

            1 -> {
                val callback = sourceRef as NetworkCallbackListener
                val network = dataRef as Network
                "Network Available ${callback.context}\n - $network"
            }

            // Unlike the message kinds, this branch has side effects on the built player and
            // returns the player itself rather than a string.
            2 -> {
                val context = sourceRef as Context
                val mediaTrack = dataRef as RadioStateTracker
                val builder = ic.h1_2(context)
                wd.a_2.h(!builder.p)
                builder.p = true
                val player = ic.k1_2(builder)
                player.n()
                val volume = wd.z_2.f(0.0f, 0.0f, 1.0f)
                val analytics = player.j
                // The value is updated and analytics plus every listener in player.f are notified
                // with event 1019 only when the new value differs, so a repeated call with an
                // equal value notifies nobody.
                if (player.v != volume) {
                    player.v = volume
                    player.d(1, volume * player.k.e, 2)
                    analytics.C(analytics.z(), 1019, jc.d_2(0))
                    // Each element is cast to jc.f_2, so an element of another type throws partway
                    // through the notifications.
                    for (listener in player.f as CopyOnWriteArraySet<ic.y0_2>) {
                        val collector = listener as jc.f_2
                        collector.C(collector.z(), 1019, jc.d_2(0))
                    }
                }
                val eventListener = PlaybackEventListener(mediaTrack)
                val listeners = analytics.e
                // The wrapped PlaybackEventListener is added only while listeners.a is false.
                if (!listeners.a) {
                    (listeners.e as CopyOnWriteArraySet<Any?>).add(wd.i_2(eventListener))
                }
                player
            }

            3 -> {
                val provider = sourceRef as TrafficStatsReporter
                // Reconnected is printed as true whenever info.slotIndex is above zero, and the
                // primary cell is fetched separately for the id and the dBm.
                val info = dataRef as DelegatingNetworkState
                "CellData (${provider.settings2.getDisplayName()}) -> Id: ${(info.delegate.getCellEnvironment().getPrimaryCell()).identity.getCellId()}, cellDbm: ${(info.delegate.getCellEnvironment().getPrimaryCell()).signal?.getDbm()}, range: ${info.startRange} Connection ${info.delegate.getConnection()}, BytesIn: ${info.delegate.getBytesIn()}, BytesOut: ${info.delegate.getBytesOut()}, AppBytesIn: ${info.delegate.getAppBytesIn()}, AppBytesOut: ${info.delegate.getAppBytesOut()}, Reconnected: ${info.slotIndex > 0}, NrState: ${(info.delegate.getNrState()).getDescription()}, time: ${info.delegate.getTime()}, appForeground: ${info.delegate.isAppForeground()}, appLaunches: ${info.delegate.getAppLaunches()}, idleLight: ${info.delegate.getIdleStateLight()}, idleDeep: ${info.delegate.getIdleStateDeep()}"
            }

            4 -> {
                val lambda = dataRef as Function0<Unit>
                sourceRef as KpiUsageSender
                // Runs the lambda on each invoke and returns Unit rather than a message.
                lambda.invoke()
                Unit
            }

            5 -> {
                val id = sourceRef as TemporalIdInfo
                val data = dataRef as SubscriptionData
                "TemporalId -> RLP: ${id.rlp}, id: ${data.getId()}, date: ${ZonedMoment.n(data.getEndTimestamp())}"
            }

            6 -> {
                val kpi = sourceRef as NamedBase
                val format = dataRef as BatchFormat
                "Request to send data of kpi ${kpi.name} as ${format.getLabel()}"
            }

            7 -> {
                // Calls the reflected method on the parcel; its result must be an Int or the cast
                // throws.
                val result = (sourceRef as Method).invoke(dataRef as ServiceStateParcel)
                "gatDataRoamingType: ${result as Int}"
            }

            8 -> {
                val firstByte = sourceRef as Ref.LongRef
                // Delta is body time minus first-byte time, so 120 and 180 print "Delta: 60".
                val bodyTime = dataRef as Ref.LongRef
                "TimeToFirstByte: ${firstByte.element}, TimeToFirstBodyByte: ${bodyTime.element}. Delta: ${bodyTime.element - firstByte.element}"
            }

            9 -> {
                val task = sourceRef as DownloadTask
                val status = dataRef as Ref.LongRef
                "Downloader [${task.taskId}], Chunk ${task.sentBlocks}. Updating slow start time to ${status.element}ms"
            }

            10 -> {
                val desc = sourceRef as CallState
                val holder = dataRef as DelegatingSdkContext
                "CallType: ${desc.callType}, isOTT: ${desc.callType.isOtt()}. VoWifi: ${holder.isPaused}"
            }

            11 -> {
                val wrapper = sourceRef as CallSession
                val listener = dataRef as CallStateTracker
                "PhoneCall discarded -> CallType: ${wrapper.callStatus}, isVoiceSubscription: ${listener.context.isForeground()}, isDataSubscription: ${listener.context.isRunning()}"
            }

            12 -> {
                val dataSource = sourceRef as CallSession
                val delta = dataRef as ByteDelta
                "(${dataSource.context.getDisplayName()}) New bytes added (${dataSource.cellHistory.size}) -> download: ${delta.download}, upload: ${delta.upload}"
            }

            13 -> {
                val downloadSlots = sourceRef as List<*>
                val uploadSlots = dataRef as List<*>
                "PhoneCall Window Data:\n - Raw Download: [${downloadSlots.joinToString(", ") { it.toString() }}]\n - Raw Upload: [${uploadSlots.joinToString(", ") { it.toString() }}]"
            }

            14 -> {
                val debugInfo = sourceRef as DetectorDebugInfo
                val modeValue = dataRef as Int
                val provider = SdkUtils4.getEventDetectorProvider(debugInfo.context)
                // Maps the int back to a mode by ordinal; any value with no matching ordinal, such
                // as a negative one, becomes EventDetectorMode.None.
                val mode = EventDetectorMode.values().firstOrNull { it.ordinal == modeValue } ?: EventDetectorMode.None
                var message = "EventDetectors:\n"
                for (entry in EventDetectorEntry.forMode(mode)) {
                    // The detector for each entry must be a ListenerDetector or the cast throws;
                    // null listeners and null names become empty strings.
                    val listenerNames = (provider.getDetector(entry.getType()) as ListenerDetector).listeners
                        .map { it?.getName() ?: "" }
                    val names = listenerNames.foldRight("") { name, acc -> name + acc + ", " }
                    message = "$message - [${entry.getType().javaClass.simpleName}] Listeners:${listenerNames.size} -> $names\n"
                }
                message
            }

            else -> {
                // downloadSession is cast to ConnectionType for the message, which throws if it
                // holds another type.
                val session = sourceRef as ThroughputSessionManager
                val nextType = dataRef as ConnectionType
                "Cancel current test because connection change from ${session.downloadSession as ConnectionType} to $nextType"
            }
        }
    }
}
