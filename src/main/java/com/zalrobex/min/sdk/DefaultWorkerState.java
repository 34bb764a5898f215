/*
 * ScheduledTask3 subclass that passes its constructor arguments straight to the base and reports
 * the video measurement type as its channel.
 */
package com.zalrobex.min.sdk;

import scheduler.TaskScheduler;

public final class DefaultWorkerState extends ScheduledTask3 {
    public DefaultWorkerState(TaskScheduler ref, PreferenceStore uuid2, int what3) {
        super(ref, uuid2, what3);
    }

    @Override // ScheduledTask3
    public final MeasurementType getChannel() {
        return MeasurementTypes.video;
    }
}
