/*
 * Provides a shared singleton of EventCategory3 bound to the Device event category.
 */
package com.zalrobex.min.sdk;

public final class DeviceSource extends EventCategory3 {
    public static final DeviceSource instance = new DeviceSource(EventCategory.Device);

    public DeviceSource(EventCategory category) {
        super(category);
    }
}
