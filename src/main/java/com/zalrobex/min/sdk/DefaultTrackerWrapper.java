/*
 * ScheduledTask3 subclass that reports the globalThroughput measurement and passes its scheduler,
 * preference store and flags unchanged to the parent.
 */
package com.zalrobex.min.sdk;

public final class DefaultTrackerWrapper extends ScheduledTask3 {
    @Override
    public NamedBase getMeasurement() {
        return MeasurementType.globalThroughput;
    }

    public DefaultTrackerWrapper(scheduling.Scheduler scheduler, PreferenceStore preferenceStore, int flags) {
        super(scheduler, preferenceStore, flags);
    }
}
