/*
 * Runs one of twenty-four callbacks chosen by caseId, each reading its inputs back out of the
 * three untyped slots and the argument p1. The callbacks cover several jobs: broadcast commands,
 * saving config, SIM and preference rows, consent and credential sync, UPnP search with backoff,
 * event-rate figures, work-mode broadcasts, test start-up, camera binding, share requests, and
 * finishing a CompletableDeferred. Some cases chain into others; for example, case 10 hands a
 * ConfigWrapper to case 2 on the store's executor. Cases 15, 17 and 22 count down a CountDownLatch
 * after writing their results, so a thread waiting on that latch can resume. Each slot must hold
 * the type its case casts to, or invoke throws ClassCastException.
 */
package app.receiver

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import binding.SdkBinding
import camera.CameraControl
import cell.CellSnapshot
import channel.MethodResult
import client.RequestClient
import com.zalrobex.min.sdk.AmazonCredentialSync
import com.zalrobex.min.sdk.BiLambda
import com.zalrobex.min.sdk.CallbackLambda
import com.zalrobex.min.sdk.ConfigLambda
import com.zalrobex.min.sdk.ConfigLoader
import com.zalrobex.min.sdk.ConfigLogLambda
import com.zalrobex.min.sdk.ConfigUtils
import com.zalrobex.min.sdk.ConfigWrapper
import com.zalrobex.min.sdk.ConnectionEvent
import com.zalrobex.min.sdk.ConnectionInfo
import com.zalrobex.min.sdk.ConnectionTracker
import com.zalrobex.min.sdk.ConsentController
import com.zalrobex.min.sdk.ConsentLambda
import com.zalrobex.min.sdk.CredentialCallback
import com.zalrobex.min.sdk.DefaultNetworkState
import com.zalrobex.min.sdk.EmptyEchoLambda
import com.zalrobex.min.sdk.EventRateTracker
import com.zalrobex.min.sdk.EventRecorder
import com.zalrobex.min.sdk.HeartbeatSender
import com.zalrobex.min.sdk.LogLambda
import com.zalrobex.min.sdk.MeasureConfig
import com.zalrobex.min.sdk.MeasureStatus
import com.zalrobex.min.sdk.MeasureTask
import com.zalrobex.min.sdk.MeasureThread
import com.zalrobex.min.sdk.NetworkState
import com.zalrobex.min.sdk.NetworkTest
import com.zalrobex.min.sdk.NetworkTestRunner
import com.zalrobex.min.sdk.OptInStatus
import com.zalrobex.min.sdk.PairLambda
import com.zalrobex.min.sdk.PredicateLambda
import com.zalrobex.min.sdk.RateEvent
import com.zalrobex.min.sdk.RemoteConfig
import com.zalrobex.min.sdk.ResultLambda
import com.zalrobex.min.sdk.ScanBatch
import com.zalrobex.min.sdk.SchedulerListener
import com.zalrobex.min.sdk.SdkAccount
import com.zalrobex.min.sdk.SdkActionLambda
import com.zalrobex.min.sdk.SdkController
import com.zalrobex.min.sdk.SdkCredentials
import com.zalrobex.min.sdk.SdkKey
import com.zalrobex.min.sdk.SdkUtils
import com.zalrobex.min.sdk.SdkWorkMode
import com.zalrobex.min.sdk.ServiceListener
import com.zalrobex.min.sdk.SessionListener
import com.zalrobex.min.sdk.SimDataSource
import com.zalrobex.min.sdk.SimInfo
import com.zalrobex.min.sdk.SimSubscription
import com.zalrobex.min.sdk.SnapshotProvider
import com.zalrobex.min.sdk.SyncManager
import com.zalrobex.min.sdk.TaskLambda
import com.zalrobex.min.sdk.TestConfig
import com.zalrobex.min.sdk.TestListener
import com.zalrobex.min.sdk.TestRunner
import com.zalrobex.min.sdk.TimeWindowFilter
import com.zalrobex.min.sdk.UpnpDiscovery
import com.zalrobex.min.sdk.UpnpFinishLambda
import com.zalrobex.min.sdk.UpnpRetryState
import com.zalrobex.min.sdk.UpnpScanner
import com.zalrobex.min.sdk.WebTestConfig
import com.zalrobex.min.sdk.WebTestListener
import com.zalrobex.min.sdk.WebTestRunner
import com.zalrobex.min.sdk.WebTestStartRunnable
import com.zalrobex.min.sdk.WifiProviderSync
import com.zalrobex.sdk.core.broadcast.receiver.HeartbeatReceiver
import com.zalrobex.sdk.core.broadcast.receiver.HeartbeatReceiverIntent
import com.zalrobex.sdk.core.broadcast.receiver.HostReceiver
import com.zalrobex.sdk.core.broadcast.receiver.HostReceiverIntent
import com.zalrobex.sdk.core.broadcast.receiver.SdkReceiver
import com.zalrobex.sdk.core.repository.server.datasource.api.response.EchoResponse
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SdkConfigEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SdkPreferenceEntity
import com.zalrobex.sdk.core.repository.sqlite.user.model.SdkSimEntity
import com.zalrobex.sdk.core.service.StartSdkJobService
import com.zalrobex.sdk.core.service.TardisService
import com.j256.ormlite.table.TableUtils
import compat.MainExecutor
import date.SdkDate
import echo.EchoResultLambda
import failure.FailureHandler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import lambdas.DefaultResultLambda
import app.camera.ValueMapper
import com.zalrobex.min.sdk.NetworkSnapshot
import org.joda.time.format.DateTimeFormat
import permission.LocationPermissionNotice
import plugin.SharePlugin
import process.ProcessCheck
import provider.CameraProvider
import request.ShareRequest
import sdkstore.SdkConfigRepository
import sdkstore.SdkPreferenceRepository
import service.TardisConnections
import app.init.SdkInitAction
import sim.SimData
import sqlite.SqlRepository
import tasks.FunctionRunnable
import unnamed.StartCallback
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.sql.SQLException
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import executor.SdkExecutor

