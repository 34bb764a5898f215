/*
 * Immutable pairing of a ServiceMarker with an EventHandler2; neither is checked for null.
 */
package com.zalrobex.min.sdk;

public final class ServicePair {
    public final ServiceMarker marker;
    public final EventHandler2 handler;

    public ServicePair(ServiceMarker serviceMarker, EventHandler2 eventHandler2) {
        this.marker = serviceMarker;
        this.handler = eventHandler2;
    }
}
