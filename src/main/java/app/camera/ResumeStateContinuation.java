/*
 * Resumption record for ResumeOwner.resume that holds the owner, the last result and a state word,
 * and re-enters resume when the coroutine continues.
 */
package app.camera;

public final class ResumeStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ResumeOwner owner;
    public Object result;
    public int resumeState;

    public ResumeStateContinuation(ResumeOwner owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit keeps the lower bits and marks the state before resume is called
        // again. That call passes itself as the continuation, with null and 0L for the other
        // arguments.
        this.resumeState |= Integer.MIN_VALUE;
        return ResumeOwner.resume(this.owner, null, 0L, this);
    }
}
