/*
 * Adds nothing to JobBase: its one constructor passes all six arguments unchanged to the
 * superclass constructor.
 */
package com.zalrobex.min.sdk;

public final class SchedulerJob extends JobBase
{
    public SchedulerJob(NamedBase named, ConditionChecker conditionChecker, JobOutcome outcome,
                        DeviceInfoSource deviceInfoSource, Object schedulerProvider, int scanConfig)
    {
        super(named, conditionChecker, outcome, deviceInfoSource, schedulerProvider, scanConfig);
    }

}
