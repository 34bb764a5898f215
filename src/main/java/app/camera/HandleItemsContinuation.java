/*
 * Saves Listener.handleItems's working values across suspension in fields: items, handle, index,
 * source, timeout and resource. invokeSuspend records the resumed value, sets the top bit of state
 * and calls handleItems again with null and zero arguments.
 */
package app.camera;

import java.util.List;

public final class HandleItemsContinuation extends ao.c_2 {
    public int state;
    public Object result;
    public List items;
    public StreamHandle handle;
    public int index;
    public Listener source;
    public long timeout;
    public AutoCloseable resource;

    public final Listener owner;

    public HandleItemsContinuation(Listener owner, ao.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.handleItems(null, 0L, 0, null, this);
    }
}
