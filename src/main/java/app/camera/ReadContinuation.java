/*
 * Keeps the request for Listener.read across suspension. invokeSuspend saves the resumed value,
 * sets the top bit of state and calls read again with 0L and null.
 */
package app.camera;

public final class ReadContinuation extends ao.c_2 {
    public int state;
    public Object result;
    public ReadRequest request;

    public final Listener owner;

    public ReadContinuation(Listener owner, ao.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.read(0L, null, this);
    }
}
