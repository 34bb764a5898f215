/*
 * Provides a shared event source tagged with the Network category.
 */
package com.zalrobex.min.sdk;

public final class NetworkSource extends EventCategory3 {
    public static final NetworkSource network = new NetworkSource(EventCategory.Network);

    public NetworkSource(EventCategory dataUri) {
        super(dataUri);
    }
}
