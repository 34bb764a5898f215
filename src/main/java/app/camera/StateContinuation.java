/*
 * Saves items, handle, index and source for Listener.updateState across suspension. invokeSuspend
 * records the resumed value, sets the top bit of state and re-enters updateState with null and
 * zero arguments.
 */
package app.camera;

import java.util.List;

public final class StateContinuation extends ao.c_2 {
    public int state;
    public Object result;
    public List items;
    public StreamHandle handle;
    public int index;
    public Listener source;

    public final Listener owner;

    public StateContinuation(Listener owner, ao.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.updateState(null, 0, null, this);
    }
}
