package com.zalrobex.min.sdk;

public final class ConfigHolder2 {

    public final ServiceMarker config;

    /**
     * Only config is stored; eventHandler2 is accepted and then dropped.
     */
    public ConfigHolder2(ServiceMarker config, EventHandler2 eventHandler2) {
        this.config = config;
    }
}
