/*
 * Provides a shared trigger instance bound to the Network event category.
 */
package com.zalrobex.min.sdk;

public final class NetworkEventTrigger extends EventCategory3 {
    public static final NetworkEventTrigger instance = new NetworkEventTrigger(EventCategory.Network);

    public NetworkEventTrigger(EventCategory eventCategory) {
        super(eventCategory);
    }
}
