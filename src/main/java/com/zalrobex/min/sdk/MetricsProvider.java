/*
 * Declares accessors for provider info, items, device state and profile source.
 */
package com.zalrobex.min.sdk;

public interface MetricsProvider {
    ProviderInfo4 getProviderInfo();

    ItemsProvider getItemsProvider();

    ContextInfo getDeviceState();

    ProfileSource getProfileSource();
}
