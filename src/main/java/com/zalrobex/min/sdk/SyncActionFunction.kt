/*
 * Implements one Function1 that serves as many unrelated callbacks. The integer variant set at
 * construction picks which branch invoke runs and how the four captured slots first, second, third
 * and fourth are cast. The branches cover device and subscription sync, send results, KPI sync
 * scheduling, traceroutes run one after another, latch-based loading, test launch, snapshot
 * storage, SDK property collection, data-limit checks and queue jobs. Some branches create further
 * instances: variant 6 hands a variant 7 instance to its sender as the success callback, and
 * variant 13 schedules a variant 14 instance.
 */
package com.zalrobex.min.sdk

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import callbacks.LabelMapper
import callbacks.TestFinishCallback
import com.google.gson.Gson
import events.EventCallback
import handlers.ListResultHandler
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import listeners.TestProgressListener
import payload.PayloadWrapper
import records.SnapshotRecord
import results.ProcessingResult
import tasks.QueuedTask
import testing.TestLauncher
import time.SdkDate
import executor.SdkExecutor

/**
 * Callback shared by several features: [variant] selects which captured values are used
 * and what [invoke] does with its argument.
 */
class SyncActionFunction : Function1<Any?, Any?> {
    /**
     * Picks the branch of invoke. Values 0 to 13 have their own branches, and any other value,
     * such as 14, falls to the else branch, which builds a QueueJob.
     */
    val variant: Int
    /**
     * The four slots hold the captured values, and their meaning and type change with variant.
     * Each branch casts them with as, so a slot holding an unexpected non-null type throws
     * ClassCastException only when invoke runs.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    
    constructor(
        repository: SubscriptionSyncRepository,
        sync: SubscriptionInfoSync,
        callback: Function0<*>,
        listener: SubscriptionSyncListener
    ) {
        // Presets variant 6, the branch that sends one subscription's info when p1 is that
        // subscription.
        this.variant = 6
        this.first = repository
        this.second = sync
        this.third = callback
        this.fourth = listener
    }
    
    /**
     * General constructor. The parameter order is first, second, fourth, third, so the third
     * positional argument is stored in fourth and the fourth positional argument in third.
     */
    constructor(
        first: Any?,
        second: Any?,
        fourth: Any?,
        third: Any?,
        variant: Int
    ) {
        this.variant = variant
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }
    
    /**
     * Presets variant 4. The runner goes into first and the destination into second, the reverse
     * of the argument order. Settings go into fourth and the callback into third, matching the
     * casts in the traceroute branch.
     */
    constructor(destination: String, runner: TracerouteRunner, settings: TracerouteSettings, callback: ResultCallback) {
        this.variant = 4
        this.second = destination
        this.first = runner
        this.fourth = settings
        this.third = callback
    }
    
    constructor(
        callback: Function0<*>,
        sync: SubscriptionInfoSync,
        listener: SubscriptionSyncListener,
        subscription: SdkSubscription
    ) {
        // Presets variant 7. The sync object goes into first, the listener into second and the
        // subscription into fourth; variant 6 passes this instance as its sender's success
        // callback.
        this.variant = 7
        this.third = callback
        this.first = sync
        this.second = listener
        this.fourth = subscription
    }

