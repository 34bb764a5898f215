/*
 * Read-only network status made of connected, Wi-Fi and roaming flags plus a description, with
 * shared defaults in INSTANCE.
 */
package com.zalrobex.min.sdk;

public interface NetworkStatus {

    NetworkStatusDefaults INSTANCE = NetworkStatusDefaults.INSTANCE;

    boolean isConnected();
    boolean isWifi();
    boolean isRoaming();

    String getDescription();
}
