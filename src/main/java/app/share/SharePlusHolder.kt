/*
 * Holds five untyped slots and a kind tag that each constructor fills for one job, and each method
 * casts those slots back to the types that job stored. The jobs include sharing text or files
 * through the Android chooser, batching items through a coroutine channel, scheduling transport
 * events, building timed-text cues, linking CameraX dual-surface outputs, and building injected
 * objects in get(). A method works only on an instance built by the constructor that filled the
 * slots it reads; otherwise its casts throw. The kind value, fixed at construction, picks the
 * branch in the cue methods and in get(). For sharing, share() empties and refills a cache folder,
 * builds the send intent, wraps it in a chooser tied to a broadcast pending intent, and grants URI
 * access before starting it. For batching, offer() feeds the channel, consumeBatches() drains it
 * into a deque for the handler, and closeWithError() closes it and hands leftovers to the source
 * callback.
 */
package app.share

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.concurrent.DualOutConfig
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.camera.video.internal.audio.AudioSettings
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Util
import app.sdk.settings.SdkLazyInitializer
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Event
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.TransportRuntime_Factory
import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.Scheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.time.Clock
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallationsApi
import okhttp3.Dns
import okhttp3.Interceptor
import androidx.core.content.FileProvider
import bridge.ActivityHolder
import bridge.ApiSetup
import bridge.PluginApiCodec
import camerainfo.CameraCharacteristicsData
import camerainfo.CameraDescriptor
import camerainfo.DisplayInfo
import capture.CameraInfoStore
import capture.CameraStateHolder
import capture.CaptureRequestProcessor
import capture.SessionOutputs
import channel.ChannelHandle
import client.ApiClient
import com.zalrobex.min.sdk.AsnInfo
import com.zalrobex.min.sdk.ListenerCallbacks
import com.zalrobex.min.sdk.ServiceFactory5
import com.zalrobex.min.sdk.KpiRepository
import com.zalrobex.min.sdk.KpiSettings
import com.zalrobex.min.sdk.KpiSource
import com.zalrobex.min.sdk.KpiState
import com.zalrobex.min.sdk.DispatchingProvider
import com.zalrobex.min.sdk.ContextProvider
import com.zalrobex.min.sdk.GeoFilterLogger
import com.zalrobex.min.sdk.PingCallback
import com.zalrobex.min.sdk.EventSink
import com.zalrobex.min.sdk.HttpProbeMessage
import com.zalrobex.min.sdk.IntegerState
import com.zalrobex.min.sdk.TelephonyUtils
import com.zalrobex.min.sdk.ResultEvent
import com.zalrobex.min.sdk.ConnectionProvider2
import com.zalrobex.min.sdk.SdkExtensions
import com.zalrobex.min.sdk.ProviderFunction
import com.zalrobex.min.sdk.ConfigDescriptor
import com.zalrobex.min.sdk.EventCategory
import com.zalrobex.min.sdk.PowerState
import com.zalrobex.min.sdk.SnapshotWriter
import com.zalrobex.min.sdk.SdkDataProvider
import com.zalrobex.min.sdk.TestCallback
import com.zalrobex.min.sdk.SpeedTestRunner
import com.zalrobex.sdk.core.repository.server.datasource.api.response.EchoResponse
import dev.fluttercommunity.plus.share.SharePlusPendingIntent
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import edge.IndexedFutureCallback
import factory.ChannelFactory
import generator.SessionGenerator
import retrofit2.Converter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import legacytext.LegacyCueTimeline
import legacyttml.LegacyDeleteTextSpan
import legacyttml.LegacyTimedTextNode
import legacyttml.LegacyTimedTextRegion
import pipeline.CameraConfig
import session.SessionHost
import sessions.SessionLifecycle
import sessions.SessionSettings
import app.share2.ShareResultListener
import subtitle.CueTimeline
import support.DropAction
import support.IndexedInitializer
import ttml.DeleteTextSpan
import ttml.TimedTextNode
import ttml.TimedTextRegion
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * Implements several interfaces at once, but only the members that match the constructor used can
 * be called safely, because every member reads the slots through unchecked casts.
 */
class SharePlusHolder : Provider<Any>, AsnInfo, PingCallback, TestCallback, EventSink, CueTimeline, LegacyCueTimeline {
    /**
     * Set by every constructor and never changed. The cue methods treat 15 as the Media3 variant
     * and every other value as the ExoPlayer2 variant, while get() switches on 1, 21 and
     * everything else.
     */
    @JvmField
    val kind: Int
    /**
     * The five slots hold different things per constructor. For the sharing instance, source is
     * the app Context, target an optional Activity, callback the result listener, delegate a lazy
     * FileProvider authority string and extra a lazy number of PendingIntent flags.
     */
    @JvmField
    var source: Any? = null
    @JvmField
    var target: Any? = null
    @JvmField
    var callback: Any? = null
    @JvmField
    var delegate: Any? = null
    @JvmField
    var extra: Any? = null

    /**
     * Prefers the Activity in target and falls back to the Context in source. It only builds the
     * path <cacheDir>/share_plus and does not create the folder.
     */
    fun getShareCacheFolder(): File {
        val parentDir: Context =
            target as Activity? ?: source as Context
        return File(
            parentDir.cacheDir,
            "share_plus"
        )
    }

