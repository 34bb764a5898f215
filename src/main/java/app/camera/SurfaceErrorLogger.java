/*
 * Stateless callback, shared through INSTANCE, that logs a surface setup failure under tag CXCP
 * and returns Unit in every case.
 */
package app.camera;

import android.util.Log;

import java.util.concurrent.CancellationException;

public final class SurfaceErrorLogger implements kotlin.jvm.functions.Function1 {

    public static final SurfaceErrorLogger INSTANCE = new SurfaceErrorLogger();

    @Override
    public final Object invoke(Object p) {
        Throwable th = (Throwable) p;
        // Logs only when the throwable is non-null, is not a CancellationException, and error
        // logging is enabled, so a cancelled setup never shows up as an error.
        if (th != null && !(th instanceof CancellationException) && app.logging.LogFilter.isErrorEnabled()) {
            Log.e("CXCP", "Surface setup error!", th);
        }
        return kotlin.Unit.INSTANCE;
    }
}
