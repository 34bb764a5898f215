/*
 * Singleton EventCategory3 bound to EventCategory.Device and created once at class initialization.
 * The public constructor still accepts other categories.
 */
package com.zalrobex.min.sdk;

public final class DeviceOrigin extends EventCategory3 {
    public static final DeviceOrigin instance;

    public DeviceOrigin(EventCategory eventCategory) {
        super(eventCategory);
    }

    static {
        DeviceOrigin deviceOrigin = new DeviceOrigin(EventCategory.Device);
        instance = deviceOrigin;
    }
}
