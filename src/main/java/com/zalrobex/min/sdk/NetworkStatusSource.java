/*
 * Device and profile information plus connection status and its date.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public interface NetworkStatusSource extends DeviceIdentity, ProfileInfo {
    boolean isConnected2();

    ZonedMoment getStatusDate();
}
