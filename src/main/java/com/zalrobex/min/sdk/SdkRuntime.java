/*
 * Combines three source interfaces and adds getters for state, config and repository.
 */
package com.zalrobex.min.sdk;

public interface SdkRuntime extends Sourced, NetworkIdentitySource, ConnectionProvider3 {
    MetricsProvider getState();

    SdkConfig getConfig();

    SpeedTestSettings getRepository();
}
