/*
 * Holds one shared NETWORK instance, an EventCategory3 for EventCategory.Network, created at class
 * load.
 */
package com.zalrobex.min.sdk;

public final class NetworkKpiProvider extends EventCategory3 {
    public static final NetworkKpiProvider NETWORK;

    static {
        NETWORK = new NetworkKpiProvider(EventCategory.Network);
    }

    public NetworkKpiProvider(EventCategory category) {
        super(category);
    }
}
