/*
 * Counted, timestamped list of items that tells, per connection type, whether it applies. DEFAULT
 * points to ServiceRegistry.INSTANCE.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface ThroughputSource {
    public static final ServiceRegistry DEFAULT = ServiceRegistry.INSTANCE;

    int getCount();

    List getItems();

    long getTimestamp();

    boolean isAvailableFor(ConnectionType connectionType);
}
