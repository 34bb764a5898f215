/*
 * Scheduled task whose trigger is always the ping measurement type; its constructor passes every
 * argument straight to ScheduledTask3.
 */
package com.zalrobex.min.sdk;

public final class DefaultSchedule extends ScheduledTask3 {

        @Override
        public MeasurementKind getTrigger() {
            return MeasurementType.ping;
        }

        public DefaultSchedule(scheduling.ScheduleContext context, PreferenceStore store, int i) {
            super(context, store, i);
        }
}
