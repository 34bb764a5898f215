/*
 * Defers one of two actions, carrying four objects and a long, to whatever thread runs it. Kind 0
 * forwards a lost-buffer report to the capture callback in the first object, using the session,
 * request and surface, with number as the frame number. Any other kind finishes an initialization
 * step. It first calls e with the stored context. On the main thread, once initVariables.c is set,
 * it either posts the completion task to the handler when b is true or runs vm.b_2 on executor g.
 */
package app.camera;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.concurrent.Executor;

// Runnable holding four captured objects and a long; kind selects the action.
public final class DeferredCameraTask implements Runnable {
    public final int kind;
    public final Object first, second, third, fourth;
    public final long number;

    public DeferredCameraTask(Object first, Object second, Object third, Object fourth, long number, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.number = number;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                v.r_2 callbackHolder = (v.r_2) first;
                CameraCaptureSession session = (CameraCaptureSession) second;
                CaptureRequest request = (CaptureRequest) third;
                Surface target = (Surface) fourth;
                CameraCaptureSession.CaptureCallback invoker = callbackHolder.a;
                // getClass serves as a null check, failing before the callback method is called.
                invoker.getClass();
                invoker.onCaptureBufferLost(session, request, target, number);
                break;
            }
            default: {
                kn.c_2 host = (kn.c_2) first;
                vm.e_2 initVariables = (vm.e_2) second;
                Handler handler = (Handler) third;
                rm.j_2 callback = (rm.j_2) fourth;
                initVariables.e(kn.a_2.a);
                Context byContext = kn.a_2.a;
                InitializationTask initOnInitializationCompleteCallback = new InitializationTask(host, initVariables, callback, number);
                // Misuse is reported through sp.h_2.p instead of running the task: either the
                // caller is off the main thread, or initVariables.c is still null.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    if (initVariables.c != null) {
                        if (initVariables.b) {
                            handler.post(initOnInitializationCompleteCallback);
                        } else {
                            Executor executor = initVariables.g;

                            executor.execute(new vm.b_2(initVariables, byContext, handler, initOnInitializationCompleteCallback, 0));
                        }
                    } else {
                        sp.h_2.p("ensureInitializationComplete must be called after startInitialization");
                    }
                } else {
                    sp.h_2.p("ensureInitializationComplete must be called on the main thread");
                }
                break;
            }
        }
    }
}
