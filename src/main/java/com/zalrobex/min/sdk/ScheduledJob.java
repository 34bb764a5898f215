package com.zalrobex.min.sdk;

/**
 * Adds nothing to TypedSource; all six arguments pass through unchanged.
 */
public final class ScheduledJob extends TypedSource {
    public ScheduledJob(NamedBase namedBase, ConditionChecker conditionChecker, JobSettings jobSettings, DeviceInfoSource deviceInfoSource, Object obj, int i) {
        super(namedBase, conditionChecker, jobSettings, deviceInfoSource, obj, i);
    }
}
