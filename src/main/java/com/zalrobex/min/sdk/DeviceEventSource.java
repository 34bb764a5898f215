/*
 * Wraps the Device event category in one shared source instance, DEVICE.
 */
package com.zalrobex.min.sdk;

public final class DeviceEventSource extends EventCategory3 {

    public static final DeviceEventSource DEVICE = new DeviceEventSource(EventCategory.Device);

    public DeviceEventSource(EventCategory eventCategory) {
        super(eventCategory);
    }
}
