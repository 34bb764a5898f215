package app.dispatch2

import android.content.Context
import android.content.res.Resources
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.Trace
import android.util.Log
import android.view.Surface
import com.google.android.gms.internal.measurement.v4_2
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.ViewfinderView
import com.tallaren.superapp.R
import app.analytics.l4_2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared holder of two values whose meaning, and the behaviour of every callback, depends on [kind].
 */
class TypedHolder : wa.t0_2, rf.b_2, f7.f_2, kf.i_2, fk.a_2, kf.e_2, v0.c_2 {

    /**
     * Fixed at construction and checked by d, n, g, b, r and toString to pick a branch. The other
     * methods read primary and secondary through casts that only hold for the kind whose
     * constructor set them, so calling a method on a holder of another kind ends in a
     * ClassCastException.
     */
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    /**
     * For kind 27 it stores the Resources and the package name that owns a known string resource;
     * getStringByName later uses that pair to look up identifiers. For every other kind only the
     * context is kept and secondary stays null, which updateWakeLock reads as "no wake lock
     * created yet".
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            27 -> {
                he.i0_2.h(context)
                val resources: Resources = context.resources
                this.primary = resources
                this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
            }
            else -> {
                this.primary = context
            }
        }
    }

    /**
     * Stores both values exactly as given, so the caller must pass the types that the chosen
     * kind's methods cast to.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    // Same as the three-argument form, but with the two values given in reverse order.
    constructor(kind: Int, secondary: Any?, primary: Any?, reversed: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 19 puts the second argument in primary and the first in secondary; the int argument is
     * not read.
     */
    constructor(first: de.s_2, second: bg.b_2, unused: Int) {
        kind = 19
        this.secondary = first
        this.primary = second
    }

    /**
     * Only secondary is set; primary stays null.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.secondary = value
    }

    /**
     * Kind 26: the target is passed to he.i0_2.h before it is stored, and primary starts as an
     * empty list that addPair fills and toString joins.
     */
    constructor(target: Any?) {
        kind = 26
        he.i0_2.h(target)
        this.secondary = target
        this.primary = ArrayList<String>()
    }

    /**
     * Kind 12 keeps the name in secondary and the first value in primary; the third argument is
     * not stored.
     */
    constructor(name: String, first: fe.a_2, unused: fe.g_2) {
        kind = 12
        this.secondary = name
        this.primary = first
    }

    /**
     * Kind 2: the backup path is the file path plus ".bak", e.g. "cache/x.bin" gives
     * "cache/x.bin.bak"; openWrite moves between the two.
     */
    constructor(file: File) {
        kind = 2
        this.primary = file
        this.secondary = File(file.path + ".bak")
    }

    /**
     * Kind 1: secondary is a state cell that starts at PENDING and is moved on by awaitState and
     * markCreated.
     */
    constructor(owner: u2_2) {
        kind = 1
        this.primary = owner
        this.secondary = androidx.datastore.preferences.protobuf.g2_2.d(a4_2.PENDING)
    }

    constructor(first: d0.s_2, second: d0.w_2) {
        kind = 10
        this.primary = first
        this.secondary = second
    }

    /**
     * Kind 0, used by openCamera: primary yields the CameraManager and secondary supplies the
     * executor or the a() argument for the open call.
     */
    constructor(provider: sn.a_2, second: g0.p_2) {
        kind = 0
        this.primary = provider
        this.secondary = second
    }

    /**
     * Kind 20 leaves both values null.
     */
    constructor() {
        kind = 20
    }

    /**
     * Kind 17: the flag starts false and turns true once loading the constructor throws
     * ClassNotFoundException, so later createExtractor calls skip the lookup for good.
     */
    constructor(factory: d6.a_2) {
        kind = 17
        this.primary = factory
        this.secondary = AtomicBoolean(false)
    }

    constructor(first: gn.c2_2) {
        kind = 21
        this.primary = first
        this.secondary = HashMap<Any?, Any?>()
    }

