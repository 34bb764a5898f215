/*
 * Exposes carrier, network type, SSID, and connection and roaming flags of a device.
 */
package com.zalrobex.min.sdk;

public interface DeviceIdentity {
    String getCarrierName();

    String getNetworkType();

    String getSsid();

    boolean isConnected();

    boolean isRoaming();
}
