/*
 * Holds the single EventCategory3 key for the Device event category.
 */
package com.zalrobex.min.sdk;

public final class DeviceKey extends EventCategory3 {
    public static final DeviceKey INSTANCE = new DeviceKey(EventCategory.Device);

    public DeviceKey(EventCategory category) {
        super(category);
    }
}
