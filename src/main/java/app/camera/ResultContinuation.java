/*
 * Resume state for CaptureProcessor.awaitResult: invokeSuspend stores the resumed value, sets the
 * top bit of state and calls awaitResult again with this object.
 */
package app.camera;

public final class ResultContinuation extends ao.c_2 {
    public int state;
    public Object result;

    public final CaptureProcessor owner;

    public ResultContinuation(CaptureProcessor owner, ao.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.awaitResult(this);
    }
}
