/*
 * Links activity updates to a MobilityTriggerManager. startListening first pushes the current
 * activity through update, then adds this object's ActivityListener to the manager's shared
 * listeners2 list and starts tracking. stopListening removes the listener and stops tracking once
 * the list is empty, so tracking is shared by every listener in that list.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;

public final class ListenerLifecycle extends ListeningSource {
    public final MobilityTriggerManager manager;
    /**
     * Starts as UNKNOWN; startListening replays this value before it registers.
     */
    public ActivityType currentActivity;
    public final ActivityListener listener;

    public ListenerLifecycle(final MobilityTriggerManager mobilityTriggerManager) {
        super();
        this.manager = mobilityTriggerManager;
        this.currentActivity = ActivityType.UNKNOWN;
        this.listener = new ActivityListener(this);
    }

    @Override
    public final void startListening() {
        "Starting ".concat(ListenerLifecycle.class.getSimpleName());
        this.update(this.currentActivity);
        final MobilityTriggerManager carInitWorker = this.manager;
        final ActivityListener listener = this.listener;
        final ArrayList listeners = carInitWorker.listeners2;
        // The contains check keeps repeated start calls from adding the same listener twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // The list can't be empty right after the add. So startTracking runs on every start call,
        // even when other listeners already keep tracking running.
        if (!listeners.isEmpty()) {
            carInitWorker.startTracking((WatcherProvider) carInitWorker.trackerLazy.getValue());
        }
    }

    @Override
    public final void stopListening() {
        "Stopping ".concat(ListenerLifecycle.class.getSimpleName());
        final MobilityTriggerManager carInitWorker = this.manager;
        final ActivityListener listener = this.listener;
        final ArrayList listeners = carInitWorker.listeners2;
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
        // Tracking stops only when no listener of any source remains. This check also runs when
        // this listener was never registered.
        if (listeners.isEmpty()) {
            carInitWorker.stopTracking((WatcherProvider) carInitWorker.trackerLazy.getValue());
        }
    }
}
