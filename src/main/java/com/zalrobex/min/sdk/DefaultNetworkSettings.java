/*
 * Fixed ThroughputSource values used as defaults: both the Wi-Fi and mobile connection types, a
 * count of 1 and a timestamp of 1000.
 */
package com.zalrobex.min.sdk;


import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DefaultNetworkSettings implements ThroughputSource {
    public static final DefaultNetworkSettings INSTANCE = new DefaultNetworkSettings();

    @Override
    public List getItems() {
        return CollectionsKt.listOf(new ConnectionType[]{ConnectionType.WIFI, ConnectionType.MOBILE});
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public boolean isAvailableFor(ConnectionType connectionType) {
        // Delegates to SdkUtils.containsActive, passing this source and the requested type.
        return SdkUtils.containsActive(this, connectionType);
    }

    @Override
    public long getTimestamp() {
        return 1000L;
    }
}
