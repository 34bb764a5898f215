/*
 * TypedSource subclass that adds no behavior; its constructor passes all six arguments unchanged
 * to the superclass.
 */
package com.zalrobex.min.sdk;

public final class PollingTask extends TypedSource {
    public PollingTask(NamedBase dataType, ConditionChecker settings, PollingSource source, DeviceInfoSource deviceInfo, Object extra, int flags) {
        super(dataType, settings, source, deviceInfo, extra, flags);
    }
}