    /**
     * The task argument is ignored; primary is removed from the b collection held by secondary.
     */
    override fun K(task: kf.j_2) {
        (secondary as ge.p_2).b.remove(primary as kf.k_2)
    }

    /**
     * Forwards the call to primary's v, adding secondary as the first argument.
     */
    override fun a(bundle: Bundle, callback: ra.r_2) {
        val receiver: eb.c0_2 = primary as eb.f0_2
        receiver.v(secondary as eb.r_2, bundle, callback)
    }

    /** Appends "name=value" to the list of parts shown by [toString]. */
    fun addPair(value: Any?, name: String) {
        // The builder is sized exactly as name + "=" + text, so addPair(3, "id") adds "id=3"; a
        // null value is added as "null". Only kind 26 holds the list this appends to.
        val text = value.toString()
        (primary as ArrayList<String>).add(ni.b_2.n(StringBuilder(name.length + 1 + text.length), name, "=", text))
    }

    /**
     * Three branches: kind 7 handles a successful trigger registration, kind 22 handles an encoder
     * that is ready to release, and every other kind handles a newly created encoder.
     */
    override fun d(controller: Any?) {
        when (kind) {
            7 -> {
                val controller0 = secondary as ef.d3_2

                // On success the URI source is persisted and k is reset to 1, so the next
                // failure's back-off in n starts again from a one-second delay; T() runs last, as
                // it also does after a URI is dropped.
                controller0.v()
                this.persistUriSources()
                controller0.j = false
                controller0.k = 1

                val log = (controller0.b as ef.x1_2).f
                ef.x1_2.m(log)
                log.n.c((this.primary as l4_2).a, "Successfully registered trigger URI")
                controller0.T()
            }
            22 -> {
                val x = controller as o1.x_2?
                val j0 = this.secondary as h1.j0_2
                u0.g_2.j("Recorder", "VideoEncoder can be released: $x")
                if (x != null) {
                    val future = j0.c0
                    if (future != null && future.cancel(false)) {
                        val e = j0.G
                        if (e != null && e === x) {
                            h1.j0_2.v(e)
                        }
                    }
                    // After any release the recorder records this setup in g0, clears its surface
                    // through G(null) and calls z with the result of s().
                    j0.g0 = this.primary as cl.a_2
                    j0.G(null)
                    j0.z(j0.s())
                }
            }
            else -> {
                val x = controller as o1.x_2?
                u0.g_2.j("Recorder", "VideoEncoder is created. $x")
                // A null encoder means creation gave nothing to install, so nothing else runs.
                if (x == null) {
                    return
                }

                // These two l2.d_2.h calls are given as conditions that the recorder's current
                // setup e0 is this setup and that no encoder G is installed yet.
                l2.d_2.h(
                    null,
                    (this.secondary as h1.h0_2).g.e0 === this.primary as cl.a_2
                )
                l2.d_2.h(
                    null,
                    (this.secondary as h1.h0_2).g.G == null
                )
                val recorder: h1.j0_2 = (this.secondary as h1.h0_2).g
                val setup = this.primary as cl.a_2
                val encoder = setup.e as o1.x_2
                recorder.G = encoder
                recorder.k.f((encoder.g as o1.c0_2).n())

                val mediaFormat = recorder.G!!.d
                if (mediaFormat.containsKey("bitrate")) {
                    mediaFormat.getInteger("bitrate")
                }
                val surface: Surface?
                if (setup.h == h1.y0_2.READY) {
                    surface = setup.f as Surface?
                } else {
                    surface = null
                }

                recorder.C = surface

                recorder.G(surface)

                // Registers a kind-22 holder of this recorder and setup with the future derived
                // from setup.k, running on the recorder's executor d, so the release branch above
                // runs later for the same setup.
                v0.f_2.a(
                        v0.f_2.e(setup.k as rf.d_2),
                        TypedHolder(22, recorder, setup, false),
                        recorder.d)

                val k2: h1.j0_2 = (secondary as h1.h0_2).g
                // These locals are decided while k2.i is held and acted on after it is released,
                // so N, L and l run without that lock.
                var z = false
                var i = 0
                var start = false
                var recording: h1.h_2? = null
                var finalizing: h1.h_2? = null
                synchronized(k2.i) {
                    // Branching on the state ordinal: 0 moves to IDLING. For 1 or 2, when no o is
                    // pending, an INACTIVE b0 makes the pending p be taken, cleared and finalized
                    // with code 4, and otherwise a recording is built through u; z is true only
                    // for 2. States 3, 6 and 7 throw, 8 only logs, and 4 and 5 set start, with z
                    // false for 4 and true for 5.
                    when (k2.l.ordinal) {
                        0 -> k2.H(h1.i0_2.IDLING)
                        1, 2 -> {
                            z = k2.l.ordinal == 2
                            if (k2.o == null) {
                                if (k2.b0 == h1.z0_2.INACTIVE) {
                                    finalizing = k2.p
                                    k2.p = null
                                    k2.C()
                                    i = 4
                                } else {
                                    recording = k2.u(k2.l)
                                }
                            }
                        }
                        3, 7 -> throw java.lang.AssertionError(
                                "Incorrectly invoke onConfigured() in state " + k2.l
                        )
                        4 -> {
                            z = false
                            l2.d_2.h(
                                    "Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording",
                                    k2.s()
                            )
                            start = true
                        }
                        5 -> {
                            z = true
                            l2.d_2.h(
                                    "Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording",
                                    k2.s()
                            )
                            start = true
                        }
                        6 -> throw java.lang.AssertionError(
                                "Unexpectedly invoke onConfigured() in a STOPPING state when it's not waiting for a new surface."
                        )
                        8 -> u0.g_2.k(
                                "Recorder",
                                "onConfigured() was invoked when the Recorder had encountered error"
                        )
                    }
                }

                // With start set, N and G.m() run first. If i0 is set, one event carrying the
                // active recording's options and current stats is sent and i0 is cleared. Ordinal
                // 5 then also calls G.e().
                if (start) {
                    k2.N(k2.r, true)
                    k2.G!!.m()
                    if (k2.i0) {
                        val active: h1.h_2 = k2.r
                        val options: h1.o_2 = active.h
                        val stats: h1.i_2 = k2.n()
                        active.g(h1.d1_2(options, stats), true)
                        k2.i0 = false
                    }
                    if (z) {
                        k2.G!!.e()
                    }
                } else if (recording != null) {
                    // Only one of recording and finalizing can be set, since they come from
                    // different arms of the inner if inside the 1-or-2 state arm.
                    k2.L(recording!!, z)
                } else if (finalizing != null) {
                    k2.l(finalizing!!, i)
                }
            }
        }
    }

