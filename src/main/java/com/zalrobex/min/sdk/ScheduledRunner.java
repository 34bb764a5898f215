/*
 * Scheduled task that passes its constructor arguments unchanged to ScheduledTask3 and reports the
 * traceRoute measurement type as its work policy.
 */
package com.zalrobex.min.sdk;

import storage.RecordDao;

public final class ScheduledRunner extends ScheduledTask3 {
    public ScheduledRunner(RecordDao recordDao, PreferenceStore preferenceStore, int mode) {
        super(recordDao, preferenceStore, mode);
    }

    @Override
    public NamedBase getWorkPolicy() {
        return MeasurementType.traceRoute;
    }
}
