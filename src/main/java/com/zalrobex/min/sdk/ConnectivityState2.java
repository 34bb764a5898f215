/*
 * Describes a connectivity state by its name, enabled flag, policy, network type and item limits,
 * with a shared companion instance.
 */
package com.zalrobex.min.sdk;

public interface ConnectivityState2 {
    public static final ConnectivityStateCompanion Companion = ConnectivityStateCompanion.INSTANCE;

    boolean isEnabled();

    NetworkStatus2 getPolicy();

    NetworkType getSettings();

    ItemLimits getSource();

    String getName();
}