    /**
     * Passes secondary, a possibly null array, along with the program to af.n_2.c.
     */
    override fun e(program: f7.e_2) {
        af.n_2.c(program, secondary as Array<Any?>?)
    }

    /**
     * Returns primary, which must be a String for the kind this is called on.
     */
    override fun c(): String {
        return primary as String
    }

    /**
     * Kind 16 forwards the result to primary. Other kinds treat primary as the accepted formats,
     * where an empty list accepts every format; a match is sent to secondary's channel as
     * "onRecognizeQR" with keys code, type (the format's enum name) and rawBytes. Results in other
     * formats are dropped without notice.
     */
    override fun g(b: fk.b_2) {
        when (kind) {
            16 -> (primary as ef.f0_2).g(b)
            else -> {
                val result: bj.o_2 = b.a
                val format: bj.a_2 = result.d
                val formats = primary as List<Any?>
                if (formats.isEmpty() || formats.contains(format)) {
                    val text: String = result.a
                    val rawBytes: ByteArray = result.b
                    val map = vn.h0_2.d(
                            un.m_2("code", text),
                            un.m_2("type", format.name), un.m_2("rawBytes", rawBytes)
                    )
                    (secondary as hp.d_2).d.a("onRecognizeQR", map, null)
                }
            }
        }
    }