/**
 * Function object whose behaviour is selected by [caseId]; the three slots hold the values
 * captured for the selected action.
 */
class ActionLambda(
    @JvmField val `this$0`: Any?,
    @JvmField val `$context`: Any?,
    @JvmField val `$intent`: Any?,
    @JvmField val caseId: Int,
) : (Any?) -> Any? {

    /**
     * Puts the context in the first slot, the provider in the second and the control in the third,
     * which is the order case 20 casts them back in.
     */
    constructor(provider: CameraProvider, control: CameraControl, context: Context) :
        this(context, provider, control, 20)

    /**
     * Puts the context in the first slot, the intent in the second and clientId in the third,
     * matching the casts in case 1; the receiver argument is not stored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(receiver: SdkReceiver, intent: Intent, clientId: String, context: Context) :
        this(context, intent, clientId, 1)

    /**
     * The meaning of p1 depends on the case: a Boolean gate, an account, an echo response, a scan
     * batch, a Throwable, or nothing. Cases with no return of their own fall through to the final
     * return of Unit.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(p1: Any?): Any? {
        // Only the values 0 to 22 have their own branches; any other value, including a negative
        // one, takes the else branch that completes a deferred.
        when (caseId) {
            0 -> {
                // Case 0 handles a heartbeat broadcast, with the slots holding the context, the
                // intent and the receiver.
                val context = `this$0` as Context?
                val intent = `$context` as Intent?
                val receiver = `$intent` as HeartbeatReceiver
                // The whole body sits inside the try, so an exception from logging, sending or
                // writing preferences is swallowed and the call still returns Unit.
                try {
                    SdkUtils.log(null, ReceiverLogLambda(intent, receiver, 0))
                    // With a null context or intent, only the log call runs.
                    if (context != null && intent != null) {
                        when (HeartbeatReceiver.getEventType(intent)) {
                            HeartbeatReceiver.EventType.Heartbeat ->
                                HeartbeatSender.send(context, StartCallback(29))
                            HeartbeatReceiver.EventType.SdkWorkMode -> {
                                // If the intent has no sdkWorkMode extra, Unknown's code is used,
                                // so fromCode always gets a defined input.
                                val modeCode = intent.getIntExtra("sdkWorkMode", SdkWorkMode.Unknown.code())
                                val workMode = SdkWorkMode.fromCode(modeCode)
                                // The runnable is posted to the main looper, so it runs on the
                                // main thread after this call returns, not within it.
                                Handler(Looper.getMainLooper()).post(WorkModeRunnable(workMode, 0))
                            }
                            // Both consent flags are only ever written as true here; no heartbeat
                            // event clears them.
                            HeartbeatReceiver.EventType.UserConsentShow ->
                                SdkUtils.of(context).preferences().put(SdkKey.UserConsentShow, true)
                            HeartbeatReceiver.EventType.UserConsentAllow ->
                                SdkUtils.of(context).preferences().put(SdkKey.UserConsentAllow, true)
                            // Unknown events change nothing.
                            HeartbeatReceiver.EventType.Unknown -> {
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                } catch (e: Exception) {
                    // A failing heartbeat event is ignored
                }
                return Unit
            }
            // Case 1 carries out an enable or disable command from SdkReceiver, addressed by
            // client id.
            1 -> {
                val intent = `$context` as Intent
                val clientId = `$intent` as String
                val context = `this$0` as Context
                val extraClientId = intent.getStringExtra("sdkClientId")
                // A missing extra becomes an empty string, which can never match because clientId
                // must be non-empty. For example, with clientId "abc" and no extra, "" is not
                // "abc", so the intent is ignored.
                if ((extraClientId ?: "") == clientId && clientId.length > 0) {
                    when (SdkReceiver.getAction(intent)) {
                        SdkReceiver.Action.Enable -> {
                            var missingPermission = false
                            // The permission check applies only when both the device and the app's
                            // target are at API 34 or later. On older setups missingPermission
                            // stays false and the SDK starts directly.
                            if (Build.VERSION.SDK_INT >= 34) {
                                if (context.applicationInfo.targetSdkVersion >= 34) {
                                    val declared: Boolean = try {
                                        // GET_PERMISSIONS is needed for requestedPermissions to be
                                        // filled in; a null array is treated as not declaring the
                                        // permission.
                                        val requestedPermissions = context.packageManager
                                            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                                            .requestedPermissions
                                        if (requestedPermissions != null) {
                                            requestedPermissions.contains("android.permission.FOREGROUND_SERVICE_LOCATION")
                                        } else {
                                            false
                                        }
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        // If the app's own package cannot be found, that also
                                        // counts as not declared, so the notice is shown.
                                        false
                                    }
                                    if (!declared) {
                                        missingPermission = true
                                    }
                                }
                            }
                            if (missingPermission) {
                                // When the manifest lacks FOREGROUND_SERVICE_LOCATION, the notice
                                // is shown in place of starting anything.
                                LocationPermissionNotice.show(context)
                            } else {
                                try {
                                    val applicationContext = context.applicationContext
                                    // The job-service start runs on SdkExecutor with the
                                    // application context, not the receiver's context.
                                    executor.SdkExecutor.execute(StartSdkJobService.Companion, ContextLambda(applicationContext, 5))
                                    // Controller action 26 is queued only when ProcessCheck
                                    // reports it is not active; in either case, any exception here
                                    // is swallowed.
                                    if (!ProcessCheck.isActive()) {
                                        val controller = SdkController(context.applicationContext)
                                        val callback = StartCallback(29)
                                        executor.SdkExecutor.execute(controller, SdkActionLambda(26, controller, callback))
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                        // Disable stops TardisService, unbinds from it, and then kills the current
                        // process. The kill comes last because nothing after it would run.
                        SdkReceiver.Action.Disable -> {
                            val connection = TardisConnections.of(context.applicationContext)
                            // The lock on the connection object is held while stopping, as case 11
                            // holds it around its bind.
                            synchronized(connection) {
                                try {
                                    val serviceIntent = Intent(connection.context, TardisService::class.java)
                                    // If stopService throws IllegalArgumentException, the error is
                                    // ignored and the unbind still goes ahead.
                                    connection.context.stopService(serviceIntent)
                                } catch (e: IllegalArgumentException) {
                                }
                            }
                            val boundConnection = TardisConnections.of(context.applicationContext)
                            synchronized(boundConnection) {
                                try {
                                    // unbindService throws IllegalArgumentException when the
                                    // connection is not bound; catching it makes sure the process
                                    // kill is still reached.
                                    boundConnection.context.unbindService(boundConnection.connection)
                                } catch (e: IllegalArgumentException) {
                                }
                            }
                            // Killing its own pid ends this process, so any work still queued in
                            // it is lost.
                            android.os.Process.killProcess(android.os.Process.myPid())
                        }
                        else -> {
                        }
                    }
                }
                return Unit
            }
            // Case 2 replaces the stored SDK config with the wrapper's config, but only when
            // ConfigUtils accepts it; an invalid config leaves the table untouched.
            2 -> {
                val wrapper = `this$0` as ConfigWrapper
                val store = `$context` as PairLambda
                // The second value of the PairLambda must be an SdkConfigRepository, or the cast
                // throws.
                val repository: SqlRepository = store.second as SdkConfigRepository
                val onDone = `$intent` as TaskLambda
                if (ConfigUtils.isValid(wrapper.config)) {
                    val entityClass = repository.entityClass
                    val helper = repository.helper
                    try {
                        // The table is emptied before the save so the new entity does not sit next
                        // to older rows. If clearing throws SQLException, the save still runs.
                        TableUtils.clearTable(helper.connectionSource, entityClass)
                    } catch (e: SQLException) {
                        helper.databaseName
                    }
                    val configLambda = ConfigLambda(store, wrapper)
                    val entity = SdkConfigEntity()
                    entity.update(configLambda)
                    repository.save(entity)
                }
                // onDone runs whether or not the config was valid and saved; when case 10 builds
                // this, it is TaskLambda(callback, 10).
                onDone.invoke()
            }
            // Case 3 starts a test only when p1 is true and the config has a URL; otherwise it
            // does nothing.
            3 -> {
                val config = `this$0` as TestConfig
                val runner = `$context` as TestRunner
                val listener = `$intent` as TestListener
                if (p1 as Boolean) {
                    val url = config.url()
                    if (url != null) {
                        val settings = config.settings()
                        SdkUtils.log(null, BiLambda(8, url, settings))
                        // The CallbackLambda carries the URL, runner, config and listener, so it
                        // can report the result back to the listener.
                        runner.executor.value.run(settings, url, CallbackLambda(url, runner, config, listener))
                    }
                }
                return Unit
            }
            // Case 4 applies the loaded account's consent state. When the account is opted out, it
            // stores OptOut and passes it to the callback without calling onDone.
            4 -> {
                val controller = `this$0` as ConsentController
                val callback = `$context` as (Any?) -> Any?
                val onDone = `$intent` as () -> Any?
                val account = p1 as SdkAccount
                if (account.isOptIn()) {
                    // On opt-in, onDone is handed to the notifier through ConsentLambda and is not
                    // called directly here.
                    controller.notifier.value.add(ConsentLambda(onDone, 0))
                    val latch = CountDownLatch(1)
                    // Controller action 8 gets the latch and runs on the executor while this
                    // thread waits.
                    executor.SdkExecutor.execute(controller, SdkActionLambda(8, controller, latch))
                    try {
                        // await has no timeout, so this thread blocks until action 8 counts the
                        // latch down.
                        latch.await()
                    } catch (e: InterruptedException) {
                        // An interrupt ends the wait early; setting the interrupt flag again lets
                        // the caller still see it.
                        Thread.currentThread().interrupt()
                    }
                } else {
                    val statusStore = controller.statusStore
                    val status = OptInStatus.OptOut
                    statusStore.set(status)
                    callback.invoke(status)
                }
                return Unit
            }
            // Case 5 builds one SdkSimEntity from the SIM info and subscription and saves it
            // through the data source's repository.
            5 -> {
                val source = `this$0` as SimDataSource
                val sim = `$context` as SimInfo
                val subscription = `$intent` as SimSubscription
                val repository = source.repository
                val entity = SdkSimEntity()
                entity.update(SimData(sim, subscription))
                repository.save(entity)
            }
            // Case 6 handles the result of sending a batch, where a null p1 means the send
            // succeeded.
            6 -> {
                val manager = `this$0` as SyncManager
                val pending = manager.pending
                val sent = `$context` as ArrayList<Any?>
                val onDone = `$intent` as () -> Any?
                var result: Any? = null
                if (p1 == null) {
                    // Only the items that were sent are removed. For example, with pending [a, b,
                    // c] and sent [a, b], c is left and a further send starts.
                    pending.removeAll(sent)
                    if (pending.items().isEmpty()) {
                        // The sending flag is cleared only once nothing is pending, and onDone
                        // runs only then.
                        manager.sending = false
                        onDone.invoke()
                    } else {
                        // Anything still pending is sent again with the same onDone, so onDone
                        // runs once, after the queue drains.
                        manager.send(onDone, true)
                    }
                    result = Unit
                } else {
                    // On failure the pending list is left unchanged, and result stays null if
                    // raise returns.
                    FailureHandler.raise()
                }
                return result
            }
            // Case 7 uploads the account's credential payload once the account is available.
            7 -> {
                val sync = `this$0` as AmazonCredentialSync
                val onDone = `$context` as () -> Any?
                val callback = `$intent` as CredentialCallback
                val account = p1 as SdkAccount
                StringBuilder("Is Amazon credential available: ").append(account.amazonCredential().isAvailable)
                val onSuccess = CallbackLambda(account, sync, onDone, callback)
                // The success and error callbacks both carry onDone, so the upload's outcome
                // decides which path finishes the sync.
                val onError = BiLambda(17, onDone, sync)
                val uploader = sync.uploader.value
                val resultLambda = ResultLambda(15, onSuccess, sync)
                val errorLambda = TaskLambda(onError, 2)
                val listener = PairLambda(11, resultLambda, errorLambda)
                val payload = uploader.accountSource.payload()
                // The request URL is read from the settings repository's current value at the
                // moment of the call.
                val client = RequestClient(uploader.settingsRepository.current.url())
                SdkUtils.log(null, BiLambda(25, payload, client))
                val executor = uploader.executor
                val task = CallbackLambda(uploader, listener, payload, client, 1)
                // The upload task runs on the uploader's own executor, wrapped in
                // FunctionRunnable, so this call returns at once.
                executor.execute(FunctionRunnable(task, 10))
            }
            // Case 8 records one more UPnP search attempt, sets the next wait time from a backoff
            // table, and sends an SSDP search.
            8 -> {
                val discovery = `this$0` as UpnpDiscovery
                val retryState = `$context` as UpnpRetryState
                val address = `$intent` as String
                SdkDate(true)
                // attempts is increased before the table is read, so the first call uses the
                // 1-minute entry.
                retryState.attempts++
                SdkUtils.log(null, TaskLambda(retryState, 7))
                val waitUntil = SdkDate(true)
                // Each failed attempt waits longer before the next search
                when (retryState.attempts) {
                    // For example, on the third attempt the delay is 15 minutes; from the eighth
                    // attempt on it is 6 hours.
                    1 -> waitUntil.plusMinutes(1)
                    2 -> waitUntil.plusMinutes(5)
                    3 -> waitUntil.plusMinutes(15)
                    4 -> waitUntil.plusMinutes(30)
                    5 -> waitUntil.plusHours(1)
                    6 -> waitUntil.plusHours(2)
                    7 -> waitUntil.plusHours(3)
                    else -> waitUntil.plusHours(6)
                }
                // The computed time is kept on retryState, which carries the attempt count and
                // wait time between calls.
                retryState.waitUntil = waitUntil
                val storedWaitUntil = retryState.waitUntil
                "Set wait until: " + DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(storedWaitUntil.millis)
                val onDevice = SdkActionLambda(20, discovery, address)
                val onFinish = BiLambda(21, discovery, address)
                // onDevice and onFinish are paired so that both the per-result and the finished
                // handlers get the discovery object and address.
                val callbacks = PairLambda(5, onDevice, onFinish)
                val scanner = discovery.scanner
                val resultLambda = ResultLambda(20, callbacks, discovery)
                val finishLambda = TaskLambda(callbacks, 6)
                // Android's Wi-Fi stack filters out incoming multicast packets unless a
                // MulticastLock is held, and SSDP replies come from the multicast group.
                val lock = scanner.wifiManager.value.createMulticastLock("upnp_lock")
                try {
                    lock.acquire()
                    val socket = DatagramSocket()
                    val group = InetAddress.getByName("239.255.255.250")
                    socket.broadcast = true
                    // SSDP discovery request sent to the UPnP multicast group
                    socket.send(
                        DatagramPacket(
                            "M-SEARCH * HTTP/1.1\r\nHOST: 239.255.255.250:1900\r\nMAN: \"ssdp:discover\"\r\nMX: 3\r\nST: ssdp:all\r\n\r\n"
                                .toByteArray(Charsets.UTF_8),
                            94,
                            group,
                            1900,
                        )
                    )
                    // The list is shared between the ResultLambda that fills it and the
                    // UpnpFinishLambda that reads it when listening ends.
                    val responses = ArrayList<Any?>()
                    UpnpScanner.listen(
                        socket,
                        ResultLambda(scanner, responses),
                        UpnpFinishLambda(responses, finishLambda, scanner, resultLambda),
                    )
                } finally {
                    // isHeld guards the release, so a failed acquire does not lead to releasing a
                    // lock that was never taken.
                    if (lock.isHeld) {
                        lock.release()
                    }
                }
                return Unit
            }
            // Case 9 installs the remote config in memory when p1 is true and reports the outcome
            // to the init callback; on false, loader.current is left unchanged.
            9 -> {
                val loader = `this$0` as ConfigLoader
                val remoteConfig = `$context` as RemoteConfig
                val callback = `$intent` as SdkInitAction
                val loaded: Boolean
                if (p1 as Boolean) {
                    loader.current = ConfigWrapper(remoteConfig)
                    loaded = true
                } else {
                    loaded = false
                }
                callback.invoke(loaded)
                return Unit
            }
            // Case 10 saves the remote config through case 2 when p1 is true, and tells the
            // callback through TaskLambda(callback, 10) after case 2 finishes. On false it calls
            // the callback with false at once.
            10 -> {
                val loader = `this$0` as ConfigLoader
                val remoteConfig = `$context` as RemoteConfig
                val callback = `$intent` as ActionLambda
                if (p1 as Boolean) {
                    val store = loader.store
                    val wrapper = ConfigWrapper(remoteConfig)
                    val onSaved = TaskLambda(callback, 10)
                    SdkUtils.log(null, ConfigLogLambda(wrapper, 0))
                    // The slot order here (wrapper, store, onSaved) matches case 2's casts to
                    // ConfigWrapper, PairLambda and TaskLambda.
                    executor.SdkExecutor.execute(store, ActionLambda(wrapper, store, onSaved, 2))
                } else {
                    callback.invoke(false)
                }
                return Unit
            }
            // Case 11 binds to TardisService with the credentials if they are valid, and calls
            // onDone in every case.
            11 -> {
                val credentials = `this$0` as SdkCredentials
                val controller = `$context` as SdkController
                val onDone = `$intent` as () -> Any?
                if (credentials.isValid()) {
                    val binding = SdkBinding(controller.context, credentials.credentials())
                    val onConnected = BiLambda(27, controller, credentials)
                    val onDisconnected = SdkActionLambda(27, controller, credentials)
                    binding.callback = PairLambda(12, onConnected, onDisconnected)
                    // If the connection is already bound, registration and binding are skipped
                    // completely.
                    if (!binding.connection().bound) {
                        val connection = binding.connection()
                        val serviceListener = binding.serviceListener.value as ServiceListener
                        val listeners = connection.listeners
                        // Checking contains before adding keeps repeated calls from registering
                        // the same listener twice.
                        if (!listeners.contains(serviceListener)) {
                            listeners.add(serviceListener)
                        }
                        val stateConnection = binding.connection()
                        val stateListener = binding.stateListener.value as ServiceListener
                        val stateListeners = stateConnection.listeners
                        if (!stateListeners.contains(stateListener)) {
                            stateListeners.add(stateListener)
                        }
                        // The connection is started only when ProcessCheck reports it is not
                        // active.
                        if (!ProcessCheck.isActive()) {
                            binding.connection().start()
                        }
                        val boundConnection = binding.connection()
                        synchronized(boundConnection) {
                            val serviceIntent = Intent(boundConnection.context, TardisService::class.java)
                            try {
                                // BIND_AUTO_CREATE creates the service if it is not running; any
                                // exception is swallowed so that onDone still runs.
                                boundConnection.context.bindService(serviceIntent, boundConnection.connection, Context.BIND_AUTO_CREATE)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                onDone.invoke()
            }
            // Case 12 computes two event rates and sends them in a RateEvent together with the
            // current network state.
            12 -> {
                val tracker = `this$0` as EventRateTracker
                val cell = `$context` as CellSnapshot
                val network = `$intent` as NetworkSnapshot
                val now = SdkDate(true)
                val window = tracker.configRepository.get().config.rateWindow()
                val timestamps = tracker.timestamps
                timestamps.add(now.millis)
                val filter = TimeWindowFilter(now, window)
                // The new timestamp is added first, so the window always contains at least the
                // current event once filtering is done.
                timestamps.removeIf(PredicateLambda(0, filter))
                val lastDate = tracker.lastDate
                val sinceLast: Double? = if (lastDate != null) {
                    // The value 3.6E06 is the number of milliseconds in an hour, and max(1, gap)
                    // avoids dividing by zero when two events share a millisecond. For example, a
                    // gap of 600000 ms gives 3.6E06 / 600000 = 6.0 per hour.
                    EventRateTracker.round(tracker, 3.6E06 / Math.max(1L, now.millis - lastDate.millis))
                } else {
                    null
                }
                var perHour: Double? = null
                // The oldest value is the first timestamp that remains after filtering.
                val oldest = timestamps.firstOrNull() as Long?
                if (oldest != null) {
                    val hours = (now.millis - oldest) / 3.6E06
                    // The count includes the current event. For example, 4 timestamps with the
                    // oldest 2 hours ago give 4 / 2 = 2.0 per hour; a single timestamp or a zero
                    // span gives null.
                    val rate: Double? = if (hours > 0.0 && timestamps.size > 1) {
                        timestamps.size / hours
                    } else {
                        null
                    }
                    if (rate != null) {
                        perHour = EventRateTracker.round(tracker, rate)
                    }
                }
                // lastDate is updated only after both rates are computed, so the next call
                // measures its gap from this event.
                tracker.lastDate = now
                val rates = PairLambda(14, sinceLast, perHour)
                // DefaultNetworkState is used when there is no current network state.
                val state = tracker.networkState.current() as NetworkState? ?: DefaultNetworkState
                tracker.notify(RateEvent(cell, network, state, rates))
            }
            // Case 13 adds two history entries with the same timestamp: first the default name,
            // then the name of the event's connection.
            13 -> {
                val tracker = `this$0` as ConnectionTracker
                val date = `$context` as SdkDate
                val event: ConnectionInfo = `$intent` as ConnectionEvent
                val history = tracker.history
                val defaultHistory = history.value
                val defaultName = tracker.defaultName
                defaultHistory.add(date.millis, defaultName)
                val eventHistory = history.value
                val name = tracker.nameOf(event.connection)
                eventHistory.add(date.millis, name)
            }
            // Case 14 finishes a Wi-Fi provider sync using the echo response in p1, which may be
            // null.
            14 -> {
                val sync = `this$0` as WifiProviderSync
                val syncManager = sync.syncManager
                val echoStore = sync.echoStore
                val onDone = `$context` as () -> Any?
                val mapper = `$intent` as ValueMapper
                val response = p1 as EchoResponse?
                val manager: SyncManager
                val key: SdkKey
                val callback: Function1<*, *>
                if (response != null) {
                    val binding = SdkBinding(response)
                    echoStore.value.deliver(mapper, EchoResultLambda(binding, 21))
                    manager = syncManager.value
                    key = SdkKey.WifiProvider
                    callback = ResultLambda(binding, 27)
                } else {
                    // A null response still delivers a result, through EmptyEchoLambda, and still
                    // updates the WifiProvider key with true, just with a different callback.
                    echoStore.value.deliver(mapper, EmptyEchoLambda(11))
                    manager = syncManager.value
                    key = SdkKey.WifiProvider
                    callback = DefaultResultLambda(28)
                }
                manager.update(key, true, callback)
                // running is cleared before onDone is called, so onDone can start a new sync.
                sync.running = false
                onDone.invoke()
            }
            // Case 15 collects one scan batch: it stores the batch's status and items, then counts
            // the latch down.
            15 -> {
                val statusRef = `this$0` as Ref.ObjectRef<Any?>
                val items = `$context` as ArrayList<Any?>
                val latch = `$intent` as CountDownLatch
                val batch = p1 as ScanBatch
                statusRef.element = batch.status()
                items.addAll(batch.items())
                // Counting down after the writes means a thread returning from await on this latch
                // sees both the status and the items.
                latch.countDown()
            }
            // Case 16 starts a network measurement when p1 is true.
            16 -> {
                val runner = `this$0` as NetworkTestRunner
                val test = `$context` as NetworkTest
                val listener = `$intent` as TestListener
                if (p1 as Boolean) {
                    // running is set to true before the cancelled check, so it stays true even
                    // when no thread is started.
                    runner.running = true
                    val params = test.params
                    val target = test.target()
                    val onResult = CallbackLambda(runner, listener, target, params, 13)
                    SdkUtils.log(null, LogLambda(target, 11))
                    val task = MeasureTask(runner.hostProvider.value.host(), target.address(), target.port(), MeasureConfig(params))
                    // The results list and the status are held in Refs shared with the
                    // ValueMapper, so the measure thread's callbacks can update them in place.
                    val results = Ref.ObjectRef<Any?>()
                    results.element = ArrayList<Any?>()
                    val status = Ref.ObjectRef<Any?>()
                    status.element = MeasureStatus.Initial
                    val mapper = ValueMapper(status, results, onResult, 9)
                    SdkUtils.log(null, LogLambda(task, 16))
                    // A task that is already cancelled gets no thread.
                    if (!task.cancelled) {
                        MeasureThread(mapper, task).start()
                    }
                }
                return Unit
            }
            // Case 17 clears the cached snapshot, loads a fresh one into the result Ref, and
            // counts down the latch for the waiting thread.
            17 -> {
                val provider = `this$0` as SnapshotProvider
                val result = `$context` as Ref.ObjectRef<Any?>
                val latch = `$intent` as CountDownLatch
                val cache = provider.cache
                val snapshotCache = cache.value
                snapshotCache.current = null
                result.element = cache.value.load()
                latch.countDown()
            }
            // Case 18 applies a work-mode change: it reschedules the scheduler and broadcasts the
            // new mode.
            18 -> {
                val context = `this$0` as Context
                val previousMode = `$context` as SdkWorkMode
                val newMode = `$intent` as SdkWorkMode
                val scheduler = SdkUtils.of(context).scheduler()
                val changed = previousMode != newMode
                val listener = SchedulerListener(7)
                // A new SchedulerListener is added on every call.
                scheduler.listeners.add(listener)
                // An unchanged mode is checked again after 43200 (12 hours), a new one right away
                scheduler.schedule(if (!changed) 43200L else 0L)
                val hostIntent = HostReceiverIntent.create(context)
                // setPackage limits both broadcasts to this app's own package.
                hostIntent.setPackage(context.packageName)
                hostIntent.putExtra("sdkType", HostReceiver.SdkType.SdkWorkMode.code())
                hostIntent.putExtra("sdkWorkMode", newMode.code())
                context.sendBroadcast(hostIntent)
                val heartbeatIntent = HeartbeatReceiverIntent.create(context)
                heartbeatIntent.setPackage(context.packageName)
                // The heartbeat intent carries the eventType and sdkWorkMode extras that case 0
                // reads.
                heartbeatIntent.putExtra("eventType", HeartbeatReceiver.EventType.SdkWorkMode.code())
                heartbeatIntent.putExtra("sdkWorkMode", newMode.code())
                context.sendBroadcast(heartbeatIntent)
            }
            // Case 19 starts a web test session when p1 is true, the config has a URL and the
            // session has not started yet.
            19 -> {
                val config = `this$0` as WebTestConfig
                val runner = `$context` as WebTestRunner
                val sessionLazy = runner.session
                val listener = `$intent` as TestListener
                if (p1 as Boolean) {
                    val url = config.url()
                    if (url != null && !sessionLazy.value.started) {
                        val recorder = runner.recorder.value
                        val recorderListener = runner.recorderListener.value
                        (recorder as EventRecorder).addListener(recorderListener)
                        val session = sessionLazy.value
                        val params = config.params
                        val testListener = WebTestListener(url, config, runner, listener)
                        // started is checked again after the recorder listener is added, and is
                        // set before any reset, so a session is only ever started once.
                        if (!session.started) {
                            session.started = true
                            session.params = params
                            session.listener = testListener
                            session.results.clear()
                            // Every accumulator in the session is reset, so results from a
                            // previous run never mix into this one.
                            session.errorCount = 0
                            session.totalBytes = 0L
                            session.timings.clear()
                            session.failures.clear()
                            val startDate = SdkDate(true)
                            session.lastDate = startDate
                            session.startDate = startDate
                            session.redirects.clear()
                            session.requests.clear()
                            session.listener.onStart()
                            val listeners = session.listeners
                            // The size is read once before the loop, so listeners added during
                            // onStart are not called in this pass.
                            val size = listeners.size
                            var index = 0
                            while (index < size) {
                                val item = listeners[index]
                                index++
                                (item as SessionListener).onStart()
                            }
                            val client = session.client
                            val callback = session.callback
                            // The request itself starts later, from a runnable posted to the main
                            // thread.
                            Handler(Looper.getMainLooper()).post(WebTestStartRunnable(client, callback, params, url))
                        }
                    }
                }
                return Unit
            }
            // Case 20 binds the camera control using the context's main executor and returns p1
            // unchanged.
            20 -> {
                val provider = `$context` as CameraProvider
                val control = `$intent` as CameraControl
                val context = `this$0` as Context
                val result = p1 as Void?
                provider.bind(control, MainExecutor.of(context))
                return result
            }
            // Case 21 passes the share request to the plugin's handler and then reports success
            // with no value. If handle throws, success is never sent.
            21 -> {
                val plugin = `this$0` as SharePlugin
                val request = `$context` as ShareRequest
                val result = `$intent` as MethodResult
                p1 as String?
                val handler = plugin.handler
                handler.handle(request)
                result.success(null)
            }
            // Case 22 saves a preference entity and then counts down the latch for the waiting
            // thread.
            22 -> {
                val repository: SqlRepository = `this$0` as SdkPreferenceRepository
                val entity = `$context` as SdkPreferenceEntity
                val latch = `$intent` as CountDownLatch
                repository.save(entity)
                latch.countDown()
            }
            else -> {
                // This branch copies the outcome of a finished Deferred into target. getCompleted
                // throws IllegalStateException if the deferred is not complete yet, so this must
                // run only after it completes.
                val deferred = `this$0` as Deferred<*>
                val target = `$context` as CompletableDeferred<Any?>
                val transform = `$intent` as (Any?) -> Any?
                val error = p1 as Throwable?
                if (error != null) {
                    // On the JVM, the coroutines CancellationException is this same class, so a
                    // cancellation reaches target as a cancellation and not as a failure.
                    if (error is CancellationException) {
                        target.cancel(error)
                    } else {
                        target.completeExceptionally(error)
                    }
                } else {
                    // On success, target gets the transformed value, not the raw one; if transform
                    // throws, target stays incomplete.
                    target.complete(transform.invoke(deferred.getCompleted()))
                }
                return Unit
            }
        }
        // Cases that do not return on their own end here with Unit.
        return Unit
    }
}
