/*
 * A ScheduledTask that reports MeasurementType.speedTest as its type and is built from a feed,
 * settings and an initial delay.
 */
package com.zalrobex.min.sdk;

public final class SyncWorker extends ScheduledTask {
    @Override
    public final NamedBase getType() {
        return MeasurementType.speedTest;
    }

    public SyncWorker(scheduling.TaskFeed feed, WorkerSettings settings, int initialDelay) {
        super(feed, settings, initialDelay);
    }
}
