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
import androidx.core.content.FileProvider
import androidx.datastore.preferences.protobuf.g2_2
import async.BackgroundContext
import audio.AudioCaptureSettings
import backend.BackendLookup
import bridge.ActivityHolder
import bridge.ApiSetup
import bridge.PluginApiCodec
import camera.CameraHandle
import camerainfo.CameraCharacteristicsData
import camerainfo.CameraDescriptor
import camerainfo.DisplayInfo
import capture.BatchScope
import capture.CameraInfoStore
import capture.CameraStateHolder
import capture.CaptureRequestProcessor
import capture.SessionOutputs
import channel.ChannelHandle
import checks.Checks
import client.ApiClient
import com.zalrobex.min.sdk.AsnInfo
import com.zalrobex.min.sdk.DataCollector
import com.zalrobex.min.sdk.DefaultOptions
import com.zalrobex.min.sdk.EventCallback
import com.zalrobex.min.sdk.IndexedFactory
import com.zalrobex.min.sdk.IndexedSupplier
import com.zalrobex.min.sdk.KpiRepository
import com.zalrobex.min.sdk.KpiSettings
import com.zalrobex.min.sdk.KpiSource
import com.zalrobex.min.sdk.KpiState
import com.zalrobex.min.sdk.LazyFlagResolver
import com.zalrobex.min.sdk.LazyResolver
import app.camera.ListenerFactory
import com.zalrobex.min.sdk.PingCallback
import com.zalrobex.min.sdk.PingResult
import com.zalrobex.min.sdk.ResultEvent
import com.zalrobex.min.sdk.SdkContext
import com.zalrobex.min.sdk.SdkExtensions
import com.zalrobex.min.sdk.SerializerInitializer
import com.zalrobex.min.sdk.SerializerSettings
import com.zalrobex.min.sdk.SourceType
import com.zalrobex.min.sdk.StartTrigger
import com.zalrobex.min.sdk.StateListener
import com.zalrobex.min.sdk.SyncPolicy
import com.zalrobex.min.sdk.TestCallback
import com.zalrobex.min.sdk.ThroughputLogTask
import com.zalrobex.min.sdk.ThroughputTracker
import com.zalrobex.sdk.core.repository.server.datasource.api.response.EchoResponse
import com.google.android.gms.internal.measurement.v4_2
import dev.fluttercommunity.plus.share.SharePlusPendingIntent
import edge.IndexedFutureCallback
import edge.OutputEdge
import edge.SurfaceOutputFunction
import events.PayloadEncoding
import events.PayloadTransformer
import events.PendingEvent
import events.ScheduleCallback
import factory.ChannelFactory
import futures.FutureUtils
import generator.SessionGenerator
import guard.StorageGuard
import http.RequestFactory
import inject.ValueHolder
import installations.InstallationIds
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import legacymedia.LegacyArraySearch
import legacytext.LegacyCueBuilder
import legacytext.LegacyCueTimeline
import legacyttml.LegacyDeleteTextSpan
import legacyttml.LegacyTimedTextNode
import legacyttml.LegacyTimedTextRegion
import logging.CameraLog
import media.ArraySearch
import okhttp3.g0_2
import output.OutputSpec
import pipeline.BatchHandler
import pipeline.BatchItem
import pipeline.CameraConfig
import platform.AppInstance
import plugin.ApiCodec
import plugin.MessageBridge
import provider.InstanceProvider
import provision.ProvisionedInstance
import scheduling.EventScheduler
import session.SessionHost
import sessions.SessionLifecycle
import sessions.SessionSettings
import setup.ContextInitializer
import shareresult.ShareResultTracker
import store.EventStorage
import subtitle.CueTimeline
import support.DropAction
import support.IndexedInitializer
import support.IndexedTask
import support.WorkScheduling
import text.SubtitleCueBuilder
import time.TimeSource
import transport.EncodedBytes
import transport.EventBuilder
import transport.EventRuntime
import transport.SendRequestBuilder
import transport.TransportTarget
import ttml.DeleteTextSpan
import ttml.TimedTextNode
import ttml.TimedTextRegion
import upload.EventUploader
import upload.EventUploaderFactory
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

/**
 * One holder serves many unrelated roles. Each constructor sets kind and fills the five untyped
 * slots with different objects, and each method casts those slots to the types its role expects.
 * Calling a method meant for another kind fails with a ClassCastException or reads the wrong
 * object.
 */
