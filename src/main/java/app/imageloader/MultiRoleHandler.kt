/*
 * Gathers many unrelated roles behind one class: each secondary constructor fixes a kind code and
 * fills the untyped primary and secondary slots, and each method casts those slots to the types
 * its role expects. The roles include routing platform-view requests between two controllers and
 * adapting a camera image reader that tags images. Others build Reed-Solomon check bytes, scan a
 * barcode bit grid, parse program-association sections and search a program stream for a
 * timestamp. The rest fill audio input buffers, forward key events and share calls over channels,
 * and cache fetched settings. onSuccess, onFailure and toString branch on kind; other methods
 * assume the right constructor was used and fail at the cast if it was not.
 */
package app.imageloader

import actionmode.ActionModeCallbackAdapter
import actionmodes.ActionModeWrapper
import actionmodes.CompatActionMode
import analytics.EventSnapshot
import android.content.Context
import android.content.SharedPreferences
import android.media.MediaCodec
import android.os.Handler
import android.util.ArrayMap
import android.util.Log
import android.util.LongSparseArray
import android.util.Pair
import android.util.Rational
import android.util.Size
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import appcompat.CompatDelegate
import appcompat.FadeOutListener
import audio.AudioCapture
import audio.AudioCaptureSettings
import audio.AudioStreamException
import audio.PcmStream
import audioresolve.AudioConfigResolver
import audiospec.AudioSpecInfo
import barcode.PatternNotFoundException
import barcode.ScanPoint
import bitmatrix.BitGrid
import builders.SettingsBuilder
import bytes.ByteMath
import callbackdata.CallbackTarget
import callbacks.KeyHandledCallback
import camera.CameraImage
import camera.CancellationFailure
import camera.OutputMetadata
import camera.SurfaceResult
import camera.TaggedImage
import capture.CaptureRequestInfo
import capturenode.CaptureNodeState
import checks.ArgumentErrors
import closing.Closer
import collection.SmallArrayMap
import com.google.android.gms.location.LocationResult
import completer.Completer
import completer.CompleterFuture
import core.ListAccess
import crashsettings.SettingsCache
import crashsettings.SettingsRequestInfo
import databundle.DataBundle
import databundle.DataBundleBuilder
import databundle.DataBundleChecks
import detector.WhiteRectangleFinder
import dev.fluttercommunity.plus.share.SharePlusPendingIntent
import app.camera.bridge.ChannelDispatcher
import encoder.BufferProvider
import encoder.ClockSource
import encoder.EncoderBuffer
import encoder.EncoderCallbackHolder
import encoder.InputBuffer
import encoder.SystemClockSource
import errors.Failures
import executors.CallbackExecutor
import extractor.PeekableInput
import extractor.SeekSearchResult
import extractor.TimestampLocator
import extractor.TrackOutputSink
import fontcallbacks.FontRequestCallback
import fonts.FontResult
import formatting.Strings
import functional.StateChecks
import functional.ValueConsumer
import functional.ValueSupplier
import functions.TimeMapper
import futures.IndexedRunnable
import futures.ResultCallback
import handlerconfig.HandlerConfig
import imageinfo.ImageInfoData
import imagemeta.ImageInfoHolder
import imagereader.ImageAvailableListener
import imagereader.ImageReaderSource
import imagereader.ImageTags
import imagereading.ReaderProxy
import io.flutter.embedding.android.n0_2
import io.flutter.embedding.android.o0_2
import io.flutter.embedding.android.u0_2
import io.flutter.embedding.engine.FlutterJNI
import java.io.File
import java.io.FileWriter
import java.nio.Buffer
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.PriorityQueue
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import keyevents.KeyEventSender
import lazyvalue.LazyValue
import listeners.ListenerRelay
import location.LocationResultReader
import locationtasks.LocationCallbackTarget
import logging.CameraLog
import mediacommon.ByteArrays
import mediacommon.ParsableBits
import mediacommon.ParsableBytes
import mediacommon.TimestampConverter
import mediaflags.FlagCollection
import menus.MenuAdapter
import menus.MenuModel
import messaging.MessageChannelRef
import methodchannel.InvocationResult
import methodchannel.MethodInvocation
import methodchannel.MethodInvocationHandler
import misc.FallbackTrimStrategy
import misc.FontFailureNotifier
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import parsing.SettingsParser
import platformchannel.ChannelResult
import platformchannel.PlatformViewRequestHandler
import platformchannel.ResizeCallback
import platformchannel.ViewCreationRequest
import platformchannel.ViewResizeRequest
import platformchannel.ViewTouch
import pmt.ProgramMapReader
import reedsolomon.GaloisField
import reedsolomon.GaloisPolynomial
import replies.ReplyAdapter
import runnables.CallbackRunnable
import settings.CrashSettingsController
import sharestate.ShareCallbackState
import stacktrace.TrimStrategy
import tasks.PendingTask
import tasks.TaskContinuation
import tasks.TaskSource
import taskutil.InstanceRef
import tsextract.PsTimestamps
import tsextract.SectionAssembler
import tsextract.SectionPayloadHandler
import tsextract.TrackIdSource
import tsextract.TransportStreamExtractor
import viewcompat.ViewSupport
import workers.SettingsFetcher

/**
 * The primary constructor stores the three values as given. kind is fixed, while primary and
 * secondary are vars because wrapImage, applyData and onFailure's capture-node branch replace them
 * after construction. The interface methods for each role read these slots only through casts, so
 * which methods are meaningful depends entirely on which constructor built the instance.
 */
