/*
 * Holds one object of any type in the public target field and implements many unrelated callback
 * and adapter interfaces by casting that object to whatever each method needs: a MediaCodec for
 * buffer queueing, a DartMessenger for messaging, a HeatmapBuilder for heatmap options, a WebView
 * provider factory, an Encoder, an ActionMenuView, a CameraInfoInternal and others. The wrapped
 * object's type decides which methods work: a method whose cast does not match throws
 * ClassCastException, and methods with non-null casts fail when target is null. Several methods
 * ignore target and return constants, such as the single-segment index values. Standalone helpers
 * cover priority-ordered camera feature group resolution, use-case requirements per feature,
 * reflective window layout listener registration, key=value joining and byte prepending.
 */
package app.util2

import android.app.Activity
import android.media.MediaCodec
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.datastore.preferences.protobuf.g2_2
import audio.AudioEventTask
import audio.MediaCodecAudioRenderer
import boundaryutil.BoundaryInterfaceReflectionUtil
import camerafeatures.FeatureType
import camerafeatures.VideoStabilizationFeature
import cameraerrors.CameraCheckException
import camerainfo.CameraInfoChecks
import camerainternal.CameraInfoInternal
import collectionutils.CollectionUtils
import collectionutils.CollectionUtils2
import collectionutils.SetUtils
import com.google.android.gms.internal.measurement.c0_2
import com.google.android.gms.internal.measurement.x5_2
import com.google.android.gms.location.LocationAvailability
import crashcommon.CurrentTimeProvider
import crashsettings.Settings
import crashsettings.SettingsJsonTransform
import dart.DartMessenger
import dash.SegmentIndex
import dashmanifest.RangedUri
import decoder.CryptoInfo
import drm.SchemeUuids
import encoder.Encoder
import encoder.EncoderInputBuffer
import errors.StateErrors
import featurebase.Feature
import featuregroups.FeatureGroup
import featuregroups.UseCaseType
import futures.FutureCallback
import futures.Futures
import gmsapi.ListenerNotifier
import gmsapi.RemoteCall
import gmsclient.BaseClient
import gmstasks.TaskCompletionSource
import heatmap.HeatmapOptionsSink
import heatmaputil.HeatmapBuilder
import io.flutter.plugin.editing.j_2
import kotlinsupport.BranchErrors
import locationapi.LocationAvailabilityListener
import locationapi.LocationRequestParams
import locationclient.LocationClientImpl
import locationclient.LocationService
import locationclient.ParcelHelper
import locationclient.StatusCallback
import logging.Logger
import mediacodec.BufferEnqueuer
import medialog.MediaLog
import menu.MenuBuilder
import menu.MenuBuilderCallback
import menuview.MenuItemClickListener
import messaging.BinaryMessageHandler
import messaging.BinaryMessenger
import messaging.BinaryReply
import messaging.TaskQueueOptions
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import phonemetadata.NumberDescription
import playback.TuningParameters
import preconditions.ArgumentErrors
import resolution.FeatureGroupResolution
import resolution.MissingUseCase
import resolution.Supported
import resolution.Unsupported
import sessionhooks.SessionHandle
import app.analytics.FlagProvider
import app.analytics.FlagProvider2
import stabilization.StabilizationMode
import taskqueue.TaskQueue
import usecases.ImageAnalysis
import usecases.ImageCapture
import usecases.Preview
import usecases.SessionConfig
import usecases.UseCase
import app.webview.WebViewProviderFactory
import windowcallbacks.ConsumerCallback
import windowlayout.ConsumerHandler
import windowlayout.ConsumerSubscription
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/** Adapter that routes each supported interface call to the single wrapped object. */
class ObjectWrapper(@JvmField var target: Any?) : HeatmapOptionsSink, WebViewProviderFactory,
    MenuBuilderCallback, MenuItemClickListener, FutureCallback, BufferEnqueuer,
    BinaryMessenger, SegmentIndex, RemoteCall, ListenerNotifier {
    /**
     * Picks the wrapped object from a type code; only the three listed codes produce something
     * else, so any other code yields a HeatmapBuilder that the heatmap setters can cast to.
     */
    constructor(type: Int) : this(
        when (type) {
            15 -> j_2(100)
            21 -> TuningParameters(5, 1f,
                false, 0)

            23 -> AtomicInteger(0)
            else -> HeatmapBuilder()
        }
    )

    fun onReady(
        game2: SessionHandle
    ) {
    }



    fun onRelease(
        game2: SessionHandle
    ) {
    }



    /**
     * The Field itself becomes the target, and it is made accessible up front so reflective reads
     * or writes through it are not blocked by Java access checks.
     */
    constructor(field: Field) : this(field as Any?) {
        field.isAccessible = true
    }

    /**
     * Leaves target null, so only methods that cast to a nullable type or never touch target can
     * be called on such an instance.
     */
    constructor() : this(null as Any?)

    override fun setParameters(params: Bundle) {
        (target as MediaCodec).setParameters(params)
    }

    /**
     * The offset is always passed as 0 and the last argument lands in MediaCodec's flags position;
     * the wrapper's CryptoInfo is unwrapped to its frameworkCryptoInfo.
     */
    override fun queueSecureInputBuffer(index: Int, info: CryptoInfo, presentationTimeUs: Long, sequenceNumber: Int) {
        (target as MediaCodec).queueSecureInputBuffer(index, 0, info.frameworkCryptoInfo, presentationTimeUs, sequenceNumber)
    }

    /**
     * Reorders the arguments into MediaCodec's (index, offset, size, presentationTimeUs, flags)
     * order, with the offset fixed at 0.
     */
    override fun queueInputBuffer(index: Int, size: Int, sequenceNumber: Int, presentationTimeUs: Long) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, sequenceNumber)
    }

    /**
     * Builds a parcel from the service, writes the request, the callback binder and a null string
     * in that order, and hands the parcel to the service; a parcel is read back in the order it
     * was written, so these writes must not be reordered.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        val completionSource = taskSource as TaskCompletionSource?
        val locationClient: BaseClient = client as LocationClientImpl
        // The cast is nullable, so a null target is still written into the parcel rather than
        // failing here.
        val request = target as LocationRequestParams?
        val service: c0_2 = locationClient.getService() as LocationService
        // The task completion source, which may be null, is handed to StatusCallback, and that
        // callback is sent across as a strong binder.
        val callback = StatusCallback(completionSource)
        val parcel = service.r()
        ParcelHelper.writeParcelable(parcel, request)
        parcel.writeStrongBinder(callback)
        parcel.writeString(null)
        service.w(parcel, 63)
    }

    override fun flush() {
        // Do nothing.
    }

    /**
     * Returns the same RangedUri whatever the position; together with a count of 1, first segment
     * number 0 and a duration equal to the given length, this index describes exactly one segment.
     */
    override fun getSegmentUrl(position: Long): RangedUri? {
        return target as RangedUri?
    }

    /**
     * The availability value may be null because the cast is nullable; the listener itself must be
     * a LocationAvailabilityListener.
     */
    override fun notifyListener(listener: Any?) {
        (listener as LocationAvailabilityListener).onLocationAvailability(target as LocationAvailability?)
    }

    override fun isExplicit(): Boolean {
        return true
    }

    override fun getSegmentCount(index: Long): Long {
        return 1
    }

    /**
     * Same as the three-argument send with a null reply.
     */
    override fun send(id: String, message: java.nio.ByteBuffer?) {
        (target as DartMessenger).send(id, message, null)

    }

    override fun waitUntilQueueingComplete() {
    }

    override fun send(id: String, message: java.nio.ByteBuffer?, reply: BinaryReply?) {
        (target as DartMessenger).send(id, message, reply)
    }

    /**
     * Same as the three-argument overload with a null task queue.
     */
    override fun setMessageHandler(id: String, callback: BinaryMessageHandler?) {
        (target as DartMessenger).setMessageHandler(id, callback, null)
    }

    /**
     * Returns false when the view's z member is null; otherwise that member must be an
     * ObjectWrapper around a Toolbar, or the casts throw.
     */
    override fun onMenuItemSelected(key: MenuBuilder, sortedItems: MenuItem): Boolean {
        val listener = (target as ActionMenuView).z
        return listener != null && ((listener as ObjectWrapper).target as Toolbar).G.a()
    }

    /**
     * Forwards the menu only when the view's u member is non-null; with null nothing happens.
     */
    override fun onMenuModeChange(menuBuilder: MenuBuilder) {
        val key = (target as ActionMenuView).u
        key?.y(menuBuilder)
    }



    override fun getFirstSegmentNum(): Long {
        return 0
    }

    override fun shutdown() {
    }

    /**
     * Tries the optional features in priority order: each one is first added to the chosen
     * features, and dropped again if no supported group can be built with it.
     */
    fun resolveFeatureGroup(
        useCases: SessionConfig,
        set: ArrayList<Feature>,
        index: Int,
        availableFeatures: List<Feature>
    ): FeatureGroupResolution {
        // Base case, reached once every optional feature has been either taken or skipped;
        // availableFeatures holds the ones taken on this path.
        if (index >= set.size) {
            // Required features from the session are merged in here, so they are part of every
            // candidate group whatever optional features were chosen.
            val resolvedFeatureGroup = SetUtils.union(
                availableFeatures,
                useCases.requiredFeatures
            )
            Logger.debug(
                "DefaultFeatureGroupResolver",
                "getFeatureListResolvedByPriority: features = " + resolvedFeatureGroup + ", " +
                        "useCases = " + useCases.useCases
            )
            // Collects each feature's type, then checks each distinct type for more than one
            // feature in the group.
            val uncheckedFeatures = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(resolvedFeatureGroup, 10))
            for (feature in resolvedFeatureGroup) {
                uncheckedFeatures.add((feature as Feature).featureType())
            }
            for (c in CollectionUtils2.toList(
                CollectionUtils2.toMutableSet(
                    uncheckedFeatures
                )
            )) {
                val matchingFeatures = ArrayList<Any?>()
                for (feature in resolvedFeatureGroup) {
                    if ((feature as Feature).featureType() == c) {
                        matchingFeatures.add(feature)
                    }
                }
                // Two features of one type, for example two FPS_RANGE features, make the whole
                // candidate unsupported before the camera is consulted.
                if (matchingFeatures.size > 1) {
                    return Unsupported.INSTANCE
                }
            }
            // The target must be the camera's CameraInfoInternal for this method.
            val cameraCapability = target as CameraInfoInternal
            val featureGroup = FeatureGroup(resolvedFeatureGroup)
            // Any single feature failing its own support check rejects the candidate without
            // running the combined camera check.
            for (feature in resolvedFeatureGroup) {
                if (!(feature as Feature).isSupported(useCases, cameraCapability)) {
                    Logger.debug("CameraInfoInternal", "$feature is not supported.")
                    return Unsupported.INSTANCE
                }
            }
            // The combined check signals failure by throwing; both exception kinds are logged and
            // turned into Unsupported so the caller can try the next candidate.
            try {
                CameraInfoChecks.isResolvedFeatureGroupSupported(
                    cameraCapability, useCases, featureGroup
                )
            } catch (e: IllegalArgumentException) {
                reportResolveFailure(e)
                return Unsupported.INSTANCE
            } catch (e: CameraCheckException) {
                reportResolveFailure(e)
                return Unsupported.INSTANCE
            }
            return Supported(FeatureGroup(resolvedFeatureGroup))
        }

        // Tries including set[index] first. For optional features [A, B] the candidates are
        // checked in the order {A, B}, {A}, {B}, {}, and the first Supported one wins, so earlier
        // features take priority; the worst case checks 2^n groups.
        val result = resolveFeatureGroup(
            useCases,
            set,
            index + 1,
            CollectionUtils2.plus(availableFeatures, set[index])
        )
        return if (result is Supported) {
            result
        } else {
            // Only reached when including set[index] led to no supported group; retries the rest
            // of the list without it.
            resolveFeatureGroup(
                useCases, set, index + 1,
                availableFeatures
            )
        }
    }

    /** Reports exceptions happened when querying the camera for resolved feature group.  */
    private fun reportResolveFailure(e: Exception) {
        // The tag is truncated before use and the message is written only when that tag is
        // loggable at the given level.
        val tag = Logger.truncateTag("CameraInfoInternal")
        if (Logger.isLoggable(3, tag)) {
            Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
        }
    }

    override fun setWeightedData(position: ArrayList<*>) {
        (target as HeatmapBuilder).weightedData = position
        // An empty list is rejected with an illegal-argument error; any non-empty list is
        // accepted.
        if (!position.isEmpty()) {
            return
        }
        ArgumentErrors.illegalArgument("No input points.")
    }

    override fun setMaxIntensity(strokeWidth: Double) {
        (target as HeatmapBuilder).maxIntensity = strokeWidth
    }

    /**
     * The converter from the wrapped factory is cast through BoundaryInterfaceReflectionUtil into
     * the boundary interface type; getStatics does the same for the statics object.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    override fun getSupportedFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun getFirstAvailableSegmentNum(position: Long, length: Long): Long {
        return 0
    }

    override fun getNextSegmentAvailableTimeUs(position: Long, length: Long): Long {
        return -9223372036854775807L
    }

    override fun getTimeUs(position: Long): Long {
        return 0
    }

    override fun getAvailableSegmentCount(position: Long, length: Long): Long {
        return 1
    }

    override fun getSegmentNum(position: Long, length: Long): Long {
        return 0
    }

    /**
     * The duration equals the length argument, for example 5000 in gives 5000 out, matching the
     * single segment that spans the whole period.
     */
    override fun getDurationUs(position: Long, length: Long): Long {
        return length
    }

    override fun setMessageHandler(key: String, handler: BinaryMessageHandler?, callback: TaskQueue?) {
        (target as DartMessenger).setMessageHandler(key, handler, callback)
    }

    /**
     * Runs when the future for an input buffer completes; the result must be an EncoderInputBuffer
     * and target the Encoder that asked for it.
     */
    override fun onSuccess(result: Any?) {
        val buffer = result as EncoderInputBuffer
        val encoder = target as Encoder
        // The timestamp comes from the encoder's time provider and is set before the termination
        // check, so it is set even when the buffer is then rejected.
        buffer.setPresentationTimeUs(encoder.timeProvider.uptimeUs())
        if (!buffer.terminated.get()) {
            buffer.acquired = true
            buffer.onAcquired()
            // Wrapping the termination future means cancelling the future handed to the callback
            // does not cancel the buffer's own termination future; the callback runs on the
            // encoder's executor.
            Futures.addCallback(Futures.nonCancellationPropagating(buffer.terminationFuture), j_2(this, 20), encoder.executor)
            return
        }
        // Reached when the buffer was already terminated, meaning it was submitted or canceled
        // before it could be acquired.
        StateErrors.illegalState("The buffer is submitted or canceled.")
    }

    override fun setRadius(alpha: Int) {
        (target as HeatmapBuilder).radius = alpha
        // Accepts radii from 10 to 50 inclusive; 9 or 51 raise an illegal-argument error.
        if (10 <= alpha && alpha < 51) {
            return
        }
        ArgumentErrors.illegalArgument("Radius not within bounds.")
    }

    /**
     * A failed acquisition is reported to the encoder's error handler together with the cause.
     */
    override fun onFailure(throwable: Throwable) {
        (target as Encoder).handleEncodeError(0, "Unable to acquire InputBuffer.", throwable)
    }

    override fun makeBackgroundTaskQueue(options: TaskQueueOptions): TaskQueue {
        return ((target as DartMessenger).makeBackgroundTaskQueue(options))
    }


    override fun setOpacity(radius: Double) {
        (target as HeatmapBuilder).opacity = radius
        // Both ends are inclusive, so 0.0 and 1.0 pass while -0.1 or 1.5 raise an illegal-argument
        // error.
        if (0.0 <= radius && radius <= 1.0) {
            return
        }
        ArgumentErrors.illegalArgument("Opacity must be in range [0, 1]")
    }

    override fun setGradient(size: androidx.room.x_2) {
        (target as HeatmapBuilder).gradient = size

    }

    /**
     * Logs the error, then passes it to the renderer's event dispatcher on that dispatcher's
     * handler thread.
     */
    fun onAudioSinkError(e: Exception) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", e)
        val eventDispatcher = (target as MediaCodecAudioRenderer).eventDispatcher
        val handler: Handler? = eventDispatcher.handler
        // With no handler the error is only logged and no event is posted.
        handler?.post(AudioEventTask(eventDispatcher, e, 8))
    }

    @Throws(JSONException::class)
    fun parseSettings(settingsJsonObject: JSONObject): Settings? {
        // getInt throws JSONException when the version key is missing or not a number, and that
        // exception escapes this method.
        val settingsJson = settingsJsonObject.getInt("settings_version")
        // Version 3 gets its own transform; any other version logs an error and falls back to the
        // default transform instead of failing.
        val settingsJsonTransform: SettingsJsonTransform = when (settingsJson) {
            3 -> FlagProvider2(26)
            else -> {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + settingsJson + ". Using default settings values.",
                    null
                )
                FlagProvider(26)
            }
        }
        // The time provider cast is nullable, so a null target is passed to the transform
        // unchanged.
        return settingsJsonTransform.buildFromJson(target as CurrentTimeProvider?, settingsJsonObject)
    }



    override fun start() {
    }

    fun getChannelCount(): Int {
        return 1
    }

    fun getClient(): x5_2? {
        return target as x5_2?
    }

    fun getUuid(): UUID {
        return SchemeUuids.DEFAULT
    }

    fun matchesPattern(input: CharSequence, pattern: NumberDescription): Boolean {
        val regex = pattern.regex

        // An empty regex never matches, and no pattern is compiled for it.
        if (regex.length != 0) {
            val javaPattern = (target as j_2).A(regex)
            val matcher = javaPattern.matcher(input)
            // lookingAt only checks a match at the start of the input; the final answer requires
            // matches, so the whole input must fit the pattern.
            if (matcher.lookingAt()) {
                return matcher.matches()
            }
        }

        return false
    }

    /** Writes the entries as key=value pairs, joined by the wrapped joiner's separator. */
    @Throws(IOException::class)
    fun appendEntries(builder: StringBuilder, iterator: Iterator<*>) {
        // The first entry is written without a separator and each later entry is preceded by one;
        // with entries a=1, b=2 and separator ", " the builder gets "a=1, b=2", and an empty
        // iterator appends nothing.
        val joiner = target as EntryJoiner
        if (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            builder.append(EntryJoiner.toCharSequence(entry.key))
            builder.append("=")
            builder.append(EntryJoiner.toCharSequence(entry.value))
            while (iterator.hasNext()) {
                builder.append(joiner.separator)
                val nextEntry = iterator.next() as Map.Entry<*, *>
                builder.append(EntryJoiner.toCharSequence(nextEntry.key))
                builder.append("=")
                builder.append(EntryJoiner.toCharSequence(nextEntry.value))
            }
        }
    }

    /** Registers a reflective java.util.function.Consumer proxy for window layout updates of the activity. */
    fun addWindowLayoutInfoListener(
        windowExtension: Any,
        windowClass: kotlin.jvm.internal.e_2,
        activity: Activity,
        callback: ConsumerCallback
    ): ConsumerSubscription {
        // The handler receives the calls made on the proxy, using the window class and the
        // callback it was given.
        val handler = ConsumerHandler(windowClass, callback)
        val loader = target as ClassLoader
        // Consumer is loaded through the wrapped class loader so the proxy implements the same
        // Consumer type the extension's methods declare.
        val consumer = Proxy.newProxyInstance(
            loader,
            arrayOf<Class<*>>(loader.loadClass("java.util.function.Consumer")),
            handler
        )
        // Registers the proxy by looking up and invoking the extension's method by name; if no
        // such method exists, the lookup throws and nothing is registered.
        windowExtension.javaClass
            .getMethod("addWindowLayoutInfoListener", Activity::class.java, loader.loadClass("java.util.function.Consumer"))
            .invoke(windowExtension, activity, consumer)
        // The remove method and the exact proxy instance are kept in the subscription so the same
        // listener can be removed later.
        val removeMethod = windowExtension.javaClass
            .getMethod("removeWindowLayoutInfoListener", loader.loadClass("java.util.function.Consumer"))
        return ConsumerSubscription(removeMethod, windowExtension, consumer)
    }

    companion object {
        /**
         * Returns the use case the feature needs when none of the given use cases provides it,
         * or null when the feature is covered.
         */
        @JvmStatic
        fun findMissingUseCase(feature: Feature, useCases: List<UseCase>): MissingUseCase? {
            // Each flag records whether at least one use case of the kinds that can serve a
            // feature is present.
            val hasImageCapture = useCases.any { it is ImageCapture }
            val hasPreviewOrVideo = useCases.any { it is Preview || g2_2.C(it) }
            val hasPreviewVideoOrAnalysis = useCases.any { it is Preview || it is ImageAnalysis || g2_2.C(it) }
            val hasVideoCapture = useCases.any { g2_2.C(it) }
            // Each feature type maps to the use cases it needs; a non-null result names the use
            // cases, any one of which would satisfy the feature.
            val required: String? = when (feature.featureType()) {
                FeatureType.IMAGE_FORMAT ->
                    if (hasImageCapture) null else UseCaseType.IMAGE_CAPTURE.toString()
                FeatureType.DYNAMIC_RANGE ->
                    if (hasPreviewOrVideo) null
                    else "${UseCaseType.PREVIEW} or ${UseCaseType.VIDEO_CAPTURE}"
                FeatureType.FPS_RANGE ->
                    if (hasPreviewVideoOrAnalysis) null
                    else "${UseCaseType.PREVIEW} or ${UseCaseType.VIDEO_CAPTURE} or ${UseCaseType.IMAGE_ANALYSIS}"
                // Only PREVIEW and ON modes have requirements; any other stabilization mode counts
                // as covered.
                FeatureType.VIDEO_STABILIZATION -> when ((feature as VideoStabilizationFeature).mode) {
                    StabilizationMode.PREVIEW ->
                        if (hasPreviewVideoOrAnalysis) null
                        else "${UseCaseType.PREVIEW} or ${UseCaseType.VIDEO_CAPTURE} or ${UseCaseType.IMAGE_ANALYSIS}"
                    StabilizationMode.ON ->
                        if (hasVideoCapture) null else UseCaseType.VIDEO_CAPTURE.toString()
                    else -> null
                }
                FeatureType.RECORDING_QUALITY ->
                    if (hasVideoCapture) null else UseCaseType.VIDEO_CAPTURE.toString()
                else -> {
                    // An unlisted feature type is handled by the branch-error helper, and the
                    // method then returns null.
                    BranchErrors.noWhenBranchMatched()
                    return null
                }
            }
            // For example, a DYNAMIC_RANGE feature with only an ImageCapture present yields a
            // MissingUseCase naming PREVIEW or VIDEO_CAPTURE.
            return if (required != null) MissingUseCase(required, feature) else null
        }

        /** Inserts the bytes at the front of the list, keeping their order. */
        @JvmStatic
        fun prependBytes(bytes: ByteArray, list: ArrayList<Byte>): Int {
            // Inserting from the last byte to the first at index 0 keeps the original order: bytes
            // [1, 2, 3] onto list [9] give [1, 2, 3, 9] and a return value of 3.
            for (i in bytes.size - 1 downTo 0) {
                list.add(0, bytes[i])
            }
            return bytes.size
        }
    }
}
