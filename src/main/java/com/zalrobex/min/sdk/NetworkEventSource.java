/*
 * Wraps the Network event category in one shared source instance, NETWORK.
 */
package com.zalrobex.min.sdk;

public final class NetworkEventSource extends EventCategory3 {

    public static final NetworkEventSource NETWORK = new NetworkEventSource(EventCategory.Network);

    public NetworkEventSource(EventCategory eventCategory) {
        super(eventCategory);
    }
}
