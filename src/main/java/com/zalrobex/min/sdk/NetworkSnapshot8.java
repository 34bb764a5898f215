/*
 * Read-only contract for connection state, network type, cell count, roaming, operator name,
 * location, distance and signal quality values; DEFAULT refers to SharedTrafficHolder.INSTANCE.
 */
package com.zalrobex.min.sdk;

public interface NetworkSnapshot8 {

    SharedTrafficHolder DEFAULT = SharedTrafficHolder.INSTANCE;

    ChargerType getConnectionState();

    BatteryHealth getNetworkType();

    int getCellCount();

    boolean isRoaming();

    String getOperatorName();

    LocationData getLocation();

    Double getDistance();

    float getSignalQuality();
}
