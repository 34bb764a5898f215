/*
 * Provides a shared NETWORK tag that passes EventCategory.Network to the SourceTag base.
 */
package com.zalrobex.min.sdk;

public final class NetworkSourceTag extends SourceTag {
    public static final NetworkSourceTag NETWORK = new NetworkSourceTag(EventCategory.Network);

    public NetworkSourceTag(EventCategory eventCategory) {
        super(eventCategory);
    }
}
