package com.zalrobex.min.sdk;

import collections.CollectionUtils2;
import collections.ResultWrapper;
import random.DefaultRandom;

import java.util.List;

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

    /**
     * The list holds only config, so the pick is config or null. Null falls back to config, so the
     * result is always CdnSpeedTestConfig.INSTANCE2.
     */
    @Override
    public NetworkIdentity getServerConfig() {
        CdnSpeedTestConfig config = CdnSpeedTestConfig.INSTANCE2;
        List networks = ResultWrapper.listOf(config);
        NetworkIdentity identity = (NetworkIdentity) CollectionUtils2.randomOrNull(networks, DefaultRandom.INSTANCE);
        return identity != null ? identity : config;
    }
}
