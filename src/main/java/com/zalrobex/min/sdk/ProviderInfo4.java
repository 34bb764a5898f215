/*
 * Extends SnapshotData with a provider list and a display name, and exposes
 * ServiceLocator3.INSTANCE as a constant.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface ProviderInfo4 extends SnapshotData {
    ServiceLocator3 locator = ServiceLocator3.INSTANCE;

    List getProviders();

    String getDisplayName();
}
