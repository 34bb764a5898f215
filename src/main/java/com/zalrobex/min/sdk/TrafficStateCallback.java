/*
 * Reacts to connection type changes for a TrafficStatsReporter. When a different type arrives it
 * records it, queues a deferred log message, stops the reporter's active session by cancelling its
 * task, and unregisters the reporter's lazily created traffic callback from the lazily created
 * traffic state source. A repeated type leaves everything untouched.
 */
package com.zalrobex.min.sdk;

import session.SessionState;
import kotlin.Lazy;

public final class TrafficStateCallback implements NamedCallback {
    public final TrafficStatsReporter target;

    public TrafficStateCallback(TrafficStatsReporter trafficStatsReporter) {
        this.target = trafficStatsReporter;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void onResult(Object obj) {
        ConnectionType connectionType = (ConnectionType) obj;
        if (connectionType == null) {
            throw new NullPointerException("connectionType is marked non-null but is null");
        }
        TrafficStatsReporter trafficStatsReporter = this.target;
        // Compared by reference, so an identical type skips all side effects including the
        // unregister.
        if (connectionType != trafficStatsReporter.connectionType) {
            trafficStatsReporter.connectionType = connectionType;
            TelephonyUtils.ensureStringNotNullLazy(null, new DeferredLogMessage(23, trafficStatsReporter, connectionType));
            SessionState session = (SessionState) trafficStatsReporter.session;
            // The session is marked inactive even when it has no task to cancel.
            if (session.active) {
                TaskHandle task = (TaskHandle) session.task;
                if (task != null) {
                    task.cancel();
                }
                session.active = false;
            }
            // Both values come from Lazy holders, so reading them here creates them if they were
            // not built yet.
            ServiceMarker trafficState = (ServiceMarker) ((Lazy) trafficStatsReporter.trafficState).getValue();
            TrafficStateCallback trafficFlow = (TrafficStateCallback) ((Lazy) trafficStatsReporter.trafficFlow).getValue();
            ((ListeningSource) trafficState).unregister(trafficFlow);
        }
    }
}
