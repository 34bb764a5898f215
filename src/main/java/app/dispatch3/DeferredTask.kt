/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind, with the three untyped
 * slots cast to whatever that action expects. A kind whose slots hold other types fails with
 * ClassCastException when run. Kinds 0–2 drive an encoder codec session and its callbacks, 3–7 and
 * 10 hand the slots to static helpers, 8, 9, 11, 21 and the fallback report results or failures to
 * callbacks, 13–14 forward WebView client events over a Flutter message channel, 15–17 wrap metric
 * records in an envelope for dispatch, 18 loads an emoji font, 19 logs a personalization choice
 * and 20 posts a player event. The class keeps no state of its own; each action changes only the
 * objects passed in its slots.
 */
package app.dispatch3

import android.content.Context
import android.os.Bundle
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
import androidx.lifecycle.i0_2

import com.zalrobex.min.sdk.ko0
import com.zalrobex.min.sdk.o8_2
import com.google.firebase.perf.session.SessionManager

import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor

import org.apache.tika.metadata.Metadata
import org.apache.tika.parser.external.ExternalParser
import org.webrtc.EglRenderer
import org.webrtc.VideoFileRenderer
import org.webrtc.VideoFrame
import org.veldazo.xmpp.flutter_xmpp.FlutterXmppPlugin

import app.analytics.EventLogger
import app.analytics.EventLoggerImpl
import app.callback.ReplyAdapter
import app.channel.MessageSender
import app.channel.ReplyHandler
import app.common.ListenerKey
import app.common.NamedEntry
import app.common.ResultBridge
import app.config.Personalization
import app.container.ConfigContainer
import app.emoji.FontLoader
import app.emoji.LoadCallback
import app.emoji.LoaderCallback
import app.fonts.FontConfigFactory
import app.http.HttpCall
import app.http.HttpCallback
import app.http.HttpResponse
import app.inject.ValueProvider
import app.instances.InstanceTracker
import app.logging.LogFilter
import app.messaging.ChannelHandle
import app.metrics.GaugeRecord
import app.metrics.MetricEnvelope
import app.metrics.NetworkRecord
import app.metrics.ProcessState
import app.metrics.TraceRecord
import app.net.CallHolder
import app.platform.DeviceInfo
import app.playback.EventInvoker
import app.player.PlayerListenerBridge
import app.quirk.DeviceQuirks
import app.request.RequestInfo
import app.request.RequestListener
import app.result.RequestResult
import app.session.SessionSnapshot
import app.tasks.PairTask
import app.transport.MetricDispatcher
import app.util.ListBuilder
import app.webview.ApiError
import app.webview.ClientProxy
import app.webview.ReplyRelay

/**
 * The slots are read only in run, and kind alone decides how they are cast and used.
 */
