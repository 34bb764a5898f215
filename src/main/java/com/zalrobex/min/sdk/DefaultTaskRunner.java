/*
 * A TypedSource with no behaviour of its own; the constructor forwards its six arguments
 * unchanged.
 */
package com.zalrobex.min.sdk;

public final class DefaultTaskRunner extends TypedSource {
    public DefaultTaskRunner(NamedBase namedBase, ConditionChecker conditionChecker, TaskSchedule schedule, DeviceInfoSource deviceInfoSource, Object data, int flags) {
        super(namedBase, conditionChecker, schedule, deviceInfoSource, data, flags);
    }
}