class MultiRoleHandler(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) : o0_2, io.flutter.plugin.platform.m_2, PlatformViewRequestHandler, ResultCallback, MethodInvocationHandler,
    ValueSupplier, TimestampLocator, SectionPayloadHandler, TaskContinuation, ClockSource, TrimStrategy,
    ImageReaderSource {
    /**
     * Kind 14: secondary becomes a SparseArray that maps every key present in flagSet.flags to the
     * EventSnapshot stored under the same key in eventTimes, appended in the flags' index order. A
     * key with no entry in eventTimes makes the non-null cast throw.
     */
    constructor(flagSet: FlagCollection, eventTimes: SparseArray<*>) : this(14, flagSet, null) {
        val flags: SparseBooleanArray = flagSet.flags
        val eventsByFlag = SparseArray<EventSnapshot>(flags.size())
        for (index in 0 until flags.size()) {
            org.slf4j.helpers.q_2.n(index, flags.size())
            val flag: Int = flags.keyAt(index)
            val eventTime = eventTimes.get(flag) as EventSnapshot
            eventsByFlag.append(flag, eventTime)
        }
        secondary = eventsByFlag
    }

    /**
     * Mind the parameter order: the second argument ends up in secondary and the third in primary.
     * swapped is never read; only the distinct signature matters.
     */
    constructor(kind: Int, secondaryValue: Any?, primaryValue: Any?, swapped: Boolean) :
        this(kind, primaryValue, secondaryValue)

    /**
     * Both slots start null. empty is not read and only selects this overload.
     */
    constructor(kind: Int, empty: Boolean) : this(kind, null, null)

    /**
     * Kind 17: onMethodCall calls share on the builder in primary and keeps its pending result and
     * ready flag in the state held in secondary.
     */
    constructor(builder: SettingsBuilder, state: ShareCallbackState) : this(17, builder, state)

    /**
     * Kind 16: the config's handler and target are cast here, so a config holding other types
     * fails at construction rather than at first use.
     */
    constructor(config: HandlerConfig) : this(16, config.handler as Handler?, config.target as CallbackTarget?)

    /**
     * Kind 2: m sends through primary's channel and builds the character field from a freshly
     * created n0_2 held in secondary.
     */
    constructor(sender: KeyEventSender) : this(2, sender, n0_2())

    /**
     * Kind 25: trim tries the strategies array first and falls back to a FallbackTrimStrategy
     * built with 29 when the result is still over 1024 frames.
     */
    constructor(strategies: Array<TrimStrategy>) : this(25, strategies, FallbackTrimStrategy(29))

    /**
     * Kind 18: get reads the spec and passes the possibly null rational to the sample-rate
     * resolution.
     */
    constructor(spec: AudioSpecInfo, rational: Rational?) : this(18, spec, rational)

    /**
     * Kind 13: primary is the Galois field and secondary a growing cache of generator polynomials
     * that encode indexes by degree.
     */
    constructor(field: GaloisField) : this(13, field, null) {
        val generators = ArrayList<GaloisPolynomial>()
        secondary = generators
        // Seeding index 0 with the constant polynomial 1 keeps the invariant that generators[d]
        // has degree d, which encode relies on when it extends the list.
        generators.add(GaloisPolynomial(field, intArrayOf(1)))
    }

    /**
     * Kind 22: building the WhiteRectangleFinder for the grid may throw PatternNotFoundException,
     * which propagates out of this constructor.
     */
    @Throws(PatternNotFoundException::class)
    constructor(grid: BitGrid) : this(22, grid, WhiteRectangleFinder(grid))

    /**
     * Only kind 12 gets the map-and-bundle pair. Every other kind passed here gets the event map
     * and id queue.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            12 -> {
                // Kind 12: applyData reads this map of key lists and compares against the bundle
                // in secondary, which starts as DataBundle.EMPTY.
                primary = HashMap<Any?, Any?>()
                secondary = DataBundle.EMPTY
            }
            else -> {
                // popEvent keeps motion events by id here and the pending ids in a min-ordered
                // queue, so the smallest id is always at its head.
                primary = LongSparseArray<MotionEvent>()
                secondary = PriorityQueue<Long>()
            }
        }
    }

    /**
     * Kind 29: secondary starts null, so wrapImage attaches no tags until a CaptureRequestInfo is
     * stored there.
     */
    constructor(reader: ReaderProxy) : this(29, reader, null)

    /**
     * Kind 19: the ParsableBytes is the scratch buffer that searchForTimestamp fills with peeked
     * data and onSeekFinished empties.
     */
    constructor(converter: TimestampConverter) : this(19, converter, ParsableBytes())

    /**
     * Kind 1: primary holds the callback target and secondary a LazyValue over the reader for
     * position 0 of the result.
     */
    constructor(result: LocationResult, target: LocationCallbackTarget?) : this(1, target, null) {
        val firstReader = LocationResultReader(result, 0)
        secondary = LazyValue(firstReader)
        val secondReader = LocationResultReader(result, 1)
        LazyValue(secondReader)
    }

    /**
     * Kind 20: consume reuses this 4-byte bit reader for each 4-byte program entry, copying the
     * entry into its data and rewinding it to bit 0 every time.
     */
    constructor(extractor: TransportStreamExtractor) : this(20, ParsableBits(ByteArray(4), 4), extractor)

    /**
     * Kind 8: toString formats the file in primary and the metadata in secondary.
     */
    constructor(file: File) : this(8, file, OutputMetadata())

    /**
     * A view id is routed by a check on secondary: when secondary's t returns non-null for viewId,
     * the request goes to secondary.q; otherwise it goes to primary.w. The early return keeps a
     * request from reaching both. setDirection, clearFocus and onTouch follow the same rule.
     */
    override fun dispose(
        viewId: Int,
    ) {
        val controller = secondary as io.flutter.plugin.platform.s_2
        if (
            controller.t(viewId) !=
            null
        ) {
            controller.q.dispose(viewId)
            return
        }
        (primary as io.flutter.plugin.platform.t_2).w
            .dispose(viewId)
    }

    /**
     * The call is forwarded to both controllers, primary first.
     */
    override fun B() {
        (primary as io.flutter.plugin.platform.t_2)
            .B()
        (secondary as io.flutter.plugin.platform.s_2)
            .B()
    }

    /**
     * Looks up the factory registered for the request's view type and lets it build the platform
     * view. The view is stored in controller.i under the request's view id only if it exposes an
     * Android view; otherwise the illegal-state error is raised.
     */
    override fun createPlatformView(request: ViewCreationRequest) {
        val controller = (secondary as io.flutter.plugin.platform.s_2).q.b as io.flutter.plugin.platform.s_2
        val registry = controller.a
        val viewType = request.viewType
        val viewId = request.viewId
        // An unregistered viewType yields null here and takes the branch that reports the type.
        val factory = (registry.b as HashMap<*, *>)[viewType] as io.flutter.plugin.platform.i_2?
        if (factory != null) {
            val params = request.params
            // The raw params go through factory.a.b only when the request carries them. A request
            // without params hands null args to the factory.
            val args = if (params != null) factory.a.b(params) else null
            val platformView = factory.a(controller.c, viewId, args)
            val view = platformView.getView()
            if (view != null) {
                // The layout direction is applied before the view is recorded, so anything read
                // from controller.i already has the request's direction.
                view.layoutDirection = request.direction
                controller.i.put(viewId, platformView)
            } else {
                Failures.illegalState("PlatformView#getView() returned null, but an Android view reference was expected.")
            }
        } else {
            com.fasterxml.jackson.core.a_2.p(viewType, "Trying to create a platform view of unregistered type: ")
        }
    }

    /**
     * A null from the reader stays null. A real image is wrapped with any pending capture tags,
     * which are consumed by this call.
     */
    override fun acquireNextImage(): CameraImage? {
        return wrapImage(
            (primary as ReaderProxy).acquireNextImage(),
        )
    }

    /**
     * Without a FlutterJNI instance on secondary, surface control is reported as disabled rather
     * than failing.
     */
    override fun isSurfaceControlEnabled(): Boolean {
        val jni: FlutterJNI? = (secondary as io.flutter.plugin.platform.s_2).e
        if (jni != null) {
            return jni.IsSurfaceControlEnabled()
        }
        return false
    }

    /**
     * Kind 14 query. SparseBooleanArray.get returns false for a key never set, so an unknown flag
     * reads as absent.
     */
    fun containsFlag(flag: Int): Boolean {
        return (primary as FlagCollection).flags.get(
            flag,
        )
    }

    /**
     * Wraps a camera image with its size, the image-info timestamp and tags built from the request
     * in secondary. The tag map has exactly one entry: the request's tagKey mapped to its first
     * tag value.
     */
    fun wrapImage(image: CameraImage?): TaggedImage? {
        if (image == null) {
            return null
        } else {
            val tags: ImageTags
            if ((secondary as CaptureRequestInfo?) == null) {
                tags = ImageTags.EMPTY
            } else {
                val request = secondary as CaptureRequestInfo
                val tagKey = request.tagKey
                // Only the first tag value is used, and a request with an empty tagValues list
                // throws here.
                val tagValue = request.tagValues[0]
                val pair = Pair(tagKey, tagValue)
                ImageTags.EMPTY
                val arrayMap = ArrayMap<String?, Any?>()
                arrayMap[pair.first as String?] = pair.second
                tags = ImageTags(arrayMap)
            }
            // Clearing secondary makes the tags one-shot. Only the first image wrapped after a
            // request is stored carries them, and every later image gets ImageTags.EMPTY until
            // another request is set.
            secondary = null
            return TaggedImage(
                image,
                Size(image.getWidth(), image.getHeight()),
                ImageInfoHolder(
                    ImageInfoData(
                        image.getImageInfo().getTimestamp(), null, tags,
                    ),
                ),
            )
        }
    }

    /**
     * Reed-Solomon encoding in place. The first toEncode.size minus ecBytes entries are data, and
     * the last ecBytes entries are overwritten with the remainder of the data polynomial times
     * x^ecBytes divided by the degree-ecBytes generator. Coefficients are ordered highest degree
     * first, matching the array order.
     */
    fun encode(toEncode: IntArray, ecBytes: Int) {
        val field = primary as GaloisField
        if (ecBytes == 0) {
            ArgumentErrors.fail("No error correction bytes")
        } else {
            // For example, 26 entries with ecBytes 10 leave 16 data entries, and zero or fewer
            // data entries is rejected.
            val dataBytes = toEncode.size - ecBytes
            if (dataBytes <= 0) {
                ArgumentErrors.fail("No data bytes provided")
            } else {
                val generators = secondary as ArrayList<GaloisPolynomial>
                // The cache holds generators of degrees 0 through size-1, so it is extended only
                // when ecBytes is not yet covered.
                if (ecBytes >= generators.size) {
                    var lastGenerator = ListAccess.fromEnd(1, generators) as GaloisPolynomial
                    val size = generators.size
                    if (size <= ecBytes) {
                        var degree = size
                        while (true) {
                            val factor = intArrayOf(1, 0)
                            // Each step multiplies by (x + alpha^(degree-1+generatorBase)). For
                            // example, with only degree 0 cached and ecBytes 3, the loop appends
                            // degrees 1, 2 and 3 using exponents base, base+1 and base+2, then
                            // breaks once degree equals ecBytes.
                            factor[1] = field.expTable[degree - 1 + field.generatorBase]
                            lastGenerator = lastGenerator.times(GaloisPolynomial(field, factor))
                            generators.add(lastGenerator)
                            if (degree == ecBytes) {
                                break
                            }
                            degree++
                        }
                    }
                }
                val generator = generators[ecBytes]
                var info = IntArray(dataBytes)
                // Only the data part is copied, so the division never sees the old check entries.
                toEncode.copyInto(info, 0, 0, dataBytes)
                if (dataBytes == 0) {
                    Failures.illegalArgument()
                } else {
                    // Leading zero coefficients are dropped so the polynomial's degree is correct.
                    // For example, [0, 0, 5, 7] becomes [5, 7]. A single-entry array is left as it
                    // is.
                    if (dataBytes > 1 && info[0] == 0) {
                        var firstNonZero = 1
                        while (firstNonZero < dataBytes && info[firstNonZero] == 0) {
                            firstNonZero += 1
                        }
                        if (firstNonZero == dataBytes) {
                            // All-zero data collapses to the zero polynomial [0].
                            info = intArrayOf(0)
                        } else {
                            val remaining = dataBytes - firstNonZero
                            val trimmed = IntArray(remaining)
                            info.copyInto(trimmed, 0, firstNonZero, remaining + firstNonZero)
                            info = trimmed
                        }
                    }
                    if (ecBytes < 0) {
                        Failures.illegalArgument()
                    } else {
                        val length = info.size
                        // Appending ecBytes zero slots multiplies the polynomial by x^ecBytes.
                        // Multiplying each coefficient by 1 leaves it unchanged, so the copied
                        // values keep their meaning.
                        val shifted = IntArray(length + ecBytes)
                        var index = 0
                        while (index < length) {
                            shifted[index] = field.multiply(
                                info[index],
                                1,
                            )
                            index++
                        }
                        var remainder: GaloisPolynomial = GaloisPolynomial(field, shifted)
                        if (field != generator.field) {
                            ArgumentErrors.fail(
                                "GenericGFPolys do not have same GenericGF field",
                            )
                        } else if (generator.isZero()) {
                            ArgumentErrors.fail("Divide by 0")
                        } else {
                            var quotient = field.zero
                            val inverseLeading = field.inverse(
                                generator.coefficientAt(generator.degree()),
                            )
                            // Long division. Each pass scales the generator so its leading term
                            // matches the remainder's and then adds it. In a field of
                            // characteristic two addition is subtraction, so this cancels the
                            // leading term and lowers the remainder's degree until it is below the
                            // generator's.
                            while (remainder.degree() >= generator.degree() && !remainder.isZero()) {
                                val degreeDifference = remainder.degree() - generator.degree()
                                val scale: Int = field.multiply(
                                    remainder.coefficientAt(remainder.degree()),
                                    inverseLeading,
                                )
                                val term = generator.timesMonomial(degreeDifference, scale)
                                val monomial = field.buildMonomial(degreeDifference, scale)
                                quotient = quotient.addOrSubtract(monomial)
                                remainder = remainder.addOrSubtract(term)
                            }
                            // Only the remainder is kept; the quotient is computed but not used.
                            val coefficients = arrayOf(quotient, remainder)[1].coefficients
                            // The remainder can have fewer than ecBytes coefficients, so it is
                            // right-aligned after zero padding. For example, with ecBytes 4 and a
                            // 3-coefficient remainder, toEncode[dataBytes] becomes 0 and the three
                            // coefficients follow.
                            val padding = ecBytes - coefficients.size
                            for (offset in 0 until padding) {
                                toEncode[dataBytes + offset] = 0
                            }
                            System.arraycopy(
                                coefficients,
                                0,
                                toEncode,
                                dataBytes + padding,
                                coefficients.size,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A point is inside when x lies in [0, width-1] and y lies in (0, height-1]. The y test is
     * strictly greater than zero, so a point on row 0 counts as outside.
     */
    fun isInside(point: ScanPoint): Boolean {
        val x = point.x
        if (x >= 0.0f) {
            val grid = primary as BitGrid
            if (x <= grid.width -
                1
            ) {
                val y = point.y
                return y > 0.0f && y <= grid.height -
                    1
            }
        }
        return false
    }

    /**
     * Forwards the destroy to the wrapped ActionMode.Callback with the wrapped mode, then tears
     * down the delegate's action-mode UI and tells the delegate the mode finished.
     */
    fun onDestroyActionMode(mode: CompatActionMode) {
        val adapter = primary as ActionModeCallbackAdapter
        (adapter.callback as ActionMode.Callback).onDestroyActionMode(adapter.wrapMode(mode))
        val delegate = secondary as CompatDelegate
        // A popup that was scheduled but not yet shown would otherwise appear after the mode
        // ended, so its pending show runnable is removed from the decor view.
        if (delegate.actionModePopup != null) {
            val view: View = delegate.window
                .getDecorView()
            view.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            // A running fade is cancelled before the fade-out is started. The new animation is
            // stored in fadeAnimation so the next call can cancel it in turn.
            val runningAnimation =
                delegate.fadeAnimation
            if (runningAnimation != null) {
                runningAnimation.cancel()
            }
            val fadeOut = ViewSupport.animate(
                delegate.actionModeView,
            )
            fadeOut.alpha(0.0f)
            delegate.fadeAnimation = fadeOut
            fadeOut.setListener(
                FadeOutListener(
                    this,
                    2,
                ),
            )
        }
        // actionMode is cleared before the insets request and the finish notification, so both see
        // no active mode.
        delegate.actionMode = null
        val subDecor = delegate.subDecor
        ViewSupport.animatorMap
        subDecor.requestApplyInsets()
        delegate.onActionModeFinished()
    }

    /**
     * Requests new insets on the sub-decor, then asks the wrapped callback to prepare using the
     * wrapped mode and a menu wrapper.
     */
    fun onPrepareActionMode(mode: CompatActionMode, menu: Menu?): Boolean {
        val subDecor = (secondary as CompatDelegate).subDecor
        ViewSupport.animatorMap
        subDecor.requestApplyInsets()
        val adapter = primary as ActionModeCallbackAdapter
        val callback = adapter.callback as ActionMode.Callback
        val wrappedMode: ActionModeWrapper = adapter.wrapMode(mode)
        val menus: SmallArrayMap<Menu?, Menu?> = adapter.menus as SmallArrayMap<Menu?, Menu?>
        // Menu wrappers are cached per original menu in adapter.menus, so repeated prepare calls
        // for the same menu reuse one MenuAdapter instead of building a new one.
        var wrappedMenu: Menu? = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            val context: Context = adapter.context as Context
            wrappedMenu = MenuAdapter(context, menu as MenuModel?)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(
            wrappedMode,
            wrappedMenu,
        )
    }

    /**
     * Both outcomes are delivered through the executor in secondary rather than on the calling
     * thread. A result code of 0 sends the typeface, and any other code goes to
     * FontFailureNotifier with that code.
     */
    fun onFontResult(result: FontResult) {
        val executor = secondary as CallbackExecutor
        val callback = primary as FontRequestCallback
        val resultCode = result.resultCode
        if (resultCode == 0) {
            val typeface = result.typeface
            executor.execute(
                IndexedRunnable(
                    13,
                    callback,
                    typeface,
                ),
            )
        } else {
            executor.execute(
                FontFailureNotifier(
                    callback,
                    resultCode,
                ),
            )
        }
    }

    /**
     * Returns and forgets the event stored for the given id, and discards older ids along the way.
     * Ids at the head of the queue smaller than the requested id are polled and their events
     * dropped. For example, with ids {3, 5, 8} queued and stored, popping 5 drops event 3, polls
     * 5, returns event 5 and leaves {8} in both collections.
     */
    fun popEvent(eventId: u0_2): MotionEvent? {
        val id = eventId.a
        val eventsById: LongSparseArray<MotionEvent> = primary as LongSparseArray<MotionEvent>
        val unusedIds: PriorityQueue<Long> = secondary as PriorityQueue<Long>
        while (!unusedIds.isEmpty() && (unusedIds.peek() as Long) < id) {
            eventsById.remove(
                unusedIds.poll() as Long,
            )
        }
        if (
            unusedIds
                .isEmpty() == false &&
            (unusedIds.peek() as Long) == id
        ) {
            // The requested id is removed from the queue only if it is now at the head. An id
            // never queued still has its event looked up and removed.
            unusedIds.poll()
        }
        val motionEvent = eventsById.get(id) as MotionEvent?
        eventsById.remove(
            id,
        )
        return motionEvent
    }

    /**
     * Walks a Bresenham line from one point toward the other over the grid and counts changes
     * between black and white. The destination pixel itself is never sampled. For example, from
     * (0,0) to (3,0) over white, black, black, white, the result is 1.
     */
    fun countTransitions(from: ScanPoint, to: ScanPoint): Int {
        var fromX = from.x.toInt()
        var fromY = from.y.toInt()
        var toX = to.x.toInt()
        val grid: BitGrid = primary as BitGrid
        val height = grid.height
        var xStep = 1
        // The end row is clamped to the last row so the walk cannot read below the grid. The start
        // point and the end x are not clamped.
        var toY = Math.min(
            height - 1,
            to.y.toInt(),
        )
        // For steep lines, x and y are swapped so the loop always steps along the longer axis.
        // Every grid read swaps them back.
        val steep = Math.abs(toY - fromY) > Math.abs(toX - fromX)
        if (steep) {
            val swapX = fromX
            fromX = fromY
            fromY = swapX
            val swapTo = toX
            toX = toY
            toY = swapTo
        }
        val dx = Math.abs(toX - fromX)
        val dy = Math.abs(toY - fromY)
        // The error term starts at minus half the major span, so the minor coordinate moves near
        // the midpoint of each run, as in the usual integer line algorithm.
        var error = -dx / 2
        val yStep = if (fromY < toY) 1 else -1
        if (fromX >= toX) {
            xStep = -1
        }
        var transitions = 0
        var inBlack: Boolean = grid.get(
            if (steep) fromY else fromX,
            if (steep) fromX else fromY,
        )
        var x = fromX
        var y = fromY
        while (x != toX) {
            val isBlack = grid.get(if (steep) y else x, if (steep) x else y)
            if (isBlack != inBlack) {
                transitions += 1
                inBlack = isBlack
            }
            error += dy
            if (error > 0) {
                // Once the minor coordinate has reached its target and would step past it, the
                // count so far is returned early.
                if (y == toY) {
                    return transitions
                }
                y += yStep
                error -= dx
            }
            x += xStep
        }
        return transitions
    }

    /**
     * Drops any bytes left from the last search by resetting the scratch buffer to an empty array.
     */
    override fun onSeekFinished() {
        val buffer = secondary as ParsableBytes
        val empty = ByteArrays.EMPTY
        buffer.resetWithData(empty.size, empty)
    }

    override fun acquireLatestImage(): CameraImage? {
        return wrapImage(
            (primary as ReaderProxy).acquireLatestImage(),
        )
    }

    /**
     * Parses a program-association section. When the first byte is 0 and the second has its top
     * bit set, each remaining 4-byte entry is read as a 16-bit program number, 3 skipped bits and
     * a 13-bit PID. Every new nonzero program gets a section reader for its program map.
     */
    override fun consume(data: ParsableBytes) {
        val extractor = secondary as TransportStreamExtractor
        val readers = extractor.payloadReaders
        val bits: ParsableBits = primary as ParsableBits
        if (data.readUnsignedByte() == 0 && ((data.readUnsignedByte() and 0x80) != 0)) {
            data.skipBytes(
                6,
            )
            // The entry count is the whole remaining length divided by 4, with integer division
            // dropping any leftover bytes.
            val programCount = data.bytesLeft() / 4
            var index = 0
            while (index < programCount) {
                data.readBytes(
                    0, bits.data, 4,
                )
                bits.setPosition(0)
                val programNumber = bits.readBits(16)
                bits.skipBits(3)
                // Program number 0 carries no program map here, so its 13-bit field is skipped
                // without registering a reader.
                if (programNumber == 0) {
                    bits.skipBits(13)
                } else {
                    val pid = bits.readBits(13)
                    // A PID that already has a reader is left alone, so a repeated section neither
                    // replaces readers nor raises remainingPmtCount twice.
                    if (readers.get(
                            pid,
                        ) == null
                    ) {
                        readers.put(
                            pid,
                            SectionAssembler(
                                ProgramMapReader(extractor, pid),
                            ),
                        )
                        extractor.remainingPmtCount += 1
                    }
                }
                index += 1
            }
            // Unless the extractor's mode is 2, the reader under key 0 is removed from
            // payloadReaders after one section has been handled.
            if (extractor.mode != 2) {
                readers.remove(0)
            }
        }
    }

    /**
     * Nothing is set up here; the reader keeps only what its constructor was given.
     */
    override fun init(
        converter: TimestampConverter,
        output: TrackOutputSink,
        idGenerator: TrackIdSource,
    ) {}

    override fun close() {
        (primary as ReaderProxy).close()
    }

    /**
     * Success handling by kind, and kinds other than 9, 10, 11 and 24 ignore it. Kind 9 requires
     * the completer to accept null and fails the state check if it was already set. Kind 10
     * reports the surface with result code 0, the same path onFailure uses with code 1.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            9 -> {
                StateChecks.checkState(null, (primary as Completer).set(null))
            }
            10 -> {
                val consumer = primary as ValueConsumer
                val surface = secondary as Surface?
                consumer.accept(SurfaceResult(0, surface))
            }
            // Kind 11 fills one input buffer from audio capture. It uses the real stream, or the
            // silent stream while a start retry is pending. Muted data is zeroed and a peak
            // amplitude is published now and then. The buffer is then submitted or cancelled, and
            // sendNextAudio is called.
            11 -> {
                val buffer = value as InputBuffer
                val capture = secondary as AudioCapture
                val sending = capture.sendingAudio
                val silentStream = capture.silentStream
                var stream: PcmStream = silentStream
                val audioStream = capture.audioStream

                // Work happens only while audio is being sent and the buffer came from the
                // provider still attached to the capture. Otherwise the buffer is cancelled so a
                // stale provider's buffer is never filled.
                if (sending && capture.bufferProvider === primary as BufferProvider?) {
                    if (capture.inSilentRetry) {
                        StateChecks.checkState(null, capture.retryStartNanos > 0L)
                        // A retry happens once retryIntervalNanos has passed since
                        // retryStartNanos. On success the real stream runs, the silent stream
                        // stops and the retry flag clears. On failure the timer restarts, so the
                        // next attempt waits another full interval.
                        if (System.nanoTime() - capture.retryStartNanos >= capture.retryIntervalNanos) {
                            StateChecks.checkState(null, capture.inSilentRetry)
                            try {
                                audioStream.start()
                                CameraLog.debug("AudioSource", "Retry start AudioStream succeed")
                                silentStream.stop()
                                (silentStream.running as AtomicBoolean).set(false)
                                capture.inSilentRetry = false
                            } catch (failure: AudioStreamException) {
                                CameraLog.warnWithCause("AudioSource", "Retry start AudioStream failed", failure)
                                capture.retryStartNanos = System.nanoTime()
                            }
                        }
                    }

                    if (!capture.inSilentRetry) {
                        stream = audioStream
                    }

                    // Filling a buffer already submitted or cancelled is an illegal state, and it
                    // is reported instead of read into.
                    if (!buffer.terminated.get()) {
                        val byteBuffer = buffer.byteBuffer
                        val packet = stream.read(byteBuffer)
                        val timestampNs = packet.timestampNs
                        val size = packet.sizeInBytes
                        // A read that yields no bytes cancels the buffer instead of submitting an
                        // empty one.
                        if (size > 0) {
                            if (capture.muted) {
                                val zeroBytes = capture.zeroBytes
                                // The zero array only grows, reallocated when missing or shorter
                                // than the read. Position is restored after the put, so the buffer
                                // spans exactly the zeroed bytes from the original position.
                                if ((zeroBytes == null) || (zeroBytes.size < size)) {
                                    capture.zeroBytes = ByteArray(size)
                                }
                                val position = byteBuffer.position()
                                byteBuffer.put(capture.zeroBytes, 0, size)
                                (byteBuffer as Buffer).limit(byteBuffer.position()).position(position)
                            }

                            val executor = capture.callbackExecutor
                            // The amplitude is refreshed only when a callback executor exists and
                            // timestampNs has advanced by at least 200 past the last update, which
                            // caps how often callbacks are posted.
                            if ((executor != null) && ((timestampNs - capture.lastAmplitudeTime) >= 200L)) {
                                capture.lastAmplitudeTime = timestampNs
                                val callback = capture.callback
                                // Only with audioFormat 2 are samples read as 16-bit shorts. The
                                // peak magnitude is divided by Short.MAX_VALUE, so a peak of 16384
                                // gives about 0.5.
                                if (capture.audioFormat == 2) {
                                    val shorts = byteBuffer.asShortBuffer()
                                    var maxAmplitude = 0.0
                                    while (shorts.hasRemaining()) {
                                        maxAmplitude = Math.max(
                                            maxAmplitude,
                                            Math.abs(shorts.get().toInt()).toDouble(),
                                        )
                                    }
                                    capture.amplitude = maxAmplitude / Short.MAX_VALUE.toDouble()

                                    if (callback != null) {
                                        executor.execute(
                                            CallbackRunnable(
                                                19,
                                                capture,
                                                callback,
                                            ),
                                        )
                                    }
                                }
                            }

                            (byteBuffer as Buffer).limit(size + byteBuffer.position())
                            // The limit is set to size bytes from the current position before
                            // submitting. The presentation time converts nanoseconds to
                            // microseconds, so 2,000,000 ns becomes 2000 us.
                            buffer.setPresentationTimeUs(timestampNs / 1000L)
                            buffer.submit()
                        } else {
                            CameraLog.warn("AudioSource", "Unable to read data from AudioStream.")
                            buffer.cancel()
                        }
                        // The next request is made whether the read produced data or the buffer
                        // was cancelled, so one empty read does not stop capture.
                        capture.sendNextAudio()
                    } else {
                        Failures.illegalState("The buffer is submitted or canceled.")
                    }
                } else {
                    buffer.cancel()
                }
            }
            // Kind 24: a buffer whose future completed is no longer pending, so it is removed from
            // the encoder's pendingBuffers.
            24 -> {
                ((secondary as EncoderCallbackHolder).encoder.pendingBuffers).remove(
                    primary as EncoderBuffer?,
                )
            }
        }
    }

    /**
     * Sets the flag on the controller reached through primary.w.b, not on primary itself.
     */
    override fun synchronizeToNativeViewHierarchy(yes: Boolean) {
        ((primary as io.flutter.plugin.platform.t_2).w
            .b as io.flutter.plugin.platform.t_2).r = yes
    }

    /**
     * The same bridge is handed to both controllers, primary first.
     */
    override fun f(bridge: io.flutter.view.q_2) {
        (primary as io.flutter.plugin.platform.t_2).i
            .a = bridge
        (secondary as io.flutter.plugin.platform.s_2).h.a = bridge
    }

    override fun setDirection(viewId: Int, direction: Int) {
        val controller = secondary as io.flutter.plugin.platform.s_2
        if (
            controller.t(viewId) != null
        ) {
            controller.q.setDirection(viewId, direction)
            return
        }
        (primary as io.flutter.plugin.platform.t_2).w
            .setDirection(viewId, direction)
    }

    /**
     * Resolves the audio settings from the spec in primary. A channel count of -1 means
     * unspecified and falls back to 1 channel. Capture and encode sample rates are resolved with
     * 44100 as the starting value, together with the channel count, the format and the optional
     * rational in secondary.
     */
    override fun get(): Any? {
        val spec = primary as AudioSpecInfo
        val audioSource = AudioConfigResolver.resolveAudioSource(
            spec,
        )
        val audioFormat = AudioConfigResolver.resolveAudioFormat(
            spec,
        )
        var channelCount = spec.channelCount
        if (channelCount == -1) {
            CameraLog.debug(
                "DefAudioResolver",
                "Using fallback AUDIO channel count: 1",
            )
            channelCount = 1
        } else {
            CameraLog.debug(
                "DefAudioResolver",
                "Using supplied AUDIO channel count: $channelCount",
            )
        }
        val sampleRates = AudioConfigResolver.resolveSampleRates(
            44100, channelCount, audioFormat, secondary as Rational?,
        )
        val encodeSampleRate = sampleRates.encodeRate
        val captureSampleRate = sampleRates.captureRate
        CameraLog.debug(
            "DefAudioResolver",
            Strings.joinWithNumbers(
                "Using AUDIO sample rate resolved from AudioSpec: Capture sample rate: ",
                captureSampleRate,
                encodeSampleRate,
                "Hz. Encode sample rate: ",
                "Hz.",
            ),
        )
        AudioCaptureSettings.COMMON_SAMPLE_RATES
        // Every field is first set to -1 and then overwritten with the resolved value, so each
        // field the build reads is explicitly set.
        val builder = SettingsBuilder(16)
        builder.audioSource = -1
        builder.captureSampleRate = -1
        builder.encodeSampleRate = -1
        builder.channelCount = -1
        builder.audioFormat = -1
        builder.audioSource = audioSource
        builder.audioFormat = audioFormat
        builder.channelCount = channelCount
        builder.captureSampleRate = captureSampleRate
        builder.encodeSampleRate = encodeSampleRate
        return builder.build()
    }

    override fun getHeight(): Int {
        return (primary as ReaderProxy).getHeight()
    }

    override fun getSurface(): Surface? {
        return (primary as ReaderProxy).getSurface()
    }

    override fun getWidth(): Int {
        return (primary as ReaderProxy).getWidth()
    }

    override fun getImageFormat(): Int {
        return (primary as ReaderProxy).getImageFormat()
    }

    /**
     * The listener is not passed on directly. The reader receives a ListenerRelay built with this
     * handler and the listener, on the given executor.
     */
    override fun setOnImageAvailableListener(
        listener: ImageAvailableListener,
        executor: Executor?,
    ) {
        (primary as ReaderProxy).setOnImageAvailableListener(
            ListenerRelay(
                29, this, listener,
            ),
            executor,
        )
    }

    override fun clearOnImageAvailableListener() {
        (primary as ReaderProxy).clearOnImageAvailableListener()
    }

    /**
     * Texture-layer creation always goes to primary.w and skips the per-id routing used by dispose
     * and onTouch.
     */
    override fun createForTextureLayer(request: ViewCreationRequest): Long {
        return (primary as io.flutter.plugin.platform.t_2).w
            .createForTextureLayer(request)
    }

    override fun resize(
        request: ViewResizeRequest,
        onComplete: ResizeCallback,
    ) {
        // Ids matched by secondary's t are not resized, and onComplete is never called for them on
        // this path.
        if (
            (secondary as io.flutter.plugin.platform.s_2).t(request.viewId) != null
        ) {
            return
        }
        (primary as io.flutter.plugin.platform.t_2).w
            .resize(request, onComplete)
    }

    /**
     * Sends a key down or up event as a map over the sender's message channel. The reply is handed
     * to a ChannelDispatcher that wraps the callback.
     */
    override fun m(
        event: KeyEvent,
        callback: KeyHandledCallback,
    ) {
        val action: Int = event.action
        // Only KeyEvent action 0 (down) and 1 (up) are sent. Any other action, such as multiple,
        // is reported as not handled immediately and sends nothing.
        if (action != 0 && action != 1) {
            callback.onKeyHandled(false)
        } else {
            val character = (secondary as n0_2).a(
                event.getUnicodeChar(),
            )
            val keyUp = if (action == 0) 0 else 1
            val sender = primary as KeyEventSender
            val dispatcher = ChannelDispatcher(
                callback,
                7,
            )
            val channel = sender.channel as MessageChannelRef
            val hashMap = HashMap<String?, Any?>()
            hashMap["type"] = if (keyUp != 0) "keyup" else "keydown"
            hashMap["keymap"] = "android"
            hashMap["flags"] = event.flags
            // plainCodePoint uses getUnicodeChar(0), the character with no meta keys applied,
            // while codePoint uses the event's own meta state.
            hashMap["plainCodePoint"] = event.getUnicodeChar(0)
            hashMap["codePoint"] = event.getUnicodeChar()
            hashMap["keyCode"] = event.keyCode
            hashMap["scanCode"] = event.scanCode
            hashMap["metaState"] = event.metaState
            hashMap["character"] = character.toString()
            hashMap["source"] = event.source
            hashMap["deviceId"] = event.deviceId
            hashMap["repeatCount"] = event.repeatCount
            channel.send(
                hashMap,
                ReplyAdapter(
                    dispatcher,
                    3,
                ),
            )
        }
    }

    /**
     * Failure handling by kind. Kind 9 cancels the future in secondary when the failure is a
     * cancellation, and otherwise still completes the completer with null. Kind 10 treats any
     * failure other than cancellation as a broken state check and then reports the surface with
     * result code 1.
     */
    override fun onFailure(error: Throwable) {
        when (kind) {
            9 -> {
                if (error is CancellationFailure) {
                    StateChecks.checkState(null, (secondary as CompleterFuture).cancel(false))
                } else {
                    StateChecks.checkState(null, (primary as Completer).set(null))
                }
            }
            10 -> {
                val cancelled = error is CancellationFailure
                StateChecks.checkState(
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n" +
                        error,
                    cancelled,
                )
                val consumer = primary as ValueConsumer
                val surface = secondary as Surface?
                consumer.accept(SurfaceResult(1, surface))
            }
            11 -> {
                val capture = secondary as AudioCapture
                // Failures from a provider that is no longer attached are ignored.
                // IllegalStateException is only logged because the provider may be changing state,
                // and any other error is posted to the capture callback when both executor and
                // callback exist.
                if (capture.bufferProvider === primary as BufferProvider?) {
                    CameraLog.debug(
                        "AudioSource",
                        "Unable to get input buffer, the BufferProvider could be transitioning to INACTIVE state.",
                    )
                    if (error !is IllegalStateException) {
                        val executor = capture.callbackExecutor
                        val callback = capture.callback
                        if (executor != null && callback != null) {
                            executor.execute(
                                CallbackRunnable(
                                    20,
                                    callback,
                                    error,
                                ),
                            )
                        }
                    }
                }
            }
            // Kind 24: the buffer is dropped from pending in every case. A
            // MediaCodec.CodecException is reported with error code 1 and any other failure with
            // 0.
            24 -> {
                val encoder = (secondary as EncoderCallbackHolder).encoder
                encoder.pendingBuffers.remove(primary as EncoderBuffer?)
                if (error is MediaCodec.CodecException) {
                    encoder.handleError(1, error.message, error)
                } else {
                    encoder.handleError(
                        0,
                        error.message,
                        error,
                    )
                }
            }
            else -> {
                org.slf4j.helpers.q_2.o()

                // Every other kind lands here, with primary the request this callback was made for
                // and secondary the capture node state. A callback for a request that is no longer
                // current changes nothing.
                val request = primary as CaptureRequestInfo?
                val state = secondary as CaptureNodeState
                if (request === state.currentRequest as CaptureRequestInfo?) {
                    CameraLog.warn(
                        "CaptureNode",
                        "request aborted, id=" + (state.currentRequest as CaptureRequestInfo).requestId,
                    )
                    // Clearing the tagging reader's secondary stops wrapImage from tagging later
                    // images with the aborted request.
                    val taggingReader = state.taggingReader as MultiRoleHandler?
                    if (taggingReader != null) {
                        taggingReader.secondary = null
                    }
                    state.currentRequest = null
                }
            }
        }
    }

    /**
     * The system uptime is mapped through the TimeMapper in primary. realtimeUs does the same for
     * realtime.
     */
    override fun uptimeUs(): Long {
        return (primary as TimeMapper).apply((secondary as SystemClockSource).uptimeUs()) as Long
    }

    /**
     * Handles a call on the share channel and keeps one pending result in the shared state. A call
     * whose arguments are not a map is rejected before any state changes.
     */
    override fun onMethodCall(call: MethodInvocation, result: InvocationResult) {
        val state = secondary as ShareCallbackState
        val arguments: Any? = call.arguments
        if (arguments is Map<*, *>) {
            val ready = state.ready
            // When ready was true, it is claimed for this call. Otherwise a share is still
            // pending, and its result is completed with the unavailable string before being
            // replaced, so no caller is left waiting.
            if (ready.compareAndSet(true, false)) {
                SharePlusPendingIntent.a = ""
                ready.set(false)
                state.pendingResult = result as ChannelResult
            } else {
                val previous = state.pendingResult
                previous?.success("dev.fluttercommunity.plus/share/unavailable")
                SharePlusPendingIntent.a = ""
                ready.set(false)
                state.pendingResult = result as ChannelResult
            }

            // Only share is dispatched, and the result stays pending for later completion. Any
            // other method is answered notImplemented, although the result was already stored as
            // pending.
            try {
                if (call.method == "share") {
                    (primary as SettingsBuilder).share(arguments)
                    return
                }
                (result as ChannelResult).notImplemented()
                return
            } catch (e: Throwable) {
                // A failed share makes ready true again and clears the pending result before the
                // error is returned, so the next call starts fresh.
                ready.set(true)
                state.pendingResult = null
                val message = e.message
                (result as ChannelResult).error("Share failed", message, e)
                return
            }
        } else {
            ArgumentErrors.fail("Map arguments expected")
        }
    }

    override fun getMaxImages(): Int {
        return (primary as ReaderProxy).getMaxImages()
    }

    override fun clearFocus(viewId: Int) {
        val controller = secondary as io.flutter.plugin.platform.s_2
        if (
            controller.t(viewId) != null
        ) {
            controller.q.clearFocus(viewId)
            return
        }
        (primary as io.flutter.plugin.platform.t_2).w
            .clearFocus(viewId)
    }

    /**
     * Fetches settings JSON on the fetcher's worker executor and blocks until it arrives;
     * interruption and execution failures propagate. A non-null result is parsed and cached to a
     * file with its expiry, and the instance id is saved. Then the settings are published and the
     * settings task is completed. The returned task always completes with null.
     */
    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun then(value: Any?): PendingTask {
        val controller = secondary as CrashSettingsController
        val settingsJson: JSONObject? = (primary as SettingsFetcher)
            .worker
            .executor
            .submit(androidx.work.impl.utils.a_2(
                this,
                2,
            ))
            .get() as JSONObject?

        var fileWriter: FileWriter? = null
        if (settingsJson != null) {
            val settings = (controller.parser as SettingsParser).parse(settingsJson)
            val cache = controller.cache as SettingsCache
            val expiresAt = settings.expiresAtMillis

            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }

            // The expiry is added to the JSON before writing so the cache file records it. A write
            // failure is only logged, and the rest of the method still runs.
            try {
                settingsJson.put("expires_at", expiresAt)
                fileWriter = FileWriter(cache.file)
                fileWriter.write(settingsJson.toString())
                fileWriter.flush()
            } catch (writeError: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", writeError)
            } finally {
                // The writer is closed in finally even when the constructor or write failed. A
                // null writer is passed in that case.
                Closer.closeOrLog(fileWriter, "Failed to close settings writer.")
            }

            CrashSettingsController.logSettings(
                settingsJson,
                "Loaded settings: ",
            )
            // The request's instance id is written to shared preferences with apply, so the write
            // is asynchronous.
            val instanceId = (controller.request as SettingsRequestInfo).instanceId
            val editor: SharedPreferences.Editor =
                (controller.context as Context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            (controller.settings as AtomicReference<Any?>).set(
                settings,
            )
            ((controller.settingsTask as AtomicReference<*>).get() as TaskSource).trySetResult(settings)
        }
        // The same completed null task is returned whether or not settings were fetched.
        return InstanceRef.forResult(
            null,
        )
    }

    /**
     * Scans up to 20000 bytes ahead for pack headers and reads each one's SCR through the
     * converter in primary, checking it against the target. It returns the position just after the
     * SCR that lands within 100000 us (100 ms) below the target. If an SCR overshoots first, it
     * returns either that SCR's time or the position after the previous SCR, depending on whether
     * one was seen.
     */
    override fun searchForTimestamp(
        input: PeekableInput,
        targetTimestamp: Long,
    ): SeekSearchResult {
        val searchStart = input.getPosition()
        // The window is capped by the bytes left in the input, so near the end fewer bytes are
        // peeked.
        val bytesToSearch = Math.min(20000L, input.getLength() - searchStart).toInt()
        val buffer = secondary as ParsableBytes
        buffer.reset(bytesToSearch)
        input.peekFully(0, buffer.data, bytesToSearch)
        var lastPackEnd = -1
        var lastScrPosition = -1
        // -9223372036854775807L marks an unset time, the same value readScrValue's result is
        // checked against, so a pack with no readable SCR is skipped.
        var lastScrTimeUs = -9223372036854775807L
        while (buffer.bytesLeft() >= 4) {
            val data = buffer.data
            // Without a pack start code at the current position, the scan moves one byte and tries
            // again.
            if (ByteMath.readIntAt(buffer.position, data) != 0x000001BA) {
                buffer.skipBytes(1)
                continue
            }
            buffer.skipBytes(4)
            val scrValue = PsTimestamps.readScrValue(
                buffer,
            )
            if (scrValue != -9223372036854775807L) {
                val scrTimeUs = (primary as TimestampConverter).adjustTimestamp(scrValue)
                if (scrTimeUs > targetTimestamp) {
                    // If the very first SCR found already overshoots, its time is returned with -1
                    // and the window start. Otherwise the result points at the position after the
                    // previous SCR.
                    return if (lastScrTimeUs == -9223372036854775807L) {
                        SeekSearchResult(
                            scrTimeUs,
                            -1,
                            searchStart,
                        )
                    } else {
                        SeekSearchResult(
                            -9223372036854775807L,
                            0,
                            searchStart + lastScrPosition,
                        )
                    }
                }
                lastScrPosition = buffer.position
                // For example, with target 5,000,000 us and SCRs of 4,800,000 then 4,950,000, the
                // first is recorded and the second is within 100 ms, so its position is returned.
                if (scrTimeUs + 100000L > targetTimestamp) {
                    return SeekSearchResult(
                        -9223372036854775807L, 0, searchStart + lastScrPosition,
                    )
                }
                lastScrTimeUs = scrTimeUs
            }
            // Each early exit below jumps to the limit, so a truncated pack ends the outer scan
            // instead of being misread.
            val limit: Int = buffer.limit
            // Skips the rest of the pack: header stuffing, an optional system header and the PES packets
            run skipPack@{
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit)
                    return@skipPack
                }
                buffer.skipBytes(9)
                // Only the low three bits of this byte give the stuffing length to skip.
                val stuffingLength = buffer.readUnsignedByte() and 7
                if (buffer.bytesLeft() < stuffingLength) {
                    buffer.setPosition(limit)
                    return@skipPack
                }
                buffer.skipBytes(stuffingLength)
                if (buffer.bytesLeft() < 4) {
                    buffer.setPosition(limit)
                    return@skipPack
                }
                val headerData = buffer.data
                // A system header is optional, and when present its 16-bit length is skipped.
                if (ByteMath.readIntAt(buffer.position, headerData) == 0x000001BB) {
                    buffer.skipBytes(4)
                    val headerLength = buffer.readUnsignedShort()
                    if (buffer.bytesLeft() < headerLength) {
                        buffer.setPosition(limit)
                        return@skipPack
                    }
                    buffer.skipBytes(headerLength)
                }
                while (buffer.bytesLeft() >= 4) {
                    val packetData = buffer.data
                    val startCode = ByteMath.readIntAt(buffer.position, packetData)
                    // PES packets are skipped until the next pack start, the end code, or anything
                    // that is not a start-code prefix. Each skip is capped at the limit.
                    if (startCode == 0x000001BA ||
                        startCode == 0x000001B9 ||
                        (startCode ushr 8) != 1
                    ) {
                        break
                    }
                    buffer.skipBytes(4)
                    if (buffer.bytesLeft() < 2) {
                        buffer.setPosition(limit)
                        break
                    }
                    val pesLength = buffer.readUnsignedShort()
                    buffer.setPosition(Math.min(buffer.limit, buffer.position + pesLength))
                }
            }
            // Marks where the latest fully scanned pack ended, which the final result uses.
            lastPackEnd = buffer.position
        }
        // When no SCR came within range, the latest SCR time is returned with -2 and the end of
        // the last pack. With no SCR at all, NO_RESULT is returned.
        return if (lastScrTimeUs != -9223372036854775807L) {
            SeekSearchResult(
                lastScrTimeUs, -2, searchStart + lastPackEnd,
            )
        } else {
            SeekSearchResult.NO_RESULT
        }
    }

    /**
     * Prefers the view secondary's t returns for the id, calling it twice when non-null, and
     * otherwise asks primary.
     */
    override fun t(
        viewId: Int,
    ): View? {
        val controller = secondary as io.flutter.plugin.platform.s_2
        return if (controller.t(viewId) != null) controller.t(viewId) else (primary as io.flutter.plugin.platform.t_2).t(viewId)
    }

    override fun realtimeUs(): Long {
        return ((secondary as SystemClockSource).realtimeUs() as Long).let {
            (primary as TimeMapper).apply(
                it,
            ) as Long
        }
    }

    /**
     * Frames of 1024 or fewer are returned unchanged. Otherwise strategies[0] is applied, and if
     * the result is still over 1024 the fallback strategy in secondary trims that result.
     */
    override fun trim(
        elements: Array<StackTraceElement>,
    ): Array<StackTraceElement> {
        if (elements.size <= 1024) return elements
        val strategies = primary as Array<TrimStrategy>
        var index: Int = 0
        var trimmed: Array<StackTraceElement> = elements
        while (index < 1) {
            val strategy = strategies[index]
            if (trimmed.size <= 1024) break
            trimmed = strategy.trim(
                elements,
            )
            index++
        }
        return if (
            trimmed.size > 1024
        ) (secondary as FallbackTrimStrategy).trim(
            trimmed,
        )
        else trimmed
    }

    override fun onTouch(
        touch: ViewTouch,
    ) {
        val controller = secondary as io.flutter.plugin.platform.s_2
        if (
            controller.t(touch.viewId) != null
        ) {
            controller.q.onTouch(touch)
            return
        }
        (primary as io.flutter.plugin.platform.t_2).w
            .onTouch(touch)
    }

    /**
     * Ids matched by secondary's t are ignored. Every other offset goes to primary.w.
     */
    override fun offset(
        viewId: Int,
        top: Double,
        left: Double,
    ) {
        val controller = secondary as io.flutter.plugin.platform.s_2
        if (
            controller.t(viewId) != null
        ) {
            return
        }
        (primary as io.flutter.plugin.platform.t_2).w
            .offset(viewId, top, left)
    }

    /**
     * Reports false for ids matched by secondary's t, and otherwise defers to primary's y.
     */
    override fun y(
        viewId: Int,
    ): Boolean {
        val controller = secondary as io.flutter.plugin.platform.s_2
        return if (
            controller.t(viewId) != null
        ) {
            false
        } else {
            (primary as io.flutter.plugin.platform.t_2).y(viewId)
        }
    }

    override fun createForPlatformViewLayer(
        request: ViewCreationRequest,
    ) {
        (primary as io.flutter.plugin.platform.t_2).w.createForPlatformViewLayer(request)
    }

    /**
     * Only kind 8 has its own text, built from the file and metadata. The other fields are always
     * printed as null, and every other kind uses the default Object string.
     */
    override fun toString(): String {
        if (kind == 8) {
            return "OutputFileOptions{mFile=" + (primary as File?) + ", mContentResolver=null, mSaveCollection=null" +
                ", mContentValues=null, " +
                "mOutputStream=null," +
                " mMetadata=" + (secondary as OutputMetadata?) + "}"
        }
        return super.toString()
    }

    companion object {
        @JvmField
        var instance: MultiRoleHandler? = null

        /**
         * Replaces the bundle in secondary with data only after checking every entry of the
         * handler's key-list map. The map is copied first so iteration is unaffected by changes.
         * Any non-null key reports unsupported and returns without updating. For each null-keyed
         * list, the two bundles must agree on those keys, or NullPointerException is thrown.
         */
        @JvmStatic
        fun applyData(handler: MultiRoleHandler, data: DataBundle) {
            for (entry in HashMap(handler.primary as HashMap<Any?, Any?>).entries) {
                if (entry.key != null) {
                    DataBundleChecks.unsupported()
                    return
                }
                val keys = entry.value as List<*>
                // Only the listed keys are compared, so changes to other keys never block the
                // update.
                if (filterKeys(data, keys) != filterKeys(handler.secondary as DataBundle, keys)) {
                    throw NullPointerException()
                }
            }
            handler.secondary = data
        }

        @JvmStatic
        fun filterKeys(data: DataBundle, keys: List<*>): DataBundle {
            val builder = DataBundleBuilder(data)
            val keySet: HashSet<Any?> = HashSet(keys)
            val iterator = data.valueMap.keys.iterator()
            while (true) {
                val hasNext = iterator.hasNext()
                val values = builder.valueMap
                if (!hasNext) {
                    return DataBundle(values)
                }
                val key = iterator.next() as String?
                if (!keySet.contains(key)) {
                    values.remove(key)
                }
            }
        }

        @JvmStatic
        fun isCacheable(response: Response, request: Request): Boolean {
            val code = response.code
            if (code != 200 && code != 410 && code != 414 && code != 501 && code != 203 && code != 204) {
                when (code) {
                    300, 301, 308, 404, 405 -> {}
                    302, 307 -> {
                        if (
                            response.header("Expires") == null &&
                            response.cacheControl.maxAgeSeconds == -1 &&
                            !response.cacheControl.isPublic &&
                            !response.cacheControl.isPrivate
                        ) {
                            return false
                        }
                    }
                    else -> return false
                }
            }
            // Even a cacheable status is refused when either the response or the request says
            // no-store.
            return !response.cacheControl.noStore &&
                !request.cacheControl.noStore
        }

        @JvmStatic
        fun shiftAwayFrom(point: ScanPoint, centerX: Float, centerY: Float): ScanPoint {
            val shiftedX: Float
            val x = point.x
            val y = point.y
            if (x < centerX) {
                shiftedX = x - 1.0f
            } else {
                shiftedX = x + 1.0f
            }
            val shiftedY: Float
            if (y < centerY) {
                shiftedY = y - 1.0f
            } else {
                shiftedY = y + 1.0f
            }
            return ScanPoint(shiftedX, shiftedY)
        }

        @JvmStatic
        fun stepToward(from: ScanPoint, to: ScanPoint, divisions: Int): ScanPoint {
            val toX = to.x
            val fromX = from.x
            val steps = (divisions + 1).toFloat()
            val toY = to.y
            val fromY = from.y
            return ScanPoint(fromX + (toX - fromX) / steps, fromY + (toY - fromY) / steps)
        }
    }
}
