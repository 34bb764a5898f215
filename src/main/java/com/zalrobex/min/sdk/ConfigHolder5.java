/*
 * Holds a single RadioStateTracker reference supplied by the caller.
 */
package com.zalrobex.min.sdk;

public final class ConfigHolder5 {

    public final RadioStateTracker config;

    public ConfigHolder5(RadioStateTracker remoteConfigManager) {
        this.config = remoteConfigManager;
    }
}
