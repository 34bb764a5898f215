/*
 * A PayloadTask subclass that adds no behavior and passes its five constructor arguments unchanged
 * to the parent.
 */
package com.zalrobex.min.sdk;

public final class SpeedTestCustomJob extends PayloadTask {

    public SpeedTestCustomJob(NamedBase notBase, ConditionChecker notificationContextAdapter, ScanSource tryLockGuard, DeviceInfoSource tryLockGuard2, Object coroutineManager) {
        super(notBase, notificationContextAdapter, tryLockGuard, tryLockGuard2, coroutineManager);
    }
}
