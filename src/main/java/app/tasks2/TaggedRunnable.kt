/*
 * Runs one of thirty small jobs, chosen by an integer code, against a single payload object, so
 * one Runnable class can be posted to handlers and executors for many unrelated purposes. The
 * constructor fixes both the payload and the code, and run() sends codes 0 to 28 to their own
 * routine while any other value falls through to run_29. Each routine casts the payload to the one
 * type it expects, so pairing a code with the wrong payload fails with a ClassCastException when
 * the job runs. The jobs include delivering a pending message, evicting idle pooled connections,
 * starting an audio encoder, pruning collected instances, draining a serial queue and loading
 * emoji font metadata.
 */
package app.tasks2

import analytics.EventCollector
import analytics.IndexedEvent
import android.content.Context
import android.media.MediaCodec
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.util.Log
import android.webkit.WebView
import app.init.InitListener
import app.init.SdkInit
import bridge.ApiHolder
import callbacks.CallbackState
import capture.CaptureEvent
import channel.ResultForwarder
import codecs.ChannelCodec
import collect.Iterables
import collect.Lists
import com.zalrobex.min.sdk.o8_2
import com.zalrobex.min.sdk.qt
import com.zalrobex.min.sdk.s4_2
import com.zalrobex.min.sdk.x5_2
import com.zalrobex.min.sdk.ye_2
import com.facebook.appevents.suggestedevents.ViewObserver
import com.google.android.gms.internal.measurement.v4_2
import compat.FontCompat
import deferred.DeferredTask
import dispatch.PendingDispatch
import emoji.FontMetadataLoader
import encoder.CodecCallback
import encoder.EncoderThread
import engine.EngineWarmup
import files.FileMapping
import instances.InstanceManagerApi
import instances.InstanceReference
import ioutil.IoUtils
import jobs.ScheduledJob
import logging.CameraLog
import media.ListenerDispatcher
import media.MediaLog
import messaging.ReplyChannel
import metadata.MetadataRepository
import org.apache.tika.parser.external.ExternalParser
import org.veldazo.xmpp.flutter_xmpp.Connection.FlutterXmppConnection
import org.veldazo.xmpp.flutter_xmpp.FlutterXmppPlugin
import pending.PendingTask
import pending.TaskRunner
import periodic.PeriodicTask
import pool.IdleConnectionPool
import pool.PooledConnection
import processing.CaptureRequestState
import replies.ReplyHandler
import selection.SelectionController
import serial.SerialQueue
import sink.OutputRenderer
import sink.OutputSink
import startup.SdkStarter
import tracking.RequestTracker
import typeface.TypefaceSupport
import ui.UpdateHandler
import webview.InstanceManager
import webview.RemovalCallback
import java.io.InputStream
import java.util.ArrayDeque

/**
 * The payload is held untyped and cast only inside the chosen routine, so the caller must pair
 * each taskId with the payload type its routine casts to.
 */
