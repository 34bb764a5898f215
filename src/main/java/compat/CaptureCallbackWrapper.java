/*
 * Forwards capture-progressed and sequence-aborted callbacks to another thread. Each call is
 * packed into a runnable built with this wrapper and the callback's arguments, then handed to the
 * executor. The camera thread returns at once.
 */
package compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import app.camera.CaptureProgressRunnable;
import app.camera.DispatchRunnable2;

import java.util.concurrent.Executor;

/** Hands a capture session's callbacks to the wrapped callback on the given executor. */
public final class CaptureCallbackWrapper extends CameraCaptureSession.CaptureCallback {
    public final Executor executor;
    public final CameraCaptureSession.CaptureCallback delegate;

    public CaptureCallbackWrapper(Executor executor, CameraCaptureSession.CaptureCallback delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    /**
     * Other CaptureCallback methods are not overridden, so they keep the base class's empty
     * bodies.
     */
    @Override
    public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
        executor.execute(new CaptureProgressRunnable(this, session, request, partialResult, 0));
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        executor.execute(new DispatchRunnable2(0, this, session));
    }
}
