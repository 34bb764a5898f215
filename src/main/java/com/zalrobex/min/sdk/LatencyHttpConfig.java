/*
 * Builds HTTP latency test settings from a feature set. Two extra strings, one holding the custom
 * config and one holding the parameters, are each parsed from JSON. getResult then picks a random
 * target from the resulting config.
 */
package com.zalrobex.min.sdk;

import config.FeatureSet;
import random.RandomSource;

import java.util.List;
import kotlin.random.Random;
import kotlin.collections.CollectionsKt;

public final class LatencyHttpConfig implements LatencyHttpSettings
{

    public final LatencyConfig latencyConfig;
    public final CellMetrics latencyParams;

    public LatencyHttpConfig(FeatureSet features)
    {
        String customJson = features.getExtraString(EventKey.KPI_LATENCY_HTTP_CUSTOM.getKey());
        LatencyConfig config;
        // An empty string, or JSON that the converter turns into null, falls back to
        // DefaultPluginList.INSTANCE. The parameters below follow the same rule with
        // DefaultLatencyParams.INSTANCE.
        if (customJson.length() > 0)
        {
            config = (LatencyConfig) ((JsonConverter) LatencyConfigSerializer.lazyConverter.getValue()).fromJson(customJson);
            if (config == null)
            {
                config = DefaultPluginList.INSTANCE;
            }
        }
        else
        {
            config = DefaultPluginList.INSTANCE;
        }
        this.latencyConfig = config;

        String paramsJson = features.getExtraString(EventKey.KPI_LATENCY_HTTP_PARAMS.getKey());
        CellMetrics params;
        if (paramsJson.length() > 0)
        {
            params = (CellMetrics) ((JsonConverter) LatencyParamsSerializer.lazyConverter.getValue()).fromJson(paramsJson);
            if (params == null)
            {
                params = DefaultLatencyParams.INSTANCE;
            }
        }
        else
        {
            params = DefaultLatencyParams.INSTANCE;
        }
        this.latencyParams = params;
    }

    @Override
    public final LatencyConfig getConfig()
    {
        return this.latencyConfig;
    }

    @Override
    public final CellMetrics getParams()
    {
        return this.latencyParams;
    }

    @Override
    public final NetworkIdentity getResult()
    {
        // Picks a target at random with Kotlin's default random source on every call, so repeated
        // calls can differ. An empty target list yields CdnSpeedTestConfig.INSTANCE2.
        List targets = this.getConfig().getTargets();
        RandomSource source = kotlin.random.Random.Default;
        NetworkIdentity result = (NetworkIdentity) CollectionsKt.randomOrNull(targets, source);
        return result == null ? CdnSpeedTestConfig.INSTANCE2 : result;
    }
}
