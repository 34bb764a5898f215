/*
 * Declares the SDK's configuration: flags, endpoint, version, timeout, type and tag lists, ping
 * and location policies, plus lookups by string key.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface SdkConfig {
    /**
     * Implicitly static and final, fixed to ConverterHolder.instance as read when SdkConfig
     * initializes.
     */
    public static final ConverterHolder DEFAULT_CONFIG = ConverterHolder.instance;

    List getAllowedTypes();

    EmptySubtype getSetting(String str);

    List getCellTypes();

    List getNames();

    List getTags();

    MetricSummary getPingConfig();

    ConnectionKeys getLocationPolicy();

    SessionEvents getSensor(String str);

    long getTimeoutMillis();

    String getEndpoint();

    String getVersion();

    boolean isDebug();

    boolean isEnabled();

    boolean isRoaming();

    boolean isRunning();

    boolean isSyncing();
}
