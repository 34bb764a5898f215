/*
 * Combines three source interfaces and adds getters for cell metrics, context info and network
 * identity.
 */
package com.zalrobex.min.sdk;

public interface SdkComponent extends Sourced, NetworkIdentitySource, ConnectionProvider3 {
    CellMetrics getParams();

    ContextInfo getContextInfo();

    NetworkIdentity getIdentity();
}
