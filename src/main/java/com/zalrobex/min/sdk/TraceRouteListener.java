/*
 * Receives trace-route callbacks for one host and reports the outcome to a
 * StreamPlaybackController. onError and onDataReceived each send one result, wrapped with the
 * trigger, IP version and device. The result is either an ErrorResponse or the received payload.
 * Each of those two methods then counts down the worker's doneLatch, so a thread waiting on that
 * latch resumes after either outcome.
 */
package com.zalrobex.min.sdk;

import callbacks.TriggerCallback;

public final class TraceRouteListener implements StateListener {
    public final String host;
    public final StreamPlaybackController controller;
    public final SyncTrigger trigger;
    public final IpVersion ipVersion;
    public final UpnpDevice device;
    public final SessionWorker worker;

    public TraceRouteListener(final String host, final StreamPlaybackController controller, final SyncTrigger trigger, final IpVersion ipVersion, final UpnpDevice device, final SessionWorker worker) {
        this.host = host;
        this.controller = controller;
        this.trigger = trigger;
        this.ipVersion = ipVersion;
        this.device = device;
        this.worker = worker;
    }

    @Override
    public void onConnected() {
        final String message = "Starting TraceRoute on ".concat(this.host);
    }

    @Override
    public void onError(final int n, final String s) {
        TelephonyUtils.ensureStringNotNullLazy(null, new TraceRouteLogMessage(n, 0, s));
        final TriggerCallback triggerCallback = new TriggerCallback(this.trigger);
        final ErrorResponse traceRouteError = new ErrorResponse(n, s);
        // The payload is null and the error set, with flag 16; the success path passes the
        // payload, a null error and 32, so the two calls differ only in these three arguments.
        StreamPlaybackController.notifyResult(this.controller, this.ipVersion, this.host, triggerCallback, this.device, null, traceRouteError, 16);
        // Counting down after notifyResult means a waiter sees the result already delivered when
        // it wakes.
        this.worker.doneLatch.countDown();
    }

    @Override
    public void onDataReceived(final ResultPayload traceRoute) {
        traceRoute.getUrl();
        final TriggerCallback triggerCallback = new TriggerCallback(this.trigger);
        StreamPlaybackController.notifyResult(this.controller, this.ipVersion, this.host, triggerCallback, this.device, traceRoute, null, 32);
        this.worker.doneLatch.countDown();
    }

    @Override
    public void onEventReceived(final CellGroup traceRouteEvent) {
        final StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append(traceRouteEvent.getLabel());
    }
}
