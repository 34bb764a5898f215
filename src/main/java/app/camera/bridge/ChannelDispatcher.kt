/*
 * One class implements many callback interfaces. The target passed in holds the object each
 * callback acts on, and each method casts target to the type it needs. Where one method serves
 * several roles, the kind fixed at construction picks the branch. The secondary constructors drop
 * some of their arguments and pick a kind, so a kind paired with the wrong target fails with
 * ClassCastException only when a callback runs.
 */
package app.camera.bridge

import android.hardware.Sensor
import android.hardware.SensorManager
import android.util.SparseArray
import android.util.SparseBooleanArray
import androidx.concurrent.futures.CallbackToFutureAdapter
import callbacks.CancellationTask
import com.zalrobex.min.sdk.oj0
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import handlers.DeferredCall
import handlers.ListReply
import handlers.ReplyMessage
import handlers.ReplyRecord
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import listeners.SensorListener
import release.ReleaseListener
import sensors.SensorPlugin
import streams.SensorStreamHandler

class ChannelDispatcher(val target: Any?, val kind: Int) :
    k0.o2_2,
    CallbackToFutureAdapter.Resolver<Any?>,
    OnCompleteListener<Any?>,
    wd.h_2<Any?>,
    q0.x1_2,
    e4.n_2<Any?>,
    g5.h_2,
    MethodChannel.MethodCallHandler,
    mf.y1_2<Any?, Any?, Any?>,
    lf.l<Any?, Any?> {

    /**
     * Only collector is kept. The player is dropped and kind is set to 8, which falls into the
     * default branch of every kind-switched method.
     */
    constructor(collector: jc.f_2, player: ic.d_2) : this(collector, 8)

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            // Kind 2 stores the completer's hash code under the streamUpdate key and registers a
            // capture callback that can complete the completer. The returned label formats the
            // same hash in hex, so a hash of 255 gives
            // "androidx.camera.video.VideoCapture.streamUpdate[0xff]".
            2 -> {
                val builder = target as q0.u2_2
                val tag: Int = completer.hashCode()
                builder.b.e.a.put("androidx.camera.video.VideoCapture.streamUpdate", tag)
                // The capture callback and the cancellation task share this one flag.
                val updated = AtomicBoolean(false)
                val captureCallback = h1.s0_2(updated, completer, builder)
                val cancellation = CancellationTask(updated, builder, captureCallback, 15)
                val executor = v4_2.f()
                completer.addCancellationListener(cancellation, executor)
                builder.b.b(captureCallback)
                return String.format(
                    "%s[0x%x]",
                    "androidx.camera.video.VideoCapture.streamUpdate",
                    completer.hashCode(),
                )
            }
            else -> {
                val cameraX = target as k0.a0_2
                cameraX.n.f()
                // Under the lock on value.a, this disables value.b, clears value.c and sets
                // value.d back to -1.
                if (cameraX.o.a()) {
                    val value = cameraX.o.getValue() as k0.f2
                    synchronized(value.a) {
                        value.b.disable()
                        value.c.clear()
                        value.d = -1
                    }
                }
                val repository = cameraX.a
                // Under the lock on repository.a, an empty b reuses the cached future d or falls
                // back to v0.h_2.c. Otherwise a future is created once and cached in d, every
                // entry of b is copied into c and released with a ReleaseListener, and b is
                // cleared. With two entries in b, both are released and b ends up empty. A repeat
                // call then takes the empty path and returns the same d.
                val future: rf.d_2 = synchronized(repository.a) {
                    val empty = repository.b.isEmpty()
                    var pending: rf.d_2? = repository.d
                    if (empty) {
                        if (pending == null) {
                            pending = v0.h_2.c
                        }
                    } else {
                        if (pending == null) {
                            pending = v4_2.l(mf.e2_2(repository, 10))
                            repository.d = pending
                        }
                        repository.c.addAll(repository.b.values)
                        for (camera in repository.b.values as Collection<q0.m0_2>) {
                            camera.release().addListener(ReleaseListener(5, repository, camera), v4_2.f())
                        }
                        repository.b.clear()
                    }
                    // Both branches assign pending, so the non-null assertion cannot throw here.
                    pending!!
                }
                // The completer is handed on only when the future finishes, and the listener runs
                // on cameraX.d.
                future.addListener(DeferredCall(13, cameraX, completer), cameraX.d)
                return "CameraX shutdownInternal"
            }
        }
    }

    /**
     * On success, the result is inserted at index 0 of the reply list, which shifts the existing
     * entries right: kind 3 inserts null, and other kinds insert the task result. On failure, the
     * task's exception goes to pending.fail.
     */
    override fun onComplete(task: Task<Any?>) {
        val pending = target as ListReply
        when (kind) {
            3 -> {
                if (task.isSuccessful) {
                    when (pending.kind) {
                        0 -> {
                            val wrapped = pending.wrapped
                            wrapped.add(0, null)
                            pending.reply.reply(wrapped)
                        }
                        1 -> {
                            val wrapped = pending.wrapped
                            wrapped.add(0, null)
                            pending.reply.reply(wrapped)
                        }
                        else -> {
                            val wrapped = pending.wrapped
                            wrapped.add(0, null)
                            pending.reply.reply(wrapped)
                        }
                    }
                } else {
                    pending.fail(task.exception)
                }
            }
            else -> {
                if (task.isSuccessful) {
                    val result = task.result
                    // The inner kind fixes the expected result type: 3 expects ReplyRecord, 4
                    // expects a List, and any other kind expects ReplyMessage. A result of another
                    // type throws ClassCastException.
                    when (pending.kind) {
                        3 -> {
                            val record = result as ReplyRecord
                            val wrapped = pending.wrapped
                            wrapped.add(0, record)
                            pending.reply.reply(wrapped)
                        }
                        4 -> {
                            val list = result as List<*>
                            val wrapped = pending.wrapped
                            wrapped.add(0, list)
                            pending.reply.reply(wrapped)
                        }
                        else -> {
                            val replyMessage = result as ReplyMessage
                            val wrapped = pending.wrapped
                            wrapped.add(0, replyMessage)
                            pending.reply.reply(wrapped)
                        }
                    }
                } else {
                    pending.fail(task.exception)
                }
            }
        }
    }

    override fun a(timeUs: Long): Long {
        val metadata = target as g5.x_2
        // The product is formed before the division, so with f = 48000, timeUs 500000 gives 24000.
        // A very large timeUs times f can overflow Long before it is divided.
        return e4.p0_2.k(timeUs * metadata.f / 1000000L, 0L, metadata.k - 1L)
    }

    override fun apply_2(input: Any?): Any? {
        val transformer = target as mf.y1_2<Any?, Any?, Any?>
        val entry = input as Map.Entry<*, *>
        // Each map entry is wrapped together with the transformer held in target.
        return mf.x1_2(entry, transformer)
    }

    override fun b(reader: q0.y1_2) {
        val imageReader = target as k0.t1_2
        // The counter c is raised under the lock on imageReader.a before d receives the reader.
        synchronized(imageReader.a) {
            imageReader.c++
        }
        imageReader.d(reader)
    }

    override fun c(key: Any?, value: Any?): Any? {
        return when (kind) {
            // The key is ignored, and only value is passed to the target's apply_2.
            27 -> (target as o2.a_2).apply_2(value)
            else -> (target as o2.a_2).apply_2(value)
        }
    }

    override fun d(listener: Any?, flags: wd.f_2) {
        val collector = target as jc.f_2
        val analyticsListener = listener as oj0
        val eventTimes = collector.d
        val flagArray: SparseBooleanArray = flags.a
        val events = SparseArray<jc.g_2>(flagArray.size())
        for (i in 0 until flagArray.size()) {
            wd.a_2.f(i, flagArray.size())
            val keyAt = flagArray.keyAt(i)
            // A key missing from collector.d makes get return null, and casting that null to the
            // non-null type throws.
            val eventTime = eventTimes.get(keyAt) as jc.g_2
            events.append(keyAt, eventTime)
        }
    }

    override fun e(u: k0.l?) {
        (target as h1.j0_2).u = u
    }

    fun releaseOutputBuffer(buffer: kd.j_2) {
        when (kind) {
            18 -> {
                val decoder = target as kd.c_2
                // The buffer is reset and pushed at index h, which then increments, so with h = 2
                // it lands in f[2] and h becomes 3. The notify has to run inside
                // synchronized(decoder.b), or it throws IllegalMonitorStateException.
                synchronized(decoder.b) {
                    buffer.a = 0
                    buffer.c = null
                    decoder.f[decoder.h++] = buffer
                    if (!decoder.c.isEmpty() && decoder.h > 0) {
                        (decoder.b as java.lang.Object).notify()
                    }
                }
            }
            else -> {
                // This branch resets the buffer and appends it to decoder.b without taking any
                // lock.
                val decoder = target as ld.i_2
                val outputBuffer = buffer as ld.h_2
                outputBuffer.a = 0
                outputBuffer.c = null
                decoder.b.add(outputBuffer)
            }
        }
    }

    override fun invoke(listener: Any?) {
        // Each kind passes its target, or one field of it, to a single listener method, or writes
        // the listener's stats fields.
        when (kind) {
            11 -> {
                val state = target as b4.j0_2
                (listener as b4.u0_2).G(state)
            }
            12 -> {
                val state = target as b4.f_2
                (listener as b4.u0_2).j(state)
            }
            13 -> {
                val state = target as b4.h1_2
                (listener as b4.u0_2).L(state)
            }
            14 -> {
                val state = target as d4.c_2
                (listener as b4.u0_2).I(state)
            }
            15 -> {
                val state = target as k4.b0_2
                (listener as b4.u0_2).G(state.a.S)
            }
            16 -> {
                val state = target as b4.l0_2
                (listener as b4.u0_2).J(state)
            }
            19 -> {
                val state = target as b4.p0_2
                ((listener as l4.b_2) as l4.i_2).o = state
            }
            20 -> {
                val counters = target as k4.e_2
                val stats = (listener as l4.b_2) as l4.i_2
                // Counts build up across calls, so y = 5 with g = 3 becomes 8.
                stats.y += counters.g
                stats.z += counters.e
            }
            else -> {
                // Kind 21, set by the five-argument constructor, reaches this branch and copies
                // mediaLoadData.a into stats.w.
                val mediaLoadData = target as y4.d0_2
                val stats = (listener as l4.b_2) as l4.i_2
                stats.w = mediaLoadData.a
            }
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val plugin = target as SensorPlugin
        // A method name outside these five gives a null handler, so the call is answered with
        // notImplemented.
        val handler: SensorStreamHandler? = when (call.method) {
            "setAccelerationSamplingPeriod" -> plugin.accelerometerStreamHandler
            "setMagnetometerSamplingPeriod" -> plugin.magnetometerStreamHandler
            "setUserAccelerometerSamplingPeriod" -> plugin.userAccelStreamHandler
            "setGyroscopeSamplingPeriod" -> plugin.gyroscopeStreamHandler
            "setBarometerSamplingPeriod" -> plugin.barometerStreamHandler
            else -> null
        }
        if (handler != null) {
            // The new period is stored even when no listener is registered. A non-Int argument
            // throws ClassCastException before anything else changes.
            handler.samplingPeriod = call.arguments as Int
            val sensorManager = handler.sensorManager as SensorManager
            val listener = handler.listener as SensorListener?
            // Re-register so the new sampling period takes effect.
            if (listener != null) {
                sensorManager.unregisterListener(listener)
                sensorManager.registerListener(
                    handler.listener as SensorListener,
                    handler.sensor as Sensor,
                    handler.samplingPeriod,
                )
            }
        }
        // Every recognised method answers success with null, whether or not a listener was
        // re-registered.
        if (handler != null) {
            result.success(null)
            return
        }
        result.notImplemented()
    }

    /**
     * The source argument is dropped, and kind comes first here but second in the primary
     * constructor.
     */
    constructor(kind: Int, source: Any?, target: Any?) : this(target, kind)

    /**
     * Only mediaLoadData is kept, and kind 21 sends invoke to its default branch.
     */
    constructor(
        eventTime: l4.a_2,
        loadEventInfo: y4.y_2,
        mediaLoadData: y4.d0_2,
        error: IOException,
        wasCanceled: Boolean,
    ) : this(mediaLoadData, 21)
}
