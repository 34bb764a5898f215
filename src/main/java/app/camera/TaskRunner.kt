/*
 * Bundles many unrelated small jobs into one Runnable. Each instance captures up to three untyped
 * values and an integer case number, and run() casts those values to the types that case expects
 * before doing the job. Secondary constructors fill the slots for particular callers: a crash
 * reporter with an error becomes case 13, and an encoder with a message and error becomes case 29,
 * which lands in the default branch. The jobs include forwarding capture results, completing task
 * sources for crash-reporting plugin calls, configuring a video encoder session for a surface
 * request, updating media period queue trackers, releasing an audio track and running a script in
 * a WebView. Because the slots are untyped, a runner whose values don't match its case fails with
 * ClassCastException when it runs.
 */
package app.camera

import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk
import androidx.work.WorkRequest
import androidx.work.impl.Processor
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.utils.futures.SettableFuture

import com.zalrobex.min.sdk.ah0
import com.zalrobex.min.sdk.ri0
import com.zalrobex.min.sdk.wv
import com.zalrobex.min.sdk.xn0
import com.zalrobex.min.sdk.yg0
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.google.android.gms.internal.measurement.v4_2

import analytics.PeriodQueueTracker
import appcore.AppInstance
import audio.AudioInput
import audio.AudioStreamWrapper
import audiotrack.AudioTrackSink
import callbacks.FutureCallbackTask
import cameracapture.CaptureRequestData
import cameracore.CaptureCallback
import cameracore.StateObservable
import cameracore.StateObservableImpl
import cameracore.TimeBase
import camerastate.CaptureFailure
import camerastate.DefaultTag
import camerautil.CameraLog
import camerautil.SerialExecutor
import checks.Checks
import crashdata.EventMetadata
import crashkeys.CrashKeysClient
import crashkeys.CustomKeys
import crashkeys.CustomKeysBuilder
import crashplugin.CrashPluginHandler
import crashplugin.ResultMap
import crashreport.CrashReporter
import crashsdk.CrashReporting
import encoderconfig.DataSpace
import encoderconfig.EncoderCore
import encoderconfig.EncoderError
import encoderconfig.EncoderSettings
import errors.Failures
import eventdata.EventPayload
import futureadapter.AdaptedFuture
import futureadapter.CancellationFuture
import futureadapter.ResultCompleter
import futures.PendingResult
import futureutil.FailedFuture
import futureutil.FutureHelpers
import handlers.CallbackDispatch
import listutil.ImmutableSeq
import listutil.ListBuilder
import loginflow.LoginHandler
import loginflow.LoginRequest
import loginflow.NativeLoginHandler
import mediaperiod.PeriodData
import mediaperiod.PeriodEvent
import mediaperiod.PeriodId
import mediaperiod.PeriodListener
import mediaplayer.EventForwarder
import mediaplayer.ListenerTask
import mediaplayer.MediaPlayerCore
import mediasource.MediaPeriodKey
import messaging.CallableTask
import messaging.EntryProcessor
import messaging.IntentHandlerService
import platform.PlatformInfo
import player.ListenerEvent
import player.PlayerCore
import playerapi.TimelinePeriod
import playerevents.PlayerEventTask
import profiles.ProfileSettingsSupplier
import quirks.QuirkRegistry
import recording.EncoderState
import recording.MediaSettings
import recording.SurfaceObserver
import recording.SurfaceRequestHandler
import recording.VideoRecorder
import scheduling.EntryTarget
import scheduling.RunCondition
import scheduling.SessionConfigureTask
import sdkerrors.SdkException
import sdkerrors.ServiceException
import support.EncoderSettingsBuilder
import support.ReleaseListener
import surface.PendingSurface
import switching.SwitchState
import tasks.TaskSource
import tracking.QueueTracker
import videoconfig.DefaultSettingsSupplier
import videoconfig.MimeInfoResolver
import videoencoding.EncoderSession

import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runnable that performs one of several small tasks, chosen by [caseId], on the captured values.
 */
