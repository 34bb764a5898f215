/*
 * Concrete BaseTask that forwards all six constructor arguments unchanged to its superclass and
 * adds nothing.
 */
package com.zalrobex.min.sdk;

public final class ThreadedTask extends BaseTask {
    public ThreadedTask(final NamedBase namedBase, final ConditionChecker task, final SyncPolicy id, final DeviceInfoSource format, final Object durationMillis, final int index) {
        super(namedBase, task, id, format, durationMillis, index);
    }
}