class SharePlusHolder : InstanceProvider, AsnInfo, PingCallback, TestCallback, CueTimeline, LegacyCueTimeline {
    @JvmField
    val kind: Int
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
     * The Activity is preferred when one is set, and the application context is used otherwise.
     */
    fun getShareCacheFolder(): File {
        val parentDir: Context =
            target as Activity? ?: source as Context
        return File(
            parentDir.cacheDir,
            "share_plus"
        )
    }

    @Throws(IOException::class)
    fun share(contentMap: Map<String, Any?>) {
        val content = source as Context
        // Clear files left over from a previous share
        val cacheFolder = getShareCacheFolder()
        // listFiles returns null when the folder is missing or cannot be read. An existing but
        // empty folder is kept.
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
        val shareFileUris: ArrayList<Uri>?
        if (paths != null) {
            shareFileUris = ArrayList(paths.size)
            for (path in paths) {
                val file = File(path)
                //Check if file has shared dir as a parent, if not copy it there
                var isInShareCache = false
                try {
                    // Canonical paths resolve ".." segments and symbolic links before the prefix
                    // test. If resolving throws, the file is treated as outside the cache and
                    // copied.
                    isInShareCache = file.canonicalPath.startsWith(getShareCacheFolder().canonicalPath)
                } catch (e: IOException) {
                }
                // A source inside the cache folder shares that folder with the copies, and the
                // folder was just emptied at the start of this share. One such path stops the
                // whole share, including paths already copied.
                if (isInShareCache) {
                    okhttp3.b_2.d(
                        "Shared file can not be located in '${getShareCacheFolder()
                            .canonicalPath}'"
                    )
                    return
                }
                val dest = getShareCacheFolder()
                if (!dest.exists()) {
                    dest.mkdirs()
                }
                // Copies are keyed by file name only, so two paths with the same name overwrite
                // each other, and both URIs then point at the later copy.
                val newFile = File(dest, file.name)
                file.copyTo(newFile, true)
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
        // With no paths this is a plain text share, and uri takes precedence over text.
        if (shareFileUris == null) {
            sharingIntent.action = Intent.ACTION_SEND
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT,
                uri ?: text
            )
            if (subject?.isBlank() == false) {
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            if (title?.isBlank() == false) {
                sharingIntent.putExtra(Intent.EXTRA_TITLE, title)
            }
        } else {
            // A paths list that is present but empty shares nothing.
            if (shareFileUris.isEmpty()) {
                okhttp3.b_2.d("Error sharing files: No files found")
                return
            }
            if (shareFileUris.size == 1) {
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.type =
                    if (mimeTypes.isNullOrEmpty()) "*/*" else mimeTypes[0]
                sharingIntent.putExtra(Intent.EXTRA_STREAM, shareFileUris.get(0))
            } else {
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
            // In file mode text is attached only when it is not blank. Blank subjects and titles
            // are skipped in both modes.
            if (text != null && text.isNotBlank()) {
                sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
            }
            if (subject?.isBlank() == false) {
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            if (title?.isBlank() == false) {
                sharingIntent.putExtra(Intent.EXTRA_TITLE, title)
            }
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Request code 0 with the same receiver class means every share reuses one PendingIntent,
        // and FLAG_UPDATE_CURRENT refreshes it each time.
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
        if (shareFileUris != null) {
            val context = target as Activity? ?: content
            val resInfoList = context.packageManager
                .queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY)

            // Read and write access to every file is granted directly to each package that can
            // handle the chooser intent.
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
        // With an Activity the result comes back through startActivityForResult under this fixed
        // request code.
        val activity = target as Activity?
        if (activity != null) activity.startActivityForResult(
            chooserIntent,
            22643
        )
        else {
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Without an activity no result can be reported, so resolve the pending one as unavailable
            val resultTracker = callback as ShareResultTracker
            // compareAndSet makes sure the pending result is answered at most once, even if
            // another path also tries to resolve it.
            if (resultTracker.resolved.compareAndSet(false, true)) {
                val pendingResult = resultTracker.pendingResult
                if (pendingResult != null) {
                    pendingResult.success("dev.fluttercommunity.plus/share/unavailable")
                    resultTracker.pendingResult = null
                }
            }
            content.startActivity(chooserIntent)
        }
    }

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
                buffer.addLast(channel.receive())
                // The handler gets the whole buffer after every item that is already waiting has
                // been drained into it. It is expected to remove what it consumed. Items it leaves
                // stay buffered for the next round.
                while (buffer.isNotEmpty()) {
                    var received = channel.tryReceive()
                    while (received.isSuccess) {
                        buffer.addLast(received.getOrThrow())
                        received = channel.tryReceive()
                    }
                    val sizeBefore = buffer.size
                    (target as BatchHandler)(buffer)
                    // An untouched buffer means the handler is waiting for more items
                    if (sizeBefore == buffer.size) {
                        break
                    }
                }
            }
        } catch (e: Throwable) {
            closeWithError(e)
            throw e
        }
    }

    override fun onResult(result: ResultEvent) {
        (extra as Function1<Any?, *>).invoke(result)
    }

    override fun getAsnOrganization(): String? {
        return callback as String?
    }

    /**
     * The outcome is written into the Ref holders supplied at construction, so the caller reads it
     * from them after the callback.
     */
    override fun onPingEnd(code: Int, result: PingResult, samples: ArrayList<*>?) {
        (target as Ref.ObjectRef<Any?>).element = result
        StringBuilder("PingHTTP End -> ").append(result)
        (callback as Ref.BooleanRef).element = true
        (delegate as Ref.ObjectRef<Any?>).element = samples
        (extra as Ref.IntRef).element = code
    }

    fun addItem(item: g0_2?) {
        if (item != null) {
            (extra as LinkedList<Any?>).add(item)
        }
    }

    override fun hasFlag(): Boolean {
        return (delegate as Lazy<*>).value as Boolean
    }

    fun buildAudioSettings(): AudioCaptureSettings {
        var missing = ""
        if ("".isEmpty()) {
            val audioSource = source as Int
            val captureSampleRate = target as Int
            val encodeSampleRate = callback as Int
            val channelCount = delegate as Int
            val audioFormat = extra as Int
            val settings = AudioCaptureSettings(audioSource, captureSampleRate, encodeSampleRate, channelCount, audioFormat)
            // -1 marks an unset audioSource or audioFormat, while rates and channelCount must be
            // positive. Every problem is listed in one message. For example, a zero
            // captureSampleRate and channelCount give "Required settings missing or non-positive:
            // captureSampleRate channelCount".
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

    fun createSessionProcessor(outputs: SessionOutputs, map: Map<*, *>, map1: Map<*, *>): CaptureRequestProcessor {
        val host = source as SessionHost
        val descriptor = target as CameraDescriptor
        val templateType = descriptor.templateType
        val config = callback as CameraConfig?
        val displayInfo = extra as DisplayInfo
        val stateHolder = delegate as CameraStateHolder
        // Characteristics are looked up by the descriptor's camera id, so the store must already
        // hold that camera.
        val characteristics = (stateHolder.infoSource as CameraInfoStore).getCharacteristics(descriptor.cameraId)
        val supported = CameraCharacteristicsData.isSupported(characteristics)
        return CaptureRequestProcessor(outputs, host, templateType, map, map1, config, displayInfo, supported)
    }

    fun linkOutputEdge(
        primaryCamera: CameraHandle?,
        secondaryCamera: CameraHandle?,
        primaryEdge: OutputEdge,
        secondaryEdge: OutputEdge,
        entry: Map.Entry<DualOutputConfig, OutputEdge>
    ) {
        val outputEdge = entry.value
        CameraLog.debug("DualSurfaceProcessorNode", "     -> outputEdge = $outputEdge")
        // The camera handle is passed only when the edge has a transform. The format is taken from
        // the primary config alone.
        val primarySpec = OutputSpec(
            primaryEdge.streamSpec.getResolution(),
            entry.key.getPrimary().getCropRect(),
            if (primaryEdge.hasTransform) primaryCamera else null,
            entry.key.getPrimary().getRotation(),
            entry.key.getPrimary().isMirroring()
        )
        val secondarySpec = OutputSpec(
            secondaryEdge.streamSpec.getResolution(),
            entry.key.getSecondary().getCropRect(),
            if (secondaryEdge.hasTransform) secondaryCamera else null,
            entry.key.getSecondary().getRotation(),
            entry.key.getSecondary().isMirroring()
        )
        val format = entry.key.getPrimary().getFormat()
        org.slf4j.helpers.q_2.o()
        outputEdge.checkNotClosed()
        // The closed check runs first, then a second link throws. The flag is set only after both
        // checks pass.
        Checks.checkState("Consumer can only be linked once.", !outputEdge.isLinked)
        outputEdge.isLinked = true
        val surface = outputEdge.deferredSurface
        FutureUtils.addCallback(
            FutureUtils.transformAsync(
                surface.getSurfaceFuture(),
                SurfaceOutputFunction(outputEdge, surface, format, primarySpec, secondarySpec),
                v4_2.t()
            ),
            IndexedFutureCallback(13, this, outputEdge),
            v4_2.t()
        )
    }

    fun getClient(): ApiClient {
        return (callback as Lazy<*>).value as ApiClient
    }

    fun getOrCreateCodec(): ApiCodec {
        // The codec is created on the first call and cached in callback for later calls.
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
        // close returns true only for the first close, so leftover items are delivered at most
        // once. A copy is passed before the buffer is cleared, so the receiver keeps the items.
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

    override fun onThroughput(
        timestamp: Long,
        value: Double,
        extraValue: Double?,
        firstCount: Int,
        secondCount: Int,
        lastValue: Double
    ) {
        SdkExtensions.runAsync(null, ThroughputLogTask(timestamp, value, extraValue, firstCount, secondCount, lastValue, 0))
        (source as ThroughputTracker).aggregator.addSample(value, extraValue, firstCount, secondCount, lastValue)
    }

    fun schedule(event: PendingEvent?, scheduleCallback: ScheduleCallback?) {
        val runtime = extra as EventRuntime
        val builder = SendRequestBuilder()
        val transportTarget = source as TransportTarget?
        if (transportTarget != null) {
            builder.transportTarget = transportTarget
            builder.event = event
            val transportName = target as String?
            if (transportName != null) {
                builder.transportName = transportName
                val transformer = delegate as PayloadTransformer?
                if (transformer != null) {
                    builder.transformer = transformer
                    builder.encoding = callback as PayloadEncoding?
                    val currentTransformer = builder.transformer
                    var missing = ""
                    if (currentTransformer == null) {
                        missing = " transformer"
                    }
                    if (builder.encoding == null) {
                        missing += " encoding"
                    }
                    if (missing.isEmpty()) {
                        val requestTarget = builder.transportTarget
                        val requestName = builder.transportName
                        val pendingEvent = builder.event
                        val payloadTransformer = builder.transformer
                        val encoding = builder.encoding
                        val scheduler = runtime.scheduler
                        val priority = pendingEvent.priority
                        val productInfo = pendingEvent.productInfo
                        val prioritizedTarget = requestTarget.withPriority(priority)
                        val eventBuilder = EventBuilder()
                        eventBuilder.metadata = HashMap()
                        // Both timestamps are taken now, at schedule time, from the event clock
                        // and the uptime clock.
                        eventBuilder.eventMillis = runtime.eventTimeSource.getTime()
                        eventBuilder.uptimeMillis = runtime.uptimeSource.getTime()
                        if (requestName != null) {
                            eventBuilder.transportName = requestName
                            eventBuilder.payload = EncodedBytes(encoding, payloadTransformer.apply(pendingEvent.payload) as ByteArray)
                            eventBuilder.code = null
                            // A product id is copied only when the event carries one.
                            if (productInfo != null && productInfo.getProductId() != null) {
                                eventBuilder.productId = productInfo.getProductId()
                            }
                            val internalEvent = eventBuilder.build()
                            scheduler.executor.execute(IndexedTask(scheduler, prioritizedTarget, scheduleCallback, internalEvent, 5))
                            return
                        }
                        okhttp3.b_2.g("Null transportName")
                        return
                    }
                    throw IllegalStateException("Missing required properties:$missing")
                }
                okhttp3.b_2.g("Null transformer")
                return
            }
            okhttp3.b_2.g("Null transportName")
            return
        }
        okhttp3.b_2.g("Null transportContext")
    }

    /**
     * Returns false once the channel has been closed.
     */
    fun offer(item: BatchItem): Boolean {
        return (delegate as Channel<Any?>).trySend(item).isSuccess
    }

    override fun runTargetAction() {
        (target as Function0<*>).invoke()
    }

    override fun runCallbackAction() {
        (callback as Function0<*>).invoke()
    }

    override fun nextEventIndex(timeUs: Long): Int {
        when (kind) {
            15 -> {
                val eventTimes = target as LongArray
                val index = ArraySearch.ceilIndex(eventTimes, timeUs, false)
                // An index past the end means no event follows timeUs, and that is reported as -1.
                return if (index >= eventTimes.size) -1 else index
            }

            else -> {
                val eventTimes = target as LongArray
                val index = LegacyArraySearch.ceilIndex(eventTimes, timeUs, false)
                return if (index >= eventTimes.size) -1 else index
            }
        }
    }

    override fun runDelegateAction() {
        (delegate as Function0<*>).invoke()
    }

    override fun cuesAt(timeUs: Long): List<Any?> {
        when (kind) {
            15 -> {
                val root = source as TimedTextNode
                val globalStyles = callback as Map<String, *>
                val regionMap = delegate as HashMap<String, *>
                val imageMap = extra as HashMap<String, *>
                val imageRegions = ArrayList<Pair<String, String>>()
                root.collectImages(timeUs, root.regionId, imageRegions)
                // TreeMap orders text cues by region id. All image cues are added before any text
                // cue.
                val textBuilders = TreeMap<String, SubtitleCueBuilder>()
                root.collectTextBuilders(timeUs, false, root.regionId, textBuilders)
                root.applyStyles(timeUs, globalStyles, regionMap, root.regionId, textBuilders)
                val cues = ArrayList<Any?>()
                for (pair in imageRegions) {
                    // An image id with no entry in imageMap is skipped without producing a cue.
                    // Every region id in use must be in regionMap, because a missing one fails the
                    // cast below.
                    val encodedImage = imageMap[pair.second] as String? ?: continue
                    // The flag 0 selects Base64.DEFAULT decoding.
                    val bytes = Base64.decode(encodedImage, 0)
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    val region = regionMap[pair.first] as TimedTextRegion
                    val cueBuilder = SubtitleCueBuilder()
                    cueBuilder.bitmap = bitmap
                    cueBuilder.text = null
                    cueBuilder.position = region.position
                    cueBuilder.positionAnchor = 0
                    cueBuilder.line = region.line
                    cueBuilder.lineType = 0
                    cueBuilder.lineAnchor = region.lineAnchor
                    cueBuilder.size = region.width
                    cueBuilder.bitmapHeight = region.height
                    cueBuilder.verticalType = region.verticalType
                    cues.add(cueBuilder.build())
                }
                for ((regionId, cueBuilder) in textBuilders) {
                    val region = regionMap[regionId] as TimedTextRegion
                    val text = cueBuilder.text as SpannableStringBuilder
                    // Deleted spans are removed first, so the space handling below also collapses
                    // spaces that end up next to each other once that text is gone.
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
                                // This removes only the extra spaces after the first one, so a run
                                // of n spaces becomes one.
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
                    cueBuilder.line = region.line
                    cueBuilder.lineType = region.lineType
                    cueBuilder.lineAnchor = region.lineAnchor
                    cueBuilder.position = region.position
                    cueBuilder.size = region.width
                    cueBuilder.textSize = region.textSize
                    cueBuilder.textSizeType = region.textSizeType
                    cueBuilder.verticalType = region.verticalType
                    cues.add(cueBuilder.build())
                }
                return cues
            }

            else -> {
                // The same steps as kind 15, using the legacy node, region and cue types.
                val root = source as LegacyTimedTextNode
                val globalStyles = callback as Map<String, *>
                val regionMap = delegate as HashMap<String, *>
                val imageMap = extra as HashMap<String, *>
                val imageRegions = ArrayList<Pair<String, String>>()
                root.collectImages(timeUs, root.regionId, imageRegions)
                val textBuilders = TreeMap<String, LegacyCueBuilder>()
                root.collectTextBuilders(timeUs, false, root.regionId, textBuilders)
                root.applyStyles(timeUs, globalStyles, regionMap, root.regionId, textBuilders)
                val cues = ArrayList<Any?>()
                for (pair in imageRegions) {
                    val encodedImage = imageMap[pair.second] as String? ?: continue
                    val bytes = Base64.decode(encodedImage, 0)
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    val region = regionMap[pair.first] as LegacyTimedTextRegion
                    val cueBuilder = LegacyCueBuilder()
                    cueBuilder.bitmap = bitmap
                    cueBuilder.position = region.position
                    cueBuilder.positionAnchor = 0
                    cueBuilder.line = region.line
                    cueBuilder.lineType = 0
                    cueBuilder.lineAnchor = region.lineAnchor
                    cueBuilder.size = region.width
                    cueBuilder.bitmapHeight = region.height
                    cueBuilder.verticalType = region.verticalType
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
                    cueBuilder.line = region.line
                    cueBuilder.lineType = region.lineType
                    cueBuilder.lineAnchor = region.lineAnchor
                    cueBuilder.position = region.position
                    cueBuilder.size = region.width
                    cueBuilder.textSize = region.textSize
                    cueBuilder.textSizeType = region.textSizeType
                    cueBuilder.verticalType = region.verticalType
                    cues.add(cueBuilder.build())
                }
                return cues
            }
        }
    }

    override fun eventTimeAt(index: Int): Long {
        when (kind) {
            // The index must be below eventTimeCount, or the array access throws.
            15 -> return (target as LongArray)[index]
            else -> return (target as LongArray)[index]
        }
    }

    override fun onUpdate() {}

    override fun eventTimeCount(): Int {
        when (kind) {
            15 -> return (target as LongArray).size
            else -> return (target as LongArray).size
        }
    }

    fun getLineBytes(): List<*> {
        val cached = extra as ArrayList<*>?
        if (cached == null) {
            val lines = (delegate as Lazy<*>).value as List<*>
            // Each line gets a trailing newline before UTF-8 encoding, so "ab" becomes the three
            // bytes 0x61 0x62 0x0A. The result is cached in extra after the first call.
            val list = lines.map { ((it as String) + "\n").toByteArray(Charsets.UTF_8) }
            extra = list
            return list
        }
        return cached
    }

    override fun runSourceAction() {
        (source as Function0<*>).invoke()
    }

    constructor(
        context: Context,
        sdkContext: SdkContext,
        collector: DataCollector,
        syncPolicy: SyncPolicy,
        eventCallback: EventCallback?
    ) {
        this.kind = 7
        val repository = SdkExtensions.getInjector(context).getRepository()
        source = sdkContext
        target = collector
        callback = syncPolicy
        delegate = repository
        extra = eventCallback
        // The listener is added before the source is set and collection starts, so the state
        // changes from start reach it.
        collector.addListener(lazy(ListenerFactory(this, 0)).value as StateListener)
        collector.setSource(SourceType.Sdk)
        collector.start(StartTrigger.PowerOn)
    }

    constructor(context: Context?, name: String) {
        this.kind = 8
        source = context
        callback = lazy(LazyResolver(this, 0))
        delegate = lazy(LazyResolver(this, 1))
        extra = lazy(IndexedFactory(4))
    }

    constructor(sdkContext: SdkContext, kpiSource: KpiSource, settings: KpiSettings?, repository: KpiRepository?) {
        this.kind = 2
        this.source = sdkContext
        this.target = kpiSource
        this.callback = settings
        this.delegate = repository
        this.extra = KpiState()
    }

    constructor(response: EchoResponse) {
        this.kind = 9
        source = response
        target = response.asn
        callback = response.asnOrg
        delegate = lazy(LazyFlagResolver(this, 29))
        extra = response.network
    }

    constructor(serializer: com.google.gson.d_2, settings: SerializerSettings, items: List<*>?) {
        this.kind = 5
        source = serializer
        target = settings
        callback = items
        delegate = lazy(SerializerInitializer(this, 16))
    }

    constructor(requestFactory: RequestFactory?) {
        this.kind = 4
        source = requestFactory
        delegate = DefaultOptions.DEFAULT
        extra = LinkedList<Any?>()
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        source = first
        target = second
        callback = third
        delegate = fourth
        extra = fifth
    }

    constructor(context: Context) {
        this.kind = 10
        source = context
        target = lazy(ContextInitializer(this, 0))
        extra = lazy(ContextInitializer(this, 1))
    }

    constructor(context: Context, resultTracker: ShareResultTracker) {
        this.kind = 17
        source = context
        target = null
        callback = resultTracker
        delegate = lazy(IndexedInitializer(this, 14))
        extra = lazy(IndexedSupplier(26))
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 16 leaves every slot null. Every other kind starts with an empty map in source
            // and an empty list in target.
            16 -> return
            else -> {
                source = LinkedHashMap<Any?, Any?>()
                target = ArrayList<Any?>()
                return
            }
        }
    }

    constructor(b: MessageBridge, e: Context?, f1: ActivityHolder?) {
        this.kind = 18
        source = b
        target = ChannelHandle(ChannelFactory(ApiSetup(b), 2))
        delegate = e
        extra = f1
    }

    constructor(root: TimedTextNode, styles: HashMap<String, *>, regions: HashMap<String, *>, images: HashMap<String, *>) {
        this.kind = 15
        source = root
        delegate = regions
        extra = images
        // This is a read-only view, so this class cannot change the styles, but changes to the
        // passed map stay visible.
        callback = Collections.unmodifiableMap(styles)
        // TreeSet removes duplicate times and sorts them, so target holds strictly ascending event
        // times for the index search and for eventTimeAt.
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
     * target holds the preferences key and callback the separator that createTopicQueue uses to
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

    constructor(host: SessionHost, descriptor: CameraDescriptor, config: CameraConfig?, stateHolder: CameraStateHolder, displayInfo: DisplayInfo) {
        this.kind = 11
        source = host
        target = descriptor
        callback = config
        delegate = stateHolder
        extra = displayInfo
    }

    constructor(scope: BatchScope?, handler: BatchHandler?) {
        this.kind = 13
        source = scope
        target = handler
        callback = g2_2.a(false)
        // The channel is unlimited, so trySend fails only after the channel has been closed.
        // Elements dropped on close go to DropAction instead.
        delegate = Channel<Any?>(Channel.UNLIMITED, onUndeliveredElement = DropAction(this, 9))
        extra = kotlin.collections.ArrayDeque<Any?>()
    }

    constructor(primaryCamera: CameraHandle?, secondaryCamera: CameraHandle?, node: DualSurfaceNode?) {
        this.kind = 0
        target = primaryCamera
        callback = secondaryCamera
        source = node
    }

    /**
     * kind 1 builds an EventScheduler, kind 21 an EventRuntime, and any other kind a
     * SessionLifecycle. A new object is built on every call from whatever the held providers
     * return.
     */
    override fun get(): Any {
        var result: Any
        when (kind) {
            1 -> {
                result =
                    EventScheduler(
                        ((source as InstanceProvider).get() as Executor),
                        ((target as InstanceProvider).get() as BackendLookup),
                        ((callback as ProvisionedInstance).get() as WorkScheduling),
                        ((delegate as InstanceProvider).get() as EventStorage),
                        ((extra as InstanceProvider).get() as StorageGuard)
                    )
            }

            21 -> {
                result =
                    EventRuntime(
                        (source as InstanceProvider).get() as TimeSource,
                        (target as InstanceProvider).get() as TimeSource,
                        (callback as SharePlusHolder).get() as EventScheduler,
                        (delegate as EventUploaderFactory).get() as EventUploader,
                        (extra as ProvisionedInstance).get() as ProvisionedInstance
                    )
            }

            else -> {
                result =
                    SessionLifecycle(
                        (source as ValueHolder).value as AppInstance,
                        (target as InstanceProvider).get() as InstallationIds,
                        (callback as InstanceProvider).get() as SessionGenerator,
                        (delegate as InstanceProvider).get() as SessionSettings,
                        (extra as InstanceProvider).get() as BackgroundContext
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
                // A stored value without the separator leaves the queue empty, and that includes a
                // single stored item. The deque is locked while it is rebuilt.
                if (TextUtils.isEmpty(stored) || !stored!!.contains(queue.callback as String)) {
                    return queue
                }
                // The separator is used as a regex, which is harmless for ",". For example "a,,b,"
                // splits into ["a", "", "b", ""], and only "a" and "b" are queued.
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
            // For example "image/png" gives "image", and "text" with no slash gives "*".
            if (mimeType != null && mimeType.contains("/")) {
                return mimeType.substring(0, mimeType.indexOf("/"))
            }
            return "*"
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
