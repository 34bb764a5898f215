/*
 * Defers a call: with tag 14, run casts the holder to ConnectionHolder and runs its target as a
 * Runnable; any other tag does nothing.
 */
package app.action;

import app.tasks.ConnectionHolder;

public final class ActionRunnable
implements Runnable {
    public final Object holder;
    public final int tag;

    public ActionRunnable(Object object, int n) {
        this.holder = object;
        this.tag = n;
    }

    @Override
    public void run() {
        if (this.tag == 14) {
            ((Runnable)((ConnectionHolder)this.holder).target).run();
        }
    }
}
