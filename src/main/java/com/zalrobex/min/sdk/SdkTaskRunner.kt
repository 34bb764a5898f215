/*
 * Acts as a single callback object that runs one of many small tasks, chosen by taskIndex, over
 * two captured values and the invoke argument. Each branch casts the captures and the argument to
 * the fixed types that branch expects, so the creator must pair each index with matching values.
 * Several branches do their work on the calling thread and then post a follow-up to the UI thread
 * through SdkExecutor.uiThread; branch 22 posts a new runner with index 21 to hand the created
 * account to its callback. Branch 14 returns a new state object, every other branch returns Unit,
 * and any index without its own branch collects telephony metrics.
 */
package com.zalrobex.min.sdk

import app.receiver.ActionLambda
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Xml
import com.zalrobex.sdk.core.broadcast.receiver.HostReceiverNotifier
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SdkConfigEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.WifiProviderEntity
import com.zalrobex.sdk.core.repository.sqlite.user.model.AccountInfoEntity
import com.zalrobex.sdk.core.repository.sqlite.user.model.SdkSimEntity
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import ids.IdGenerator
import java.io.ByteArrayInputStream
import java.security.SecureRandom
import java.util.concurrent.CountDownLatch
import model.FetchResult
import remote.ParamsRequest
import remote.RequestParams
import requests.RequestTask
import status.SdkStatus
import storage.EntityDataSource
import tasks.ResultTask
import tasks.TaskExecutor
import app.datetime.ZonedMoment
import unnamed.KpiCallback
import wrappers.Wrapper
import executor.SdkExecutor

/**
 * Runs one of several small tasks, selected by [taskIndex], over the two captured values.
 */
