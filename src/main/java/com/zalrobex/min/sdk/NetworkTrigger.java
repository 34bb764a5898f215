package com.zalrobex.min.sdk;

public final class NetworkTrigger extends EventCategory3 {

    /**
     * Shared instance for the Network event category.
     */
    public static final NetworkTrigger NETWORK = new NetworkTrigger((EventCategory)EventCategory.Network);

    public NetworkTrigger(EventCategory eventCategory) {
        super(eventCategory);
    }
}
