/*
 * Adds nothing to TypedSource; its constructor passes all six arguments through unchanged.
 */
package com.zalrobex.min.sdk;

public final class ScheduledRequest extends TypedSource {
    public ScheduledRequest(NamedBase namedBase, ConditionChecker conditionChecker, SourceInfo sourceInfo, DeviceInfoSource deviceInfoSource, Object obj, int i) {
        super(namedBase, conditionChecker, sourceInfo, deviceInfoSource, obj, i);
    }
}
