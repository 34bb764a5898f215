/*
 * Defers closing a SurfaceOutput: with kind 1, run closes the target; any other kind does nothing.
 */
package app.callOverlay;

import androidx.camera.core.SurfaceOutput;

public final class IndexedRunnable
implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object object, int n) {
        this.target = object;
        this.kind = n;
    }

    @Override
    public void run() {
        if (this.kind == 1) {
            ((SurfaceOutput)this.target).close();
        }
    }
}
