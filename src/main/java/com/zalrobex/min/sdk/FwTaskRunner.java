package com.zalrobex.min.sdk;

import scheduling.SchedulerContext;

/**
 * A scheduled task whose configuration is always the youtube measurement type.
 */
public final class FwTaskRunner extends ScheduledTask3 {
    @Override
    public final NamedBase getFwConfig() {
        return MeasurementType.youtube;
    }

    public FwTaskRunner(SchedulerContext schedulerContext, PreferenceStore preferenceStore, int code) {
        super(schedulerContext, preferenceStore, code);
    }
}
