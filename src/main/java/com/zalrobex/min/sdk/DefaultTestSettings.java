/*
 * Default test settings source that returns fixed shared instances for the speed test list, the
 * metrics and the server.
 */
package com.zalrobex.min.sdk;


import java.util.List;
import kotlin.random.Random;
import kotlin.collections.CollectionsKt;

public final class DefaultTestSettings implements TestSettingsSource {
    public static final DefaultTestSettings INSTANCE = new DefaultTestSettings();

    @Override
    public ListProvider getSpeedTestSource() {
        return DefaultPluginList.INSTANCE;
    }

    @Override
    public CellMetrics getParams() {
        return DefaultCellMetrics.INSTANCE;
    }

    @Override
    public NetworkIdentity getServerConfig() {
        CdnSpeedTestConfig config = CdnSpeedTestConfig.INSTANCE2;
        List networks = CollectionsKt.listOf(config);
        // The list has exactly one element, so randomOrNull always returns config. The null
        // fallback would only apply to an empty list.
        NetworkIdentity identity = (NetworkIdentity) CollectionsKt.randomOrNull(networks, kotlin.random.Random.Default);
        return identity != null ? identity : config;
    }
}
