/*
 * Stores the suspended state of MediaSessionManager.resolveSession, including spilled int and long
 * values, and re-enters it on resume.
 */
package app.dispatch2;

import com.zalrobex.min.sdk.MediaSessionManager;

public final class CameraSessionContinuation extends ao.c_2 {
    public ApiCallback anonymousClass;
    public long spilledLong;
    public int spilledInt;
    public int label;
    public final MediaSessionManager repository;
    public Object resultPublisher;
    public String savedInstanceState;
    public ApiRequest savedStateHandle;

    public CameraSessionContinuation(MediaSessionManager restoredState, ao.c_2 completion) {
        super(completion);
        this.repository = restoredState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultPublisher = result;
        this.label |= Integer.MIN_VALUE;
        // Resumes with nulls and zeros for the ordinary arguments and this object as continuation,
        // with its label's sign bit set just before.
        return this.repository.resolveSession(null, 0, 0L, null, null, this);
    }
}
