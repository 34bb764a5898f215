/*
 * A ScheduledTask3 that passes its worker, preferences and index through unchanged and reports
 * MeasurementType.web as its measurement type.
 */
package com.zalrobex.min.sdk;

public final class CellTaskRunner extends ScheduledTask3 {
    public CellTaskRunner(work.ReportWorker reportWorker, PreferenceStore preferences, int index) {
        super(reportWorker, preferences, index);
    }

    @Override
    public final NamedBase getMeasurementType() {
        return MeasurementType.web;
    }
}
