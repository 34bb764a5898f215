/*
 * Immutable holder for the single RemoteConfig reference passed to its constructor.
 */
package com.zalrobex.min.sdk;

import config.RemoteConfig;

public final class ConfigHolder4 {
    public final RemoteConfig config;

    public ConfigHolder4(RemoteConfig config) {
        this.config = config;
    }
}
