/*
 * Carries resource and timeout for the static Listener.runTimed across suspension. invokeSuspend
 * stores the resumed value, sets the top bit of state and re-enters runTimed with the owner and
 * 0L.
 */
package app.camera;

public final class LongCallContinuation extends ao.c_2 {
    public int state;
    public Object result;
    public AutoCloseable resource;
    public long timeout;
    public final Listener owner;

    public LongCallContinuation(Listener owner, ao.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return Listener.runTimed(owner, 0L, this);
    }
}
