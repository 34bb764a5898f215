/*
 * Shared singleton subclass of EventCategory3 fixed to EventCategory.Device.
 */
package com.zalrobex.min.sdk;

public final class DeviceTrigger extends EventCategory3 {

    public static final DeviceTrigger INSTANCE = new DeviceTrigger(EventCategory.Device);

    public DeviceTrigger(EventCategory category) {
        super(category);
    }
}
