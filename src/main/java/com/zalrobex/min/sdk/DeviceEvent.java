/*
 * Shared singleton event category bound to EventCategory.Device.
 */
package com.zalrobex.min.sdk;

public final class DeviceEvent
        extends EventCategory3 {
    
    public static final DeviceEvent INSTANCE = new DeviceEvent(EventCategory.Device);

    public DeviceEvent(EventCategory eventCategory) {
        super(eventCategory);
    }
}
