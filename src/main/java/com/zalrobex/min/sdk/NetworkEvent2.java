/*
 * Event category subclass with one shared NETWORK instance bound to EventCategory.Network.
 */
package com.zalrobex.min.sdk;

public final class NetworkEvent2 extends EventCategory3 {

    public static final NetworkEvent2 NETWORK = new NetworkEvent2(EventCategory.Network);

    public NetworkEvent2(EventCategory category) {
        super(category);
    }
}
