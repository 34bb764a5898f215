package com.zalrobex.min.sdk

import activity.ActivityWindow
import android.os.Handler
import android.telephony.TelephonyManager
import buffer.RecordBuffer
import com.zalrobex.min.sdk.RequestCallback
import com.amazonaws.AmazonServiceException
import com.amazonaws.services.kinesisfirehose.model.PutRecordBatchResult
import filter.TimeFilter
import kotlin.jvm.internal.Ref
import segment.ActivitySegment
import status.StatusUpdate
import unnamed.IndexedLambda
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import com.google.gson.Gson
import executor.SdkExecutor

// One callback class whose behaviour is chosen by [kind]; [target] is the captured receiver.
class CallbackDispatcher : Function1<Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(source: LocationHeaderSource, locations: ArrayList<String>) {
        kind = 1
        target = locations
    }

    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Every kind except 9, 11 and the final else branch returns Unit. Kind 9 returns the result of
     * Gson, kind 11 returns a ValueType, and the else branch returns a Boolean
     * filter verdict.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val sim = target as SimSubscription
                val config = value as AppConfig
                val priv = config.priv
                priv.put("wa", sim.waId())
                priv.put("rlp", sim.rlpId())
                val dataSubscription = sim.isDataSubscription()
                val pref = priv.pref
                pref.write("data_subscription", dataSubscription.toString())
                val esim = sim.isEsim()
                // esim is written only when known. Both coverage keys get the same label.
                if (esim != null) {
                    pref.write("esim", esim.toString())
                }
                pref.write("creation_date", sim.creationDate().millis.toString())
                pref.write("mcc", sim.mcc().toString())
                pref.write("mnc", sim.mnc().toString())
                pref.write("slot", sim.slot().toString())
                priv.put("cell_coverage", sim.coverage().label())
                priv.put("network_coverage", sim.coverage().label())
                priv.put("sdkWorkMode", SdkState.current().workMode())
                Unit
            }
            1 -> {
                val locations = target as ArrayList<String>
                val headers = value as String
                val pairs = ArrayList<Pair<String, String>>()
                // Lines with no colon, or with the colon first, are skipped. Names are trimmed and
                // lowercased, so "Location: /a" gives ("location", "/a"). With duplicate names,
                // toMap keeps the last one.
                for (line in headers.lines()) {
                    var pair: Pair<String, String>? = null
                    val separator = line.indexOf(":")
                    if (separator > 0) {
                        val name = line.substring(0, separator).trim().lowercase(Locale.ROOT)
                        val headerValue = line.substring(separator + 1).trim()
                        pair = Pair(name, headerValue)
                    }
                    if (pair != null) {
                        pairs.add(pair)
                    }
                }
                val location = pairs.toMap()["location"]
                if (location != null) {
                    // Each location is added only once, in the order first seen.
                    if (!locations.contains(location)) {
                        locations.add(location)
                    }
                }
                Unit
            }
            2 -> {
                val launcher = target as TaskLauncher
                val task = launcher.task
                if ((task.value as BackgroundTask).isEnabled()) {
                    val backgroundTask = task.value as BackgroundTask
                    val callback = IndexedLambda(12)
                    executor.SdkExecutor.execute(backgroundTask, BackgroundTaskRunner(backgroundTask, callback, 0))
                }
                Unit
            }
            3 -> {
                val cache = target as ItemCache
                val update = value as ItemsUpdate
                val items = update.items()
                val cached = cache.items
                // The cache and ids are rebuilt from the update before pending entries are
                // processed, so processing sees the new items.
                cached.clear()
                cached.addAll(items)
                val ids = ArrayList<Long>(items.size)
                for (item in items) {
                    ids.add((item as Identified).id())
                }
                cache.ids = ids
                // Pending entries are copied and cleared before process runs. process then works
                // on a snapshot, and anything queued during it stays in cache.pending.
                val pendingCopy = ArrayList<Any?>()
                pendingCopy.addAll(cache.pending)
                cache.pending.clear()
                cache.process(pendingCopy)
                Unit
            }
            4 -> {
                val tracker: StateTracker = target as EventStateTracker
                tracker.onEvent(value as UpdateEvent)
                Unit
            }
            5 -> {
                val sender = target as FirehoseSender
                val context = value as SdkExecutor
                // "UnknownError" and 600 stay as the reported values unless an
                // AmazonServiceException or the size limit overwrites them. That also covers a
                // plain Exception, which is caught without changing either value.
                val errorMessage = Ref.ObjectRef<String>()
                errorMessage.element = "UnknownError"
                val statusCode = Ref.IntRef()
                statusCode.element = 600
                SdkUtils.logDebug("Firehose", SenderLogMessage(sender, 1))
                val buffer = sender.buffer
                val records = buffer.records() as ArrayList<*>
                val largest = records.maxByOrNull { (it as ByteArray).size } as ByteArray?
                val maxSize = largest?.size ?: 0
                StringBuilder("Data to send byte array. Max item size: ").append(maxSize)
                var result: PutRecordBatchResult? = null
                // Records of 1024000 bytes or more block the whole batch. Nothing is sent, and
                // DATA_LIMIT with status 700 is reported instead.
                if (maxSize < 1024000) {
                    try {
                        result = sender.send()
                    } catch (e: AmazonServiceException) {
                        SdkUtils.logError(e, "Firehose", SenderErrorMessage(4, e, sender))
                        statusCode.element = e.statusCode
                        errorMessage.element = e.b + " - " + e.d
                        e.errorType?.ordinal
                    } catch (e: Exception) {
                        Objects.toString(buffer.stream as DeliveryStream)
                    }
                } else {
                    errorMessage.element = FirehoseError.DATA_LIMIT.description()
                    statusCode.element = 700
                }
                // The callback is posted on the context in every case. On failure or when the
                // limit is hit, result is still null.
                SdkExecutor.onContext(context, ResultCallback(result, sender, statusCode, errorMessage, 2))
                Unit
            }
            6 -> {
                (target as RefreshAction).invoke()
                Unit
            }
            7 -> {
                (target as Monitor).onData(value as DataEvent)
                Unit
            }
            8 -> {
                val action = target as SyncAction
                StringBuilder("Detected Action Sync of ").append(action)
                action.execute(IndexedLambda(29))
                Unit
            }
            9 -> {
                val factory = target as GsonFactory
                val context = value as SerializationContext
                val builder = factory.builder
                builder.d(SerializedEvent::class.java, SerializedEventAdapter(context))
                Gson(builder)
            }
            10 -> {
                val controller = target as MonitorController
                val enabled = value as Boolean
                val monitor = controller.monitor
                // The notifier receives enabled after the monitor has been started or stopped.
                if (enabled) {
                    (monitor.value as Monitor).start(null)
                } else {
                    (monitor.value as Monitor).stop()
                }
                (controller.notifier.value as EventNotifier).dispatch(StateCallback(0, enabled))
                Unit
            }
            11 -> {
                val resolver = target as IndexedValueResolver
                val index = value as Int
                try {
                    val values = resolver.valuesProvider.invoke() as List<*>
                    // An index of 0, a negative index or an out-of-range index falls back to
                    // values[0]. An empty list gives Unknown's code. A code with no matching
                    // ValueType, or any exception, also yields Unknown.
                    val code: Int = if (!values.isEmpty() && index > 0 && index < values.size) {
                        (values[index] as Number).toInt()
                    } else if (values.isEmpty()) {
                        ValueType.Unknown.code()
                    } else {
                        (values[0] as Number).toInt()
                    }
                    var type: ValueType? = null
                    for (candidate in ValueType.values()) {
                        if (candidate.code() == code) {
                            type = candidate
                            break
                        }
                    }
                    type ?: ValueType.Unknown
                } catch (e: Exception) {
                    ValueType.Unknown
                }
            }
            12 -> {
                (target as StateHolder).current = (value as StateEvent).state()
                Unit
            }
            13 -> {
                (target as ActionLambda).invoke(value as Boolean)
                Unit
            }
            14 -> {
                val scheduler = target as TimeoutScheduler
                (scheduler.handler.value as Handler).removeCallbacks(scheduler.timeoutTask.value as Runnable)
                scheduler.schedule()
                Unit
            }
            15 -> {
                val callback = target as ResultCallback
                val raw = value as RawResult
                raw.toString()
                callback.invoke(ResultWrapper(raw))
                Unit
            }
            16 -> {
                Tracker.handle(target as Tracker, value as StatusUpdate)
                Unit
            }
            17 -> {
                (target as BooleanCallback).invoke((value as ConnectionInfo?) != null)
                Unit
            }
            18 -> {
                val tracker = target as SessionTracker
                val update = value as ItemsUpdate
                val count = update.count()
                val entries = update.entries()
                tracker.count = count
                val cached = tracker.entries
                cached.clear()
                cached.addAll(entries)
                val last = tracker.lastLocation
                if (last != null) {
                    tracker.update(last)
                }
                Unit
            }
            19 -> {
                val switcher = target as TrackerSwitcher
                val settings = value as Settings
                val background = settings.isBackgroundMode()
                if (switcher.enabled) {
                    val current = switcher.tracker
                    // The tracker is replaced only when background mode and the current tracker's
                    // kind disagree. Nothing changes while the switcher is disabled.
                    if (background != (current is BackgroundStateTracker)) {
                        SdkUtils.logDebug(null, TrackerLogMessage(current, 2))
                        val replacement = switcher.createTracker()
                        if (current != null) {
                            // Hand the listeners over to the new tracker before releasing the old one
                            for (listener in current.listeners as CopyOnWriteArrayList<Listener?>) {
                                if (listener != null) {
                                    replacement.addListener(listener)
                                }
                            }
                            current.release()
                        }
                        switcher.tracker = replacement
                        SdkUtils.logDebug(null, SwitcherLogMessage(switcher, 7))
                    }
                }
                Unit
            }
            20 -> {
                val pair = target as CallbackPair
                val response = value as Response
                val wrapped = ResponseWrapper(response)
                (pair.onResult as ActionLambda).invoke(wrapped)
                Unit
            }
            21 -> {
                val detector = target as MobilityDetector
                val config = detector.config
                var event: Any? = value
                if (event is LocationEvent) {
                    val location = event.location()
                    event = location
                    if (location != null) {
                        val last = detector.lastLocation
                        // On the first fix there is no last location, so the fix is compared with
                        // itself.
                        if (SdkUtils.distance(location, last ?: location) > (detector.window.settings as Settings).distanceThreshold()) {
                            val vehicle = ActivityType.IN_VEHICLE
                            val window = detector.window
                            val overrideType = window.overrideType as ActivityType?
                            if ((overrideType ?: window.dominantType()) != vehicle) {
                                val summary = detector.window.summary()
                                val segment = ActivitySegment(vehicle, null, location, 2)
                                detector.segment = segment
                                detector.window = ActivityWindow(segment, detector.sdk.config().windowSettings())
                                if (summary.type != ActivityType.UNINITIALIZED) {
                                    SdkUtils.logDebug(null, DeferredAction(summary, 8))
                                    detector.report(summary)
                                }
                            }
                            if (detector.tracker is VehicleStateTracker) {
                                detector.onActivity(vehicle)
                            }
                        }
                        // The fix is added after any window reset, so a new window starts with
                        // this location. A LocationEvent without a location is ignored entirely.
                        detector.lastLocation = location
                        val currentWindow = detector.window
                        (currentWindow.events as ArrayList<Any?>).add(location)
                        (detector.segment.events as ArrayList<Any?>).add(location)
                        val tracker: StateTracker = detector.tracker
                        tracker.process(location, config.value as TrackerConfig)
                    }
                } else {
                    val wrapped = event is WrappedEvent
                    val tracker: StateTracker = detector.tracker
                    // Wrapped events are unwrapped before they reach the tracker.
                    if (wrapped) {
                        event = (event as WrappedEvent).payload
                    }
                    tracker.process(event, config.value as TrackerConfig)
                }
                Unit
            }
            22 -> {
                val runner = target as QueryRunner
                val context = value as SdkExecutor
                val result = QueryResult(runner.query((runner.repository.value as Repository).source.config().limits().current()))
                SdkExecutor.onContext(context, ActionLambda(23, runner, result))
                Unit
            }
            23 -> {
                ((target as CallbackPair).onError as DeferredAction).invoke()
                Unit
            }
            24 -> {
                val executor = target as RequestExecutor
                // Each run enqueues a clone, so the stored call itself is never enqueued.
                executor.call.clone().enqueue(RequestCallback(executor, 22))
                Unit
            }
            25 -> {
                val uploader = target as BatchUploader
                // flush and reset run only when something is pending.
                if (uploader.pending.size > 0) {
                    uploader.flush()
                    uploader.reset()
                }
                Unit
            }
            26 -> {
                val telephonyManager = target as TelephonyManager
                val builder = value as InfoBuilder
                val networkCountryIso = telephonyManager.networkCountryIso
                // A null country leaves the builder untouched.
                if (networkCountryIso != null) {
                    builder.put(InfoField.NetworkCountry, networkCountryIso)
                }
                Unit
            }
            27 -> {
                val buffer = target as RecordBuffer
                val builder = value as StatusBuilder
                builder.put(StatusField.Success, true)
                builder.put(StatusField.Available, SdkUtils.isAvailable(buffer))
                Unit
            }
            28 -> {
                val registration: Registration = target as RegistrationStatus
                val builder = value as InfoBuilder
                builder.put(InfoField.Registered, registration.state().toString())
                Unit
            }
            else -> {
                val filter = target as TimeFilter
                val record = value as Record
                // true for records dated strictly before filter.minMillis.
                record.data.date().millis < filter.minMillis
            }
        }
    }
}
