/*
 * Bridges an HTTP call and a suspended coroutine. As an HTTP callback it resumes the continuation
 * held in second, with the response or with an ErrorReply on failure. As a one-argument function
 * it is called with a Throwable cause, and kind picks what it does: kind 0 clears a camera owner's
 * active job, and any other kind cancels the call held in first.
 */
package app.camera;

import java.io.IOException;

public final class CallbackContinuation implements functions.Function1, okhttp3.Callback {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackContinuation(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object cause) {
        switch (kind) {
            case 0: {
                Throwable throwable = (Throwable) cause;
                coroutines.JobHandle token = (coroutines.JobHandle) first;
                CameraOwner cameraOwner = (CameraOwner) second;
                // The job is cleared only while it is still the owner's active one, so a handler
                // left over from an older job cannot drop a newer job.
                if (token.equals(cameraOwner.activeJob)) {
                    cameraOwner.activeJob = null;
                }
                return results.Unit.INSTANCE;
            }
            default: {
                Throwable throwable = (Throwable) cause;
                // Cancels the call; failures while cancelling are ignored.
                try {
                    okhttp3.p0_2 call = (okhttp3.p0_2) (okhttp3.Call) first;
                    call.b.a();
                } catch (Throwable ignored) {
                }
                return results.Unit.INSTANCE;
            }
        }
    }

    public void onFailure(okhttp3.Call call, IOException e) {
        okhttp3.p0_2 realCall = (okhttp3.p0_2) call;
        // When the check on the call's b field holds, the continuation is not resumed at all, so
        // the exception is not delivered.
        if (!realCall.b.d()) {
            coroutines.SuspendedContinuation cont = (coroutines.SuspendedContinuation) second;
            cont.resumeWith(new results.ErrorReply(e));
        }
    }

    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        coroutines.SuspendedContinuation cont = (coroutines.SuspendedContinuation) second;
        cont.resumeWith(response);
    }
}
