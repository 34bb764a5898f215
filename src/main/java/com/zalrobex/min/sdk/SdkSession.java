package com.zalrobex.min.sdk;

/**
 * Gives access to the session's list provider, parameters and network identity.
 */
public interface SdkSession {
    ListProvider getProviders();

    CellMetrics getParams();

    NetworkIdentity getIdentity();
}
