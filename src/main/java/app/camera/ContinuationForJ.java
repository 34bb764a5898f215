/*
 * Resumption object for processBatch. invokeSuspend saves the value and sets the top bit of state,
 * then calls processBatch again with null and zeros for its other arguments and this object last.
 * The holder, index, count and items fields are left for processBatch to read back from this
 * object.
 */
package app.camera;

import java.util.List;

public final class ContinuationForJ extends coroutine.ContinuationBase {
    public RequestEntry holder;
    public Object result;
    public int state;
    public final Listener owner;
    public int index;
    public int count;
    public List items;

    public ContinuationForJ(Listener owner, coroutine.ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.owner.processBatch(null, 0, 0, 0, null, this);
    }
}