    /**
     * Kind 7 sorts a registration failure into retry-later, back-off or drop. Kind 22 only logs,
     * and any other kind retries encoder setup or moves the recorder to ERROR.
     */
    override fun n(error: Throwable) {
        when (kind) {
            7 -> {
                val listenerKey = (primary as l4_2)
                val controller = secondary as ef.d3_2
                controller.v()
                controller.j = false

                val service = controller.b as ef.x1_2
                val config = service.d
                val log = service.f
                // 1 = retry later, 2 = back off and retry, 3 = drop the URI
                var outcome = 2
                // Sorting happens only when config.F(null, T0) is true; otherwise, or when the
                // message is null, the outcome stays 2. IllegalStateException, a message
                // containing "garbage collected" or a class named ServiceUnavailableException give
                // 1, and o is also set when the message mentions "Background". A SecurityException
                // not ending in READ_DEVICE_CONFIG gives 3. For example, a SecurityException
                // ending in READ_DEVICE_CONFIG stays at 2.
                if (config.F(null, ef.j0_2.T0)) {
                    val message: String? = error.message
                    controller.o = false
                    if (message != null) {
                        if (error !is IllegalStateException && !message.contains("garbage collected")
                                && error.javaClass.simpleName != "ServiceUnavailableException") {
                            if (error is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                                outcome = 3
                            }
                        } else {
                            if (message.contains("Background")) {
                                controller.o = true
                            }
                            outcome = 1
                        }
                    }
                }

                // step 0 is retry-later, step 1 is back-off and step 2 drops the URI.
                val step = outcome - 1
                if (step != 0) {
                    if (step != 1) {
                        ef.x1_2.m(log)
                        log.g.d("registerTriggerAsync failed. Dropping URI. App ID, Throwable", ef.c1_2.D(service.r().B()), error)
                        // A dropped URI is still persisted, as on success, and k is reset to 1
                        // before T() runs.
                        this.persistUriSources()
                        controller.k = 1
                        controller.T()
                    } else {
                        // On back-off the URI is queued in S(). While k stays within the w0 limit,
                        // l is created once and reused; it is scheduled for k seconds and k then
                        // doubles, so k = 1, 2, 4 gives delays of 1000, 2000 and 4000 ms. Once k
                        // exceeds the limit it resets to 1 and nothing is scheduled.
                        controller.S().add(listenerKey)
                        if (controller.k > (ef.j0_2.w0.a(null) as Int)) {
                            controller.k = 1
                            ef.x1_2.m(log)
                            log.j.d("registerTriggerAsync failed. May try later. App ID, throwable",
                                    ef.c1_2.D(service.r().B()), ef.c1_2.D(error.toString()))
                        } else {
                            ef.x1_2.m(log)
                            log.j.e("registerTriggerAsync failed. App ID, delay in seconds, throwable",
                                    ef.c1_2.D(service.r().B()), ef.c1_2.D(controller.k.toString()),
                                    ef.c1_2.D(error.toString()))
                            val delaySeconds = controller.k
                            if (controller.l == null) {
                                controller.l = ef.r2_2(controller, service, 1)
                            }
                            controller.l!!.b(delaySeconds * 1000L)
                            val current = controller.k
                            controller.k = current + current
                        }
                    }
                } else {
                    ef.x1_2.m(log)
                    log.j.d("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                            ef.c1_2.D(service.r().B()), ef.c1_2.D(error.toString()))
                    // A retriable error resets the delay and queues the URI without scheduling
                    // anything.
                    controller.k = 1
                    controller.S().add(listenerKey)
                }
            }
            22 -> u0.g_2.j("Recorder", "Error in ReadyToReleaseFuture: $error")
            else -> {
                // Each failure while e < c increments e and schedules a retry y0 milliseconds
                // later, wrapped with the recorder's executor, and keeps the future in f. With c =
                // 3 and e starting at 0, three retries are scheduled and the fourth failure takes
                // the error path.
                u0.g_2.W("Recorder", "VideoEncoder Setup error: $error", error)
                val encodedData = secondary as h1.h0_2
                val attempts = encodedData.e
                if (attempts < encodedData.c) {
                    encodedData.e = attempts + 1
                    val retry = eh.z_2(this, 13)

                    val executor = encodedData.g.d

                    val delay = h1.j0_2.y0
                    val timeUnit = TimeUnit.MILLISECONDS
                    encodedData.f = v4_2.t().schedule(com.facebook.appevents.codeless.a_2(25, executor, retry), delay, timeUnit)
                } else {
                    val controller0 = encodedData.g
                    var recording: h1.h_2? = null
                    // After the last retry, states 1 and 2 take and clear the pending p, and
                    // states 0 to 2 call I(-1) and move to ERROR. States 3 to 7 throw and 8
                    // changes nothing; the taken recording is finalized with code 7 outside the
                    // lock.
                    synchronized(controller0.i) {
                        when (controller0.l.ordinal) {
                            1, 2 -> {
                                recording = controller0.p
                                controller0.p = null
                                controller0.I(-1)
                                controller0.H(h1.i0_2.ERROR)
                            }
                            0 -> {
                                controller0.I(-1)
                                controller0.H(h1.i0_2.ERROR)
                            }
                            3, 4, 5, 6, 7 -> throw AssertionError("Encountered encoder setup error while in unexpected state " + controller0.l + ": " + error)
                        }
                    }
                    if (recording != null) {
                        controller0.l(recording!!, 7)
                    }
                }
            }
        }
    }

    /**
     * Only valid for kind 17. While the flag is false the constructor is looked up again on every
     * call, under the flag's lock. Any other exception during the lookup is wrapped and leaves the
     * flag false, so a later call tries again. A null constructor gives null, and a failed
     * newInstance is logged and also gives null.
     */
    fun createExtractor(vararg args: Any?): g5.r_2? {
        var constructor: Constructor<*>? = null

        synchronized(secondary as AtomicBoolean) {
            if (!((secondary as AtomicBoolean).get())) {
                try {
                    constructor = (primary as d6.a_2).a()
                } catch (e2: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                } catch (e3: Exception) {
                    throw RuntimeException("Error instantiating extension", e3)
                }
            }
        }
        return if (constructor == null) {
            null
        } else try {
            constructor!!.newInstance(*args) as g5.r_2
        } catch (e4: Exception) {
            o2.a_2.l("Unexpected error creating extractor", e4)
            null
        }
    }

    /**
     * Kind 1: after owner.a.d(), if secondary's a(PENDING, CREATING) returns false,
     * owner.a.f(null) is called at once.
     */
    suspend fun awaitState() {
        val owner = primary as u2_2
        owner.a.d()
        if (!(secondary as uo.d_2).a(a4_2.PENDING, a4_2.CREATING)) {
            owner.a.f(null)
        }
    }

    /**
     * owner.a.f(null) runs only when b(CREATED) returns CREATING.
     */
    fun markCreated() {
        if ((secondary as uo.d_2).b(a4_2.CREATED) == a4_2.CREATING) {
            (primary as u2_2).a.f(null)
        }
    }

    /**
     * Kind 7: the URI's c is stored as a key with b as its value, and a repeated c replaces the
     * earlier value. The two arrays are filled index by index, so entries {3:100, 7:200} give
     * uriSources [3, 7] and uriTimestamps [100, 200], which are handed to o.i0 in one bundle.
     */
    fun persistUriSources() {
        val service = (secondary as ef.d3_2).b as ef.x1_2
        val state = service.e
        ef.x1_2.k(state)
        val trimmedTriggerUris = state.B()
        val uri = primary as l4_2
        trimmedTriggerUris.put(uri.c, uri.b)
        val eVar = service.e
        ef.x1_2.k(eVar)
        val sources = IntArray(trimmedTriggerUris.size()) {
            trimmedTriggerUris.keyAt(it)
        }
        val timestamps = LongArray(trimmedTriggerUris.size()) {
            trimmedTriggerUris.valueAt(it) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", sources)
        bundle.putLongArray("uriTimestamps", timestamps)
        eVar.o.i0(bundle)
    }

    /**
     * Kind 2: before writing, an existing file with no backup is renamed to the backup and an
     * existing file with a backup is deleted, so the backup remains the last complete copy. A
     * failed rename is only logged. If opening throws FileNotFoundException, parent folders are
     * created and the open is tried once more. File.mkdirs returns false when the folder already
     * exists, and that case also throws IOException.
     */
    @Throws(IOException::class)
    fun openWrite(): e4.a_2 {
        val backup = secondary as File

        val base = primary as File
        if (base.exists()) {
            if (!backup.exists()) {
                if (!base.renameTo(backup)) {
                    e4.b_2.q("AtomicFile", "Couldn't rename file $base to backup file $backup")
                }
            } else {
                base.delete()
            }
        }
        try {
            val stream = e4.a_2(base)
            return stream
        } catch (e2: FileNotFoundException) {
            val parent = base.parentFile
            if (parent == null || !parent.mkdirs()) {
                throw IOException("Couldn't create $base", e2)
            }
            try {
                val stream = e4.a_2(base)
                return stream
            } catch (e3: FileNotFoundException) {
                throw IOException("Couldn't create $base", e3)
            }
        }
    }

    /**
     * Creates an empty file named by primary in the c folder of secondary. createNewFile's result
     * is ignored, so an existing marker is not an error, and an IOException is only logged.
     */
    fun createMarkerFile() {
        val name = primary as String
        try {
            val files = secondary as lg.c_2
            File(files.c, name).createNewFile()
        } catch (e2: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $name", e2)
        }
    }

    /**
     * getIdentifier returns 0 when no string of that name exists in the stored package, which is
     * turned into null.
     */
    fun getStringByName(string: String): String? {
        val resources = primary as Resources

        val i = resources.getIdentifier(string, "string", (secondary as String))
        return if (i == 0) {
            null
        } else {
            resources.getString(i)
        }
    }

    /**
     * Kind 16 appends the result points to the viewfinder's list up to 20 entries, and points
     * beyond that are dropped; other kinds ignore the call.
     */
    override fun b(list: List<*>) {
        when (kind) {
            16 -> {
                for (point in list as List<bj.q_2>) {
                    val viewfinder: ViewfinderView = (secondary as DecoratedBarcodeView).b
                    if (viewfinder.g.size < 20) {
                        viewfinder.g.add(point)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Kind 13 turns app settings into a task. Null settings log a warning and return
     * a0.i0_2.p(null). Otherwise the task from fg.l.a is combined through D with the report task,
     * which gets primary as its string only when owner.e is set.
     */
    override fun r(value: Any?): kf.j_2? {
        when (kind) {
            13 -> {
                val settings = value as ng.b_2?
                val owner = secondary as fg.j_2
                val controller = owner.f
                val task: kf.t_2
                if (settings == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.",
                            null)
                    task = a0.i0_2.p(null)
                } else {
                    val first = fg.l.a(controller)
                    val reports = controller.m
                    val executor = controller.e.a
                    task = a0.i0_2.D(Arrays.asList(first, reports.g(if (owner.e) primary as String? else null, executor)))
                }
                return task
            }
            else -> {
                // Other kinds take a send decision. False deletes the cached files that match
                // filter t, clears the e, f and g report folders, calls r.d(null) and returns
                // a0.i0_2.p(null). True calls h.d(null) and continues primary's task on executor
                // e.a.
                val send = value as Boolean
                val controller = secondary as fg.l
                var result: kf.j_2? = null
                if (!send) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
                    }
                    val files = controller.g
                    val filter = fg.l.t
                    for (file in lg.c_2.e(files.c.listFiles(filter)) as List<File>) {
                        file.delete()
                    }
                    val reportFiles = controller.m.b.b
                    lg.a_2.a(lg.c_2.e(reportFiles.e.listFiles()))
                    lg.a_2.a(lg.c_2.e(reportFiles.f.listFiles()))
                    lg.a_2.a(lg.c_2.e(reportFiles.g.listFiles()))
                    controller.r.d(null)
                    result = a0.i0_2.p(null)
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
                    }
                    val dataCollection = controller.b
                    if (send) {
                        dataCollection.h.d(null)
                        result = (primary as kf.j_2).m(controller.e.a, df.a_2(this, 11))
                    } else {
                        sp.h_2.p("An invalid data collection token was used.")
                    }
                }
                return result
            }
        }
    }

    /**
     * Kind 0. The trace section is named from d0.x_2.b(string) plus "#openCamera". API 28 and
     * later open through x_2.g with the executor held by p.j, and older levels pass p.a() instead.
     * endSection sits in finally, so the section is closed even when the open throws.
     */
    @Throws(CameraAccessException::class)
    fun openCamera(string: String, camera: CameraDevice.StateCallback) {
        val p = secondary as g0.p_2
        val provider = primary as sn.a_2
        val cameraManager = provider.get() as CameraManager
        val j = d0.x_2.b(string) + "#openCamera"
        try {
            Trace.beginSection(j)
            if (Build.VERSION.SDK_INT >= 28) {
                x_2.g(cameraManager, string, (p.j.value as Executor), camera)
            } else {
                cameraManager.openCamera(string, camera, p.a())
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Kind 26 prints the target's simple class name followed by the parts in braces, with ", "
     * only between parts: e.g. "Box{id=3, n=a}", or "Box{}" when nothing was added. Other kinds
     * use the default toString.
     */
    override fun toString(): String {
        when (kind) {
            26 -> {
                val builder = StringBuilder(100)
                builder.append(secondary!!.javaClass.simpleName)
                builder.append('{')
                val parts = primary as ArrayList<String>
                val size = parts.size
                for (i in 0 until size) {
                    builder.append(parts[i])
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    companion object Companion {

        /**
         * Synchronized on the holder, so concurrent calls create at most one lock. The lock is
         * made only when stayAwake is true and is not reference-counted, so one release cancels
         * any number of acquires. It is held only while both flags are true and is released
         * otherwise, e.g. (true, false) creates the lock and then releases it. A missing
         * permission or PowerManager returns without a lock, and a later call tries again.
         */
        @JvmStatic
        fun updateWakeLock(wakeLockManager: TypedHolder, stayAwake: Boolean, playing: Boolean) {
            synchronized(wakeLockManager) {
                var pM: PowerManager.WakeLock? = wakeLockManager.secondary as PowerManager.WakeLock?
                if (stayAwake && pM == null) {
                    if ((wakeLockManager.primary as Context).checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                        e4.b_2.q("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback")
                        return@synchronized
                    }
                    val powerManager: PowerManager? = (wakeLockManager.primary as Context).getSystemService("power") as PowerManager?
                    if (powerManager == null) {
                        e4.b_2.q("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.")
                        return@synchronized
                    }
                    pM = powerManager!!.newWakeLock(1, "ExoPlayer:WakeLockManager")
                    wakeLockManager.secondary = pM
                    pM!!.setReferenceCounted(false)
                }
                if (pM == null) {
                    return@synchronized
                }
                if (stayAwake && playing) {
                    pM!!.acquire()
                    return@synchronized
                }
                pM!!.release()
            }
        }
    }
}
