package com.zalrobex.min.sdk;

/**
 * Read-only view of a connection: carrier, roaming, type, signal, network, cell count, flags,
 * model, timestamp and version.
 */
public interface ConnectionInfo6 {
    String getCarrier();

    boolean isRoaming();

    PriorityLevel getConnectionType();

    int getSignal();

    ProcessImportance2 getNetwork();

    int getCellCount();

    boolean isActive2();

    String getDeviceModel();

    boolean isEnabled();

    long getTimestamp();

    String getVersion();
}
