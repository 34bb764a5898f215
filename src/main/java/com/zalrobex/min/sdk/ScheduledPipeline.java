/*
 * Passes all six constructor arguments unchanged to TypedSource and adds no behaviour of its own.
 */
package com.zalrobex.min.sdk;

public final class ScheduledPipeline extends TypedSource {

    public ScheduledPipeline(NamedBase subscription, ConditionChecker sdkEnabledChecker, 
                             TaskScheduler taskScheduler, DeviceInfoSource bools, 
                             Object settings, int value) {
        super(subscription, sdkEnabledChecker, taskScheduler, bools, settings, value);
    }
}