class TaggedRunnable(
    @JvmField val payload: Any?,
    @JvmField val taskId: Int,
) : Runnable {

    /**
     * The player argument is ignored; the message becomes the payload with code 0, so running this
     * delivers it through run_0.
     */
    constructor(player: PlaybackWorker?, message: PendingMessage?) : this(message, 0)

    override fun run() {
        when (taskId) {
            0 -> run_0()
            1 -> run_1()
            2 -> run_2()
            3 -> run_3()
            4 -> run_4()
            5 -> run_5()
            6 -> run_6()
            7 -> run_7()
            8 -> run_8()
            9 -> run_9()
            10 -> run_10()
            11 -> run_11()
            12 -> run_12()
            13 -> run_13()
            14 -> run_14()
            15 -> run_15()
            16 -> run_16()
            17 -> run_17()
            18 -> run_18()
            19 -> run_19()
            20 -> run_20()
            21 -> run_21()
            22 -> run_22()
            23 -> run_23()
            24 -> run_24()
            25 -> run_25()
            26 -> run_26()
            27 -> run_27()
            28 -> run_28()
            else -> run_29()
        }
    }

    /**
     * Delivers the message to its target and marks it processed even when handling throws, because
     * markProcessed sits in a finally block.
     */
    private fun run_0() {
        val msg = payload as PendingMessage
        try {
            // Entering and leaving the message's monitor makes writes done by other threads under
            // that same lock visible here before the message is read.
            synchronized(msg) {}
            try {
                msg.target.handle(msg.messageType, msg.messagePayload)
            } finally {
                msg.markProcessed(true)
            }
        } catch (e: PlaybackError) {
            MediaLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
            okhttp3.b_2.f(e)
        }
    }

    private fun run_1() {
        val request = payload as qt
        Looper.getMainLooper().thread
        Thread.currentThread()
        val context = request.a as Context
        val isAndroid8PolicyAllowed = request.f as Boolean
        val preferences = x5_2(context, 0)
        val isAllowed: Boolean = isAndroid8PolicyAllowed
        StringBuilder("Saving Android 8 Policy: ").append(isAllowed)
        (preferences.b.value as ye_2).e("InitOsPolicyAllowAndroid8", isAllowed)
        if (request.g as Boolean) {
            request.e as List<*>
            x5_2(context, 0)
            Log.w("WeplanSdk", "Permission to select countries not granted")
        }
        o8_2(context, 0.toShort()).o(request.d as androidx.fragment.app.l)
        val sdkInit = SdkInit
        val source = request.b as String
        val config = request.c as String
        val starter = SdkStarter(context, source, config)
        val listener = request.h as InitListener
        // The listener is added before start() so it is already registered for any notification
        // the starter sends.
        SdkInit.entries.add(listener)
        try {
            // Registration is skipped when the application class is exactly
            // android.app.Application or when SdkInit.bypassed is set; any exception from
            // registering or starting is swallowed.
            if (context.applicationContext.javaClass.name != "android.app.Application" &&
                !SdkInit.bypassed
            ) {
                SdkStarter.register(context)
            }
            starter.start()
        } catch (ignored: Exception) {
        }
    }

    private fun run_2() {
        val msg = payload as s4_2
        // Each pass catches its own exception, so a failure on one entry doesn't stop the loop
        // over the remaining entries.
        for (listener in Iterables.toList(SdkInit.entries) as List<InitListener>) {
            try {
                msg.a()
                val message = msg.message
                androidx.fragment.app.a0_2(message)
            } catch (ignored: Exception) {
                SdkInit
            }
        }
    }

    private fun run_3() {
        val task = payload as IdleConnectionPool
        // Each pass evicts at most one connection, then either loops straight back, waits, or
        // returns once the pool holds no connections at all.
        while (true) {
            val nowNanos = System.nanoTime()
            var waitMills = 0L
            var expired: PooledConnection? = null
            var evicted = false
            synchronized(task) {
                // Count the in-use and idle connections and track the one that has been idle longest.
                var longestIdleDurationNs = Long.MIN_VALUE
                var inUseConnectionCount = 0
                var idleConnectionCount = 0
                for (connection in task.connections as ArrayDeque<PooledConnection>) {
                    // If the connection is in use, it can't be evicted.
                    if (task.allocationCount(connection, nowNanos) > 0) {
                        inUseConnectionCount++
                        continue
                    }
                    idleConnectionCount++
                    val idleDurationNs = nowNanos - connection.idleAtNanos
                    if (idleDurationNs > longestIdleDurationNs) {
                        longestIdleDurationNs = idleDurationNs
                        expired = connection
                    }
                }
                // A connection is evicted when it has been idle for at least waitMills, or when
                // the idle count is above cleanerJitterPermits even if none has been idle long
                // enough.
                if (longestIdleDurationNs >= task.waitMills ||
                    idleConnectionCount > task.cleanerJitterPermits
                ) {
                    // We've chosen a connection to evict; it is closed outside the lock.
                    task.connections.remove(expired)
                    evicted = true
                } else if (idleConnectionCount > 0) {
                    // A connection will be ready to evict soon.
                    waitMills = task.waitMills - longestIdleDurationNs
                } else if (inUseConnectionCount > 0) {
                    // All connections are in use. It'll be at least the keep alive duration 'til we run
                    // again.
                    waitMills = task.waitMills
                } else {
                    // No connections, idle or in use.
                    task.isAddressCleanupRunning = false
                    return
                }
            }
            // Closing happens after the synchronized block so socket I/O never runs while the pool
            // lock is held; waitMills stays 0 here, so the loop rescans at once.
            if (evicted) {
                IoUtils.closeQuietly(expired!!.socket)
            }
            if (waitMills > 0) {
                // The wait is split into whole milliseconds and leftover nanoseconds for
                // Object.wait, for example 2,500,000 becomes 2 ms plus 500,000 ns.
                val waitMillis = waitMills / 1000000L
                val waitNanos = waitMills - waitMillis * 1000000L
                synchronized(task) {
                    try {
                        (task as java.lang.Object).wait(waitMillis, waitNanos.toInt())
                    } catch (ignored: InterruptedException) {
                    }
                }
            }
        }
    }

    private fun run_4() {
        val p = payload as EventCollector
        // The event with id 1028 is sent before the listeners are released, so it can still reach
        // them.
        p.sendEvent(p.currentEventTime(), 1028, IndexedAction(29))
        p.listeners.release()
    }

    private fun run_5() {
        (payload as DeferredTask).execute()
    }

    private fun run_6() {
        val dispatcher = payload as ListenerDispatcher
        // The event is sent only on the dispatcher's owner thread; called on any other thread this
        // does nothing.
        if (Thread.currentThread() === dispatcher.ownerThread) {
            dispatcher.sendEvent(-1, IndexedEvent(8))
        }
    }

    private fun run_7() {
        val heartbeatHandler = payload as OutputSink
        // The threshold is in microseconds, so 300000 means the sink has been idle for at least
        // 0.3 seconds before the renderer is flagged for wakeup and the idle time is reset.
        if (heartbeatHandler.idleTimeUs >= 300000L) {
            (heartbeatHandler.listener.target as OutputRenderer).wakeupPending = true
            heartbeatHandler.idleTimeUs = 0L
        }
    }

    private fun run_8() {
        (payload as WebView).loadUrl("about:blank")
    }

    private fun run_9() {
        val runnable = payload as PendingDispatch
        runnable.flush()
    }

    private fun run_10() {
        ExternalParser.a(payload as InputStream)
    }

    private fun run_11() {
        val connection = payload as FlutterXmppConnection
        FlutterXmppConnection.b(connection)
    }

    private fun run_12() {
        val plugin = payload as FlutterXmppPlugin
        FlutterXmppPlugin.j(plugin)
    }

    private fun run_13() {
        val capturedId = (payload as CaptureEvent).source as RequestTracker
        val requestEntry = capturedId.currentRequest as CaptureRequestState?
        if (requestEntry != null) {
            CameraLog.debug("ProcessingRequest", "onCaptureStarted: request ID = " + requestEntry.requestId)
            val contextPreparer = requestEntry.processor
            org.slf4j.helpers.q_2.o()
            if (!(contextPreparer.aborted || contextPreparer.captureStarted)) {
                contextPreparer.captureStarted = true
            }
        }
    }

    private fun run_14() {
        val runnable = payload as PendingTask
        // The done flag makes completion happen once: a second run sees done set and skips the
        // callback and the removal.
        if (!runnable.done) {
            val completedRun = runnable.callback
            if (completedRun != null) {
                completedRun.onComplete(runnable.result)
            }
            runnable.owner.pending.remove(runnable)
            runnable.done = true
        }
    }

    private fun run_15() {
        val runner = payload as TaskRunner
        runner.complete(null)
    }

    private fun run_16() {
        val dataSink = payload as EncoderThread
        val audioFormat = dataSink.format
        // Bytes per microsecond for 16-bit PCM: 2 bytes per sample times sample rate times
        // channels times 1e-6; at 48000 Hz stereo that is 2 * 48000 * 2 = 192000 bytes per second,
        // or 0.192 per microsecond.
        dataSink.bytesPerUs =
            16 / 8.0f *
            audioFormat.getInteger("sample-rate") *
            audioFormat.getInteger("channel-count") *
            1e-6f
        var codec: MediaCodec? = null
        try {
            codec = MediaCodec.createByCodecName(dataSink.codecName)
            val callbackProxy = CodecCallback(dataSink)
            // Codec callbacks are delivered on a Handler bound to the sink's looper, so they run
            // on that thread.
            codec.setCallback(callbackProxy, Handler(dataSink.looper))
            // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE, so the codec is set up as an encoder for
            // this format.
            codec.configure(audioFormat, null, null, 1)
            codec.start()
            val track = dataSink.writer.addTrack(dataSink.settings.trackFormat)
            // The codec and track are stored only after every step has succeeded; on any failure
            // the partly set up codec is released and the error goes to onError instead.
            dataSink.codec = codec
            dataSink.track = track
        } catch (e: Exception) {
            codec?.release()
            dataSink.onError(e)
        }
    }

    private fun run_17() {
        val factory = payload as ApiHolder
        factory.release()
    }

    private fun run_18() {
        val manager = payload as InstanceManager
        // Once the manager is stopped this returns without rescheduling, which ends the repeating
        // cleanup.
        if (manager.stopped) {
            return
        }
        while (true) {
            // Drains every reference the garbage collector has queued; a reference with no
            // recorded id is dropped without sending anything.
            val reference = manager.referenceQueue.poll() as InstanceReference? ?: break
            val identifier = (manager.referenceIds as MutableMap<Any?, Any?>).remove(reference) as Long?
            if (identifier != null) {
                manager.weakInstances.remove(identifier)
                manager.strongInstances.remove(identifier)
                val listener = manager.finalizationListener as ApiHolder
                val api = listener.api as InstanceManagerApi
                val onReply = RemovalCallback(identifier, 1)
                // Each removed id is reported over the platform channel as a single-element list
                // so the other side can drop its strong reference too.
                ReplyChannel(
                    api.messenger,
                    "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                    InstanceManagerApi.codec.value as ChannelCodec,
                    null,
                ).send(Lists.singleton(identifier), ReplyHandler(onReply, 13))
            }
        }
        // The cleanup reschedules itself after cleanupDelayMs, so it keeps repeating until stopped
        // is set.
        manager.handler.postDelayed(manager.cleanupRunnable as TaggedRunnable, manager.cleanupDelayMs)
    }

    private fun run_19() {
        (payload as ScheduledJob).execute()
    }

    private fun run_20() {
        val task = payload as SerialQueue
        val executor = task.executor
        val tasks = task.tasks
        val isRunning = task.running
        // The compare-and-set lets only one invocation run a task at a time; a caller that loses
        // the race returns at once and relies on the running invocation to resubmit.
        if (isRunning.compareAndSet(false, true)) {
            try {
                val nextTask = tasks.poll() as Runnable?
                nextTask?.run()
            } finally {
                isRunning.set(false)
                // One task runs per invocation; if more remain after the flag is cleared, a fresh
                // runnable is submitted to the executor so the queue keeps draining without
                // holding the executor thread.
                if (!tasks.isEmpty()) {
                    executor.execute(TaggedRunnable(task, 20))
                }
            }
        }
    }

    private fun run_21() {
        val trace = payload as CallbackState
        val tracer = trace.lock
        synchronized(tracer) {
            // After shutdown the counter is left untouched and no flush is completed.
            if (trace.shutDown) {
                return
            }
            trace.pendingFlushes = trace.pendingFlushes - 1
            // At exactly zero the flush completes; going below zero means more completions than
            // pending flushes, which is recorded as an IllegalStateException. The inner lock on
            // the same object is reentrant.
            if (trace.pendingFlushes <= 0) {
                if (trace.pendingFlushes < 0) {
                    val exception = IllegalStateException()
                    synchronized(trace.lock) {
                        trace.pendingException = exception
                    }
                } else {
                    trace.completeFlush()
                }
            }
        }
    }

    private fun run_22() {
        val viewObserver = payload as ViewObserver
        ViewObserver.a(viewObserver)
    }

    private fun run_23() {
        val handler = payload as UpdateHandler
        handler.sendEmptyMessage(1)
    }

    private fun run_24() {
        val handler = payload as UpdateHandler
        handler.sendEmptyMessage(1)
    }

    private fun run_25() {
        // The not-implemented result is forwarded to the delegate rather than handled here.
        val message = payload as ResultForwarder
        (message.delegate as ResultForwarder).notImplemented()
    }

    private fun run_26() {
        val loader = payload as FontMetadataLoader
        synchronized(loader.lock) {
            // A loader whose callback is already cleared has nothing to report to, so no font is
            // fetched.
            if (loader.callback == null) {
                return
            }
        }
        try {
            val font = loader.fetchFont()
            val resultCode = font.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            // Only result code 0 continues; any other code becomes an exception and is reported
            // through onFailed.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
            // Every Trace section is closed in a finally block, so sections stay balanced even
            // when building the typeface or the metadata fails.
            val repository = try {
                val fonts = arrayOf(font)
                Trace.beginSection(v4_2.A("TypefaceCompat.createFromFontInfo"))
                val typeface = try {
                    TypefaceSupport.impl.createFromFontInfo(loader.context, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                val buffer = FileMapping.map(loader.context, font.uri)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                try {
                    MetadataRepository(typeface, FontCompat.readMetadata(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock because it may have been cleared during
            // the fetch; the Throwable catch also covers a failure thrown by onLoaded itself.
            synchronized(loader.lock) {
                loader.callback?.onLoaded(repository)
            }
            // cleanUp runs on both the success and the failure path once the callback has been
            // notified.
            loader.cleanUp()
        } catch (t: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.onFailed(t)
            }
            loader.cleanUp()
        }
    }

    private fun run_27() {
        (payload as EngineWarmup).host.jni.prefetchDefaultFontManager()
    }

    private fun run_28() {
        val controller = payload as SelectionController
        controller.invalidate()
    }

    private fun run_29() {
        PeriodicTask.runOnce(payload as PeriodicTask)
    }
}
