/*
 * Scheduled task that passes its config, preferences and value straight to ScheduledTask3 and
 * reports MeasurementType.phone as its kind.
 */
package com.zalrobex.min.sdk;

import scheduling.SchedulerConfig;

public final class IdleMonitor extends ScheduledTask3 {
    public IdleMonitor(SchedulerConfig schedulerConfig, PreferenceStore preferenceStore, int value) {
        super(schedulerConfig, preferenceStore, value);
    }

    @Override
    public NamedBase getKind() {
        return MeasurementType.phone;
    }
}
