/*
 * Runnable that passes a TraceRouteResult to a static TraceRoute method picked by mode: 0 calls c,
 * any other value calls a.
 */
package traceroute;

import com.wandroid.traceroute.TraceRoute;
import com.wandroid.traceroute.TraceRouteResult;

public final class TraceRouteTask implements Runnable {
    public final int mode;
    public final TraceRouteResult result;

    public TraceRouteTask(TraceRouteResult result, int mode) {
        this.mode = mode;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                TraceRoute.c(this.result);
                break;
            default:
                TraceRoute.a(this.result);
                break;
        }
    }
}