    override fun invoke(p1: Any?): Any? {
        when (this.variant) {
            // Device sync: builds a SyncRequest from the pending list, an optional country, locale
            // data, credentials and the identifier, then sends it or ends the sync at once.
            0 -> {
                val manager = this.first as DeviceSyncManager
                val identifier = this.second as String
                val credentials = this.fourth as SdkCredentials
                val callback = this.third as Function0<*>
                // The start hook runs before the pending list is read.
                manager.onSyncStart.invoke()
                val list = manager.pendingSource.getPending()
                val context: Context = manager.context
                var countryId: CountryId? =
                    null
                // Any exception while reading the country setting is swallowed, leaving countryId
                // null. The request is then still built, just without a country.
                try {
                    val setting = manager.settings.get(SettingKeys.keyOf(SyncSetting.SyncNetworkCountryIso)) as SettingValue?
                    if (setting != null) {
                        val countryValue = setting.value
                        if (countryValue != null) {
                            "Current CountryId: $countryValue"
                            countryId =
                                CountryId(
                                    countryValue
                                )
                        }
                    }
                } catch (exception: java.lang.Exception) {
                }
                // Only the first configured locale is used, and only its language code is sent.
                val locale: Locale = context.resources.configuration.locales.get(0)
                val language: String = locale.language
                val displayMetrics: DisplayMetrics = context.resources.displayMetrics
                // Width comes before height, for example 1080 and 2400 pixels give "1080x2400".
                val resolution: String =
                    displayMetrics.widthPixels.toString() + 'x' + displayMetrics.heightPixels
                val deviceLocale =
                    DeviceLocale(
                        language,
                        resolution
                    )
                val request =
                    SyncRequest(
                        manager,
                        countryId,
                        deviceLocale,
                        credentials,
                        identifier,
                        list
                    )
                // The request is sent only with a non-empty identifier, a non-empty pending list
                // and a non-empty API secret. Otherwise isSyncing is cleared and the callback runs
                // right away, so the caller is notified on both paths.
                if (identifier.length > 0 && !list.isEmpty() && credentials.apiSecret().length > 0 && !list.isEmpty()) {
                    SdkExtensions.log(null, SyncLogMessage(request, identifier, manager, 2))
                    val syncApi: SyncApi = manager.syncApi
                    // The call is built on the lazily created service, with the API key and secret
                    // passed as separate arguments next to the request.
                    val call = ApiCall(
                        ((syncApi.serviceLazy.value as SyncApi.Service).sync(
                            request,
                            credentials.apiKey(),
                            credentials.apiSecret()
                        )), 0
                    )
                    val listCallback = SyncListCallback(
                        manager,
                        list,
                        callback
                    )
                    val resultHandler = ListResultHandler(
                        manager,
                        list,
                        callback,
                        6
                    )
                    // The result handler and the list callback both hold the same manager, list
                    // and callback, and are combined into one callback before the call executes.
                    call.setCallback(ValuePair(19, resultHandler, listCallback))
                    call.execute()
                } else {
                    manager.isSyncing = false
                    callback.invoke()
                }
                return Unit
            }

            // Runs when a ProcessingResult arrives. The result is captured with the processor,
            // pair, request and event callback into an action chain, wrapped in a QueuedTask and
            // submitted to the processor's executor. Nothing is handled inline, so invoke returns
            // Unit before the result is processed.
            1 -> {
                val processor = this.first as RequestProcessor
                val pair = this.second as ValuePair
                val request = this.fourth as ProcessingRequest
                val eventCallback = this.third as EventCallback
                val result = p1 as ProcessingResult
                val executorProvider = processor.executorProvider
                val capturedAction = CapturedAction(
                    processor,
                    pair,
                    request,
                    result,
                    eventCallback,
                    3
                )
                val valueAction = ValueAction(
                    pair,
                    23
                )
                val combined = ValuePair(
                    22,
                    capturedAction,
                    valueAction
                )
                val task = QueuedTask(
                    combined,
                    18
                )
                executorProvider.executorSource.executor().submit(task)
            }

            // Reports a send outcome. A non-null response in first, with a listener present, goes
            // to onSent. Every other case calls onError with the code and message held in the
            // refs, read only at this point so that values written after construction are seen.
            // With no listener, nothing is reported.
            2 -> {
                val sender = this.second as ArrayEventSender
                val errorCode = this.fourth as Ref.IntRef
                val errorMessage = this.third as Ref.ObjectRef<*>
                val response = this.first
                if (response != null) {
                    val listener = sender.listener
                    if (listener != null) {
                        listener.onSent(response)
                        return Unit
                    }
                }
                val listener = sender.listener
                listener?.onError(
                    errorCode.element,
                    errorMessage.element as String
                )
                return Unit
            }

            // KPI sync: every item's syncer is prepared with its KPI and then scheduled with its
            // own action. All the actions share one IntRef, set to the item count, along with the
            // sync flag, coordinator and provider. With three items the counter starts at 3, and
            // an empty list schedules nothing.
            3 -> {
                val items = this.first as ArrayList<*>
                val coordinator = this.second as KpiSyncCoordinator
                val syncFlag = this.fourth as Ref.BooleanRef
                val provider = this.third as EventDataProvider
                val pending = Ref.IntRef()
                pending.element = items.size
                "Total Kpis to check sync: ${pending.element}"
                val size: Int = items.size
                for (i in 0..<size) {
                    val item = items[i] as KpiSyncItem
                    item.syncer.prepare(item.kpi)
                    val syncer = item.syncer
                    val capturedAction = CapturedAction(item, pending, syncFlag, coordinator, provider, 0)
                    executor.SdkExecutor.execute(syncer, TaskAction(6, syncer, capturedAction))
                }
                return Unit
            }

            // Traceroute: p1 is the list of IP versions to trace toward the destination.
            4 -> {
                val destination = this.second as String
                val runner = this.first as TracerouteRunner
                val settings = this.fourth as TracerouteSettings
                val callback = this.third as ResultCallback
                val ipVersions = p1 as List<IpVersion>
                "Traceroute ipVersionList: " + ipVersions.joinToString(transform = LabelMapper(13))
                for (ipVersion in ipVersions) {
                    SdkExtensions.log(null, TraceLogMessage(9, destination, ipVersion))
                    // Each thread is started and joined before the next one begins. The versions
                    // are therefore traced one at a time in list order, and invoke blocks until
                    // the last finishes; an empty list returns at once.
                    val thread = TracerouteThread(runner, ipVersion, destination, settings, callback)
                    thread.start()
                    thread.join()
                }
                return Unit
            }

            // Loading: the loaded value and the done flag are written before countDown, so a
            // thread returning from await on the latch sees both. If load throws, the latch is not
            // counted down.
            5 -> {
                val result = this.first as Ref.ObjectRef<Any?>
                val loader = this.second as ValueLoader
                val done = this.fourth as Ref.BooleanRef
                val latch = this.third as CountDownLatch
                result.element = loader.load()
                done.element = true
                latch.countDown()
            }

            // Subscription sync: p1 is the subscription to send.
            6 -> {
                val repository = this.first as SubscriptionSyncRepository
                val sync = this.second as SubscriptionInfoSync
                val callback = this.third as Function0<*>
                val listener = this.fourth as SubscriptionSyncListener
                val subscription = p1 as SdkSubscription
                // Sending happens only when the sync policy accepts the subscription and its SIM
                // identity is valid; otherwise the callback runs immediately.
                if (repository.syncSettings().policy.shouldSync(subscription) && subscription.simInfo.identity().isValid()) {
                    val factory = sync.senderFactoryLazy.value as EventSenderFactory
                    val sendConfig = SendConfig.create(
                        SyncTarget.SubscriptionInfo,
                        (repository.syncSettings().remoteConfig as RemoteSyncConfig).sendMode()
                    )
                    val context: Context = factory.context

                    // The send mode from the remote config picks the payload shape. AsArrayEvents
                    // builds an ArrayEventPayload, while AsBatch and Unknown build a BatchPayload.
                    val sender: EventSender = when (sendConfig.sendMode()) {
                        SendMode.AsArrayEvents -> {
                            val deviceData = DeviceDataProvider(
                                context,
                                true
                            )
                            val appData = AppDataProvider(
                                context
                            )
                            val extraData = ExtraDataProvider(
                                context
                            )
                            val payload = ArrayEventPayload(
                                context,
                                subscription,
                                431,
                                "5.0.9",
                                SdkExtensions.component(context).dataComponent().clientInfo().clientId(),
                                deviceData,
                                appData,
                                extraData
                            )
                            if (sendConfig.sendMode() != SendMode.AsArrayEvents) {
                                DefaultEventSender(
                                    sendConfig,
                                    PayloadWrapper(
                                        factory.createGson(),
                                        sendConfig,
                                        listOf(
                                            payload
                                        )
                                    )
                                )
                            } else {
                                ArrayEventSender(
                                    context,
                                    sendConfig.target(),
                                    PayloadWrapper(
                                        factory.createGson(),
                                        sendConfig,
                                        listOf(
                                            payload
                                        )
                                    )
                                )
                            }
                        }

                        SendMode.Unknown, SendMode.AsBatch -> {
                            val clientIdentifier = ClientIdentifier(
                                SdkExtensions.component(context).dataComponent().clientInfo().clientId()
                            )
                            val deviceData = DeviceDataProvider(
                                context,
                                true
                            )
                            val appData = AppDataProvider(
                                context
                            )
                            val extraData = ExtraDataProvider(
                                context
                            )
                            val batchPayload = BatchPayload(
                                subscription,
                                clientIdentifier,
                                deviceData,
                                BatchDefaults.DEFAULT,
                                appData,
                                extraData
                            )
                            val gsonFactory = factory.gsonFactory
                            // In the batch branch, AsBatch gets an ArrayEventSender and Unknown
                            // gets a DefaultEventSender. Both take their Gson from the factory's
                            // per-target gsonFactory rather than createGson.
                            if (sendConfig.sendMode() != SendMode.AsBatch) {
                                DefaultEventSender(
                                    sendConfig,
                                    PayloadWrapper(
                                        gsonFactory.invoke(sendConfig.target()) as Gson,
                                        sendConfig,
                                        listOf(
                                            batchPayload
                                        )
                                    )
                                )
                            } else {
                                ArrayEventSender(
                                    context,
                                    sendConfig.target(),
                                    PayloadWrapper(
                                        gsonFactory.invoke(sendConfig.target()) as Gson,
                                        sendConfig,
                                        listOf(
                                            batchPayload
                                        )
                                    )
                                )
                            }
                        }
                    }
                    // On failure, SyncFailureCallback receives the callback and the sync object.
                    // On success, a new variant 7 instance runs and records the sync time.
                    val failureCallback = SyncFailureCallback(
                        callback,
                        sync
                    )
                    sender.withCallbacks(failureCallback, SyncActionFunction(callback, sync, listener, subscription)).execute()
                } else {
                    callback.invoke()
                }
                return Unit
            }

            // Success path of variant 6. It calls back first, then stamps the sync status with the
            // current date and saves its millis in preferences under the shown key. It then clears
            // isSyncing and schedules a follow-up task for the same subscription.
            7 -> {
                val callback = this.third as Function0<*>
                val sync = this.first as SubscriptionInfoSync
                val subscription = this.fourth as SdkSubscription
                callback.invoke()
                val status = sync.syncStatus
                val now = SdkDate(true)
                status.lastSyncDate = now
                (status.preferencesLazy.value as PreferencesStore).saveLong(now.millis, "subscription_info_last_sync_timestamp")
                sync.isSyncing = false
                executor.SdkExecutor.execute(sync, TaskAction(16, sync, subscription))
            }

            // Test launch: p1 is a Boolean, and the branch does nothing unless it is true.
            8 -> {
                val settingsProvider = this.first as TestSettingsProvider
                val coordinator = this.second as TestCoordinator
                val request = this.fourth as TestRequest
                val callback = this.third as ResultCallback
                val enabled: Boolean = p1 as Boolean
                if (enabled) {
                    val testSettings = settingsProvider.testSettings()
                    val eventProvider = (coordinator.eventProviderLazy as Lazy<*>).value as EventDataProvider
                    val eventListener = (coordinator.eventListenerLazy as Lazy<*>).value as DataEventListener
                    (eventProvider as BaseDataProvider).addListener(eventListener)
                    val completed = Ref.BooleanRef()
                    val serverSelector = settingsProvider.getConfig().serverSelector()
                    val snapshot = ((coordinator.networkInfoLazy as Lazy<*>).value as NetworkInfoProvider).latest() as NetworkSnapshot?
                    val networkInfo = if (snapshot != null) snapshot.infoFor(coordinator.subscription) as CellNetworkInfo? else null
                    // A missing network snapshot, missing info for the subscription, or a network
                    // type with no coverage all end in COVERAGE_UNKNOWN, which is then used to
                    // pick the server.
                    var coverage = networkInfo?.networkType?.coverage()
                    if (coverage == null) {
                        coverage = Coverage.COVERAGE_UNKNOWN
                    }
                    val launcher = coordinator.testLauncher as TestLauncher
                    val config = settingsProvider.getConfig()
                    val server = serverSelector.select(coordinator.connectionType as ConnectionType, coverage)
                    val origin = coordinator.origin as TestOrigin
                    val progressListener =
                        TestProgressListener(request, coordinator, callback, testSettings, settingsProvider, completed)
                    // isStarted is set before the execution is built, so a later invocation while
                    // the flag is still true skips starting a second execution.
                    if (!launcher.isStarted) {
                        launcher.isStarted = true
                        val execution = TestExecution(
                            server,
                            ((launcher.clientProviderLazy as Lazy<*>).value as HttpClientProvider).client(),
                            testSettings,
                            config,
                            (launcher.repositoryLazy as Lazy<*>).value as TestResultRepository,
                            origin
                        )
                        launcher.execution = execution
                        // The finish callback gets the launcher and the progress listener that
                        // holds the completed flag.
                        execution.start(TestFinishCallback(progressListener, launcher))
                    }
                }
                return Unit
            }

            // Snapshot storage: a fresh record from the cache's factory is filled with the source
            // date and the snapshot and stored. Only after storing is the completion callback
            // invoked.
            9 -> {
                val repository = this.first as SnapshotRepository
                val snapshot = this.second as Snapshot
                val source: SnapshotSource = this.fourth as DefaultSnapshotSource
                val callback = this.third as CompletionCallback
                val cache = repository.recordCache
                val record = cache.recordFactory.invoke()
                (record as SnapshotRecord).update(source.date(), snapshot)
                record.setSnapshot(snapshot)
                cache.store(record)
                callback.invoke()
            }

            // Property collection: p1 is the collector, which receives registration, SIM, SDK
            // build, package and device properties, all written as strings.
            10 -> {
                val registration = this.first as SdkRegistration
                val telephonyManager = this.second as TelephonyManager
                val context = this.fourth as Context
                val clientInfo = this.third as ClientInfo
                val collector = p1 as PropertyCollector
                collector.put(SdkProperty.Registered, registration.isRegistered().toString())
                collector.put(SdkProperty.SdkPartnerFlavor, "partnersExample")
                collector.put(SdkProperty.SdkModeFlavor, "core")
                collector.put(SdkProperty.SimCountry, telephonyManager.simCountryIso)
                val simOperator: String = telephonyManager.simOperator
                // Only a five-character SIM operator is split: the part after the first three
                // characters is prefixed with an underscore, so "12345" gives "_45". Any other
                // length, including empty, gives "Unknown".
                collector.put(
                    SdkProperty.SimMNC,
                    if (simOperator.length == 5) '_' + simOperator.substring(3) else "Unknown"
                )
                collector.put(SdkProperty.SdkVersionName, "5.0.9")
                collector.put(SdkProperty.SdkVersionCode, "431")
                collector.put(SdkProperty.SdkType, SdkType.Normal.code())
                collector.put(SdkProperty.SdkWorkMode, SdkWorkMode.Unknown.code())
                val packageName: String = context.applicationInfo.packageName
                collector.put(SdkProperty.PackageName, packageName)
                // The package name is hashed with SHA-256 over its UTF-8 bytes. The digest is
                // hex-encoded as two lowercase digits per byte, giving 64 characters; for example
                // a byte of 10 becomes "0a".
                val digest: ByteArray = MessageDigest.getInstance("SHA-256").digest(
                    context.applicationInfo.packageName.toByteArray(
                        Charsets.UTF_8
                    )
                )
                var hash = ""
                for (index in digest.indices) {
                    hash = hash + String.format("%02x", digest[index])
                }
                collector.put(SdkProperty.PackageSha256, hash)
                collector.put(SdkProperty.ClientId, clientInfo.clientId())
                collector.put(SdkProperty.OsVersion, Build.VERSION.SDK_INT.toString())
                collector.put(SdkProperty.DeviceBrand, Build.BRAND)
            }

            // Data limits: passes true to the action only when neither the daily nor the monthly
            // byte limit for the target is reached. A limit of zero or less turns that check off.
            11 -> {
                val checker = this.first as DataLimitChecker
                val limits = this.second as DataLimits
                val target = this.fourth as LimitTarget
                val action = this.third as ChainedAction
                val category = checker.usageCategory
                val usageRepository = checker.usageRepository
                val dailyLimit = limits.dailyLimit(target)
                var dailyExceeded = 0
                if (dailyLimit > 0) {
                    // Daily usage sums the records from the start of yesterday to the start of
                    // today, so the current day's usage is not counted.
                    val dailyRecords = usageRepository.getUsage(
                        category,
                        target.id(),
                        SdkDate(true).startOfDay().minusDays(1),
                        SdkDate(true).startOfDay()
                    )
                    var dailyUsage = 0L
                    for (record in dailyRecords) {
                        dailyUsage += (record as UsageRecord).bytes()
                    }
                    dailyExceeded = if (dailyUsage >= dailyLimit) 1 else 0
                }
                var monthlyExceeded = 0
                // The monthly window, 30 days back to the start of today, is queried only when the
                // daily limit was not reached. For example, a daily limit of 1000 with records of
                // 400 and 700 bytes gives 1100, which is at least 1000. The action then gets false
                // without monthly usage being read.
                if (dailyExceeded == 0) {
                    val monthlyLimit = limits.monthlyLimit(target)
                    if (monthlyLimit > 0) {
                        val monthlyRecords = usageRepository.getUsage(
                            category,
                            target.id(),
                            SdkDate(true).startOfDay().minusDays(30),
                            SdkDate(true).startOfDay()
                        )
                        var monthlyUsage = 0L
                        for (record in monthlyRecords) {
                            monthlyUsage += (record as UsageRecord).bytes()
                        }
                        monthlyExceeded = if (monthlyUsage >= monthlyLimit) 1 else 0
                    }
                }
                action.invoke(
                    (0 or dailyExceeded) == 0 && monthlyExceeded == 0
                )
            }

            // KPI snapshot: returns a KpiSnapshot built from the measurement in p1, the source's
            // items, the extra list and the current environment data. Defaults replace an absent
            // device state, network type, connection type or connection data.
            12 -> {
                val itemSource = this.first as KpiItemSource
                val environment = this.second as KpiEnvironment
                val settings = this.fourth as KpiSettings
                val extraList = this.third as List<*>
                val measurement = p1 as Measurement
                val items = itemSource.items()
                val deviceState = (environment.deviceStateLazy.value as BaseDataProvider).currentData() as DeviceState?
                val deviceStateOrDefault = deviceState ?: DeviceState.Unknown
                val networkInfo = (environment.networkInfoLazy.value as NetworkInfoProvider).infoFor(environment.subscription) as CellNetworkInfo?
                var networkType = networkInfo?.networkType
                if (networkType == null) {
                    networkType = NetworkType.NETWORK_TYPE_UNKNOWN
                }
                val extras = KpiExtras(environment)
                val connectionType = (environment.connectionLazy.value as BaseDataProvider).currentData() as ConnectionType?
                val connectionTypeOrDefault = connectionType ?: ConnectionType.UNKNOWN
                val connectionData = (environment.connectionDataLazy.value as DataProvider).latest() as ConnectionData?
                val connectionDataOrDefault = connectionData ?: EmptyConnectionData.DEFAULT
                return KpiSnapshot(
                    deviceStateOrDefault,
                    connectionTypeOrDefault,
                    networkType,
                    connectionDataOrDefault,
                    settings,
                    items,
                    extraList,
                    extras,
                    measurement
                )
            }

            // Queue step: p1 is the next queue item. It clears the busy flag, wraps the callback
            // in a QueuedTask and schedules a variant 14 instance on the processor through
            // ChainedAction.
            13 -> {
                val processor = this.first as QueueProcessor
                val callback = this.second as ResultCallback
                val requestContext = this.fourth as RequestContext
                val config = this.third as RequestConfig
                val item = p1 as QueueItem
                processor.isBusy = false
                val task = QueuedTask(
                    callback
                )
                // By the general constructor's parameter order, item lands in fourth and task in
                // third, which is where the else branch reads the entry and the task.
                val next = SyncActionFunction(requestContext, config, item, task, 14)
                executor.SdkExecutor.execute(processor, ChainedAction(next, processor))
            }

            else -> {
                // Variant 14 and any unlisted value: returns a QueueJob built from the captured
                // request context, config, entry and task, plus the measurement passed in p1.
                val requestContext = this.first as RequestContext
                val config = this.second as RequestConfig
                val entry = this.fourth as QueueEntry
                val task = this.third as QueuedTask
                val measurement = p1 as Measurement
                return QueueJob(
                    requestContext,
                    config,
                    entry,
                    measurement,
                    task
                )
            }
        }
        // Reached by the branches that do not return on their own, namely 1, 5, 7, 9, 10, 11 and
        // 13.
        return Unit
    }
}