class TaskRunner(val target: Any?, val argument: Any?, val extra: Any?, val caseId: Int) : Runnable {

    /**
     * Builds case 13 with an empty map in the extra slot; case 13 reads Collections.EMPTY_MAP
     * directly rather than reading extra.
     */
    constructor(reporter: CrashReporter?, error: Throwable?) : this(reporter, error, Collections.EMPTY_MAP, 13)
    /**
     * Builds case 29, which falls to the default branch. The integer parameter is not stored, and
     * the message and error become argument and extra, which that branch wraps in an EncoderError.
     */
    constructor(encoder: EncoderCore?, unused: Int, message: String?, error: Throwable?) : this(encoder, message, error, 29)
    /**
     * The mapper is not forwarded, because cases 0 and 1 call CaptureInfoMapper statically. caseId
     * must be 0 or 1 for the payload to be cast to the type the branch expects.
     */
    constructor(callback: CaptureCallback?, mapper: CaptureInfoMapper?, request: CaptureRequestData?, payload: Any?, caseId: Int) : this(callback, request, payload, caseId)

    /**
     * Dispatches on caseId. The same slot holds a different type in each branch, so target,
     * argument and extra are cast inside each branch.
     */
    override fun run() {
        when (caseId) {
            // Reports a failed capture. The request is converted by CaptureInfoMapper before
            // delivery, and the failure is passed through unchanged.
            0 -> {
                val callback = target as CaptureCallback
                val request = argument as CaptureRequestData?
                val failure = extra as CaptureFailure?
                callback.onCaptureFailed(CaptureInfoMapper.toInfo(request), failure)
            }
            // Uses the same request conversion as case 0 but delivers a result payload instead of
            // a failure.
            1 -> {
                val callback = target as CaptureCallback
                val request = argument as CaptureRequestData?
                val payload = extra as EventPayload?
                callback.onCaptureResult(CaptureInfoMapper.toInfo(request), payload)
            }
            // The enabled flag is read when run() executes, not at construction. The runnable it
            // selects must be non-null, or !! throws NullPointerException.
            2 -> {
                val condition = target as RunCondition
                val onEnabled = argument as Runnable?
                val onDisabled = extra as Runnable?
                if (condition.enabled) {
                    onEnabled!!.run()
                } else {
                    onDisabled!!.run()
                }
            }
            // Hands the entry and its target to the processor in a single call.
            3 -> {
                (target as EntryProcessor).process(argument as EntryTarget?, extra as Map.Entry<*, *>?)
            }
            // Ends the view transition on the container before the operation is passed on, so the
            // view leaves the container's transition state first.
            4 -> {
                val container = target as ViewGroup
                val view = argument as View?
                val operation = extra as androidx.fragment.app.f_2
                container.endViewTransition(view)
                (operation.c.b as androidx.fragment.app.s1_2).c(operation)
            }
            // Delegates to a static Processor helper with the pending result and the worker
            // wrapper.
            5 -> {
                Processor.c(target as Processor?, argument as PendingResult?, extra as WorkerWrapper?)
            }
            // Delegates to a static WorkerUpdater helper with the future, the WorkManager instance
            // and the work request.
            6 -> {
                WorkerUpdater.b(target as SettableFuture<*>?, argument as WorkManagerImpl?, extra as WorkRequest?)
            }
            // Follows the same pattern as case 2, keyed on SwitchState.active, and each chosen
            // runnable must be non-null.
            7 -> {
                val state = target as SwitchState
                val onActive = argument as Runnable?
                val onInactive = extra as Runnable?
                if (state.active) {
                    onActive!!.run()
                } else {
                    onInactive!!.run()
                }
            }
            8 -> {
                val listener = target as yg0
                val event = argument as xn0?
                val source = extra as ah0
                listener.a.b(event, source.v())
            }
            // Forwards all three values to a static method of the in-app purchase auto logger.
            9 -> {
                InAppPurchaseAutoLogger.a(
                    target as kotlin.jvm.internal.a0_2?,
                    argument as InAppPurchaseUtils.BillingClientVersion?,
                    extra as Context?
                )
            }
            // Calls complete exactly once. On success it receives the values and a null error; on
            // SdkException it receives null values and the exception. Other exception types
            // propagate out of run().
            10 -> {
                val handler = target as LoginHandler
                val request = argument as LoginRequest?
                val values = extra as Bundle?
                try {
                    handler.validateResponse(values, request)
                    handler.complete(request, values, null)
                } catch (e: SdkException) {
                    handler.complete(request, null, e)
                }
            }
            // ServiceException is matched before SdkException, so it reports the request error's
            // type, message and code (converted to a string). Any other SdkException reports only
            // its message, with null type and code.
            11 -> {
                val handler = target as NativeLoginHandler
                val request = argument as LoginRequest?
                val values = extra as Bundle?
                try {
                    handler.validateResponse(values, request)
                    handler.handleSuccess(values, request)
                } catch (e: ServiceException) {
                    val requestError = e.requestError
                    handler.handleFailure(request, requestError.errorType, requestError.errorMessage(), requestError.errorCode.toString())
                } catch (e: SdkException) {
                    handler.handleFailure(request, null, e.message, null)
                }
            }
            // The finally block completes the task source with null even when handleIntent throws,
            // so waiters are released while the exception still propagates.
            12 -> {
                val service = target as IntentHandlerService
                val intent = argument as Intent?
                val source = extra as TaskSource
                val flags = IntentHandlerService.flags
                try {
                    service.handleIntent(intent)
                } finally {
                    source.setResult(null)
                }
            }
            // Records a non-fatal error for the open session, unless the controller has an
            // exception handler whose handling flag is set. In that case nothing is written.
            13 -> {
                val reporter = target as CrashReporter
                val error = argument as Throwable?
                val metadataMap = Collections.EMPTY_MAP
                val controller = reporter.controller
                // The thread and the time are captured before the checks, so the event reflects
                // the moment run() started.
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val exceptionHandler = controller.exceptionHandler
                if (exceptionHandler == null || !exceptionHandler.handling.get()) {
                    // Integer division truncates, so 12,999 ms becomes 12 s.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.currentSessionId()
                    // With no open session the error is dropped, and only a warning is logged.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null)
                    } else {
                        val metadata = EventMetadata(sessionId, timestampSeconds, metadataMap)
                        val recorder = controller.eventRecorder
                        val message = "Persisting non-fatal event for session " + sessionId
                        // Priority 2 is Log.VERBOSE, so the message is built but only logged when
                        // verbose logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        recorder.persistEvent(error, thread, "error", metadata, false)
                    }
                }
            }
            // Either sets up a fresh encoder session for the surface request and makes it the
            // recorder's current session, or logs that the request is ignored.
            14 -> {
                val handler = target as SurfaceRequestHandler
                val request = argument as PendingSurface
                val timeBase = extra as TimeBase?
                // A new encoder session is only set up while the request is pending and not bound to a persistent recording.
                var configure = false
                // A request whose future is already done keeps configure false, so it only reaches
                // the warning below.
                if (!request.completer.future.isDone) {
                    val currentSession = handler.recorder.encoderSession
                    // Ordinals 0, 2 and 4 always configure. For 1 and 3, configure is false only
                    // when the session holds this same request and no persistent recording is
                    // active. For example, with the same request and a persistent recording
                    // running, configure = !(true && false) = true.
                    configure = when ((currentSession.state as EncoderState).ordinal) {
                        0, 2, 4 -> true
                        1, 3 -> !((currentSession.surfaceRequest as PendingSurface?) === request && !handler.recorder.isPersistentRecordingActive())
                        else -> {
                            com.fasterxml.jackson.core.a_2.i("State ", currentSession.state as EncoderState, " is not handled")
                            return
                        }
                    }
                }
                if (configure) {
                    val videoRecorder = handler.recorder
                    val session = EncoderSession(videoRecorder.encoderFactory, videoRecorder.sequentialExecutor, videoRecorder.executor)
                    val mediaSettings = VideoRecorder.currentValue(handler.recorder.mediaSettingsSource) as MediaSettings
                    val dynamicRange = request.dynamicRange
                    val mimeInfo = MimeInfoResolver.resolve(mediaSettings, handler.recorder.encoderProfiles, dynamicRange)
                    val videoSettings = mediaSettings.videoSettings
                    val resolution = request.resolution
                    val frameRateRange = request.frameRateRange
                    val profile = mimeInfo.profile
                    // A resolved profile selects the profile-based settings supplier. Otherwise
                    // the default supplier builds settings from the same inputs, minus the
                    // profile.
                    var settings = if (profile != null) {
                        ProfileSettingsSupplier(mimeInfo.mimeType, timeBase, videoSettings, resolution, profile, dynamicRange, frameRateRange).get() as EncoderSettings
                    } else {
                        DefaultSettingsSupplier(mimeInfo.mimeType, timeBase, videoSettings, resolution, dynamicRange, frameRateRange).get() as EncoderSettings
                    }
                    val applyQuirk = handler.recorder.applyDataSpaceQuirk
                    // The settings are rebuilt only when the data space is unspecified, the
                    // recorder's quirk flag is set and the quirk is registered. In the rebuild,
                    // every field is copied and only the data space is replaced by DEFAULT.
                    if (settings.dataSpace == DataSpace.UNSPECIFIED) {
                        val quirk = QuirkRegistry.quirks.get(MediaCodecDefaultDataSpaceQuirk::class.java) as MediaCodecDefaultDataSpaceQuirk?
                        if (applyQuirk && quirk != null) {
                            val fallback = DataSpace.DEFAULT
                            val builder = EncoderSettingsBuilder()
                            builder.mimeType = settings.mimeType
                            builder.profile = settings.profile
                            builder.inputTimeBase = settings.inputTimeBase
                            builder.resolution = settings.resolution
                            builder.colorFormat = settings.colorFormat
                            // Copied like the other fields, then overwritten just below by the
                            // fallback.
                            builder.dataSpace = settings.dataSpace
                            builder.captureFrameRate = settings.captureFrameRate
                            builder.encodeFrameRate = settings.encodeFrameRate
                            builder.keyFrameInterval = settings.keyFrameInterval
                            builder.bitrate = settings.bitrate
                            builder.dataSpace = fallback
                            settings = builder.build()
                        }
                    }
                    // The recorder keeps these settings even if the configure step below fails.
                    handler.recorder.encoderSettings = settings
                    val configureResult: PendingResult
                    // A new session is expected at ordinal 0. Any other state yields an
                    // already-failed future carrying an IllegalStateException rather than
                    // throwing.
                    if ((session.state as EncoderState).ordinal != 0) {
                        val failure = IllegalStateException("configure() shouldn't be called in " + (session.state as EncoderState))
                        configureResult = FailedFuture(failure, 1)
                    } else {
                        session.state = EncoderState.INITIALIZING
                        session.surfaceRequest = request
                        CameraLog.debug("VideoEncoderSession", "Create VideoEncoderSession: $session")
                        // The completer and its future reference each other. The tag starts as
                        // DefaultTag and becomes a descriptive string once the completer is stored
                        // on the session, and a failure while storing it fails the future instead.
                        val releasedCompleter = ResultCompleter()
                        releasedCompleter.cancellationFuture = CancellationFuture()
                        val releasedFuture = AdaptedFuture(releasedCompleter)
                        releasedCompleter.future = releasedFuture
                        releasedCompleter.tag = DefaultTag::class.java
                        try {
                            session.releasedCompleter = releasedCompleter
                            releasedCompleter.tag = "ReleasedFuture $session"
                        } catch (e: Exception) {
                            releasedFuture.setException(e)
                        }
                        session.releasedFuture = releasedFuture
                        // Builds the ready-to-release completer and future in the same way as the
                        // released pair above.
                        val readyCompleter = ResultCompleter()
                        readyCompleter.cancellationFuture = CancellationFuture()
                        val readyFuture = AdaptedFuture(readyCompleter)
                        readyCompleter.future = readyFuture
                        readyCompleter.tag = DefaultTag::class.java
                        try {
                            session.readyToReleaseCompleter = readyCompleter
                            readyCompleter.tag = "ReadyToReleaseFuture $session"
                        } catch (e: Exception) {
                            readyFuture.setException(e)
                        }
                        session.readyToReleaseFuture = readyFuture
                        // Configuration runs as a future. A FutureCallbackTask on the session
                        // executor observes its outcome, and the result used below is wrapped by
                        // nonCancellationPropagating.
                        val configured = v4_2.l(SessionConfigureTask(session, request, settings, 10))
                        FutureHelpers.addCallback(configured, FutureCallbackTask(session, 16), session.executor as Executor)
                        configureResult = FutureHelpers.nonCancellationPropagating(configured)
                    }
                    val owner = handler.recorder
                    // The new session replaces the recorder's current one before configuration
                    // finishes. CallbackDispatch case 24 handles the outcome on the recorder's
                    // sequential executor.
                    owner.encoderSession = session
                    FutureHelpers.addCallback(configureResult, CallbackDispatch(24, handler, session, false), owner.sequentialExecutor)
                    return
                }
                CameraLog.warn(
                    "Recorder",
                    "Ignore the SurfaceRequest " + request + " isServiced: " + request.completer.future.isDone +
                        " VideoEncoderSession: " + handler.recorder.encoderSession +
                        " has been configured with a persistent in-progress recording."
                )
            }
            // Checked to run on the main thread. The cancelled flag is set before the observer is
            // removed from both the source's listeners and the observable's observer list.
            15 -> {
                val cancelled = target as AtomicBoolean
                val observable: StateObservable = argument as StateObservableImpl
                val observer = extra as SurfaceObserver?
                Checks.checkState("Surface update cancellation should only occur on main thread.", org.slf4j.helpers.q_2.B())
                cancelled.set(true)
                observable.source.listeners.remove(observer)
                observable.observers.remove(observer)
            }
            // Replaces the analytics tracker's queue with the built queue. Only a non-empty queue
            // updates the playing period (its first entry) and the reading period, so an empty
            // queue leaves the previous periods in place.
            16 -> {
                val playerCore = target as PlayerCore
                val queueBuilder = argument as ListBuilder
                val readingPeriod = extra as PeriodId?
                val dispatcher = playerCore.analytics
                val queue = queueBuilder.build()
                val tracker = dispatcher.queueTracker
                val player = dispatcher.player
                tracker.queue = ImmutableSeq.copyOf(queue)
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = queue[0] as PeriodId
                    tracker.readingPeriod = readingPeriod
                }
                // The current period is computed only when none is set, so an existing current
                // period is kept.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player, tracker.queue, tracker.playingPeriod, tracker.period)
                }
                // Timelines are refreshed last, after the queue and periods have been updated.
                tracker.updateTimelines(player.currentTimeline())
            }
            // Forwards the event's window index and period id together with the data to the
            // listener.
            17 -> {
                val event = target as PeriodEvent
                val listener = argument as PeriodListener
                val data = extra as PeriodData?
                listener.onPeriodEvent(event.windowIndex, event.periodId, data)
            }
            // Answers a plugin query. The collection flag is added only for the app named
            // "[DEFAULT]", and any other app gets an empty map. Any exception, including one from
            // checkNotDeleted, completes the source with that exception.
            18 -> {
                val pluginHandler = target as CrashPluginHandler
                val source = argument as TaskSource
                val app = extra as AppInstance
                try {
                    val result = ResultMap(3)
                    app.checkNotDeleted()
                    if (app.name.equals("[DEFAULT]")) {
                        result.put("isCrashlyticsCollectionEnabled", CrashPluginHandler.isCollectionEnabled(pluginHandler, AppInstance.getDefault()))
                    }
                    source.setResult(result)
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            // A missing "enabled" entry throws NullPointerException, and a non-Boolean value
            // throws ClassCastException; both complete the source exceptionally. After the flag is
            // set, the result reports the value read back through the plugin handler.
            19 -> {
                val pluginHandler = target as CrashPluginHandler
                val arguments = argument as Map<*, *>
                val source = extra as TaskSource
                try {
                    val enabledValue = arguments.get("enabled")
                    Objects.requireNonNull(enabledValue)
                    val enabled = enabledValue as Boolean
                    CrashReporting.getInstance().setCollectionEnabled(enabled)
                    val result = ResultMap(2)
                    result.put("isCrashlyticsCollectionEnabled", CrashPluginHandler.isCollectionEnabled(pluginHandler, AppInstance.getDefault()))
                    source.setResult(result)
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            // Turns each entry into a string custom key. Strings and null values go through
            // putString. Long, Int and Double values are stored via toString, with Int widened to
            // Long first, so 7 gives "7" and 2.5 gives "2.5". Entries of any other type are
            // skipped.
            20 -> {
                val keyValues = target as Map<*, *>
                val client = argument as CrashKeysClient
                val source = extra as TaskSource
                try {
                    val builder = CustomKeysBuilder()
                    for (entry in keyValues.entries) {
                        val key = entry.key as String?
                        val value = entry.value
                        if (value is String) {
                            builder.putString(key, value)
                            continue
                        }
                        if (value is Long) {
                            val longValue = value.toLong()
                            builder.values.put(key, longValue.toString())
                            continue
                        }
                        if (value is Int) {
                            val intValue = value.toInt().toLong()
                            builder.values.put(key, intValue.toString())
                            continue
                        }
                        if (value is Double) {
                            val doubleValue = value.toDouble()
                            builder.values.put(key, doubleValue.toString())
                            continue
                        }
                        if (value == null) {
                            builder.putString(key, null)
                        }
                    }
                    val keys = CustomKeys(builder)
                    // The source is completed only after the keys task has been submitted to the
                    // client's executor and TaskAwaiter.await has returned.
                    TaskAwaiter.await(TaskAwaiter.submit(client.executor, CallableTask(3, client, keys)))
                    source.setResult(null)
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            // A callback can be registered only at ordinal 0. Ordinals 1 and 2 raise an
            // illegal-state failure, and any other ordinal is ignored without a change.
            21 -> {
                val input = target as AudioInput
                val executor = argument as Executor?
                val callback = extra as CallbackDispatch?
                val ordinal = input.state.ordinal
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) {
                        Failures.illegalState("The audio recording callback must be registered before the audio source is started.")
                    }
                } else {
                    input.callbackExecutor = executor
                    input.callback = callback
                }
            }
            // Refused once the stream has started or been released. The stream callback and the
            // executor are stored before any platform recording callback is registered.
            22 -> {
                val wrapper = target as AudioStreamWrapper
                val streamCallback = argument as io.flutter.plugin.editing.j_2?
                val executor = extra as SerialExecutor?
                val stream = wrapper.stream
                Checks.checkState("AudioStream can not be started when setCallback.", !stream.started.get())
                stream.checkNotReleased()
                stream.streamCallback = streamCallback
                stream.callbackExecutor = executor
                // On API 29 and later, any existing recording callback is first handed to a helper
                // together with the audio record. The callback is created only when none exists,
                // and it is then passed on with the new executor.
                if (Build.VERSION.SDK_INT >= 29) {
                    val existing = stream.recordingCallback
                    if (existing != null) {
                        androidx.lifecycle.k0_2.p(stream.audioRecord, existing)
                    }
                    if (stream.recordingCallback == null) {
                        stream.recordingCallback = ri0(stream, 1)
                    }
                    androidx.lifecycle.k0_2.m(stream.audioRecord, executor, stream.recordingCallback)
                }
            }
            // Performs the same queue update as case 16, for MediaPlayerCore and MediaPeriodKey.
            23 -> {
                val playerCore = target as MediaPlayerCore
                val queueBuilder = argument as ListBuilder
                val readingPeriod = extra as MediaPeriodKey?
                val dispatcher = playerCore.analytics
                val queue = queueBuilder.build()
                val tracker = dispatcher.queueTracker
                val player = dispatcher.player
                tracker.queue = ImmutableSeq.copyOf(queue)
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = queue[0] as MediaPeriodKey
                    tracker.readingPeriod = readingPeriod
                }
                if ((tracker.currentPeriod as MediaPeriodKey?) == null) {
                    tracker.currentPeriod = QueueTracker.findCurrentPeriod(
                        player,
                        tracker.queue as ImmutableSeq?,
                        tracker.playingPeriod as MediaPeriodKey?,
                        tracker.period as TimelinePeriod?
                    )
                }
                tracker.updateTimelines(player.currentTimeline())
            }
            // The pair holds the window index first and the period key second.
            24 -> {
                val forwarder = target as EventForwarder
                val key = argument as Pair<*, *>
                val payload = extra as EventPayload?
                forwarder.owner.dispatcher.dispatchPayload(key.first as Int, key.second as MediaPeriodKey?, payload)
            }
            // Uses the same pair layout as case 24 but dispatches an error instead of a payload.
            25 -> {
                val forwarder = target as EventForwarder
                val key = argument as Pair<*, *>
                val error = extra as Exception?
                forwarder.owner.dispatcher.dispatchError(key.first as Int, key.second as MediaPeriodKey?, error)
            }
            26 -> {
                val holder = (target as PlayerEventTask).holder
                val sdkLevel = PlatformInfo.sdkLevel
                // The event is stamped with the dispatcher's current period event time.
                val dispatcher = holder.player.analytics
                dispatcher.sendEvent(dispatcher.currentPeriodEventTime(), 1010, ListenerEvent(5))
            }
            // Flushes and releases the track. The finally block runs even if release throws, so
            // the listener notification and the pending-release count stay consistent.
            27 -> {
                val audioTrack = target as AudioTrack
                val handler = argument as Handler
                val listener = extra as ReleaseListener?
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The ReleaseListener task is posted only while the handler's looper thread is
                    // still alive.
                    if (handler.looper.thread.isAlive) {
                        handler.post(ListenerTask(listener, 6))
                    }
                    // The decrement and the shutdown happen under the shared lock. With two
                    // releases pending, the first leaves the count at 1; the second reaches 0,
                    // shuts the shared executor down and clears the reference.
                    synchronized(AudioTrackSink.releaseLock) {
                        if (--AudioTrackSink.pendingReleaseCount == 0) {
                            val executor = AudioTrackSink.releaseExecutor
                            executor.shutdown()
                            AudioTrackSink.releaseExecutor = null
                        }
                    }
                }
            }
            28 -> {
                val loadedFlag = target as kotlin.jvm.internal.v_2
                val client = argument as wv
                val webView = extra as WebView
                // Runs once: asks the page to report its timing data to the analytics interface.
                if (!loadedFlag.a) {
                    client.c = true
                    loadedFlag.a = true
                    webView.loadUrl("javascript:(function() { WeplanAnalytics.getRawTiming(JSON.stringify(window.performance.timing.toJSON()), JSON.stringify(window.performance.getEntriesByType(\"resource\"))); })()")
                }
            }
            else -> {
                // Any caseId outside 0 to 28, including 29 from the encoder constructor, reports
                // an EncoderError built from the message and the cause to the encoder.
                val encoder = target as EncoderCore
                val message = argument as String?
                val error = extra as Throwable?
                encoder.onError(EncoderError(message, error))
            }
        }
    }
}
