/*
 * Resumption object for awaitIdle. invokeSuspend stores the value and sets the top bit of state,
 * then calls awaitIdle again with this object, which can read result and state back from it.
 */
package app.camera;

public final class ContinuationForI extends coroutine.ContinuationBase {
    public Object result;
    public int state;
    public Listener owner;
    public final Listener owner2;

    public ContinuationForI(Listener owner2, coroutine.ContinuationBase continuation) {
        super(continuation);
        this.owner2 = owner2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.owner2.awaitIdle(this);
    }
}
