/*
 * Holder that keeps the one PlatformHandler passed to its constructor in the public final config
 * field.
 */
package com.zalrobex.min.sdk;

import app.platform.PlatformHandler;

public final class ConfigHolder10 {

    public final PlatformHandler config;

    public ConfigHolder10(PlatformHandler config) {
        this.config = config;
    }

}
