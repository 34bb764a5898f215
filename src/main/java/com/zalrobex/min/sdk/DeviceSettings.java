/*
 * Declares getters for device telephony, radio, name, enabled and location state, plus a DEFAULT
 * ServiceLocator.
 */
package com.zalrobex.min.sdk;

public interface DeviceSettings extends ScanSnapshot2 {
    static final ServiceLocator DEFAULT = ServiceLocator.INSTANCE;

    NetworkSnapshot8 getTelephony();

    boolean isEnabled();

    ScreenOrientation getRadio();

    String getName();

    StatusFlags getLocation2();
}
