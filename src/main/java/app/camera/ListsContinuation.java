/*
 * Keeps two ArrayLists, items and copies, for CaptureProcessor.collectResults across suspension.
 * invokeSuspend stores the resumed value, sets the top bit of state and calls collectResults with
 * this object.
 */
package app.camera;

import java.util.ArrayList;

public final class ListsContinuation extends ao.c_2 {
    public int state;
    public Object result;
    public ArrayList items;
    public ArrayList copies;

    public final CaptureProcessor owner;

    public ListsContinuation(CaptureProcessor owner, ao.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.collectResults(this);
    }
}
