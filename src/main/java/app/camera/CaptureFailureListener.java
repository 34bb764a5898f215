/*
 * Settles a capture session's pending captures as results and failures arrive for tagged requests.
 * Both callbacks read the Integer sequence tag from the capture session and ignore it when absent
 * or when inFlight.b is zero. Under the session lock, they drain pendingCaptures from the front
 * while the head's requestNumber is at most that sequence, calling inFlight.a once for each
 * removed entry. o passes unit to each deferred's U; c passes an error carrying the failure reason
 * to h0.
 */
package app.camera;

import java.util.NoSuchElementException;

public final class CaptureFailureListener implements d0.p1_2 {
    public final CaptureSessionState session;

    public CaptureFailureListener(CaptureSessionState session) {
        this.session = session;
    }

    @Override
    public final void c(d0.s1_2 captureSession, long frameNumber, d0.r1_2 failure) {
        if (this.session.inFlight.b != 0) {
            // Example: queued request numbers 3, 4 and 7 with tag 5 settle and remove 3 and 4,
            // leaving 7 at the head.
            Integer tag = (Integer) captureSession.a(CameraTags.USE_CASE_STATE_TAG);
            if (tag == null) {
                return;
            }
            int sequence = tag;
            CaptureSessionState state = this.session;
            synchronized (state.lock) {
                vn.h_2 pending = state.pendingCaptures;
                // One Throwable is built per failure and shared by every capture drained in this
                // call.
                Throwable error = new Throwable("Failed in framework level".concat(" with CaptureFailure.reason = " + failure.D()));
                // Fail every pending capture up to and including this sequence.
                while (!pending.isEmpty() && ((PendingCapture) pending.first()).requestNumber <= sequence) {
                    ((PendingCapture) pending.first()).deferred.h0(error);
                    if (pending.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    pending.remove(0);
                    this.session.inFlight.a();
                }
            }
        }
    }

    @Override
    public final void o(d0.s1_2 captureSession, long frameNumber, e0.p_2 captureResult) {
        if (this.session.inFlight.b != 0) {
            Integer tag = (Integer) captureSession.a(CameraTags.USE_CASE_STATE_TAG);
            if (tag == null) {
                return;
            }
            int sequence = tag;
            CaptureSessionState state = this.session;
            synchronized (state.lock) {
                vn.h_2 pending = state.pendingCaptures;
                // Complete every pending capture up to and including this sequence.
                while (!pending.isEmpty() && ((PendingCapture) pending.first()).requestNumber <= sequence) {
                    ((PendingCapture) pending.first()).deferred.U(un.u_2.a);
                    if (pending.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    pending.remove(0);
                    this.session.inFlight.a();
                }
            }
        }
    }
}
