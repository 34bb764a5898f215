/*
 * Holds a suspended CaptureProcessor.process call's resume state: invokeSuspend stores the resumed
 * value in result, sets the top bit of state, and calls process again with this object.
 */
package app.camera;

public final class CallContinuation extends ao.c_2 {
    public int state;
    public Object result;
    public int count;

    public final CaptureProcessor owner;

    public CallContinuation(CaptureProcessor owner, ao.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.process(this);
    }
}