    /**
     * Throws IOException when a given path already lies inside the share cache, when a copy fails,
     * or when a non-null paths list is empty. Any other slot type than the sharing constructor
     * stores makes a cast throw instead.
     */
    @Throws(IOException::class)
    fun share(contentMap: Map<String, Any?>) {
        val content = source as Context
        // Clear files left over from a previous share
        val cacheFolder = getShareCacheFolder()
        // listFiles() returns null when the folder is missing, which the null check covers. Only
        // direct children are deleted, so the folder delete itself fails quietly if a subfolder is
        // left.
        val cachedFiles = cacheFolder.listFiles()
        if (cacheFolder.exists() && cachedFiles != null && cachedFiles.isNotEmpty()) {
            for (cachedFile in cachedFiles) {
                cachedFile.delete()
            }
            cacheFolder.delete()
        }
        val text = contentMap["text"] as String?
        val uri = contentMap["uri"] as String?
        val subject = contentMap["subject"] as String?
        val title = contentMap["title"] as String?
        val paths = (contentMap["paths"] as List<*>?)?.filterIsInstance<String>()
        val mimeTypes = (contentMap["mimeTypes"] as List<*>?)?.filterIsInstance<String>()
        // Stays null when no paths were given. That null later selects the plain-text branch and
        // skips the URI grants.
        val shareFileUris: ArrayList<Uri>?
        if (paths != null) {
            shareFileUris = ArrayList(paths.size)
            for (path in paths) {
                val file = File(path)
                //Check if file has shared dir as a parent, if not copy it there
                var isInShareCache = false
                try {
                    // Compares canonical paths so that relative segments and links are resolved
                    // before the prefix test. If canonicalization throws, the flag stays false and
                    // the file is copied as usual.
                    isInShareCache = file.canonicalPath.startsWith(getShareCacheFolder().canonicalPath)
                } catch (e: IOException) {
                }
                // A file already in the cache would be its own copy target, and copyTo with
                // overwrite deletes an existing target before it copies.
                if (isInShareCache) {
                    throw IOException(
                        "Shared file can not be located in '${getShareCacheFolder()
                            .canonicalPath}'"
                    )
                }
                val dest = getShareCacheFolder()
                if (!dest.exists()) {
                    dest.mkdirs()
                }
                // Keeps only the file name, so two paths that end in the same name overwrite each
                // other in the cache. Both URIs then point at the last copy.
                val newFile = File(dest, file.name)
                file.copyTo(newFile, true)
                // The authority comes from the lazy in delegate. FileProvider.getUriForFile throws
                // IllegalArgumentException when no provider with that authority covers the cache
                // folder.
                val fileUri =
                    FileProvider.getUriForFile(
                        target as Activity? ?: source as Context,
                        (delegate as Lazy<*>).value as String,
                        newFile
                    )
                shareFileUris.add(fileUri)
            }
        } else shareFileUris = null
        val sharingIntent = Intent()
        // Text-only share: EXTRA_TEXT uses uri when it is present and text otherwise. If both are
        // null, the extra is null.
        if (shareFileUris == null) {
            sharingIntent.action = Intent.ACTION_SEND
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT,
                uri ?: text
            )
            // The comparison with false is true only for a non-null, non-blank subject, so null
            // and whitespace-only values are left out.
            if (subject?.isBlank() == false) {
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            if (title?.isBlank() == false) {
                sharingIntent.putExtra(Intent.EXTRA_TITLE, title)
            }
        } else {
            // Reached only when paths was given but no entries survived, for example an empty list
            // or one with no strings.
            if (shareFileUris.isEmpty()) {
                throw IOException("Error sharing files: No files found")
            }
            if (shareFileUris.size == 1) {
                sharingIntent.action = Intent.ACTION_SEND
                // A single file uses only the first MIME type. An absent or empty list falls back
                // to the wildcard type.
                sharingIntent.type =
                    if (mimeTypes.isNullOrEmpty()) "*/*" else mimeTypes[0]
                sharingIntent.putExtra(Intent.EXTRA_STREAM, shareFileUris.get(0))
            } else {
                // For several files, the type is narrowed from the MIME list alone; the list need
                // not be as long as the file list.
                var mimeType = "*/*"
                sharingIntent.action = Intent.ACTION_SEND_MULTIPLE
                if (!mimeTypes.isNullOrEmpty()) {
                    mimeType = if (mimeTypes.size == 1) {
                        mimeTypes[0]
                    } else {
                        var commonPrefix = mimeTypes[0]
                        var sharesType = true
                        for (i in 1 until mimeTypes.size) {
                            if (commonPrefix != mimeTypes[i]) {
                                val prev = mimeTypePrefix(commonPrefix)
                                val prevCurr =
                                    mimeTypePrefix(mimeTypes[i])
                                if (prev != prevCurr) {
                                    sharesType = false
                                    break
                                }
                                commonPrefix = "$prevCurr/*"
                            }
                        }
                        // No common type, set to wild card
                        if (sharesType) commonPrefix else "*/*"
                    }
                }
                sharingIntent.type = mimeType
                sharingIntent.putParcelableArrayListExtra(
                    Intent.EXTRA_STREAM,
                    shareFileUris
                )
            }
            // In the file branch, EXTRA_TEXT carries only text; uri is ignored here.
            if (text != null && text.isNotBlank()) {
                sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
            }
            if (subject?.isBlank() == false) {
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            if (title?.isBlank() == false) {
                sharingIntent.putExtra(Intent.EXTRA_TITLE, title)
            }
            // Lets the receiving activity read the content URIs carried in the intent.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated shares reuse one broadcast
        // PendingIntent and update it. Extra flags from the lazy in extra are OR-ed in. The
        // chooser reports the picked component to SharePlusPendingIntent through its IntentSender.
        val pendingIntent =
            PendingIntent.getBroadcast(
                content,
                0,
                Intent(content, SharePlusPendingIntent::class.java),
                (((extra as Lazy<*>).value as Number).toInt() or PendingIntent.FLAG_UPDATE_CURRENT)
            )
        val chooserIntent = Intent.createChooser(
            sharingIntent,
            title,
            pendingIntent.intentSender
        )
        // Grants read and write access for every URI to every package that resolves the chooser
        // intent, giving packages × URIs grant calls.
        if (shareFileUris != null) {
            val context = target as Activity? ?: content
            val resInfoList = context.packageManager
                .queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY)

            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                for (shareFileUri in shareFileUris) {
                    val context: Context =
                        target as Activity? ?: content
                    context.grantUriPermission(
                        packageName,
                        shareFileUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
        }
        // With an Activity, the chooser runs for a result under request code 22643, which the
        // activity's result callback has to match.
        val activity = target as Activity?
        if (activity != null) activity.startActivityForResult(
            chooserIntent,
            22643
        )
        else {
            // NEW_TASK is required by Android when an activity is started from a non-Activity
            // Context.
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Without an activity no result can be reported, so resolve the pending one as unavailable
            val resultTracker = callback as ShareResultListener
            // compareAndSet lets only the first caller answer the pending result, so it is never
            // answered twice. The result is then cleared so it cannot be reused.
            if (resultTracker.resultSent.compareAndSet(false, true)) {
                val pendingResult = resultTracker.pendingResult
                if (pendingResult != null) {
                    pendingResult.success("dev.fluttercommunity.plus/share/unavailable")
                    resultTracker.pendingResult = null
                }
            }
            content.startActivity(chooserIntent)
        }
    }

    /**
     * Posts to the main thread. Activity.runOnUiThread runs the action at once if the caller is
     * already on the UI thread, while the Handler path always queues it. The Context is read from
     * delegate.
     */
    fun runOnMainThread(action: Runnable) {
        val context = delegate as Context?
        if (context is Activity) {
            val activity = context
            activity.runOnUiThread(action)
        } else {
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post(action)
        }
    }

    // Receives items from the channel and hands the buffered batch to the handler until the channel fails
    suspend fun consumeBatches() {
        val channel = delegate as Channel<Any?>
        val buffer = extra as kotlin.collections.ArrayDeque<Any?>
        try {
            while (true) {
                // receive() suspends until an item arrives and throws once the channel is closed,
                // which ends the loop through the catch block.
                buffer.addLast(channel.receive())
                while (buffer.isNotEmpty()) {
                    var received = channel.tryReceive()
                    while (received.isSuccess) {
                        buffer.addLast(received.getOrThrow())
                        received = channel.tryReceive()
                    }
                    // Example: three items are buffered and the handler removes two, so the size
                    // changes and the handler runs again with one item plus any new ones. If it
                    // then removes nothing, the inner loop ends and the outer loop waits for the
                    // next item.
                    val sizeBefore = buffer.size
                    (target as (kotlin.collections.ArrayDeque<Any?>) -> Any?)(buffer)
                    // An untouched buffer means the handler is waiting for more items
                    if (sizeBefore == buffer.size) {
                        break
                    }
                }
            }
        } catch (e: Throwable) {
            // Any throwable, including coroutine cancellation, closes the channel and flushes
            // queued items before it propagates.
            closeWithError(e)
            throw e
        }
    }

    /**
     * Forwards the event to the function stored in extra.
     */
    override fun onResult(result: ResultEvent) {
        (extra as Function1<Any?, *>).invoke(result)
    }

    /**
     * Returns the organization stored from the EchoResponse constructor, which may be null.
     */
    override fun getAsnOrganization(): String? {
        return callback as String?
    }

    /**
     * Publishes the result, a done flag, the samples and the code through the Ref holders passed
     * at construction, so the owner of those refs can read them after the call.
     */
    override fun onEvent(code: Int, result: IntegerState, samples: ArrayList<*>?) {
        (target as Ref.ObjectRef<Any?>).element = result
        StringBuilder("PingHTTP End -> ").append(result)
        (callback as Ref.BooleanRef).element = true
        (delegate as Ref.ObjectRef<Any?>).element = samples
        (extra as Ref.IntRef).element = code
    }

    /**
     * Null interceptors are ignored. The others are appended in call order to the list made by the
     * Converter.Factory constructor.
     */
    fun addInterceptor(item: Interceptor?) {
        if (item != null) {
            (extra as LinkedList<Any?>).add(item)
        }
    }

    /**
     * Reads the lazy in delegate, which runs its initializer on first access only.
     */
    override fun hasFlag(): Boolean {
        return (delegate as Lazy<*>).value as Boolean
    }

    /**
     * Builds the settings first and then validates them, collecting every bad field into one
     * message. Example: audioSource -1 and channelCount 0 give "Required settings missing or
     * non-positive: audioSource channelCount".
     */
    fun buildAudioSettings(): AudioSettings {
        var missing = ""
        if ("".isEmpty()) {
            val audioSource = source as Int
            val captureSampleRate = target as Int
            val encodeSampleRate = callback as Int
            val channelCount = delegate as Int
            val audioFormat = extra as Int
            val settings = AudioSettings.builder().setAudioSource(audioSource).setCaptureSampleRate(captureSampleRate)
                .setEncodeSampleRate(encodeSampleRate).setChannelCount(channelCount).setAudioFormat(audioFormat).build()
            // audioSource and audioFormat are rejected only at -1, while the rates and the channel
            // count are rejected at any value of zero or below.
            if (audioSource == -1) {
                missing = " audioSource"
            }
            if (captureSampleRate <= 0) {
                missing += " captureSampleRate"
            }
            if (encodeSampleRate <= 0) {
                missing += " encodeSampleRate"
            }
            if (channelCount <= 0) {
                missing += " channelCount"
            }
            if (audioFormat == -1) {
                missing += " audioFormat"
            }
            if (missing.isEmpty()) {
                return settings
            }
            throw IllegalArgumentException("Required settings missing or non-positive:$missing")
        } else {
            throw IllegalStateException("Missing required properties:")
        }
    }

    /**
     * Uses the kind 11 slots. The characteristics come from the state holder's info store, looked
     * up by the descriptor's camera id, and they decide the supported flag passed to the
     * processor.
     */
    fun createSessionProcessor(outputs: SessionOutputs, map: Map<*, *>, map1: Map<*, *>): CaptureRequestProcessor {
        val host = source as SessionHost
        val descriptor = target as CameraDescriptor
        val templateType = descriptor.templateType
        val config = callback as CameraConfig?
        val displayInfo = extra as DisplayInfo
        val stateHolder = delegate as CameraStateHolder
        val characteristics = (stateHolder.infoSource as CameraInfoStore).getCharacteristics(descriptor.cameraId)
        val supported = CameraCharacteristicsData.isSupported(characteristics)
        return CaptureRequestProcessor(outputs, host, templateType, map, map1, config, displayInfo, supported)
    }

    /**
     * Builds the camera input info for both inputs from each edge's resolution and the entry's
     * crop, rotation and mirroring. The output format is taken from the primary config only.
     */
    fun linkOutputEdge(
        primaryCamera: CameraInternal?,
        secondaryCamera: CameraInternal?,
        primaryEdge: SurfaceEdge,
        secondaryEdge: SurfaceEdge,
        entry: Map.Entry<DualOutConfig, SurfaceEdge>
    ) {
        val outputEdge = entry.value
        Logger.d("DualSurfaceProcessorNode", "     -> outputEdge = $outputEdge")
        // A camera is passed only when its edge carries a camera transform; otherwise null is
        // passed in its place.
        val primarySpec = SurfaceOutput.CameraInputInfo.of(
            primaryEdge.streamSpec.resolution,
            entry.key.primaryOutConfig.cropRect,
            if (primaryEdge.hasCameraTransform()) primaryCamera else null,
            entry.key.primaryOutConfig.rotationDegrees,
            entry.key.primaryOutConfig.isMirroring
        )
        val secondarySpec = SurfaceOutput.CameraInputInfo.of(
            secondaryEdge.streamSpec.resolution,
            entry.key.secondaryOutConfig.cropRect,
            if (secondaryEdge.hasCameraTransform()) secondaryCamera else null,
            entry.key.secondaryOutConfig.rotationDegrees,
            entry.key.secondaryOutConfig.isMirroring
        )
        val format = entry.key.primaryOutConfig.format
        // Throws unless called on the main thread, before anything is linked.
        Threads.checkMainThread()
        // SurfaceEdge.createSurfaceOutputFuture checks that the edge is open and not yet linked
        // ("Consumer can only be linked once."), marks it linked and builds the SurfaceOutput once
        // its surface is ready.
        Futures.addCallback(
            outputEdge.createSurfaceOutputFuture(format, primarySpec, secondarySpec),
            IndexedFutureCallback(13, this, outputEdge),
            CameraXExecutors.directExecutor()
        )
    }

    /**
     * Reads the lazy client in callback, creating it on first access.
     */
    fun getClient(): ApiClient {
        return (callback as Lazy<*>).value as ApiClient
    }

    /**
     * Creates the codec on first call, stores it in callback and returns the same instance
     * afterwards.
     */
    fun getOrCreateCodec(): MessageCodec<Any?> {
        if ((callback as PluginApiCodec?) == null) {
            callback = PluginApiCodec(this)
        }
        val codec = callback as PluginApiCodec
        return codec
    }

    // Closes the channel and passes any items still queued to the source callback
    fun closeWithError(e: Throwable?) {
        val buffer = extra as kotlin.collections.ArrayDeque<Any?>
        val channel = delegate as Channel<Any?>
        if (channel.close(e)) {
            var received = channel.tryReceive()
            while (received.isSuccess) {
                buffer.addLast(received.getOrThrow())
                received = channel.tryReceive()
            }
            if (buffer.isNotEmpty()) {
                (source as Function1<Any?, *>).invoke(ArrayList(buffer))
                buffer.clear()
            }
        }
    }

    /**
     * Packs the sample values into a probe message, with 0 as the last field, before passing the
     * same values to the speed-test listener's onLocationFix.
     */
    override fun onSample(
        timestamp: Long,
        value: Double,
        extraValue: Double?,
        firstCount: Int,
        secondCount: Int,
        lastValue: Double
    ) {
        TelephonyUtils.ensureStringNotNullLazy(null, HttpProbeMessage(timestamp, value, extraValue, firstCount, secondCount, lastValue, 0))
        (source as SpeedTestRunner).listener.onLocationFix(value, extraValue, firstCount, secondCount, lastValue)
    }

    /**
     * Checks the context, transport name and transformer in that order, throwing
     * NullPointerException that names the first missing one; a missing encoding throws
     * IllegalStateException. A null event throws at the !! below.
     */
    fun schedule(event: Event<*>?, scheduleCallback: TransportScheduleCallback?) {
        val runtime = extra as TransportRuntime
        val transportTarget = source as TransportContext?
        if (transportTarget != null) {
            val transportName = target as String?
            if (transportName != null) {
                val transformer = delegate as Transformer<Any?, ByteArray>?
                if (transformer != null) {
                    val encoding = callback as Encoding?
                    var missing = ""
                    if (transformer == null) {
                        missing = " transformer"
                    }
                    if (encoding == null) {
                        missing += " encoding"
                    }
                    if (missing.isEmpty()) {
                        // TransportRuntime keeps its scheduler and clocks private and its public
                        // send() takes the runtime's package-private SendRequest, so they are read
                        // here by reflection.
                        val scheduler = runtimeField(runtime, "scheduler") as Scheduler
                        val priority = event!!.priority
                        // The event's priority is copied into the transport context, so the
                        // scheduler sees it per event.
                        val prioritizedTarget = transportTarget.withPriority(priority)
                        // The event and uptime times come from the runtime's own clocks. The
                        // payload is the transformer's bytes under the given encoding, and the
                        // code is left null.
                        val eventBuilder = EventInternal.builder()
                            .setEventMillis((runtimeField(runtime, "eventClock") as Clock).time)
                            .setUptimeMillis((runtimeField(runtime, "uptimeClock") as Clock).time)
                            .setTransportName(transportName)
                            .setEncodedPayload(EncodedPayload(encoding!!, transformer.apply(event.payload)))
                            .setCode(null)
                        scheduler.schedule(prioritizedTarget, eventBuilder.build(), scheduleCallback)
                        return
                    }
                    throw IllegalStateException("Missing required properties:$missing")
                }
                throw NullPointerException("Null transformer")
            }
            throw NullPointerException("Null transportName")
        }
        throw NullPointerException("Null transportContext")
    }

    /**
     * Returns false once the channel is closed. With the unlimited capacity set in the kind 13
     * constructor, a full buffer never causes a failure.
     */
    fun offer(item: Any?): Boolean {
        return (delegate as Channel<Any?>).trySend(item).isSuccess
    }

    /**
     * Invokes the function in target. The other run...Action methods do the same for their own
     * slot.
     */
    override fun runTargetAction() {
        (target as Function0<*>).invoke()
    }

    override fun runCallbackAction() {
        (callback as Function0<*>).invoke()
    }

    /**
     * binarySearchCeil with inclusive=false and stayInBounds=false gives the index of the first
     * event time strictly after timeUs, or the array size when there is none. Example: times [0,
     * 1000, 2500]; timeUs 1000 gives 2, timeUs -5 gives 0, and timeUs 2500 gives 3, which becomes
     * -1.
     */
    override fun nextEventIndex(timeUs: Long): Int {
        when (kind) {
            15 -> {
                val eventTimes = target as LongArray
                val index = Util.binarySearchCeil(eventTimes, timeUs, false, false)
                return if (index >= eventTimes.size) -1 else index
            }

            else -> {
                val eventTimes = target as LongArray
                val index = com.google.android.exoplayer2.util.Util.binarySearchCeil(eventTimes, timeUs, false, false)
                return if (index >= eventTimes.size) -1 else index
            }
        }
    }

    override fun runDelegateAction() {
        (delegate as Function0<*>).invoke()
    }

    /**
     * Collects the image regions and text builders active at timeUs, applies the styles, then
     * emits the image cues first and the text cues after them. The TreeMap keeps the text cues
     * sorted by region id.
     */
    override fun cuesAt(timeUs: Long): List<Any?> {
        when (kind) {
            15 -> {
                val root = source as TimedTextNode
                val globalStyles = callback as Map<String, *>
                val regionMap = delegate as HashMap<String, *>
                val imageMap = extra as HashMap<String, *>
                val imageRegions = ArrayList<Pair<String, String>>()
                root.collectImages(timeUs, root.regionId, imageRegions)
                val textBuilders = TreeMap<String, Cue.Builder>()
                root.collectTextBuilders(timeUs, false, root.regionId, textBuilders)
                root.applyStyles(timeUs, globalStyles, regionMap, root.regionId, textBuilders)
                val cues = ArrayList<Any?>()
                for (pair in imageRegions) {
                    // Images whose id has no entry in the image map are skipped without error. The
                    // Base64 data is decoded with default flags.
                    val encodedImage = imageMap[pair.second] as String? ?: continue
                    val bytes = Base64.decode(encodedImage, 0)
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    val region = regionMap[pair.first] as TimedTextRegion
                    val cueBuilder = Cue.Builder()
                    cueBuilder.setBitmap(bitmap)
                    cueBuilder.setPosition(region.position)
                    cueBuilder.setPositionAnchor(0)
                    cueBuilder.setLine(region.line, 0)
                    cueBuilder.setLineAnchor(region.lineAnchor)
                    cueBuilder.setSize(region.width)
                    cueBuilder.setBitmapHeight(region.height)
                    cueBuilder.setVerticalType(region.verticalType)
                    cues.add(cueBuilder.build())
                }
                for ((regionId, cueBuilder) in textBuilders) {
                    val region = regionMap[regionId] as TimedTextRegion
                    val text = cueBuilder.text as SpannableStringBuilder
                    // Replacing each delete span's range with an empty string removes the text it
                    // covers.
                    for (span in text.getSpans(0, text.length, DeleteTextSpan::class.java)) {
                        text.replace(text.getSpanStart(span), text.getSpanEnd(span), "")
                    }
                    // Collapse runs of spaces into one
                    var spaceIndex = 0
                    while (spaceIndex < text.length) {
                        if (text[spaceIndex] == ' ') {
                            var end = spaceIndex + 1
                            val start = end
                            while (end < text.length && text[end] == ' ') {
                                end++
                            }
                            val extraSpaces = end - start
                            if (extraSpaces > 0) {
                                text.delete(spaceIndex, extraSpaces + spaceIndex)
                            }
                        }
                        spaceIndex++
                    }
                    // After the collapse, at most one leading space can remain, so one delete is
                    // enough.
                    if (text.length > 0 && text[0] == ' ') {
                        text.delete(0, 1)
                    }
                    // Drop spaces that follow a line break
                    var newlineIndex = 0
                    // Example: "x\n y". The space at index 2 follows the newline and is removed,
                    // giving "x\ny".
                    while (newlineIndex < text.length - 1) {
                        if (text[newlineIndex] == '\n') {
                            val next = newlineIndex + 1
                            if (text[next] == ' ') {
                                text.delete(next, newlineIndex + 2)
                            }
                        }
                        newlineIndex++
                    }
                    if (text.length > 0 && text[text.length - 1] == ' ') {
                        text.delete(text.length - 1, text.length)
                    }
                    // Drop spaces that precede a line break
                    var trailingIndex = 0
                    // Example: "x \ny". The space at index 1 comes before the newline, and
                    // delete(1, 2) removes it.
                    while (trailingIndex < text.length - 1) {
                        if (text[trailingIndex] == ' ') {
                            val next = trailingIndex + 1
                            if (text[next] == '\n') {
                                text.delete(trailingIndex, next)
                            }
                        }
                        trailingIndex++
                    }
                    // Removes only one trailing newline.
                    if (text.length > 0 && text[text.length - 1] == '\n') {
                        text.delete(text.length - 1, text.length)
                    }
                    // Text cues take the line type and text size from their region, while image
                    // cues above use a fixed line type and position anchor.
                    cueBuilder.setLine(region.line, region.lineType)
                    cueBuilder.setLineAnchor(region.lineAnchor)
                    cueBuilder.setPosition(region.position)
                    cueBuilder.setSize(region.width)
                    cueBuilder.setTextSize(region.textSize, region.textSizeType)
                    cueBuilder.setVerticalType(region.verticalType)
                    cues.add(cueBuilder.build())
                }
                return cues
            }

            else -> {
                // Same steps as the branch above, using the legacy ExoPlayer2 node, region and cue
                // classes stored by the kind 19 constructor.
                val root = source as LegacyTimedTextNode
                val globalStyles = callback as Map<String, *>
                val regionMap = delegate as HashMap<String, *>
                val imageMap = extra as HashMap<String, *>
                val imageRegions = ArrayList<Pair<String, String>>()
                root.collectImages(timeUs, root.regionId, imageRegions)
                val textBuilders = TreeMap<String, com.google.android.exoplayer2.text.Cue.Builder>()
                root.collectTextBuilders(timeUs, false, root.regionId, textBuilders)
                root.applyStyles(timeUs, globalStyles, regionMap, root.regionId, textBuilders)
                val cues = ArrayList<Any?>()
                for (pair in imageRegions) {
                    val encodedImage = imageMap[pair.second] as String? ?: continue
                    val bytes = Base64.decode(encodedImage, 0)
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    val region = regionMap[pair.first] as LegacyTimedTextRegion
                    val cueBuilder = com.google.android.exoplayer2.text.Cue.Builder()
                    cueBuilder.setBitmap(bitmap)
                    cueBuilder.setPosition(region.position)
                    cueBuilder.setPositionAnchor(0)
                    cueBuilder.setLine(region.line, 0)
                    cueBuilder.setLineAnchor(region.lineAnchor)
                    cueBuilder.setSize(region.width)
                    cueBuilder.setBitmapHeight(region.height)
                    cueBuilder.setVerticalType(region.verticalType)
                    cues.add(cueBuilder.build())
                }
                for ((regionId, cueBuilder) in textBuilders) {
                    val region = regionMap[regionId] as LegacyTimedTextRegion
                    val text = cueBuilder.text as SpannableStringBuilder
                    for (span in text.getSpans(0, text.length, LegacyDeleteTextSpan::class.java)) {
                        text.replace(text.getSpanStart(span), text.getSpanEnd(span), "")
                    }
                    // Collapse runs of spaces into one
                    var spaceIndex = 0
                    while (spaceIndex < text.length) {
                        if (text[spaceIndex] == ' ') {
                            var end = spaceIndex + 1
                            val start = end
                            while (end < text.length && text[end] == ' ') {
                                end++
                            }
                            val extraSpaces = end - start
                            if (extraSpaces > 0) {
                                text.delete(spaceIndex, extraSpaces + spaceIndex)
                            }
                        }
                        spaceIndex++
                    }
                    if (text.length > 0 && text[0] == ' ') {
                        text.delete(0, 1)
                    }
                    // Drop spaces that follow a line break
                    var newlineIndex = 0
                    while (newlineIndex < text.length - 1) {
                        if (text[newlineIndex] == '\n') {
                            val next = newlineIndex + 1
                            if (text[next] == ' ') {
                                text.delete(next, newlineIndex + 2)
                            }
                        }
                        newlineIndex++
                    }
                    if (text.length > 0 && text[text.length - 1] == ' ') {
                        text.delete(text.length - 1, text.length)
                    }
                    // Drop spaces that precede a line break
                    var trailingIndex = 0
                    while (trailingIndex < text.length - 1) {
                        if (text[trailingIndex] == ' ') {
                            val next = trailingIndex + 1
                            if (text[next] == '\n') {
                                text.delete(trailingIndex, next)
                            }
                        }
                        trailingIndex++
                    }
                    if (text.length > 0 && text[text.length - 1] == '\n') {
                        text.delete(text.length - 1, text.length)
                    }
                    cueBuilder.setLine(region.line, region.lineType)
                    cueBuilder.setLineAnchor(region.lineAnchor)
                    cueBuilder.setPosition(region.position)
                    cueBuilder.setSize(region.width)
                    cueBuilder.setTextSize(region.textSize, region.textSizeType)
                    cueBuilder.setVerticalType(region.verticalType)
                    cues.add(cueBuilder.build())
                }
                return cues
            }
        }
    }

    /**
     * Valid indexes run from 0 up to eventTimeCount() - 1; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun eventTimeAt(index: Int): Long {
        when (kind) {
            15 -> return (target as LongArray)[index]
            else -> return (target as LongArray)[index]
        }
    }

    /**
     * Does nothing; this holder keeps no pending output.
     */
    override fun flush() {}

    override fun eventTimeCount(): Int {
        when (kind) {
            15 -> return (target as LongArray).size
            else -> return (target as LongArray).size
        }
    }

    /**
     * Encodes the lines once and caches the result in extra. Example: the line "ok" becomes the
     * three UTF-8 bytes of "ok\n".
     */
    fun getEncodedLines(): List<*> {
        val cached = extra as ArrayList<*>?
        if (cached == null) {
            val lines = (delegate as Lazy<*>).value as List<*>
            val list = lines.map { (it.toString() + "\n").toByteArray(Charsets.UTF_8) }
            extra = list
            return list
        }
        return cached
    }

    override fun runSourceAction() {
        (source as Function0<*>).invoke()
    }

    /**
     * Kind 7. The network source comes from the SDK injector. During construction, the collector
     * gets a snapshot writer, then a start for the Sdk category, then a PowerOn value, in that
     * order.
     */
    constructor(
        context: Context,
        sdkContext: ConnectionProvider2,
        collector: ListenerCallbacks,
        syncPolicy: SdkDataProvider,
        eventCallback: Function0<*>?
    ) {
        this.kind = 7
        val repository = SdkExtensions.getInjector(context).getNetworkSource()
        source = sdkContext
        target = collector
        callback = syncPolicy
        delegate = repository
        extra = eventCallback
        collector.onWriter(lazy(GeoFilterLogger(this, 0) as () -> Any?).value as SnapshotWriter)
        collector.onCategoryStart(EventCategory.Sdk)
        collector.onValue(PowerState.PowerOn)
    }

    /**
     * Kind 8. All three lazies are only initialized when first read.
     */
    constructor(context: Context?, name: String) {
        this.kind = 8
        source = context
        callback = lazy(ContextProvider(this, 0) as () -> Any?)
        delegate = lazy(ContextProvider(this, 1) as () -> Any?)
        extra = lazy(ServiceFactory5(4) as () -> Any?)
    }

    /**
     * Kind 2, starting with a fresh KpiState in extra.
     */
    constructor(sdkContext: ConnectionProvider2, kpiSource: KpiSource, settings: KpiSettings?, repository: KpiRepository?) {
        this.kind = 2
        this.source = sdkContext
        this.target = kpiSource
        this.callback = settings
        this.delegate = repository
        this.extra = KpiState()
    }

    /**
     * Kind 9. Keeps the whole response in source and copies its asn, organization and network into
     * their own slots.
     */
    constructor(response: EchoResponse) {
        this.kind = 9
        source = response
        target = response.asn
        callback = response.asnOrg
        delegate = lazy(DispatchingProvider(this, 29) as () -> Any?)
        extra = response.network
    }

    /**
     * Kind 5. The lazy in delegate is built on first access.
     */
    constructor(serializer: com.google.gson.Gson, settings: ConfigDescriptor, items: List<*>?) {
        this.kind = 5
        source = serializer
        target = settings
        callback = items
        delegate = lazy(ProviderFunction(this, 16) as () -> Any?)
    }

    /**
     * Kind 4. Starts with the system DNS and an empty interceptor list that addInterceptor fills.
     */
    constructor(requestFactory: Converter.Factory?) {
        this.kind = 4
        source = requestFactory
        delegate = Dns.SYSTEM
        extra = LinkedList<Any?>()
    }

    /**
     * Lets the caller choose kind and all slots, as get() needs for kinds 1 and 21.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        source = first
        target = second
        callback = third
        delegate = fourth
        extra = fifth
    }

    /**
     * Kind 10. Both lazies are initialized when first read.
     */
    constructor(context: Context) {
        this.kind = 10
        source = context
        target = lazy(SdkLazyInitializer(this, 0) as () -> Any?)
        extra = lazy(SdkLazyInitializer(this, 1) as () -> Any?)
    }

    /**
     * Kind 17, for share(). target starts null, so share() uses the Context and starts the chooser
     * in a new task unless an Activity is stored in target later.
     */
    constructor(context: Context, resultTracker: ShareResultListener) {
        this.kind = 17
        source = context
        target = null
        callback = resultTracker
        delegate = lazy(IndexedInitializer(this, 14))
        extra = lazy(ServiceFactory5(26) as () -> Any?)
    }

    /**
     * Kind 16 leaves every slot null; any other kind gets an empty LinkedHashMap in source and an
     * empty ArrayList in target.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> return
            else -> {
                source = LinkedHashMap<Any?, Any?>()
                target = ArrayList<Any?>()
                return
            }
        }
    }

    /**
     * Kind 18. Keeps the messenger in source and builds the channel handle in target from it.
     */
    constructor(b: BinaryMessenger, e: Context?, f1: ActivityHolder?) {
        this.kind = 18
        source = b
        target = ChannelHandle(ChannelFactory(ApiSetup(b), 2))
        delegate = e
        extra = f1
    }

    /**
     * Kind 15. The TreeSet sorts the event times and removes duplicates before they are copied
     * into the array that binary search needs. Example: 0, 500, 500 and 200 become [0, 200, 500].
     * The styles are stored as a read-only view of the given map.
     */
    constructor(root: TimedTextNode, styles: HashMap<String, *>, regions: HashMap<String, *>, images: HashMap<String, *>) {
        this.kind = 15
        source = root
        delegate = regions
        extra = images
        callback = Collections.unmodifiableMap(styles)
        val eventTimes = TreeSet<Long>()
        var i = 0
        root.collectEventTimes(eventTimes, false)
        val times = LongArray(eventTimes.size)
        val iterator = eventTimes.iterator()
        while (iterator.hasNext()) {
            times[i] = iterator.next()
            i++
        }
        target = times
    }

    /**
     * Kind 19, the same setup for the legacy node type, which the cue methods handle in their
     * non-15 branch.
     */
    constructor(root: LegacyTimedTextNode, styles: HashMap<String, *>, regions: HashMap<String, *>, images: HashMap<String, *>) {
        this.kind = 19
        source = root
        delegate = regions
        extra = images
        callback = Collections.unmodifiableMap(styles)
        val eventTimes = TreeSet<Long>()
        var i = 0
        root.collectEventTimes(eventTimes, false)
        val times = LongArray(eventTimes.size)
        val iterator = eventTimes.iterator()
        while (iterator.hasNext()) {
            times[i] = iterator.next()
            i++
        }
        target = times
    }

    /**
     * Kind 12. Stores the preferences key and the "," separator that createTopicQueue uses to
     * rebuild the queue.
     */
    constructor(preferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?) {
        this.kind = 12
        delegate = ArrayDeque<String>()
        source = preferences
        target = "topic_operation_queue"
        callback = ","
        extra = executor
    }

    /**
     * Kind 11, the slots that createSessionProcessor reads.
     */
    constructor(host: SessionHost, descriptor: CameraDescriptor, config: CameraConfig?, stateHolder: CameraStateHolder, displayInfo: DisplayInfo) {
        this.kind = 11
        source = host
        target = descriptor
        callback = config
        delegate = stateHolder
        extra = displayInfo
    }

    /**
     * Kind 13. The channel has unlimited capacity, and elements it cannot deliver go to the drop
     * action. The deque in extra is the buffer shared by consumeBatches and closeWithError.
     */
    constructor(scope: ((List<Any?>) -> Any?)?, handler: ((kotlin.collections.ArrayDeque<Any?>) -> Any?)?) {
        this.kind = 13
        source = scope
        target = handler
        callback = AtomicBoolean(false)
        delegate = Channel<Any?>(Channel.UNLIMITED, onUndeliveredElement = DropAction(this, 9))
        extra = kotlin.collections.ArrayDeque<Any?>()
    }

    /**
     * Kind 0. Stores both cameras and the node.
     */
    constructor(primaryCamera: CameraInternal?, secondaryCamera: CameraInternal?, node: DualSurfaceProcessorNode?) {
        this.kind = 0
        target = primaryCamera
        callback = secondaryCamera
        source = node
    }

    /**
     * Each call builds a new object from values read from the stored providers. For kind 21,
     * callback must be another holder whose own get() returns a Scheduler.
     */
    override fun get(): Any {
        var result: Any
        when (kind) {
            1 -> {
                result =
                    DefaultScheduler(
                        ((source as Provider<*>).get() as Executor),
                        ((target as Provider<*>).get() as BackendRegistry),
                        ((callback as Provider<*>).get() as WorkScheduler),
                        ((delegate as Provider<*>).get() as EventStore),
                        ((extra as Provider<*>).get() as SynchronizationGuard)
                    )
            }

            21 -> {
                result =
                    TransportRuntime_Factory.newInstance(
                        (source as Provider<*>).get() as Clock,
                        (target as Provider<*>).get() as Clock,
                        (callback as SharePlusHolder).get() as Scheduler,
                        (delegate as Provider<*>).get() as Uploader,
                        (extra as Provider<*>).get() as WorkInitializer
                    )
            }

            else -> {
                // Here source must be a Lazy rather than a Provider, and its value is the
                // FirebaseApp.
                result =
                    SessionLifecycle(
                        (source as Lazy<*>).value as FirebaseApp,
                        (target as Provider<*>).get() as FirebaseInstallationsApi,
                        (callback as Provider<*>).get() as SessionGenerator,
                        (delegate as Provider<*>).get() as SessionSettings,
                        (extra as Provider<*>).get() as CoroutineContext
                    )
            }
        }
        return result
    }

    override fun isValid(): Boolean {
        throw NullPointerException()
    }

    override fun getLabel(): String {
        throw NullPointerException()
    }

    override fun getDescription(): String {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun createTopicQueue(preferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?): SharePlusHolder {
            val queue = SharePlusHolder(preferences, executor)
            synchronized(queue.delegate as ArrayDeque<String>) {
                (queue.delegate as ArrayDeque<String>).clear()
                val stored = (queue.source as SharedPreferences).getString(queue.target as String, "")
                if (TextUtils.isEmpty(stored) || !stored!!.contains(queue.callback as String)) {
                    return queue
                }
                // The separator is used as a regex. Example: "a,b," splits into "a", "b" and an
                // empty string, and the empty part is skipped, leaving [a, b].
                val items = stored.split(Regex(queue.callback as String))
                if (items.isEmpty()) {
                    Log.e(
                        "FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided"
                    )
                }
                for (item in items) {
                    if (!TextUtils.isEmpty(item)) {
                        (queue.delegate as ArrayDeque<String>).add(item)
                    }
                }
            }
            return queue
        }

        // Returns the part of a MIME type before the slash, or "*" when there is none
        @JvmStatic
        fun mimeTypePrefix(mimeType: String?): String {
            if (mimeType != null && mimeType.contains("/")) {
                return mimeType.substring(0, mimeType.indexOf("/"))
            }
            return "*"
        }

        /**
         * Reads a private field of TransportRuntime by name. An unknown name throws
         * NoSuchFieldException.
         */
        private fun runtimeField(runtime: TransportRuntime, name: String): Any? {
            val field = TransportRuntime::class.java.getDeclaredField(name)
            field.isAccessible = true
            return field.get(runtime)
        }

        @JvmStatic
        fun logError(e: Throwable) {
            Log.e(
                "WebChromeClientImpl",
                e.javaClass.simpleName + ", Message: " + e.message + ", Stacktrace: " +
                    Log.getStackTraceString(e)
            )
        }
    }
}
