/*
 * Immutable holder pairing a ServiceMarker with an EventDispatcher2; neither argument is
 * null-checked, so either field may be null.
 */
package com.zalrobex.min.sdk;

public final class NetworkStatePair {
    public final ServiceMarker connectionInfo;
    public final EventDispatcher2 signalInfo;

    public NetworkStatePair(ServiceMarker connectionInfo, EventDispatcher2 signalInfo) {
        this.connectionInfo = connectionInfo;
        this.signalInfo = signalInfo;
    }
}
