/*
 * Turns a stored kind number and two untyped values into one deferred result: most kinds build a
 * log string, kinds 0, 3 and 15 build an object, and kinds 13, 17, 21 and 27 run a side effect and
 * return Unit. Each branch casts first and second to the types it needs, so the caller must pair
 * each kind with matching arguments or invoke fails with a ClassCastException. Nothing is read
 * when the object is built; every property, clock and list is read only when invoke runs.
 */
package com.zalrobex.min.sdk

import accounts.AccountInfoDataSource
import accounts.SdkAccountRepository
import android.content.Context
import com.amazonaws.AmazonServiceException
import com.zalrobex.sdk.core.broadcast.receiver.HostReceiverNotifier
import com.zalrobex.sdk.core.repository.sqlite.user.model.AccountInfoEntity
import kotlin.jvm.internal.Ref
import app.camera.ValueMapper
import results.SubscriptionListResult
import java.util.Locale
import app.datetime.ZonedMoment

/**
 * Deferred log messages and small deferred actions, selected by [kind].
 */
class DeferredLogMessage(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function0<Any> {

    /**
     * This constructor fixes kind 2 and swaps the argument order, storing runner in first and
     * pingResults in second so the casts in the kind 2 branch match.
     */
    constructor(pingResults: Ref.ObjectRef<*>, runner: SpeedTestRunner) : this(2, runner, pingResults)

    /**
     * Kinds are matched exactly from 0 to 28; any other value, including negative ones, goes to
     * the else branch, which expects a subscription and a listener config.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val runner = first as SpeedTestRunner
                val source = second as DefaultValueSource
                // The runner's server, its current connection and the source value are all read at
                // invoke time, so the context reflects the state at that moment.
                SpeedTestContext(runner.server, runner.connectionProvider.current(), source.value())
            }
            1 -> {
                val garbage = first as ByteArray
                // Elapsed time is the current clock minus start, measured when invoke runs; for
                // example, a start at 1000 ms and an invoke at 1250 ms reports 250ms.
                val start = second as ZonedMoment
                "Upload, end generate garbage of ${garbage.size} bytes in ${app.datetime.ZonedMoment(true).millis - start.millis}ms"
            }
            2 -> {
                // The element is read through the Ref when invoke runs, so the message shows the
                // list as it is then; it is cast to Iterable and then to List, so it must be a
                // List, and "Success" compares its size with the configured request count, for
                // example 3/5.
                val pingResults = second as Ref.ObjectRef<*>
                val runner = first as SpeedTestRunner
                "Ping HTTP result -> [${(pingResults.element as Iterable<*>).joinToString(transform = ValueMapper(6))}]. Success: ${(pingResults.element as List<*>).size}/${runner.testConfig.pingSettings().requestCount()}"
            }
            3 -> {
                val context = first as Context
                val factory = second as ComponentFactory
                // The value held by the factory's dependency is cast to ComponentDependency here,
                // so it must already hold that type.
                ContextComponent(context, factory.dependency.value as ComponentDependency)
            }
            4 -> {
                val exception = first as AmazonServiceException
                val task = second as DataUploadTask
                "[${exception.statusCode}] Known error sending data to ${task.request.stream as DataStream} (errorCode: ${exception.errorCode}, message: ${exception.errorMessage})"
            }
            5 -> {
                val task = first as DataUploadTask
                val destinations = second as StreamDestinations
                // The request's stream is cast to DataStream three times, once for the label and
                // once for each destination lookup.
                val request = task.request
                "[200] ${request.stream as DataStream} Data Sent to [${destinations.destinationName(request.stream as DataStream)}](${destinations.destinationRegion(request.stream as DataStream)})"
            }
            6 -> {
                val event = first as SdkEvent
                val syncTask = second as KpiSyncTask
                // The event, KPI and sync policy are all reported by their runtime class simple
                // names, not by their contents.
                val simpleName = event.javaClass.simpleName
                val kpi = syncTask.kpi
                "SYNC Event:$simpleName Kpi: ${kpi.javaClass.simpleName} SyncPolicy: ${kpi.syncPolicy().javaClass.simpleName}"
            }
            7 -> {
                val window = first as SampleWindow
                val delays = second as SampleDelays
                // The loop is bounded by the number of window samples and not by the length of
                // delays, so delays needs at least that many entries; delays of [0, -1, 5, 0] give
                // a count of 2, because the count stops at the first positive entry.
                val size = window.samples.size
                var i = 0
                var count = 0
                // Counts the leading entries without a positive delay
                while (i < size && (delays.delays[i] as Number).toLong() <= 0L) {
                    count++
                    i++
                }
                // The count is returned boxed as Any, not as a message.
                count
            }
            // Both casts are nullable, so a null host or policy appears as "null" in the text.
            8 -> "Do TraceRoute to: ${first as String?} using policy ${second as IpVersionPolicy?}"
            9 -> "TraceRoute on ${first as String?} with ${second as TraceRouteSettings?}"
            10 -> {
                val controller = first as KpiGenController
                val policy = second as KpiGenPolicy
                "Updating ${controller.kpiGen.type().label} KpiGenPolicy -> Enabled: ${policy.isEnabled()}"
            }
            11 -> {
                val controller = first as KpiGenController
                val subscription = second as SimSubscriptionInfo
                "Enabling KpiGen in ${controller.javaClass.simpleName} for subscriptionId ${subscription.subscriptionId()} from ${subscription.carrierName()}"
            }
            12 -> {
                val controller = first as KpiGenController
                val iccId = second as String?
                "Disabling KpiGen in ${controller.javaClass.simpleName} for iccId $iccId"
            }
            13 -> {
                val controller = first as KpiGenController
                val action = second as Function0<*>
                // The action runs only when controller.listeners is empty; if any listener exists,
                // the branch throws whatever MessageFormatter.nextAsError builds from the
                // iterator, and the action is skipped.
                val iterator = controller.listeners.iterator()
                if (iterator.hasNext()) {
                    throw com.zalrobex.min.sdk.MessageFormatter.nextAsError(iterator)
                }
                action.invoke()
                Unit
            }
            14 -> {
                val state = first as YoutubeState?
                val tracker = second as YoutubeStateTracker
                "Youtube State: $state -> latestDateChangeMillis: ${tracker.latestDateChange.millis}"
            }
            15 -> {
                // maxByOrNull returns null for an empty list, which leads to the fallbacks; when
                // two accounts share the newest creation time, the first one in list order wins.
                val repository = first as SdkAccountRepository
                val infoSource = second as AccountInfoDataSource
                // Latest created account, else the stored account info, else no account
                val latest = repository.getSdkAccounts().maxByOrNull { (it as SdkAccount).creationDate().millis } as SdkAccount?
                latest ?: (infoSource.getAccountInfo() as AccountInfoEntity?)?.let { StoredSdkAccount(it) } ?: NoSdkAccount
            }
            16 -> {
                val policy = first as IpVersionPolicy
                val list = second as List<*>
                "IpVersion -> Policy: ${policy.name}, List: ${list.joinToString(transform = ValueMapper(19))}"
            }
            17 -> {
                val action = first as Function0<*>
                val guardedAction = second as GuardedAction
                // The running flag is cleared only after the action returns normally; if the
                // action throws, isRunning stays true.
                action.invoke()
                guardedAction.isRunning = false
                Unit
            }
            18 -> {
                val request = first as ThroughputSessionRequest
                val tracker = second as ThroughputSessionTracker
                val tag = request.tag
                // The direction name is uppercased with Locale.ROOT, so the device locale cannot
                // change the letters.
                val direction = request.direction.name.uppercase(Locale.ROOT)
                "[$tag] New $direction DataThroughput Session: ${tracker.session as ThroughputSession?}"
            }
            19 -> {
                val consumption = first as TrafficConsumption
                val mode = second as ThroughputMode?
                "GlobalThroughput has enough consumption (${consumption.consumedBytes()}B/${consumption.requiredBytes()}B) for Mode: $mode"
            }
            20 -> {
                val mode = first as ThroughputMode?
                val tracker = second as GlobalThroughputTracker
                // mode.toString() on a null mode yields "null" and does not throw.
                val modeName = mode.toString()
                val subscription = tracker.subscription
                "GlobalThroughput createSession for Mode: $modeName in Subscription: (${subscription.simSlot()}, ${subscription.carrierName()})"
            }
            21 -> {
                val dispatcher = first as MessageDispatcher
                val message = second as String
                // The dispatcher is marked as no longer waiting before the message is sent.
                dispatcher.waiting = false
                dispatcher.send(message)
                Unit
            }
            22 -> {
                val tracker = first as IntervalTracker
                val newActivity = second as ActivityState?
                "Closing Interval ${tracker.currentInterval.activity as ActivityState?} in favor of $newActivity"
            }
            23 -> {
                val testRunner = first as ConnectionTestRunner
                val newConnectionType = second as ConnectionType?
                "Cancel current test because connection change from ${testRunner.connectionType as ConnectionType?} to $newConnectionType"
            }
            24 -> {
                val trigger = first as WifiScanTrigger
                "Not triggering wifiScan: badAccuracy: ${WifiScanTrigger.hasBadAccuracy(trigger, second as LocationSample?)}, canRequestWifiScan: ${WifiScanTrigger.canRequestWifiScan(trigger)}"
            }
            25 -> {
                val accountInfo = first as SdkAccountInfoRecord
                val result = second as SubscriptionListResult
                "AccountId: ${accountInfo.accountId()} (${accountInfo.accountDetail()}), subListSize: ${(result.subscriptions as List<*>).size}"
            }
            26 -> "Creating Channel  [${first as String?}] with importance ${second as ChannelImportance?}"
            27 -> {
                val event = first as HostEvent
                val info = second as HostInfo
                HostReceiverNotifier.notifyHost(event.context, info.hostAddress())
                Unit
            }
            28 -> {
                val collector = first as CellInfoCollector
                val cells = second as List<*>
                // The "[tag] " prefix appears only when the tag is non-null, and the elapsed time
                // is measured from collector.startMillis to the moment invoke runs.
                val tag = collector.tag
                "${if (tag != null) "[$tag] " else ""}(${if (collector.usesInternalExecutor) "internal" else "external"} executor service) Received ${cells.size} cells in ${app.datetime.ZonedMoment(true).millis - collector.startMillis}ms"
            }
            else -> {
                val subscription = first as SimSubscriptionInfo
                val config = second as PhoneStateListenerConfig
                "Start Listening RLP: ${subscription.rlpName()}, SimId: ${subscription.subscriptionId()}, MNC: ${subscription.mnc()}, PhoneFlags: ${config.phoneFlags().joinToString(", ")}"
            }
        }
    }
}
