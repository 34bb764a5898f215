/*
 * EventCategory3 subtype whose shared networkInstance is bound to the Network event category.
 */
package com.zalrobex.min.sdk;

public final class NetworkAction extends EventCategory3 {
    public static final NetworkAction networkInstance = new NetworkAction(EventCategory.Network);

    public NetworkAction(EventCategory eventCategory) {
        super(eventCategory);
    }
}