class SdkTaskRunner(
    @JvmField val taskIndex: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds the SOAP-parsing task (index 1), keeping only the action and the response holder as
     * captures; the device argument is not stored.
     */
    constructor(device: UpnpDevice, action: UpnpAction, holder: UpnpResponseHolder) : this(1, action, holder)

    /**
     * A capture or argument of the wrong type for the chosen index throws ClassCastException from
     * the first cast in that branch, before any side effect.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        when (taskIndex) {
            // Hands the first stored config entity, wrapped together with the holder, to the
            // callback; when no config row exists the callback still runs, with null.
            0 -> {
                val holder = firstCapture as SdkTaskHolder
                val callback = secondCapture as LatchCallback
                val config = (holder.primary as EntityDataSource).getFirst() as SdkConfigEntity?
                if (config != null) {
                    callback.invoke(SdkConfigAdapter(holder, config))
                } else {
                    callback.invoke(null)
                }
                return Unit
            }
            // Parses a SOAP reply whose body element is named after the action plus "Response";
            // for example an action named "GetStatus" is matched against the element
            // "GetStatusResponse".
            1 -> {
                val action = firstCapture as UpnpAction
                val holder = secondCapture as UpnpResponseHolder
                val soap = p1 as String
                SoapResponseParser()
                val tag = StringUtils.concat(action.name, "Response", StringBuilder())
                val bytes = soap.toByteArray(Charsets.UTF_8)
                val result = ByteArrayInputStream(bytes).use { stream ->
                    val parser = Xml.newPullParser()
                    // With namespace processing on, the pull parser reports local names without
                    // their prefix, so an element written as "u:GetStatusResponse" still matches
                    // the tag built above.
                    parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", true)
                    // A null encoding lets the parser detect the charset from the XML declaration,
                    // although the stream was written as UTF-8.
                    parser.setInput(stream, null)
                    // Moves to the first start tag, the envelope, before the response parser
                    // searches for the body element.
                    parser.nextTag()
                    SoapResponseParser.parseResponse(parser, tag)
                }
                // The holder's info is replaced on every successful parse; a parse error
                // propagates and leaves the previous value in place.
                holder.info = WanConnectionInfoResponse(result)
                return Unit
            }
            2 -> {
                val callback = firstCapture as Function1<Any?, Any?>
                val config = secondCapture as DataUsageRemoteConfig
                callback.invoke(config)
                return Unit
            }
            // Adds the geocoded address fields to the request parameters only when an address was
            // found; the remote config request is sent in both cases, on the client's own
            // executor.
            3 -> {
                val provider = firstCapture as DataUsageRemoteConfigProvider
                val params = secondCapture as RequestParams
                val geo = p1 as GeoAddress?
                if (geo != null) {
                    ErrorHandler.logDebug(null, LogMessage(geo, 6))
                    params.put("adminArea", geo.getAdminArea())
                    params.put("subAdminArea", geo.getSubAdminArea())
                    params.put("locality", geo.getLocality())
                    params.put("postalCode", geo.getPostalCode())
                    params.put("countryCode", geo.getCountryCode())
                    params.put("countryName", geo.getCountryName())
                }
                val client = provider.remoteConfigClient
                val request = ParamsRequest(params)
                TaskExecutor.execute(client.executor, RequestTask(3, client, request))
                return Unit
            }
            // Serves cached settings at once; otherwise the callback waits in the listener list
            // and a fetch starts only when none is in flight, so callers arriving at the same time
            // share a single request.
            4 -> {
                val provider = firstCapture as DataUsageRemoteConfigProvider
                val callback = secondCapture as Function1<Any?, Any?>
                val result = provider.cachedSettings
                if (result != null) {
                    callback.invoke(result)
                } else {
                    provider.listener.add(callback)
                    if (!provider.requesting) {
                        provider.getConfig(43200L)
                    }
                }
                return Unit
            }
            // Passes a non-null fetch result to the action; a null result runs the fallback
            // instead, and the action is never called with null.
            5 -> {
                val fallback = firstCapture as FallbackAction
                val action = secondCapture as ActionLambda
                val result = p1 as FetchResult?
                if (result != null) {
                    action.invoke(result)
                } else {
                    fallback.invoke()
                }
                return Unit
            }
            // Refreshes the checker first when it reports stale data, so check() works on fresh
            // state, and then delivers the availability result to the listener on the UI thread.
            6 -> {
                val checker = firstCapture as StatusChecker
                val listener = secondCapture as StatusListener
                val asyncContext = p1 as SdkExecutor
                if (checker.needsRefresh()) {
                    checker.refresh()
                }
                val available = checker.check()
                executor.SdkExecutor.uiThread(asyncContext, ResultTask(1, listener, available))
                return Unit
            }
            // The callback receives true when the argument is true or the trigger source is
            // enabled; it gets false only when both are false.
            7 -> {
                val action = firstCapture as ActionLambda
                val triggerSource = secondCapture as TriggerSource
                action.invoke((p1 as Boolean) || triggerSource.isEnabled())
                return Unit
            }
            // Starts the service only for a valid account; the latch is released either way on the
            // normal path, so a thread waiting on it does not depend on the account state.
            8 -> {
                val starter = firstCapture as ServiceStarter
                val countDownLatch = secondCapture as CountDownLatch
                if (ErrorHandler.getAccountRepository(starter.context).getAccount().isValid()) {
                    starter.ensureServiceRunning()
                }
                countDownLatch.countDown()
                return Unit
            }
            // Recreates the entity's table empty: each step has its own try, so the create still
            // runs after a failed drop, and each failure is logged with its own message code.
            9 -> {
                val database = firstCapture as SQLiteDatabase
                val entityClass = secondCapture as Class<Any>
                val connectionSource = p1 as ConnectionSource
                try {
                    database.execSQL("DROP TABLE IF EXISTS `${entityClass.getTableName()}`")
                } catch (e: Exception) {
                    ErrorHandler.logError(e, null, TableErrorMessage(entityClass, 0))
                }
                try {
                    TableUtils.createTableIfNotExists(connectionSource, entityClass)
                } catch (e: Exception) {
                    ErrorHandler.logError(e, null, TableErrorMessage(entityClass, 1))
                }
                return Unit
            }
            // Brings the executors in line with the current subscription list; for example, with
            // executors for keys A and B and subscriptions [A], B is removed from the map and its
            // executor service is shut down.
            10 -> {
                val provider = firstCapture as SubscriptionProvider
                val manager = secondCapture as SubscriptionExecutorManager
                val subscriptions = provider.getSubscriptions()
                manager.updateSubscriptions(subscriptions)
                val activeEntries = manager.executors
                val items = subscriptions.map { it.getKey() }
                val toRemoveFromMap = activeEntries.keys.filterNot { it in items }
                // Iterates over a separate list of keys, so entries can be removed from the
                // executors map inside the loop.
                for (s in toRemoveFromMap.toList()) {
                    if (activeEntries.containsKey(s)) {
                        ErrorHandler.logDebug(null, ExecutorLogMessage(12, manager, s))
                        val executor = activeEntries.remove(s)
                        if (executor != null) {
                            ErrorHandler.logInfo(null, LogMessage(executor, 21))
                            executor.executorService.shutdown()
                        }
                    }
                }
                return Unit
            }
            // Goes through the account's SIMs and stores newer coverage for each SIM whose
            // repository coverage is stronger than the SIM's own in cell or network level.
            11 -> {
                val updater = firstCapture as CoverageUpdater
                val onDone = secondCapture as Function0<Any?>
                val asyncContext = p1 as SdkExecutor
                val accountRepository = updater.accountRepository
                for (sim in (accountRepository.value as AccountInfoRepository).getAccount().getSimSubscriptions()) {
                    val coverage = (updater.coverageRepository.value as CoverageRepository).getCoverage(sim) as SubscriptionCoverage?
                    if (coverage != null) {
                        val wrapper = Wrapper(coverage, 21)
                        // A SIM is skipped when neither stored level exceeds its own; for example,
                        // repository cell level 3 against SIM cell level 2 fails the first test,
                        // so the SIM is updated.
                        if (coverage.getCellCoverage().getLevel() <= sim.getCellCoverage().getLevel() &&
                            wrapper.getNetworkCoverage().getLevel() <= sim.getNetworkCoverage().getLevel()
                        ) {
                            continue
                        }
                        StringBuilder("SdkSubscription of sim ").append(sim.getSimLabel())
                            .append(" needs to update coverage")
                        val simRepository = updater.simRepository.value as SimRepository
                        val simDataSource = simRepository.simDataSource
                        val entry = simDataSource.getAll().firstOrNull { it.getSimId() == sim.getSimId() }
                        if (entry != null) {
                            val entity = entry as SdkSimEntity
                            entity.updateCoverage(wrapper)
                            simDataSource.save(entity)
                        }
                        (accountRepository.value as AccountInfoRepository).cachedAccount = null
                    }
                }
                // The completion task is posted to the UI thread only after every SIM has been
                // checked.
                executor.SdkExecutor.uiThread(asyncContext, CoverageUpdateTask(updater, onDone, 1))
                return Unit
            }
            12 -> {
                val callback = firstCapture as StateCallback
                val triggerSource = secondCapture as TriggerSource
                callback.invoke((p1 as Boolean) || triggerSource.isEnabled())
                return Unit
            }
            13 -> {
                val controller = firstCapture as UrlTaskController
                val sdkSubscription = secondCapture as SubscriptionData
                if (p1 as Boolean) {
                    val list = controller.selectUrls(sdkSubscription)
                    val randomUrl = list.randomOrNull()
                    if (randomUrl != null) {
                        controller.prepare(randomUrl, false, sdkSubscription, TriggerSource.SdkAuto)
                    }
                }
                return Unit
            }
            // Returns a state object that forwards to the provider, wrapping the controller's
            // current trigger source and the given sourced value.
            14 -> {
                val stateProvider = firstCapture as StateProvider
                val controller = secondCapture as UrlTaskController
                val sourced = p1 as Sourced
                val wrapper = Wrapper(controller.triggerSource as TriggerSource)
                return ForwardingSdkState(stateProvider, wrapper, sourced)
            }
            // Null listeners are dropped first, and each call has its own try, so one throwing
            // listener does not stop delivery of the same value to the rest.
            15 -> {
                val notifier = firstCapture as ResultNotifier
                val listeners = notifier.listeners.filterNotNull()
                listeners.forEach {
                    try {
                        it.onResult(secondCapture)
                    } catch (e: Exception) {
                        // A failing listener must not stop the others
                    }
                }
                return Unit
            }
            // Records a SubscriptionInfo event with the current time, using UNKNOWN when no
            // connection type is known, and 1 or 0 for whether the settings are active.
            16 -> {
                val syncer = firstCapture as SubscriptionInfoSyncer
                val settings = secondCapture as SdkSettings
                val usageRepository = syncer.usageRepository
                val connectionType = syncer.configHolder.getConnectionType() as ConnectionType?
                usageRepository.saveEvent(
                    ZonedMoment(true),
                    MeasurementType.SubscriptionInfo,
                    connectionType ?: ConnectionType.UNKNOWN,
                    1,
                    if (settings.isActive()) 1 else 0
                )
                // After the event is saved, the KPI is marked pending and the sync policy is reset
                // before the sync task is scheduled, so the scheduled run sees both changes.
                val kpiSyncer = syncer.kpiSyncer
                val callback = KpiCallback(29)
                kpiSyncer.markPending(TestType.SubscriptionInfo)
                kpiSyncer.syncPolicy.reset()
                val scheduler = kpiSyncer.scheduler
                scheduler.schedule(KpiTask(4, kpiSyncer, callback), false)
                return Unit
            }
            // Stores the geocoder result, null included, and passes the same value to every
            // callback in the list, in list order.
            17 -> {
                val repository = firstCapture as GeocoderRepository
                val iterable = secondCapture as List<Function1<Any?, Any?>>
                val result = p1 as GeoAddress?
                StringBuilder("Using new value from Geocoder -> ").append(result != null)
                repository.listener = result
                iterable.forEach {
                    it.invoke(result)
                }
                // The administrative level is persisted under "latestAdminLevel" only for a
                // non-null result, so a failed lookup keeps the last saved level.
                if (result != null) {
                    "Saving administrative level -> ".plus(result.getAdminLevel())
                    val locationRepository = repository.locationRepository
                    (locationRepository.target as Preferences).putString("latestAdminLevel", result.getAdminLevel())
                }
                return Unit
            }
            // Prints a stack trace of the current call path and registers a refresh callback that
            // wraps the listener.
            18 -> {
                val repository = firstCapture as GeocoderRepository
                val listener = secondCapture as RefreshListener
                val builder = StringBuilder("Calling refresh from: ")
                Exception().printStackTrace()
                builder.append(Unit)
                repository.addCallback(RefreshCallback(listener, 17))
                return Unit
            }
            // The data is set before the task handle runs, and EMPTY stands in when the task has
            // no handle, so execute() is always called on something.
            19 -> {
                val task = firstCapture as BaseTask
                val asyncContext = p1 as SdkExecutor
                task.setData(secondCapture)
                val handle = task.taskHandle ?: TaskHandles.EMPTY
                handle.execute()
                // The running flag is set only after execute() returns; completion handling is
                // then posted to the UI thread.
                task.setRunning(true)
                executor.SdkExecutor.uiThread(asyncContext, TaskCompletion(task, 1))
                return Unit
            }
            // Stores the fetched config under its key and clears the requesting flag, so a later
            // request may start a new fetch.
            20 -> {
                val cache = firstCapture as ConfigCache
                val s = secondCapture as String
                val config = p1 as CachedConfig
                cache.logger.entries.put(s, config)
                cache.requesting = false
                return Unit
            }
            // Delivers an account to its callback; branch 22 posts this task to the UI thread once
            // the account exists.
            21 -> {
                val callback = firstCapture as AccountCallback
                val account = secondCapture as SdkAccount
                callback.invoke(account)
                return Unit
            }
            // Creates a new account whose id is built from the current time in milliseconds and 10
            // seed bytes from SecureRandom.
            22 -> {
                val repository = firstCapture as AccountInfoRepository
                val callback = secondCapture as AccountCallback
                val asyncContext = p1 as SdkExecutor
                val now = ZonedMoment(true)
                val millis = now.millis
                val seed = SecureRandom().generateSeed(10)
                val id = IdGenerator.generate(millis, seed)
                val accountInfo = AccountInfo(now, id)
                val dataSource = repository.dataSource
                val entity = AccountInfoEntity()
                entity.setAccountInfo(accountInfo)
                // The entity is written with createOrUpdate before the account is cached and
                // posted, so the cache never holds an account that was not saved.
                dataSource.dao.createOrUpdate(entity)
                val account = repository.toAccount(accountInfo)
                repository.cachedAccount = account
                executor.SdkExecutor.uiThread(asyncContext, SdkTaskRunner(21, callback, account))
                return Unit
            }
            // Once a scan has started, every snapshot is processed; before that, a snapshot is
            // processed only if at least one entry's timestamp plus 10 minutes is after now.
            23 -> {
                val handler = firstCapture as WifiScanHandler
                val snapshot = secondCapture as WifiScanSnapshot
                if (handler.scanStarted) {
                    handler.process(snapshot)
                } else {
                    val now = ZonedMoment(true)
                    // For example, an entry stamped 5 minutes ago gives a limit 5 minutes in the
                    // future, so the snapshot is processed; an entry stamped 11 minutes ago gives
                    // a limit in the past, so it is ignored.
                    snapshot.getScanEntries().find { it.getTimestamp().plusMinutes(10).isAfter(now) }?.let {
                        handler.process(snapshot)
                    }
                }
                return Unit
            }
            24 -> {
                val callback = firstCapture as AvailabilityCallback
                val triggerSource = secondCapture as TriggerSource
                callback.invoke((p1 as Boolean) || triggerSource.isEnabled())
                return Unit
            }
            // Wraps the provider in a new entity and saves it through the entity repository.
            25 -> {
                val repository = firstCapture as WifiProviderRepository
                val provider = secondCapture as WifiProvider
                val entityRepository = repository.entityRepository
                val entity = WifiProviderEntity()
                entity.setProvider(provider)
                entityRepository.save(entity)
                return Unit
            }
            // Loads real credentials only when the SDK database file exists and the SDK is
            // enabled; every other case yields EmptyCredentials, which are then handed on through
            // the UI thread.
            26 -> {
                val startup = firstCapture as SdkStartup
                val onDone = secondCapture as Function0<Any?>
                val asyncContext = p1 as SdkExecutor
                val context = startup.context
                val exists = context.getDatabasePath("weplan_sdk_data.db").exists()
                StringBuilder("Database exists: ").append(exists)
                val credentials: SdkCredentials = if (exists) {
                    val sdkEnabled = SdkStatus.isSdkEnabled(context)
                    StringBuilder("Sdk Is Enabled: ").append(sdkEnabled)
                    if (sdkEnabled) {
                        (startup.credentialsProvider.value as CredentialsProvider).getCredentials()
                    } else {
                        EmptyCredentials
                    }
                } else {
                    EmptyCredentials
                }
                executor.SdkExecutor.uiThread(asyncContext, ActionLambda(credentials, startup, onDone, 11))
                return Unit
            }
            // Sends the status event to the host app, tagged with the client id from the
            // credentials.
            27 -> {
                val startup = firstCapture as SdkStartup
                val credentials = secondCapture as SdkCredentials
                val event = p1 as SdkStatusEvent
                HostReceiverNotifier.sendStatus(startup.context, credentials.getClientId(), event)
                return Unit
            }
            // Fills the collector with fixed SDK values, host app and device details, and the
            // debug flag, each stored as a string.
            28 -> {
                val context = firstCapture as Context
                val credentials = secondCapture as SdkCredentials
                val collector = p1 as MetricCollector
                collector.put(MetricKey.TargetSdk, context.applicationInfo.targetSdkVersion.toString())
                collector.put(MetricKey.OsVersion, Build.VERSION.SDK_INT.toString())
                collector.put(MetricKey.SdkVersionName, "5.0.9")
                collector.put(MetricKey.SdkVersionCode, "431")
                collector.put(MetricKey.HostAppPackage, context.applicationContext.packageName)
                collector.put(MetricKey.ClientId, credentials.getClientId())
                collector.put(MetricKey.SdkType, SdkType.Normal.getValue())
                collector.put(MetricKey.SdkPartnerFlavor, "partnersSample")
                collector.put(MetricKey.SdkWorkMode, WorkMode.Unknown.getLabel())
                collector.put(MetricKey.DeviceBrand, Build.BRAND)
                val debug = ErrorHandler.getSdkComponent(context).getDebugSettings().isDebug()
                // Stays 0 when the package cannot be found, so the metric step continues instead
                // of failing.
                var versionCode = 0
                try {
                    versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    // The version code stays 0
                }
                val targetSdkVersion = context.applicationInfo.targetSdkVersion
                val permissionRepository =
                    ErrorHandler.getSdkComponent(context).permissionRepository.value as PermissionRepository
                val appContext = permissionRepository.context
                val packageInfo: PackageInfo =
                    appContext.packageManager.getPackageInfo(appContext.packageName, 4096)
                val permissions = ArrayList<PermissionStatus>()
                // A package that requests no permissions has null arrays, which gives a count of 0
                // and an empty list.
                val requestedCount = packageInfo.requestedPermissions?.size ?: 0
                for (index in 0 until requestedCount) {
                    val name = packageInfo.requestedPermissions?.get(index) ?: ""
                    val flags = packageInfo.requestedPermissionsFlags?.get(index)
                    // Bit 2 marks a granted permission
                    val granted = (flags!! and 2) != 0
                    permissions.add(PermissionStatus(name, granted))
                }
                // Drops any usage-stats entry taken from the manifest, so that the single entry
                // added below reflects only the app-op check.
                val withUsageStats = ArrayList(
                    permissions.filter { it.name != "android.permission.PACKAGE_USAGE_STATS" }
                )
                val applicationInfo: ApplicationInfo =
                    appContext.packageManager.getApplicationInfo(appContext.packageName, 0)
                val appOpsManager = permissionRepository.appOpsManager.value as AppOpsManager?
                val mode = appOpsManager?.checkOpNoThrow(
                    "android:get_usage_stats",
                    applicationInfo.uid,
                    applicationInfo.packageName
                )
                // Usage-stats access counts as granted only when the AppOpsManager is available
                // and the op check returns 0; a missing manager or any other mode counts as not
                // granted.
                withUsageStats.add(PermissionStatus("android.permission.PACKAGE_USAGE_STATS", mode != null && mode == 0))
                // Keeps granted permissions that are either dangerous or special and maps them to
                // their labels.
                val grantedPermissions = withUsageStats.filter { it.granted }
                val relevantPermissions = grantedPermissions.filter {
                    (it.isDangerous.value as Boolean) || (it.isSpecial.value as Boolean)
                }
                val labels = relevantPermissions.map { it.label.value as String }
                // When the debug flag is null, "Unknown" is stored instead.
                collector.put(MetricKey.Debug, debug?.toString() ?: "Unknown")
                return Unit
            }
            else -> {
                // Any index from 29 up, and any negative index, falls through to the telephony
                // metric collection.
                TelephonyMetrics.collect(firstCapture as Context, secondCapture as TelephonyManager, p1 as MetricCollector)
                return Unit
            }
        }
    }
}