class DeferredTask(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) :
    Runnable {

    /**
     * Arguments arrive as entries, observer, name but are stored as observer, entries, name with
     * kind 12, the order case 12 casts them in.
     */
    constructor(entries: ArrayList<*>, observer: i0_2, methodName: String) : this(observer, entries, methodName, 12)

    /**
     * Any kind outside 0–21, negatives included, reaches the else branch, which treats the slots
     * as an HTTP call holder, callback and failure.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val codec = first as CodecSession
                val arrayList = second as ArrayList<*>
                val afterMethodCall = third as Runnable
                // Unless the session is in ERROR, the codec is stopped or flushed here; the
                // callback and the state-driven follow-up below run in every state.
                if (codec.state != CodecState.ERROR) {
                    // A non-empty list only adds a log line and changes nothing else.
                    if (!arrayList.isEmpty()) {
                        LogFilter.debug(codec.tag, "encoded data and input buffers are returned")
                    }
                    // Stop is chosen when the input is not a SurfaceInput, forceStop is set, or
                    // the device quirk is listed; otherwise the codec is flushed or stopped by
                    // preferStop, and in both of those paths it is marked retained.
                    if (codec.encoderInput !is SurfaceInput || codec.forceStop ||
                        DeviceQuirks.quirks.get(
                            StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java
                        ) != null
                    ) {
                        LogFilter.debug(codec.tag, "mMediaCodec.stop()")
                        codec.mediaCodec.stop()
                    } else {
                        if (codec.preferStop) {
                            LogFilter.debug(codec.tag, "mMediaCodec.stop()")
                            codec.mediaCodec.stop()
                        } else {
                            LogFilter.debug(codec.tag, "mMediaCodec.flush()")
                            codec.mediaCodec.flush()
                        }
                        // For example, with surface input, no forceStop, no quirk and preferStop
                        // false, the codec is flushed, codecRetained becomes true and resetCodec
                        // below is skipped.
                        codec.codecRetained = true
                    }
                }
                // The callback runs before the state is read, so a state set during it decides
                // what follows.
                afterMethodCall.run()
                val codecState = codec.state
                // A pending release ends the case here, so the session never returns to
                // CONFIGURED.
                if (codecState == CodecState.PENDING_RELEASE) {
                    codec.release()
                    return
                }
                // In ERROR state this flag is not set above, so whether a reset happens depends on
                // its earlier value.
                if (!codec.codecRetained) {
                    codec.resetCodec()
                }
                codec.updateState(CodecState.CONFIGURED)

                // A pending start restarts the codec; for example PENDING_START_PAUSED runs start
                // and then pause, while PENDING_START runs start alone.
                if (codecState == CodecState.PENDING_START || codecState == CodecState.PENDING_START_PAUSED) {
                    codec.start()
                    if (codecState == CodecState.PENDING_START_PAUSED) {
                        codec.pause()
                    }
                }
            }

            1 -> {
                // Registers the listener key with the executor it is to be called on.
                val registry = first as ListenerRegistry
                val listenerKey = second as ListenerKey
                val executor = third as Executor
                registry.listeners.put(listenerKey, executor)
                // Deliver the current value to the newly registered listener.
                executor.execute(PairTask(14, listenerKey, registry.currentValue))
            }

            2 -> {
                val guardedLock = first as ExecutorHolder
                val executor = second as Executor
                val callback = third as EncoderCallback
                val mediaCodec = guardedLock.session
                // Nothing is posted while the session is in ERROR.
                if (mediaCodec.state != CodecState.ERROR) {
                    try {
                        // A null callback throws NullPointerException, which the catch below does
                        // not handle.
                        Objects.requireNonNull(callback)
                        executor.execute(
                            CallbackTask(
                                callback,
                                1
                            )
                        )
                    } catch (e: RejectedExecutionException) {
                        // A rejected post is logged as a warning and not rethrown, so the callback
                        // is simply not invoked.
                        LogFilter.warn(mediaCodec.tag, "Unable to post to the supplied executor.", e)
                    }
                }
            }

            3 -> {
                // Cases 3 to 6 pass their three slots, cast, to static helpers of these library
                // classes.
                ExternalParser.c(
                    first as ExternalParser,
                    second as InputStream,
                    third as Metadata
                )
            }

            4 -> {
                EglRenderer.f(
                    first as EglRenderer,
                    second as CountDownLatch,
                    third as EglRenderer.FrameListener
                )
            }

            5 -> {
                EglRenderer.b(
                    first as EglRenderer,
                    second as CountDownLatch,
                    third as EglRenderer.RenderListener
                )
            }

            6 -> {
                VideoFileRenderer.d(
                    first as VideoFileRenderer,
                    second as VideoFrame.I420Buffer,
                    third as VideoFrame
                )
            }

            // Hands the string, the list and the reply handler to the plugin's static helper.
            7 ->
                FlutterXmppPlugin.b(
                    first as String,
                    second as ArrayList<String>, third as ReplyHandler
                )

            // Reports the exception to the listener with the id and source read from the request
            // info in the first slot.
            8 ->
                (second as RequestListener).onError(
                    (first as RequestInfo).id, (first as RequestInfo).source, third as Exception
                )

            // Reports the result to the listener with the same id and source read from the request
            // info.
            9 -> (second as RequestListener).onComplete(
                (first as RequestInfo).id, (first as RequestInfo).source, third as RequestResult
            )

            10 -> {
                // Passes the session manager, context and snapshot to the manager's static helper.
                SessionManager.b(first as SessionManager, second as Context, third as SessionSnapshot)
            }

            // A non-null first slot means failure and the third slot is ignored; a null first slot
            // means success, with the third slot as the string list.
            11 ->
                if (first != null) {
                    (second as ResultBridge).callback.onError(first as Throwable)
                } else  {
                    (second as ResultBridge).callback.onResult(
                        third as List<String>
                    )
                }

            12 -> {
                // The first entry whose key equals the method name receives the observer; with no
                // match, or with no observed data, nothing happens.
                val observer = first as i0_2
                val entries = second as ArrayList<NamedEntry>
                val methodName = third as String
                try {
                    val obj = entries.find{ it.key() == methodName }
                    obj?.observedData()?.j(observer)
                    // An IllegalArgumentException from the lookup or the call is caught and the
                    // case ends without further action.
                    return
                } catch (_: IllegalArgumentException) {
                }
            }

            13 -> {
                // Forwards a client certificate request to the Flutter side, passing the client,
                // WebView and request as one list on the named pigeon channel.
                val client = first as ClientProxy
                val webView = second as WebView
                val webResourceRequest = third as ClientCertRequest
                val channel = client.api
                val reply = ko0(28)
                // Only clients present in the registrar's instance tracker are forwarded.
                if (!(channel.registrar.instanceManager as InstanceTracker).contains(client)) {
                    // The error is built but not delivered to the reply.
                    ApiError(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.",
                        ""
                    )
                    return
                }
                // The reply is wrapped in a ReplyAdapter built with kind 29.
                ChannelHandle(
                    channel.registrar.messenger as MessageSender,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest",
                    channel.registrar.codec(),
                    null
                ).send(
                    ListBuilder.of( client, webView, webResourceRequest),
                    ReplyAdapter(
                       reply,
                        29
                    )
                )
            }

            14 -> {
                // Forwards a resource request to the Flutter side the same way, on the
                // requestLoading channel.
                val client = first as ClientProxy
                val webView = second as WebView
                val webResourceRequest = third as WebResourceRequest
                val channel = client.api
                val reply = ko0(28)
                // An untracked client returns before any message is sent.
                if (!(channel.registrar.instanceManager as InstanceTracker).contains(client)) {
                    ApiError(
                        "missing-instance-error",
                        "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.",
                        ""
                    )
                    return
                }
                // The reply is wrapped in a ReplyRelay built with kind 0.
                ChannelHandle(
                    channel.registrar.messenger as MessageSender,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading",
                    channel.registrar.codec(),
                    null
                ).send(
                    ListBuilder.of(
                        client,
                        webView,
                        webResourceRequest
                    ), ReplyRelay(
                        reply,
                        0
                    )
                )
            }

            15 -> {
                // Cases 15 to 17 each build an envelope holding one record (trace, network or
                // gauge) and dispatch the builder with the process state.
                val builder3 = MetricEnvelope.newBuilder()
                // In protobuf-lite builders copyOnWrite gives the builder its own instance, so the
                // setter below changes only this envelope.
                builder3.copyOnWrite()
                val envelope = builder3.instance as MetricEnvelope
                MetricEnvelope.setTrace(envelope, second as TraceRecord)
                (first as MetricDispatcher).dispatch(
                    builder3,
                    third as ProcessState
                )
                return
            }

            16 -> {
                val builder2 = MetricEnvelope.newBuilder()
                builder2.copyOnWrite()
                // Same pattern as case 15, with a network record instead of a trace.
                MetricEnvelope.setNetwork(builder2.instance as MetricEnvelope, second as NetworkRecord)
                (first as MetricDispatcher).dispatch(
                    builder2,
                    third as ProcessState
                )
                return
            }

            17 -> {
                val builder = MetricEnvelope.newBuilder()
                builder.copyOnWrite()
                val envelope = builder.instance as MetricEnvelope
                // Same pattern, with a gauge record.
                MetricEnvelope.setGauge(envelope, second as GaugeRecord)
                (first as MetricDispatcher).dispatch(
                    builder,
                    third as ProcessState
                )
                return
            }

            18 -> {
                val callback = first as o8_2
                val loaderCallback = second as LoaderCallback
                val executor = third as ThreadPoolExecutor
                try {
                    // A null font config is turned into a RuntimeException, which the catch below
                    // reports like any other failure.
                    val providerResponse2 = FontConfigFactory.create(callback.a)
                        ?: throw  RuntimeException("EmojiCompat font provider not available on this device.")
                    val providerResponse =
                        providerResponse2.loader as FontLoader
                    // The executor is assigned while holding the loader's lock, so other code that
                    // takes this lock sees it set.
                    val errorCode = providerResponse.lock
                    synchronized(
                        errorCode
                    ) {
                        providerResponse.executor = executor
                    }
                    // Loading results reach the loader callback through a LoadCallback that also
                    // holds the executor.
                    providerResponse2.loader.load(
                        LoadCallback(
                            loaderCallback,
                            executor
                        )
                    )
                } catch (throwable: Throwable) {
                    // On any Throwable from setup or load, the failure is reported and the
                    // executor is shut down; on success it stays running.
                    loaderCallback.onFailed(throwable)
                    executor.shutdown()
                }
            }

            19 -> {
                val key = second as String
                val response = third as ConfigContainer
                val personalization = first as Personalization
                // Each guard below returns quietly: no logger, empty metadata, empty configs, no
                // metadata object for the key, or an empty choiceId.
                val logger = (personalization.state.analyticsProvider as ValueProvider).get() as EventLogger?
                if (logger != null) {
                    val metadata = response.personalizationMetadata
                    if (metadata.length() >= 1) {
                        val configs = response.configs
                        if (configs.length() >= 1) {
                            val jSONObject = metadata.optJSONObject(key)
                            if (jSONObject != null) {
                                val string = jSONObject.optString("choiceId")
                                if (!string.isEmpty()) {
                                    val state = personalization.state
                                    val map = state.loggedChoices as MutableMap<Any?, Any?>
                                    // Each choice is logged only once per key.
                                    synchronized(map) {
                                        // The check and the write share one lock, so two runs with
                                        // the same key and choice log once between them.
                                        if (string == map[key]) {
                                            return
                                        }
                                        // For example, choice c1 for key k logs and is stored; a
                                        // second c1 for k returns at the check, while c2 logs
                                        // again and replaces c1.
                                        map[key] = string
                                    }
                                    val bundle = Bundle()
                                    bundle.putString("arm_key", key)
                                    // optString yields an empty string when the key has no config
                                    // value.
                                    bundle.putString("arm_value", configs.optString(key))
                                    bundle.putString("personalization_id", jSONObject.optString("personalizationId"))
                                    // armIndex falls back to -1 when the metadata object has no
                                    // such field.
                                    bundle.putInt("arm_index", jSONObject.optInt("armIndex", -1))
                                    bundle.putString("group", jSONObject.optString("group"))
                                    (logger as EventLoggerImpl).logEvent(
                                        "fp",

                                        "personalization_assignment",
                                        bundle
                                    )
                                    // The second event carries only the choice id.
                                    val bundle2 = Bundle()
                                    bundle2.putString("_fpid", string)
                                    (logger as EventLoggerImpl).logEvent(
                                        "fp",
                                        "_fpc",
                                        bundle2
                                    )
                                    return
                                } else {
                                    return
                                }
                            } else {
                                return
                            }
                        } else {
                            return
                        }
                    } else {
                        return
                    }
                } else {
                    return
                }
            }

            20->{
                val facade = (first as PlayerListenerBridge).facade
                @Suppress("UNUSED_VARIABLE")
                val apiLevel = DeviceInfo.apiLevel
                // Posts event 1022 at the collector's current event time, with EventInvoker built
                // with 16.
                val eventCollector = facade.player.eventCollector
                eventCollector.sendEvent(eventCollector.currentEventTime(), 1022, EventInvoker(16))
            }

            21->{
                val holder = first as CallHolder
                val async = second as HttpCallback
                val response = third as HttpResponse
                val call = holder.call as HttpCall
                // A canceled call drops the response and reports an IOException with message
                // "Canceled" instead.
                if ( call.canceler.isCanceled()) {
                    async.onFailure(call, IOException("Canceled"))
                } else {
                    async.onResponse(call, response)
                }
            }

            else -> {
                val holder = first as CallHolder
                val async = second as HttpCallback
                val throwable = third as Throwable
                // Reports the throwable as the call's failure, with no cancellation check.
                async.onFailure(holder.call as HttpCall, throwable)
            }
        }
    }
}
