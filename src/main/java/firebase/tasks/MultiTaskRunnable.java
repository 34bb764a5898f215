/*
 * Packs many small, unrelated jobs into one Runnable. The kind chosen at construction picks a
 * branch in run, which casts payload and callback to the types that branch expects and acts on
 * them. The branches complete kf.k_2 and result callbacks, re-encode an image from an argument
 * list, apply counted updates to two player objects, set up a media period, tear down trackers and
 * executors, release an audio source, raise analytics events, and forward Android media metrics
 * events. A Throwable from any branch leaves run unwrapped through sneakyThrow, except where a
 * branch catches it to settle its own callback.
 */
package firebase.tasks;

import android.content.Context;
import android.content.Intent;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

import androidx.fragment.app.x0_2;
import androidx.lifecycle.m0_2;
import androidx.room.f0_2;

import b4.b1_2;
import b4.z0_2;

import bn.r_2;

import com.zalrobex.sdk.core.provider.HostProvider;

import d0.i0_2;

import app.dispatch2.v0_2;

import e4.g0_2;

import h1.j0_2;

import ic.e1_2;
import ic.i1_2;
import ic.n1_2;
import ic.s_2;
import ic.t0_2;
import ic.t_2;
import ic.w_2;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import jh.v_2;

import k0.a0_2;
import k0.g2_2;
import k0.p2_2;
import k0.t1_2;
import k0.y1_2;

import app.tasks2.d0_2;
import app.tasks2.k1_2;
import app.tasks2.p1_2;

import n6.x_2;

import q0.x1_2;

import v.k0_2;

import wd.z_2;

