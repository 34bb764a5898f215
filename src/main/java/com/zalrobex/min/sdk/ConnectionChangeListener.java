/*
 * Reacts to a reported ConnectionType for a ThroughputSessionManager. When the value differs from
 * the manager's downloadSession, it stops the manager's NetworkStateTracker if that tracker is
 * active, then unregisters a listener from an event source. The tracker, source and listener all
 * come from Lazy holders on the manager, so the first callback may create them.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import kotlin.Lazy;

public final class ConnectionChangeListener implements NamedCallback2 {
    public final ThroughputSessionManager manager;

    public ConnectionChangeListener(final ThroughputSessionManager core) {
        this.manager = core;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void onResult(Object result) {
        ConnectionType connection = (ConnectionType) result;
        ThroughputSessionManager manager = this.manager;
        Lazy trackerLazy = manager.networkStateProvider;
        // This is a reference comparison, so a result that is the same object as downloadSession
        // leaves everything untouched.
        if (connection != (ConnectionType) manager.downloadSession) {
            TelephonyUtils.ensureStringNotNullLazy(null, new MessageSupplier(15, manager, connection));
            // Only an active tracker is torn down, and its active flag is cleared at the end, so a
            // later differing result skips this block.
            if (((NetworkStateTracker) trackerLazy.getValue()).active) {
                NetworkStateTracker tracker = (NetworkStateTracker) trackerLazy.getValue();
                tracker.contextWrapper.release();
                ExecutorService scheduler = tracker.scheduler;
                if (scheduler != null) {
                    // shutdown runs before the reference is dropped, so the executor accepts no
                    // new tasks. A tracker without a scheduler skips this step.
                    scheduler.shutdown();
                }

                tracker.scheduler = null;
                tracker.clock.getClass();

                ArrayList observers = tracker.observers;
                int size = observers.size();
                int i = 0;
                while (i < size) {
                    Object observer = observers.get(i);
                    i++;
                    ((StateObserver) observer).getClass();
                }

                tracker.active = false;
            }

            EventSource source = (EventSource) ((Lazy) manager.uploadSession).getValue();
            // The listener unregistered is the one held by fallbackCellInfo, which need not be
            // this instance.
            ConnectionChangeListener listener = (ConnectionChangeListener) ((Lazy) manager.fallbackCellInfo).getValue();
            ((ListeningSource) source).unregister(listener);
        }
    }
}
