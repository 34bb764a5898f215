/*
 * Runs one of many one-argument actions chosen by kind. invoke casts captured, and where used the
 * argument, to the types that case expects, so a captured object of the wrong type fails with
 * ClassCastException only when invoke runs. Cases 1, 4, 11, 12, 17, 18 and 20 return a computed
 * value. Every other case returns un.u_2.a after its side effect. Case 14 wraps its input in an
 * mn.c3_2 and hands it to a nested dispatcher, the same type case 15 takes.
 */
package app.camera;

import android.app.Service;
import android.hardware.camera2.CaptureResult;
import android.util.Log;

import androidx.work.impl.utils.PreferenceUtils;

import com.zalrobex.min.sdk.sv0;
import com.zalrobex.min.sdk.vy0;
import com.zalrobex.sdk.core.repository.kpi.web.WebAnalysisJobService;
import com.hiennv.flutter_callkit_incoming.CallkitEventCallback;
import com.hiennv.flutter_callkit_incoming.FlutterCallkitIncomingPlugin;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;

import q0.i1_2;

// Single-argument callback; kind selects which action runs on the captured object.
public final class CallbackDispatcher implements jo.l {
    public final int kind;
    public final Object captured;

    public CallbackDispatcher(int kind, Object captured, Object extra) {
        this.kind = kind;
        this.captured = captured;
    }

    public CallbackDispatcher(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Ignores the argument and only clears the holder's activeJob reference.
                ActiveJobHolder holder = (ActiveJobHolder) this.captured;
                holder.activeJob = null;
                return un.u_2.a;
            }
            case 1: {
                CameraGraphFactory factory = (CameraGraphFactory) this.captured;
                d0.s_2 config = (d0.s_2) obj;
                d0.i0_2 graphs = factory.graphs;
                h0.b_2 graph;
                // The check of graphs.d and the graph creation share the lock on graphs.c, so a
                // set flag makes the call throw before any graph is built; the name is
                // "CameraGraph-" followed by d0.w_2.b.b().
                synchronized (graphs.c) {
                    if (graphs.d) {
                        throw new IllegalStateException("Check failed.");
                    }
                    graph = graphs.c(config, new d0.w_2("CameraGraph-" + d0.w_2.b.b()));
                }
                return graph;
            }
            case 2: {
                List listeners = (List) this.captured;
                // Calls b on each listener in list order; an empty list does nothing.
                for (i1_2 listener : (List<i1_2>) listeners) {
                    listener.b();
                }
                return un.u_2.a;
            }
            // The Long argument is converted by PreferenceUtils.a before being passed to k of the
            // captured lifecycle object.
            case 3:
                ((androidx.lifecycle.f0_2) this.captured).k(PreferenceUtils.a((Long) obj));
                return un.u_2.a;
            case 4:
                return FlutterCallkitIncomingPlugin.Companion.c((CallkitEventCallback) this.captured, (WeakReference) obj);
            case 5: {
                // The argument is ignored; the same unit value is passed to U and returned.
                vo.q1_2 job = (vo.q_2) this.captured;
                un.u_2 unit = un.u_2.a;
                job.U(unit);
                return unit;
            }
            case 6: {
                // Like case 5, but the job is taken from field b of the captured request.
                e0.u3_2 request = (e0.u3_2) this.captured;
                vo.q1_2 job = request.b;
                un.u_2 unit = un.u_2.a;
                job.U(unit);
                return unit;
            }
            case 7: {
                e0.r3 state = (e0.r3) this.captured;
                e0.b_2 update = (e0.b_2) obj;
                // The update is wrapped in e0.s3_2 before being handed to K of the captured
                // state's field e.
                state.e.K(new e0.s3_2(update));
                return un.u_2.a;
            }
            case 8: {
                ep.c_2 mutex = (ep.c_2) this.captured;
                mutex.f(null);
                return un.u_2.a;
            }
            // Appends the argument to the tail of the captured object's deque f.
            case 9:
                ((vn.h_2) ((b1.j_2) this.captured).f).addLast(obj);
                return un.u_2.a;
            case 10:
                ((vn.h_2) ((ar.i_2) this.captured).g).addLast(obj);
                return un.u_2.a;
            case 11: {
                k0.a0_2 control = (k0.a0_2) this.captured;
                return control.m;
            }
            case 12: {
                // True when every key in the expected map has one of its allowed values in the result.
                Map expected = (Map) this.captured;
                e0.q_2 metadata = (e0.q_2) obj;
                // An empty expected map returns true because the loop never runs, and the first
                // key whose check fails returns false without looking at the rest.
                Iterator iterator = expected.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
                    List values = (List) entry.getValue();
                    Object actual = metadata.a.get(key);
                    if (!vn.x_2.w((Iterable) values, actual)) {
                        return false;
                    }
                }
                return true;
            }
            case 13:
                ((an.q_2) this.captured).success((String) obj);
                return un.u_2.a;
            case 14: {
                CallbackDispatcher next = (CallbackDispatcher) this.captured;
                un.o_2 result = (un.o_2) obj;
                // Only field a of the incoming un.o_2 is forwarded to the nested dispatcher.
                next.invoke(new mn.c3_2(result.a));
                return un.u_2.a;
            }
            case 15: {
                // The latch is counted down whether or not a value arrived, so a thread waiting on
                // d is released in both outcomes.
                mn.e3_2 controller = (mn.e3_2) this.captured;
                mn.c3_2 response = (mn.c3_2) obj;
                // The assignment to e happens first; the error is logged only when response.b was
                // null, with code, message and date when the error is an mn.k_2.
                if ((controller.e = (mn.s2_2) response.b) == null) {
                    Throwable error = response.c;
                    if (error instanceof mn.k_2) {
                        mn.k_2 tileError = (mn.k_2) error;
                        Log.e("TileProviderController",
                                "Can't get tile: errorCode = " + tileError.a + ", errorMessage = " + tileError.b
                                + ", date = " + tileError.c);
                    } else {
                        Log.e("TileProviderController", "Can't get tile: " + error);
                    }
                }
                ((CountDownLatch) controller.d).countDown();
                return un.u_2.a;
            }
            case 16: {
                ResultObserver observer = (ResultObserver) this.captured;
                vy0 value = (vy0) obj;
                int jobId = WebAnalysisJobService.a;
                // The argument passes straight to the observer; reading WebAnalysisJobService.a
                // has no effect on the result.
                observer.invoke(value);
                return un.u_2.a;
            }
            case 17: {
                g1.d_2 target = (g1.d_2) this.captured;
                return ((q0.q0_2) obj).a.equals(target);
            }
            case 18: {
                sv0 factory = (sv0) this.captured;
                return factory.invoke();
            }
            case 19: {
                w1.i_2 completer = (w1.i_2) this.captured;
                Throwable error = (Throwable) obj;
                // A null throwable completes with a null value, a CancellationException goes to b,
                // and any other throwable goes to c.
                if (error != null) {
                    if (error instanceof CancellationException) {
                        completer.b();
                    } else {
                        completer.c(error);
                    }
                } else {
                    completer.a(null);
                }
                return un.u_2.a;
            }
            case 20:
                // Avoids recursing when a collection contains itself.
                return obj == (vn.d_2) this.captured ? "(this Collection)" : String.valueOf(obj);
            default: {
                // Stops the captured service, then kills the current process by its own pid, so
                // the return is reached only if the kill does not end the process at once.
                Service service = (x9.f_2) this.captured;
                int serviceFlag = x9.f_2.j;
                service.stopSelf();
                android.os.Process.killProcess(android.os.Process.myPid());
                return un.u_2.a;
            }
        }
    }
}
