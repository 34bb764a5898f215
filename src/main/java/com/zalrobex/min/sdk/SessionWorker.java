/*
 * Runs one trace-route session on its own thread. run takes the TraceRouteManager from the
 * controller's lazy state3, installs a new TraceRouteListener and this session id on it, starts a
 * TraceRouteTask on a second thread, then blocks on doneLatch. The listener receives this worker,
 * which gives it access to the latch. run never counts the latch down itself, so the thread ends
 * only after another holder of this worker releases it.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import kotlin.Lazy;

public final class SessionWorker extends Thread {
    public final StreamPlaybackController sessionManager;
    public final IpVersion channel;
    public final String sessionId;
    public final UpnpDevice device;
    public final SyncTrigger callback;
    /**
     * The count of one means a single countDown releases run; until then the worker thread stays
     * blocked.
     */
    public final CountDownLatch doneLatch = new CountDownLatch(1);

    public SessionWorker(StreamPlaybackController sessionManager, IpVersion channel, String sessionId, UpnpDevice device, SyncTrigger callback) {
        this.sessionManager = sessionManager;
        this.channel = channel;
        this.sessionId = sessionId;
        this.device = device;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // state3 must hold a Lazy whose value is a TraceRouteManager, or the cast fails. The first
        // getValue creates that value.
        TraceRouteManager car = (TraceRouteManager) ((Lazy) sessionManager.state3).getValue();
        CellSignal2 params = this.device.getParams();
        TraceRouteListener listener = new TraceRouteListener(this.sessionId, this.sessionManager, this.callback, this.channel, this.device, this);
        // Resets the manager, notifies the listener and observers, then runs the trace on its own thread.
        car.results.clear();
        // These fields on the shared manager are replaced, not merged, so the worker that ran last
        // owns the manager's session id and listener.
        car.running = true;
        car.currentSessionId = this.sessionId;
        car.listener = listener;
        listener.onStart();
        ArrayList observers = car.observers;
        int size = observers.size();
        for (int i = 0; i < size; i++) {
            ((TraceRouteObserver) observers.get(i)).onStart();
        }
        // The task gets its own new Thread and is started before await, so something can release
        // the latch while this thread only waits.
        new Thread(new TraceRouteTask(car, this.channel, params, this.sessionId, listener)).start();
        try {
            this.doneLatch.await();
        } catch (InterruptedException e) {
            // await clears the interrupt status when it throws. The InterruptedException then
            // leaves run unchecked through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
