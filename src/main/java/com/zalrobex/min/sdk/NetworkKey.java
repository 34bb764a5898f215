/*
 * Holds the single EventCategory3 key for the Network event category.
 */
package com.zalrobex.min.sdk;

public final class NetworkKey extends EventCategory3 {
    public static final NetworkKey INSTANCE = new NetworkKey(EventCategory.Network);

    public NetworkKey(EventCategory category) {
        super(category);
    }
}