import y4.h0_2;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch of run. Kinds 29 and above, and negative kinds, fall to the default
     * branch.
     */
    public final int kind;
    /**
     * The meaning of callback and payload changes with kind. A type that does not match the kind
     * shows up as a ClassCastException in run.
     */
    public final Object callback;
    public final Object payload;

    /**
     * Fixes kind 22 and stores the sink in callback, which is where case 22 reads it.
     */
    public MultiTaskRunnable(kc.j_2 audioSink, String name) {
        this.kind = 22;
        this.callback = audioSink;
        this.payload = name;
    }

    /**
     * Arguments come in the order kind, payload, callback. The caller must pass the types that the
     * chosen kind casts to.
     */
    public MultiTaskRunnable(int kind, Object payload, Object callback) {
        this.kind = kind;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The outer catch also takes checked exceptions, such as the IOException that
        // ByteArrayOutputStream.close declares in case 2.
        try {
            switch (this.kind) {
                case 0: {
                    String name = (String) this.payload;
                    kf.k_2 source = (kf.k_2) this.callback;
                    HashMap registry = FirebaseApiHandler.registry;
                    try {
                        sf.g_2 app = sf.g_2.f(name);
                        try {
                            // An IllegalStateException from b is swallowed so the callback still
                            // completes with null. Other failures, including those from the
                            // lookup, go to source.a.
                            app.b();
                        } catch (IllegalStateException ignored) {
                        }
                        source.b(null);
                    } catch (Exception e) {
                        source.a(e);
                    }
                    return;
                }
                case 1: {
                    Context context = (Context) this.payload;
                    HostProvider hostProvider = (HostProvider) this.callback;
                    int hostProviderValue = HostProvider.a;
                    m0_2.i.f.a(new i9.c_2(context, hostProvider));
                    return;
                }
                case 2: {
                    ib.c_2 request = (ib.c_2) this.payload;
                    Context context = (Context) this.callback;
                    // The request's list must hold nine entries in this order: bytes, width,
                    // height, quality, rotate, readOrientation flag, format, keepExif flag,
                    // sampleSize. A short list or a null entry throws out of run before request.a
                    // is ever called.
                    List list = (List) request.e.b;
                    Object obj = list.get(0);
                    Objects.requireNonNull(obj);
                    byte[] bytes = (byte[]) obj;
                    Object obj2 = list.get(1);
                    Objects.requireNonNull(obj2);
                    int width = (Integer) obj2;
                    Object obj3 = list.get(2);
                    Objects.requireNonNull(obj3);
                    int height = (Integer) obj3;
                    Object obj4 = list.get(3);
                    Objects.requireNonNull(obj4);
                    int quality = (Integer) obj4;
                    Object obj5 = list.get(4);
                    Objects.requireNonNull(obj5);
                    int rotate = (Integer) obj5;
                    Object obj6 = list.get(5);
                    Objects.requireNonNull(obj6);
                    boolean readOrientation = (Boolean) obj6;
                    Object obj7 = list.get(6);
                    Objects.requireNonNull(obj7);
                    int format = (Integer) obj7;
                    Object obj8 = list.get(7);
                    Objects.requireNonNull(obj8);
                    boolean keepExif = (Boolean) obj8;
                    Object obj9 = list.get(8);
                    Objects.requireNonNull(obj9);
                    int sampleSize = (Integer) obj9;
                    int orientation = 0;
                    if (readOrientation) {
                        // A failed orientation read leaves orientation at 0, so the sizes are not
                        // swapped and no rotation is added.
                        try {
                            orientation = new y2.g_2(new ByteArrayInputStream(bytes)).m();
                        } catch (Exception ignored) {
                        }
                    }
                    // Width and height swap for images turned sideways.
                    int targetWidth;
                    int targetHeight;
                    // Example: width 800, height 600 and orientation 90 give a 600 by 800 target.
                    // Orientation 0 or 180 keeps 800 by 600.
                    if (orientation != 90 && orientation != 270) {
                        targetWidth = width;
                        targetHeight = height;
                    } else {
                        targetWidth = height;
                        targetHeight = width;
                    }
                    // A format with no handler in lb.a_2.a completes the request with null instead
                    // of throwing.
                    mb.a_2 handler = (mb.a_2) lb.a_2.a.get(format);
                    if (handler == null) {
                        org.slf4j.helpers.q_2.E("No support format.");
                        request.a(null);
                    } else {
                        // The requested and stored rotations are added without wrapping. For
                        // example, rotate 90 plus orientation 270 passes 360.
                        int totalRotation = rotate + orientation;
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        try {
                            handler.a(context, bytes, byteArrayOutputStream, targetWidth, targetHeight, quality, totalRotation, keepExif, sampleSize);
                            request.a(byteArrayOutputStream.toByteArray());
                        } catch (Exception e) {
                            // Encoding failures also complete the request with null. The stack
                            // trace is printed only when hb.a_2.c is set.
                            if (hb.a_2.c) {
                                e.printStackTrace();
                            }
                            request.a(null);
                        } finally {
                            byteArrayOutputStream.close();
                        }
                    }
                    return;
                }
                case 3: {
                    r_2 result = (r_2) this.payload;
                    Object value = this.callback;
                    // A null result makes this kind do nothing.
                    if (result != null) {
                        result.success(value);
                    }
                    return;
                }
                case 4: {
                    t_2 player = (t_2) this.payload;
                    w_2 update = (w_2) this.callback;
                    // update.c is subtracted from player.p, and the rest of the update is applied
                    // only once that count reaches zero. The d and f values are stored on the
                    // player even while the count is above zero, so a later update that brings it
                    // to zero uses them.
                    int pending = player.p -= update.c;
                    if (update.d) {
                        player.q = update.e;
                        player.r = true;
                    }
                    if (update.f) {
                        player.s = update.g;
                    }
                    if (pending == 0) {
                        n1_2 timeline = update.b.a;
                        // When the player's current timeline reports o() false and the new one
                        // reports true, x and y are reset to -1 and 0.
                        if (!player.w.a.o() && timeline.o()) {
                            player.x = -1;
                            player.y = 0L;
                        }
                        if (!timeline.o()) {
                            // Entry i of the new timeline's i array is copied into element i of
                            // player.k, field b. wd.a_2.h receives whether the two sizes match.
                            List timelines = Arrays.asList(((e1_2) timeline).i);
                            wd.a_2.h(timelines.size() == player.k.size());
                            for (int index = 0; index < timelines.size(); index++) {
                                ((s_2) player.k.get(index)).b = (n1_2) timelines.get(index);
                            }
                        }
                        // If the r flag is not set, there is no discontinuity and the position
                        // passed on is -9223372036854775807L. If it is set, the update counts as a
                        // discontinuity unless both its period b and its position d match the
                        // player's current w.
                        boolean discontinuity = true;
                        long positionUs = -9223372036854775807L;
                        if (player.r) {
                            if (update.b.b.equals(player.w.b) && update.b.d == player.w.s) {
                                discontinuity = false;
                            }
                            if (discontinuity) {
                                if (!timeline.o() && !update.b.b.a()) {
                                    t0_2 info = update.b;
                                    id.w_2 periodId = info.b;
                                    long requestedPositionUs = info.d;
                                    Object periodUid = periodId.a;
                                    n1_2.a_2 period = player.j;
                                    timeline.g(periodUid, period);
                                    // The requested position is shifted by the period's e offset;
                                    // for example, 5000000 plus an offset of 1000000 gives
                                    // 6000000. When timeline.o() or periodId.a() is true, the
                                    // requested position is used unchanged.
                                    positionUs = requestedPositionUs + period.e;
                                } else {
                                    positionUs = update.b.d;
                                }
                            }
                        } else {
                            positionUs = -9223372036854775807L;
                            discontinuity = false;
                        }
                        // r is cleared before player.r runs, so a stored flag affects only the
                        // update that completes the count.
                        player.r = false;
                        player.r(update.b, 1, player.s, discontinuity, player.q, positionUs);
                    }
                    return;
                }
                case 5: {
                    id.m0_2 mediaPeriod = (id.m0_2) this.payload;
                    oc.t_2 seekMap = (oc.t_2) this.callback;
                    // When q is set, x gets a new oc.n_2 instead of the seekMap. y, z and the g.q
                    // call still use the seekMap's own values in that case.
                    mediaPeriod.x = mediaPeriod.q == null ? seekMap : new oc.n_2(-9223372036854775807L);
                    mediaPeriod.y = seekMap.b();
                    // z is true only when E is -1 and the seekMap's b() returns
                    // -9223372036854775807L. A is then 7; otherwise it is 1.
                    boolean unbounded = mediaPeriod.E == -1L && seekMap.b() == -9223372036854775807L;
                    mediaPeriod.z = unbounded;
                    mediaPeriod.A = unbounded ? 7 : 1;
                    mediaPeriod.g.q(mediaPeriod.y, seekMap.f(), mediaPeriod.z);
                    // w runs only while u is false.
                    if (!mediaPeriod.u) {
                        mediaPeriod.w();
                    }
                    return;
                }
                case 6: {
                    im.b_2 holder = (im.b_2) this.payload;
                    holder.b.success((ArrayList) this.callback);
                    return;
                }
                case 7: {
                    io.flutter.plugins.localauth.b_2 authHelper = (io.flutter.plugins.localauth.b_2) this.payload;
                    ((x0_2) this.callback).b(authHelper.f);
                    return;
                }
                case 8: {
                    v_2 prefsHolder = (v_2) this.payload;
                    Context context = (Context) this.callback;
                    // The preferences are opened once, in mode 0 (Context.MODE_PRIVATE), and only
                    // when a context is given. Later runs keep the first instance.
                    if (prefsHolder.a == null && context != null) {
                        prefsHolder.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    }
                    return;
                }
                case 9: {
                    jn.e_2 target = (jn.e_2) this.payload;
                    kf.k_2 source = (kf.k_2) this.callback;
                    try {
                        // A failure in e goes to source.a. Success completes the callback with
                        // null.
                        target.e();
                        source.b(null);
                    } catch (Exception e) {
                        source.a(e);
                    }
                    return;
                }
                case 10:
                    ((bn.i_2) this.payload).success((ArrayList) this.callback);
                    return;
                case 11: {
                    f0_2 tracker = (f0_2) this.payload;
                    Runnable runnable = (Runnable) this.callback;
                    try {
                        // tracker.a runs in finally, so it happens even when the runnable throws.
                        // That throwable then leaves run.
                        runnable.run();
                    } finally {
                        tracker.a();
                    }
                    return;
                }
                case 12: {
                    b0.c_2 item = (b0.c_2) this.payload;
                    ((x1_2) this.callback).b(item);
                    return;
                }
                case 13: {
                    a0_2 owner = (a0_2) this.payload;
                    w1.i_2 completer = (w1.i_2) this.callback;
                    g0_2 state = owner.g;
                    // getAndSet makes the reset block run at most once per state object, however
                    // often this kind runs. The executor shutdown, the quit and the completion
                    // below run every time.
                    if (!((AtomicBoolean) state.j).getAndSet(true)) {
                        v.e_2 tracker = (v.e_2) state.e;
                        Objects.requireNonNull(tracker);
                        tracker.f = false;
                        // The tracker's c, e and d are reset together while holding its b lock.
                        synchronized (tracker.b) {
                            tracker.c = null;
                            tracker.e = 0;
                            tracker.d.clear();
                        }
                        ((k0_2) state.f).e();
                        // The value behind state.a is handled only if a() on it returns true.
                        // Under value.c, a d that is already set throws IllegalStateException,
                        // which leaves run before completer.a is reached.
                        if (((un.q_2) state.a).a()) {
                            i0_2 value = (i0_2) ((un.q_2) state.a).getValue();
                            synchronized (value.c) {
                                if (value.d) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                ((i0.h_2) value.a.e.get()).b();
                                value.d = true;
                            }
                        }
                    }
                    if (owner.f != null) {
                        Executor executor = owner.d;
                        // Only a k0.q_2 executor is shut down. This happens under its a lock and
                        // only if it is not already shut down; executors of other types are left
                        // as they are before owner.f.quit.
                        if (executor instanceof k0.q_2) {
                            k0.q_2 sequentialExecutor = (k0.q_2) executor;
                            synchronized (sequentialExecutor.a) {
                                if (!sequentialExecutor.b.isShutdown()) {
                                    sequentialExecutor.b.shutdown();
                                }
                            }
                        }
                        owner.f.quit();
                    }
                    // Completion is signaled only after all the teardown steps above have run.
                    completer.a(null);
                    return;
                }
                case 14: {
                    g2_2 first = (g2_2) this.payload;
                    g2_2 second = (g2_2) this.callback;
                    first.a();
                    // second may be null. first may not.
                    if (second != null) {
                        second.a();
                    }
                    return;
                }
                case 15: {
                    t1_2 item = (t1_2) this.payload;
                    ((x1_2) this.callback).b(item);
                    return;
                }
                case 16:
                    ((y1_2) this.payload).a((p2_2) this.callback);
                    return;
                case 17: {
                    k1.d_2 audioSource = (k1.d_2) this.payload;
                    o1.s_2 target = (o1.s_2) this.callback;
                    // Ordinals 0 and 1 switch to the target when it differs from the current l.
                    // Ordinal 2 calls sp.h_2.j with the released message, and any other ordinal
                    // does nothing.
                    int ordinal = audioSource.g.ordinal();
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal == 2) {
                            sp.h_2.j("AudioSource is released");
                        }
                    } else if (audioSource.l != target) {
                        audioSource.b(target);
                    }
                    return;
                }
                case 18: {
                    k1.d_2 audioSource = (k1.d_2) this.payload;
                    w1.i_2 completer = (w1.i_2) this.callback;
                    Objects.requireNonNull(audioSource);
                    try {
                        int ordinal = audioSource.g.ordinal();
                        // Release acts only in ordinals 0 and 1. The getAndSet on stream.b queues
                        // the stream's close job on stream.d at most once, and the state ends as
                        // RELEASED. In every state the completer is settled, with c receiving any
                        // Throwable instead of letting it leave run.
                        if (ordinal == 0 || ordinal == 1) {
                            audioSource.b(null);
                            ((AtomicBoolean) audioSource.e.e).getAndSet(true);
                            k1.n_2 stream = audioSource.d;
                            if (!stream.b.getAndSet(true)) {
                                stream.d.execute(new k1.l(stream, 3));
                            }
                            audioSource.e();
                            audioSource.d(k1.c_2.RELEASED);
                        }
                        completer.a(null);
                    } catch (Throwable th) {
                        completer.c(th);
                    }
                    return;
                }
                case 19: {
                    k1.d_2 audioSource = (k1.d_2) this.payload;
                    v0_2 recorderHolder = (v0_2) this.callback;
                    double amplitude = audioSource.t;
                    ((j0_2) recorderHolder.c).h0 = amplitude;
                    return;
                }
                case 20: {
                    v0_2 recorderHolder = (v0_2) this.payload;
                    Throwable error = (Throwable) this.callback;
                    Objects.requireNonNull(recorderHolder);
                    u0.g_2.l("Recorder", "Error occurred after audio source started.", error);
                    // Only k1.e_2 errors are passed on to recorderHolder.b. Every error goes to
                    // the u0.g_2.l call.
                    if (error instanceof k1.e_2) {
                        ((a1.i_2) recorderHolder.b).accept(error);
                    }
                    return;
                }
                case 21: {
                    k4.g0_2 player = (k4.g0_2) this.payload;
                    x_2 update = (x_2) this.callback;
                    int pending = player.I -= update.b;
                    if (update.d) {
                        player.J = update.f;
                        player.K = true;
                    }
                    if (pending == 0) {
                        b1_2 timeline = ((k1_2) update.e).a;
                        if (!player.j0.a.p() && timeline.p()) {
                            player.k0 = -1;
                            player.l0 = 0L;
                        }
                        if (!timeline.p()) {
                            List timelines = Arrays.asList(((p1_2) timeline).i);
                            org.slf4j.helpers.q_2.u(timelines.size() == player.p.size());
                            for (int index = 0; index < timelines.size(); index++) {
                                ((d0_2) player.p.get(index)).b = (b1_2) timelines.get(index);
                            }
                        }
                        boolean discontinuity = true;
                        long positionUs;
                        int mediaItemIndex;
                        if (player.K) {
                            // Unlike case 4, an update is also not a discontinuity when both
                            // timelines report p() true.
                            boolean bothEmpty = ((k1_2) update.e).a.p() && player.j0.a.p();
                            boolean samePeriod = ((k1_2) update.e).b.equals(player.j0.b);
                            boolean samePosition = ((k1_2) update.e).d == player.j0.s;
                            if (bothEmpty || samePeriod && samePosition) {
                                discontinuity = false;
                            }
                            if (discontinuity) {
                                // A discontinuity also records player.G() as the item index.
                                // Otherwise -1 is passed.
                                mediaItemIndex = player.G();
                                if (!timeline.p() && !((k1_2) update.e).b.b()) {
                                    k1_2 info = (k1_2) update.e;
                                    h0_2 periodId = info.b;
                                    long requestedPositionUs = info.d;
                                    Object periodUid = periodId.a;
                                    z0_2 period = player.o;
                                    timeline.g(periodUid, period);
                                    // Uses the same offset rule as case 4: the requested position
                                    // plus the period's e.
                                    positionUs = requestedPositionUs + period.e;
                                } else {
                                    positionUs = ((k1_2) update.e).d;
                                }
                            } else {
                                positionUs = -9223372036854775807L;
                                mediaItemIndex = -1;
                            }
                        } else {
                            positionUs = -9223372036854775807L;
                            discontinuity = false;
                            mediaItemIndex = -1;
                        }
                        // K is cleared before n0 runs, so the next counted update starts without
                        // it.
                        player.K = false;
                        player.n0((k1_2) update.e, 1, discontinuity, player.J, positionUs, mediaItemIndex, false);
                    }
                    return;
                }
                case 22: {
                    i1_2 player = ((kc.j_2) this.callback).b;
                    int utilValue = z_2.a;
                    jc.f_2 analytics = player.a.j;
                    // Cases 22 to 24 each take an event time from analytics.z(). Each passes it to
                    // analytics.C with a fixed numeric code and an ic.p_2 built for that event;
                    // case 23 also carries the exception.
                    analytics.C(analytics.z(), 1013, new ic.p_2(6));
                    return;
                }
                case 23: {
                    kc.j_2 audioSink = (kc.j_2) this.payload;
                    IllegalStateException exception = (IllegalStateException) this.callback;
                    i1_2 player = audioSink.b;
                    int utilValue = z_2.a;
                    jc.f_2 analytics = player.a.j;
                    jc.g_2 eventTime = analytics.z();
                    analytics.C(eventTime, 1037, new ic.p_2(eventTime, exception));
                    return;
                }
                case 24: {
                    i1_2 player = ((kc.j_2) this.payload).b;
                    int utilValue = z_2.a;
                    jc.f_2 analytics = player.a.j;
                    analytics.C(analytics.z(), 1018, new ic.p_2(27));
                    return;
                }
                case 25: {
                    Intent intent = (Intent) this.payload;
                    CountDownLatch latch = (CountDownLatch) this.callback;
                    // The intent and latch are handed to
                    // FlutterFirebaseMessagingBackgroundService.i.a. The latch is passed through
                    // and not counted down here.
                    FlutterFirebaseMessagingBackgroundService.i.a(intent, latch);
                    return;
                }
                case 26:
                    l4.i_2.d((l4.i_2) this.payload, (TrackChangeEvent) this.callback);
                    return;
                case 27:
                    l4.i_2.c((l4.i_2) this.payload, (NetworkEvent) this.callback);
                    return;
                case 28:
                    l4.i_2.a((l4.i_2) this.payload, (PlaybackErrorEvent) this.callback);
                    return;
                // Every kind not matched above lands here and is cast as PlaybackMetrics, so an
                // unlisted kind fails with a ClassCastException.
                default:
                    l4.i_2.b((l4.i_2) this.payload, (PlaybackMetrics) this.callback);
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw here only makes the branch end in a throw for
            // Java's reachability rules, and the original Throwable propagates.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from closing the stream) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at run time and any Throwable passes through as
        // it is.
        throw (T) thrown;
    }
}
