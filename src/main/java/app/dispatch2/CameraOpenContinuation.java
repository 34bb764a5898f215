/*
 * Keeps the state of a suspended openCamera call and resumes it.
 */
package app.dispatch2;

public final class CameraOpenContinuation extends ao.c_2 {
    public String anonymousClass;
    public final CameraOpener opener;
    public Object result;
    public vo.h0_2 deferred;
    public int label;

    public CameraOpenContinuation(CameraOpener receiver, ao.c_2 completion2) {
        super(completion2);
        this.opener = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Resumes with a null String argument and this object as continuation, with label's sign
        // bit set just before.
        return this.opener.openCamera((String) null, this);
    }
}
