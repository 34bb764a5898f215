/*
 * Saves items, handle and index for Listener.handleList across suspension. invokeSuspend records
 * the resumed value, sets the top bit of state and re-enters handleList with null and zero
 * arguments.
 */
package app.camera;

import java.util.List;

public final class ListHandleContinuation extends ao.c_2 {
    public int state;
    public Object result;
    public List items;
    public StreamHandle handle;
    public int index;

    public final Listener owner;

    public ListHandleContinuation(Listener owner, ao.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.handleList(null, 0, 0, null, this);
    }
}
