/*
 * Singleton connection state that always reports disconnected, not roaming and UNKNOWN status.
 */
package com.zalrobex.min.sdk;

public final class NoopNetworkState implements ConnectionInfo2 {
    public static final NoopNetworkState INSTANCE = new NoopNetworkState();

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public boolean isRoaming() {
        return false;
    }

    @Override
    public PriorityLevel getStatus() {
        return PriorityLevel.UNKNOWN;
    }
}
